/*
 * Binds the activity_comp_apply layout, a form of EditText fields with back and next buttons under
 * an app bar, to typed final fields. Callers get an instance from inflate, which inflates the
 * layout and forwards its root to bind, or from bind on an existing tree. bind resolves eleven
 * children by id in a fixed order and throws on the first one that is absent, so a returned
 * instance always has every field set. getRoot exposes the LinearLayout root.
 */
package com.cymeto.ilteoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymeto.ilteoro.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityCompApplyBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind requires it to be a LinearLayout and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final EditText applyCeoName;

  @NonNull
  public final EditText applyCompName;

  @NonNull
  public final EditText applyCompTel;

  @NonNull
  public final EditText applyPlaceNum;

  @NonNull
  public final AppCompatButton backButton;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final EditText userAddr;

  @NonNull
  public final EditText userAddrDetail;

  @NonNull
  public final EditText userPost;

  /**
   * Private so that the only route to an instance is bind, which passes in views already checked
   * for null.
   */
  private ActivityCompApplyBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull EditText applyCeoName, @NonNull EditText applyCompName,
      @NonNull EditText applyCompTel, @NonNull EditText applyPlaceNum,
      @NonNull AppCompatButton backButton, @NonNull AppCompatButton nextButton,
      @NonNull FrameLayout toolbar, @NonNull EditText userAddr, @NonNull EditText userAddrDetail,
      @NonNull EditText userPost) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.applyCeoName = applyCeoName;
    this.applyCompName = applyCompName;
    this.applyCompTel = applyCompTel;
    this.applyPlaceNum = applyPlaceNum;
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.toolbar = toolbar;
    this.userAddr = userAddr;
    this.userAddrDetail = userAddrDetail;
    this.userPost = userPost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params and the view is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind needs; a non-null
    // parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_comp_apply, parent, false);
    // Attaching by hand means parent must be non-null whenever attachToParent is true, or addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompApplyBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // Any null lookup leaves this block by break, with id holding the id of the missing view, and
    // falls through to the exception. The order of the checks below decides which view is reported
    // when several are absent.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.apply_ceo_name;
      EditText applyCeoName = ViewBindings.findChildViewById(rootView, id);
      if (applyCeoName == null) {
        break missingId;
      }

      id = R.id.apply_comp_name;
      EditText applyCompName = ViewBindings.findChildViewById(rootView, id);
      if (applyCompName == null) {
        break missingId;
      }

      id = R.id.apply_comp_tel;
      EditText applyCompTel = ViewBindings.findChildViewById(rootView, id);
      if (applyCompTel == null) {
        break missingId;
      }

      id = R.id.apply_place_num;
      EditText applyPlaceNum = ViewBindings.findChildViewById(rootView, id);
      if (applyPlaceNum == null) {
        break missingId;
      }

      id = R.id.back_button;
      AppCompatButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_addr;
      EditText userAddr = ViewBindings.findChildViewById(rootView, id);
      if (userAddr == null) {
        break missingId;
      }

      id = R.id.user_addr_detail;
      EditText userAddrDetail = ViewBindings.findChildViewById(rootView, id);
      if (userAddrDetail == null) {
        break missingId;
      }

      id = R.id.user_post;
      EditText userPost = ViewBindings.findChildViewById(rootView, id);
      if (userPost == null) {
        break missingId;
      }

      // Reached only after all eleven lookups found their views. The cast fails with
      // ClassCastException if rootView is some other kind of view.
      return new ActivityCompApplyBinding((LinearLayout) rootView, appbar, applyCeoName,
          applyCompName, applyCompTel, applyPlaceNum, backButton, nextButton, toolbar, userAddr,
          userAddrDetail, userPost);
    }
    // For example, a tree that lacks user_post but has every other view arrives here with id equal
    // to R.id.user_post. getResourceName then gives a name ending in ":id/user_post" for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
