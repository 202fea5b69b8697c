/*
 * Gives typed, direct references to the views of the activity_worker_info layout, so callers need
 * no repeated lookups. An instance comes either from inflate, which inflates that layout and
 * passes its root to bind, or from bind called on a root inflated elsewhere. bind looks up 22
 * required views by resource id in a fixed order and calls the private constructor only when every
 * lookup succeeds. The first failed lookup ends with a NullPointerException naming that id. Once
 * built, the binding holds only final references, and getRoot returns the LinearLayout root.
 */
package com.cymeto.ilteoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymeto.ilteoro.R;
import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Because the constructor is private, bind is the only way to create an instance. Every public
 * field is final and points into one view hierarchy, so holding the binding keeps that whole
 * hierarchy reachable.
 */
public final class ActivityWorkerInfoBinding implements ViewBinding {
  /**
   * Typed as LinearLayout rather than View, so getRoot can return the narrower type while still
   * meeting the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout accountLayout;

  @NonNull
  public final TextView ageGender;

  @NonNull
  public final TextView alarmButton;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatButton backButton;

  @NonNull
  public final LinearLayout bunyaLayout;

  /**
   * Nothing here sets an adapter or a layout manager on this list, so the caller must attach both
   * before it can show items.
   */
  @NonNull
  public final RecyclerView docuList;

  @NonNull
  public final TextView evalButton;

  @NonNull
  public final TextView memoButton;

  @NonNull
  public final LinearLayout mylicenceLayout;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final LinearLayout phoneRefLayout;

  @NonNull
  public final TextView signButton;

  @NonNull
  public final TextView signTitle;

  @NonNull
  public final TextView signViewButton;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView userAccount;

  @NonNull
  public final TextView userBunya;

  @NonNull
  public final CircleImageView userImage;

  @NonNull
  public final TextView userLicense;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userPhone;

  /**
   * Stores its arguments without checks and relies on bind to pass only non-null views.
   * Neighbouring parameters often share a type (runs of TextView and LinearLayout), so swapping
   * two of them in the call at the end of bind would still compile. The argument order there must
   * match this list.
   */
  private ActivityWorkerInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accountLayout, @NonNull TextView ageGender,
      @NonNull TextView alarmButton, @NonNull AppBarLayout appbar,
      @NonNull AppCompatButton backButton, @NonNull LinearLayout bunyaLayout,
      @NonNull RecyclerView docuList, @NonNull TextView evalButton,
      @NonNull TextView memoButton, @NonNull LinearLayout mylicenceLayout,
      @NonNull LinearLayout nameLayout, @NonNull LinearLayout phoneRefLayout,
      @NonNull TextView signButton, @NonNull TextView signTitle,
      @NonNull TextView signViewButton, @NonNull FrameLayout toolbar, @NonNull TextView userAccount,
      @NonNull TextView userBunya, @NonNull CircleImageView userImage,
      @NonNull TextView userLicense, @NonNull TextView userName, @NonNull TextView userPhone) {
    this.rootView = rootView;
    this.accountLayout = accountLayout;
    this.ageGender = ageGender;
    this.alarmButton = alarmButton;
    this.appbar = appbar;
    this.backButton = backButton;
    this.bunyaLayout = bunyaLayout;
    this.docuList = docuList;
    this.evalButton = evalButton;
    this.memoButton = memoButton;
    this.mylicenceLayout = mylicenceLayout;
    this.nameLayout = nameLayout;
    this.phoneRefLayout = phoneRefLayout;
    this.signButton = signButton;
    this.signTitle = signTitle;
    this.signViewButton = signViewButton;
    this.toolbar = toolbar;
    this.userAccount = userAccount;
    this.userBunya = userBunya;
    this.userImage = userImage;
    this.userLicense = userLicense;
    this.userName = userName;
    this.userPhone = userPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_width and layout_height attributes are not turned into
    // LayoutParams, and the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so the inflater returns the layout's own root rather than
    // parent. Passing parent still gives that root LayoutParams suited to the container.
    View root = inflater.inflate(R.layout.activity_worker_info, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here and attachToParent was true, root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityWorkerInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Each step sets id before searching, and the first null breaks out. So if both user_image and
    // user_phone were absent, user_image would be reported, because it comes earlier in this
    // order.
    missingId: {
      id = R.id.account_layout;
      // findChildViewById searches rootView's descendants and yields null when no view has the id.
      // The result is cast to LinearLayout at this assignment, so a view of another type under
      // this id throws ClassCastException instead of breaking.
      LinearLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.age_gender;
      TextView ageGender = ViewBindings.findChildViewById(rootView, id);
      if (ageGender == null) {
        break missingId;
      }

      id = R.id.alarm_button;
      TextView alarmButton = ViewBindings.findChildViewById(rootView, id);
      if (alarmButton == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.back_button;
      AppCompatButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bunya_layout;
      LinearLayout bunyaLayout = ViewBindings.findChildViewById(rootView, id);
      if (bunyaLayout == null) {
        break missingId;
      }

      id = R.id.docu_list;
      RecyclerView docuList = ViewBindings.findChildViewById(rootView, id);
      if (docuList == null) {
        break missingId;
      }

      id = R.id.eval_button;
      TextView evalButton = ViewBindings.findChildViewById(rootView, id);
      if (evalButton == null) {
        break missingId;
      }

      id = R.id.memo_button;
      TextView memoButton = ViewBindings.findChildViewById(rootView, id);
      if (memoButton == null) {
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

      id = R.id.phone_ref_layout;
      LinearLayout phoneRefLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneRefLayout == null) {
        break missingId;
      }

      id = R.id.sign_button;
      TextView signButton = ViewBindings.findChildViewById(rootView, id);
      if (signButton == null) {
        break missingId;
      }

      id = R.id.sign_title;
      TextView signTitle = ViewBindings.findChildViewById(rootView, id);
      if (signTitle == null) {
        break missingId;
      }

      id = R.id.sign_view_button;
      TextView signViewButton = ViewBindings.findChildViewById(rootView, id);
      if (signViewButton == null) {
        break missingId;
      }

      // The toolbar id also appears in the join layout, but the search stays inside rootView, so
      // it only finds the toolbar within this hierarchy.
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

      id = R.id.user_bunya;
      TextView userBunya = ViewBindings.findChildViewById(rootView, id);
      if (userBunya == null) {
        break missingId;
      }

      id = R.id.user_image;
      // Declared as CircleImageView, so the layout must use that class at user_image; a plain
      // ImageView there fails with ClassCastException.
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

      // Reached only when all 22 lookups found a view. The cast assumes the layout's root is a
      // LinearLayout; any other root type throws ClassCastException here.
      return new ActivityWorkerInfoBinding((LinearLayout) rootView, accountLayout, ageGender,
          alarmButton, appbar, backButton, bunyaLayout, docuList, evalButton, memoButton,
          mylicenceLayout, nameLayout, phoneRefLayout, signButton, signTitle, signViewButton,
          toolbar, userAccount, userBunya, userImage, userLicense, userName, userPhone);
    }
    // getResourceName gives "package:type/entry", e.g. "com.cymeto.ilteoro:id/user_phone". So
    // the message reads "Missing required view with ID: com.cymeto.ilteoro:id/user_phone".
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; this exception passes straight to the caller of bind, or of
    // inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
