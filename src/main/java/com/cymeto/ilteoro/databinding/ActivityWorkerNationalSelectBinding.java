/*
 * Gives typed access to the children of the activity_worker_national_select layout. inflate builds
 * the layout, attaching it to the parent when asked, and passes its root to bind; bind can also be
 * called on a root the caller already has. bind looks up nine children by id, one after another,
 * and throws a NullPointerException naming the first id it cannot find. Only after all nine are
 * found is the root cast to LinearLayout and the binding built.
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
 * Each public field is non-null after construction, because bind never returns with a missing
 * child.
 */
public final class ActivityWorkerNationalSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatButton backButton;

  @NonNull
  public final CheckBox check1;

  @NonNull
  public final CheckBox check2;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final LinearLayout selectLayout1;

  @NonNull
  public final LinearLayout selectLayout2;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * Private, so instances exist only through bind, which has already checked every view it passes
   * in.
   */
  private ActivityWorkerNationalSelectBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull AppCompatButton backButton, @NonNull CheckBox check1,
      @NonNull CheckBox check2, @NonNull AppCompatButton nextButton,
      @NonNull LinearLayout selectLayout1, @NonNull LinearLayout selectLayout2,
      @NonNull TextView storeName, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backButton = backButton;
    this.check1 = check1;
    this.check2 = check2;
    this.nextButton = nextButton;
    this.selectLayout1 = selectLayout1;
    this.selectLayout2 = selectLayout2;
    this.storeName = storeName;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkerNationalSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkerNationalSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding the view manually keeps the returned root the layout
    // root while still taking layout params from parent.
    View root = inflater.inflate(R.layout.activity_worker_national_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and a LinearLayout; otherwise either a lookup fails
   * and NullPointerException is thrown, or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityWorkerNationalSelectBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id so the error names the view.
    int id;
    // The order of the steps decides which id is reported: with select_layout1 and store_name both
    // absent, the error names select_layout1.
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

      id = R.id.check2;
      CheckBox check2 = ViewBindings.findChildViewById(rootView, id);
      if (check2 == null) {
        break missingId;
      }

      id = R.id.next_button;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.select_layout1;
      LinearLayout selectLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout1 == null) {
        break missingId;
      }

      id = R.id.select_layout2;
      LinearLayout selectLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout2 == null) {
        break missingId;
      }

      id = R.id.store_name;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups have returned a view.
      return new ActivityWorkerNationalSelectBinding((LinearLayout) rootView, appbar, backButton,
          check1, check2, nextButton, selectLayout1, selectLayout2, storeName, toolbar);
    }
    // id is the one assigned just before the failed lookup, so the resource name matches the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
