/*
 * Holds typed references to the views of the fragment_myzone layout, so callers can reach them
 * without looking each one up. inflate builds the layout from R.layout.fragment_myzone and hands
 * its root to bind. bind looks up twenty-four views by id. It throws on the first one that is
 * absent; otherwise it passes all of them, with the root, to the private constructor. The result
 * never changes after construction: every view sits in a final field, and getRoot returns the
 * LinearLayout that was inflated or bound.
 */
package com.cymeto.ilteoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymeto.ilteoro.R;
import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so that code holding only the interface can still reach the layout
 * through getRoot. The constructor is private, so instances come only from bind, either directly
 * or through inflate.
 */
public final class FragmentMyzoneBinding implements ViewBinding {
  /**
   * This is the view given to bind, reachable only through getRoot. bind casts it to LinearLayout,
   * so a layout whose top element has another type fails with ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public view fields are final and non-null. bind creates the object only after every lookup
   * has returned a view, so code holding a binding can use any field without a null check.
   */
  @NonNull
  public final LinearLayout accountLayout;

  @NonNull
  public final TextView ageGender;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout boyuDocuLayout;

  @NonNull
  public final LinearLayout bunyaLayout;

  @NonNull
  public final LinearLayout customerCenterLayout;

  @NonNull
  public final LinearLayout inquiryLayout;

  @NonNull
  public final LinearLayout mylicenceLayout;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final LinearLayout phoneRefLayout;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final AppCompatButton settingButton;

  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final LinearLayout termsLayout;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView userAccount;

  @NonNull
  public final TextView userBoyuDocu;

  @NonNull
  public final TextView userBunya;

  /**
   * Typed with CircleImageView from the hdodenhof library. If the layout puts a view of another
   * type under user_image, the generic findChildViewById result is cast on assignment in bind and
   * throws ClassCastException.
   */
  @NonNull
  public final CircleImageView userImage;

  @NonNull
  public final TextView userLicense;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userPhone;

  @NonNull
  public final LinearLayout withdrawLayout;

  /**
   * Only bind calls this, after each lookup has succeeded. The parameters follow the field order,
   * so adding a view means changing this signature, the assignments below and the call in bind
   * together.
   */
  private FragmentMyzoneBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accountLayout, @NonNull TextView ageGender,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout boyuDocuLayout,
      @NonNull LinearLayout bunyaLayout, @NonNull LinearLayout customerCenterLayout,
      @NonNull LinearLayout inquiryLayout, @NonNull LinearLayout mylicenceLayout,
      @NonNull LinearLayout nameLayout, @NonNull LinearLayout noticeLayout,
      @NonNull LinearLayout phoneRefLayout, @NonNull ScrollView scrollview,
      @NonNull AppCompatButton settingButton, @NonNull LinearLayout settingLayout,
      @NonNull LinearLayout termsLayout, @NonNull FrameLayout toolbar, @NonNull TextView userAccount,
      @NonNull TextView userBoyuDocu, @NonNull TextView userBunya,
      @NonNull CircleImageView userImage, @NonNull TextView userLicense, @NonNull TextView userName,
      @NonNull TextView userPhone, @NonNull LinearLayout withdrawLayout) {
    this.rootView = rootView;
    this.accountLayout = accountLayout;
    this.ageGender = ageGender;
    this.appbar = appbar;
    this.boyuDocuLayout = boyuDocuLayout;
    this.bunyaLayout = bunyaLayout;
    this.customerCenterLayout = customerCenterLayout;
    this.inquiryLayout = inquiryLayout;
    this.mylicenceLayout = mylicenceLayout;
    this.nameLayout = nameLayout;
    this.noticeLayout = noticeLayout;
    this.phoneRefLayout = phoneRefLayout;
    this.scrollview = scrollview;
    this.settingButton = settingButton;
    this.settingLayout = settingLayout;
    this.termsLayout = termsLayout;
    this.toolbar = toolbar;
    this.userAccount = userAccount;
    this.userBoyuDocu = userBoyuDocu;
    this.userBunya = userBunya;
    this.userImage = userImage;
    this.userLicense = userLicense;
    this.userName = userName;
    this.userPhone = userPhone;
    this.withdrawLayout = withdrawLayout;
  }

  /**
   * Returns the same object that was passed to bind, narrowed from View to LinearLayout so callers
   * get the concrete type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. LayoutInflater then has no container to build LayoutParams from, so
   * the layout_ attributes on the root element are not applied.
   */
  @NonNull
  public static FragmentMyzoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because with true it is dereferenced by
   * addView below.
   */
  @NonNull
  public static FragmentMyzoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching. This makes inflate return the layout's own root rather
    // than parent, and bind needs that root. A non-null parent still supplies LayoutParams for the
    // root, and attaching is then done by hand.
    View root = inflater.inflate(R.layout.fragment_myzone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout, not only one made by inflate. Lookups run in
   * alphabetical order of id name, so when several views are missing only the first in that order
   * is reported. For example, with notice_layout and user_name both absent, the message names
   * notice_layout.
   */
  @NonNull
  public static FragmentMyzoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.account_layout;
      LinearLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.age_gender;
      TextView ageGender = ViewBindings.findChildViewById(rootView, id);
      if (ageGender == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.boyu_docu_layout;
      LinearLayout boyuDocuLayout = ViewBindings.findChildViewById(rootView, id);
      if (boyuDocuLayout == null) {
        break missingId;
      }

      id = R.id.bunya_layout;
      LinearLayout bunyaLayout = ViewBindings.findChildViewById(rootView, id);
      if (bunyaLayout == null) {
        break missingId;
      }

      id = R.id.customer_center_layout;
      LinearLayout customerCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerCenterLayout == null) {
        break missingId;
      }

      id = R.id.inquiry_layout;
      LinearLayout inquiryLayout = ViewBindings.findChildViewById(rootView, id);
      if (inquiryLayout == null) {
        break missingId;
      }

      id = R.id.mylicence_layout;
      LinearLayout mylicenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (mylicenceLayout == null) {
        break missingId;
      }

      id = R.id.name_layout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.notice_layout;
      LinearLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.phone_ref_layout;
      LinearLayout phoneRefLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneRefLayout == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.setting_button;
      AppCompatButton settingButton = ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
        break missingId;
      }

      id = R.id.setting_layout;
      LinearLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.terms_layout;
      LinearLayout termsLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_account;
      TextView userAccount = ViewBindings.findChildViewById(rootView, id);
      if (userAccount == null) {
        break missingId;
      }

      id = R.id.user_boyu_docu;
      TextView userBoyuDocu = ViewBindings.findChildViewById(rootView, id);
      if (userBoyuDocu == null) {
        break missingId;
      }

      id = R.id.user_bunya;
      TextView userBunya = ViewBindings.findChildViewById(rootView, id);
      if (userBunya == null) {
        break missingId;
      }

      id = R.id.user_image;
      CircleImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_license;
      TextView userLicense = ViewBindings.findChildViewById(rootView, id);
      if (userLicense == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_phone;
      TextView userPhone = ViewBindings.findChildViewById(rootView, id);
      if (userPhone == null) {
        break missingId;
      }

      id = R.id.withdraw_layout;
      LinearLayout withdrawLayout = ViewBindings.findChildViewById(rootView, id);
      if (withdrawLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned a view. The cast assumes the layout's
      // root element is a LinearLayout.
      return new FragmentMyzoneBinding((LinearLayout) rootView, accountLayout, ageGender, appbar,
          boyuDocuLayout, bunyaLayout, customerCenterLayout, inquiryLayout, mylicenceLayout,
          nameLayout, noticeLayout, phoneRefLayout, scrollview, settingButton, settingLayout,
          termsLayout, toolbar, userAccount, userBoyuDocu, userBunya, userImage, userLicense,
          userName, userPhone, withdrawLayout);
    }
    // getResourceName turns the int id left by the failed lookup into its full resource name, of
    // the form <package>:id/account_layout, so the error names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout that lacks any required id fails at bind time, not later when
    // the missing field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
