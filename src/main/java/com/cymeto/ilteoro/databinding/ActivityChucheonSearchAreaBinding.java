/*
 * Binds the views of the activity_chucheon_search_area layout to typed final fields: a
 * LinearLayout root holding two ListViews, a RecyclerView, a back button, an app bar and a toolbar
 * frame. inflate creates the view tree and passes it to bind, and bind can also wrap a tree
 * inflated elsewhere. bind looks up six children by id and builds the object only when all are
 * present, so the public fields are never null on a returned instance.
 */
package com.cymeto.ilteoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymeto.ilteoro.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityChucheonSearchAreaBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts it to LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView allAreaList;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatButton backButton;

  @NonNull
  public final ListView gugunlist;

  @NonNull
  public final ListView sidolist;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * Only bind calls this, once all six lookups have returned non-null views.
   */
  private ActivityChucheonSearchAreaBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView allAreaList, @NonNull AppBarLayout appbar,
      @NonNull AppCompatButton backButton, @NonNull ListView gugunlist,
      @NonNull ListView sidolist, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.allAreaList = allAreaList;
    this.appbar = appbar;
    this.backButton = backButton;
    this.gugunlist = gugunlist;
    this.sidolist = sidolist;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChucheonSearchAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChucheonSearchAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root rather than
    // the parent. A non-null parent still sets the layout params, and the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.activity_chucheon_search_area, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChucheonSearchAreaBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // A null result breaks out of this block with id set to the missing view's id. all_area_list
    // is checked first, so if both it and toolbar are absent, only all_area_list is reported.
    missingId: {
      id = R.id.all_area_list;
      RecyclerView allAreaList = ViewBindings.findChildViewById(rootView, id);
      if (allAreaList == null) {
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

      id = R.id.gugunlist;
      ListView gugunlist = ViewBindings.findChildViewById(rootView, id);
      if (gugunlist == null) {
        break missingId;
      }

      id = R.id.sidolist;
      ListView sidolist = ViewBindings.findChildViewById(rootView, id);
      if (sidolist == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityChucheonSearchAreaBinding((LinearLayout) rootView, allAreaList, appbar,
          backButton, gugunlist, sidolist, toolbar);
    }
    // Converts the int id into its resource name for the message. For example, the name ends in
    // ":id/gugunlist" when that list is absent but the three views checked before it exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
