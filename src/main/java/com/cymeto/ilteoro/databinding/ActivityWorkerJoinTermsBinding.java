/*
 * Gives typed access to the children of the activity_worker_join_terms layout, so callers do not
 * repeat their own id lookups. An instance comes from inflate, which builds the layout and hands
 * its root to bind, or from bind called directly on a root the caller already holds. bind looks up
 * thirteen children by id in a fixed order and stops at the first one that is absent, throwing
 * with that id's resource name. Only when every lookup succeeds does it cast the root to
 * LinearLayout and call the private constructor. Because the fields are final, a binding refers to
 * the views of the one tree it was built from for its whole life.
 */
package com.cymeto.ilteoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymeto.ilteoro.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Once bind returns, every public field is non-null, because a missing child makes bind throw
 * instead of returning.
 */
public final class ActivityWorkerJoinTermsBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it typed as LinearLayout rather than as a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatButton backButton;

  @NonNull
  public final CheckBox check1;

  @NonNull
  public final TextView check1Text;

  @NonNull
  public final CheckBox check2;

  @NonNull
  public final TextView check2Text;

  @NonNull
  public final CheckBox checkAll;

  @NonNull
  public final TextView checkAllText;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final TextView term1View;

  @NonNull
  public final TextView term2View;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * Private, so every instance goes through bind's checks; it only stores the references it is
   * given.
   */
  private ActivityWorkerJoinTermsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull AppCompatButton backButton, @NonNull CheckBox check1,
      @NonNull TextView check1Text, @NonNull CheckBox check2, @NonNull TextView check2Text,
      @NonNull CheckBox checkAll, @NonNull TextView checkAllText,
      @NonNull AppCompatButton nextButton, @NonNull TextView storeName,
      @NonNull TextView term1View, @NonNull TextView term2View, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backButton = backButton;
    this.check1 = check1;
    this.check1Text = check1Text;
    this.check2 = check2;
    this.check2Text = check2Text;
    this.checkAll = checkAll;
    this.checkAllText = checkAllText;
    this.nextButton = nextButton;
    this.storeName = storeName;
    this.term1View = term1View;
    this.term2View = term2View;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is returned
   * unattached.
   */
  @NonNull
  public static ActivityWorkerJoinTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkerJoinTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so inflate returns the layout's own root rather than
    // the parent; a non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_worker_join_terms, parent, false);
    // Attaching here, after inflation, keeps the returned view the layout root, which bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a view inflated from this layout elsewhere; rootView must be a LinearLayout, or
   * the cast in the constructor call throws ClassCastException.
   */
  @NonNull
  public static ActivityWorkerJoinTermsBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id so the error names the view.
    int id;
    // Lookups run in a fixed order and the first failure wins: if both check2 and toolbar are
    // absent, the message names check2.
    missingId: {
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

      id = R.id.check1;
      CheckBox check1 = ViewBindings.findChildViewById(rootView, id);
      if (check1 == null) {
        break missingId;
      }

      id = R.id.check1_text;
      TextView check1Text = ViewBindings.findChildViewById(rootView, id);
      if (check1Text == null) {
        break missingId;
      }

      id = R.id.check2;
      CheckBox check2 = ViewBindings.findChildViewById(rootView, id);
      if (check2 == null) {
        break missingId;
      }

      id = R.id.check2_text;
      TextView check2Text = ViewBindings.findChildViewById(rootView, id);
      if (check2Text == null) {
        break missingId;
      }

      id = R.id.check_all;
      CheckBox checkAll = ViewBindings.findChildViewById(rootView, id);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.check_all_text;
      TextView checkAllText = ViewBindings.findChildViewById(rootView, id);
      if (checkAllText == null) {
        break missingId;
      }

      id = R.id.next_button;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.store_name;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.term1_view;
      TextView term1View = ViewBindings.findChildViewById(rootView, id);
      if (term1View == null) {
        break missingId;
      }

      id = R.id.term2_view;
      TextView term2View = ViewBindings.findChildViewById(rootView, id);
      if (term2View == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups have returned a view.
      return new ActivityWorkerJoinTermsBinding((LinearLayout) rootView, appbar, backButton, check1,
          check1Text, check2, check2Text, checkAll, checkAllText, nextButton, storeName, term1View,
          term2View, toolbar);
    }
    // id still holds the value set just before the lookup that failed; getResourceName turns it
    // into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
