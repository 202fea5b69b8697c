/*
 * Gives typed access to the activity_worker_apply layout: name and phone input fields with their
 * containers, a free-text field, a RecyclerView list, a check box with its text, an image view, a
 * layout shown in place of that image, and apply and back buttons. inflate builds the view tree
 * and hands its root to bind. bind resolves all 18 child views by id in a fixed order and calls
 * the private constructor only after each is found. Callers therefore receive either a binding
 * with every field non-null or a NullPointerException naming the first missing view.
 */
package com.cymeto.ilteoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public final class ActivityWorkerApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatButton applyButton;

  @NonNull
  public final EditText applyContent;

  @NonNull
  public final AppCompatButton backButton;

  /**
   * The list comes without an adapter or layout manager; the caller must supply both before any
   * rows appear.
   */
  @NonNull
  public final RecyclerView bunyaList;

  @NonNull
  public final TextView bunyaRefButton;

  /**
   * Only the view is bound. Its checked state is not read or checked here, so any rule tied to it
   * lives with the caller.
   */
  @NonNull
  public final CheckBox check;

  @NonNull
  public final TextView checkText;

  @NonNull
  public final TextView compName;

  @NonNull
  public final LinearLayout idLayout;

  @NonNull
  public final LinearLayout nameLayout;

  /**
   * The image view and this layout are both bound every time; this class sets no visibility to
   * switch between them.
   */
  @NonNull
  public final LinearLayout noNamecardLayout;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TextView termsViewButton;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final EditText userName;

  @NonNull
  public final ImageView userNamecard;

  @NonNull
  public final EditText userPhone;

  /**
   * Private so instances are built only by bind, which passes each view after a successful lookup.
   */
  private ActivityWorkerApplyBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull AppCompatButton applyButton, @NonNull EditText applyContent,
      @NonNull AppCompatButton backButton, @NonNull RecyclerView bunyaList,
      @NonNull TextView bunyaRefButton, @NonNull CheckBox check, @NonNull TextView checkText,
      @NonNull TextView compName, @NonNull LinearLayout idLayout, @NonNull LinearLayout nameLayout,
      @NonNull LinearLayout noNamecardLayout, @NonNull LinearLayout phoneLayout,
      @NonNull TextView termsViewButton, @NonNull FrameLayout toolbar, @NonNull EditText userName,
      @NonNull ImageView userNamecard, @NonNull EditText userPhone) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.applyButton = applyButton;
    this.applyContent = applyContent;
    this.backButton = backButton;
    this.bunyaList = bunyaList;
    this.bunyaRefButton = bunyaRefButton;
    this.check = check;
    this.checkText = checkText;
    this.compName = compName;
    this.idLayout = idLayout;
    this.nameLayout = nameLayout;
    this.noNamecardLayout = noNamecardLayout;
    this.phoneLayout = phoneLayout;
    this.termsViewButton = termsViewButton;
    this.toolbar = toolbar;
    this.userName = userName;
    this.userNamecard = userNamecard;
    this.userPhone = userPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkerApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment gives a root with no parent layout params, ready for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkerApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent, while a supplied parent still sets the root's layout params.
    View root = inflater.inflate(R.layout.activity_worker_apply, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkerApplyBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block past the return, so control reaches the throw with
    // id unchanged.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // Assigning id before each lookup keeps it pointing at the view being searched for, so the
      // error names the exact view that was missing.
      id = R.id.apply_button;
      AppCompatButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.apply_content;
      EditText applyContent = ViewBindings.findChildViewById(rootView, id);
      if (applyContent == null) {
        break missingId;
      }

      id = R.id.back_button;
      AppCompatButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bunya_list;
      RecyclerView bunyaList = ViewBindings.findChildViewById(rootView, id);
      if (bunyaList == null) {
        break missingId;
      }

      id = R.id.bunya_ref_button;
      TextView bunyaRefButton = ViewBindings.findChildViewById(rootView, id);
      if (bunyaRefButton == null) {
        break missingId;
      }

      id = R.id.check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.check_text;
      TextView checkText = ViewBindings.findChildViewById(rootView, id);
      if (checkText == null) {
        break missingId;
      }

      id = R.id.comp_name;
      TextView compName = ViewBindings.findChildViewById(rootView, id);
      if (compName == null) {
        break missingId;
      }

      id = R.id.id_layout;
      LinearLayout idLayout = ViewBindings.findChildViewById(rootView, id);
      if (idLayout == null) {
        break missingId;
      }

      id = R.id.name_layout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.no_namecard_layout;
      LinearLayout noNamecardLayout = ViewBindings.findChildViewById(rootView, id);
      if (noNamecardLayout == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.terms_view_button;
      TextView termsViewButton = ViewBindings.findChildViewById(rootView, id);
      if (termsViewButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_name;
      EditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_namecard;
      ImageView userNamecard = ViewBindings.findChildViewById(rootView, id);
      if (userNamecard == null) {
        break missingId;
      }

      id = R.id.user_phone;
      EditText userPhone = ViewBindings.findChildViewById(rootView, id);
      if (userPhone == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException from this cast.
      return new ActivityWorkerApplyBinding((LinearLayout) rootView, appbar, applyButton,
          applyContent, backButton, bunyaList, bunyaRefButton, check, checkText, compName, idLayout,
          nameLayout, noNamecardLayout, phoneLayout, termsViewButton, toolbar, userName,
          userNamecard, userPhone);
    }
    // For example, if appbar, apply_button and apply_content are found but back_button is absent,
    // id is R.id.back_button, no later views are looked up, and the name has the form
    // package:id/back_button.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as an unchecked NullPointerException, so callers of inflate and bind are not forced
    // to handle a layout that lacks a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
