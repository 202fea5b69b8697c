/*
 * Binds the views of the activity_chcheon_select_comp layout to typed final fields, so callers can
 * skip repeated id lookups. A caller either inflates the layout through inflate, which hands the
 * result to bind, or passes an already inflated root straight to bind. bind resolves ten child
 * views by id in a fixed order and fails on the first one that is absent. Only after all ten are
 * found does it build the instance, so every public field is non-null once an object exists. The
 * root itself must be a LinearLayout.
 */
package com.cymeto.ilteoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityChcheonSelectCompBinding implements ViewBinding {
  /**
   * Top-level view of the layout: bind casts it to LinearLayout and getRoot hands it back.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatButton backButton;

  @NonNull
  public final RecyclerView compList;

  @NonNull
  public final LinearLayout noListLayout;

  @NonNull
  public final EditText searchDate;

  @NonNull
  public final EditText searchGugun;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final EditText searchSido;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private ActivityChcheonSelectCompBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull AppCompatButton backButton,
      @NonNull RecyclerView compList, @NonNull LinearLayout noListLayout,
      @NonNull EditText searchDate, @NonNull EditText searchGugun,
      @NonNull LinearLayout searchLayout, @NonNull EditText searchSido, @NonNull TextView title,
      @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backButton = backButton;
    this.compList = compList;
    this.noListLayout = noListLayout;
    this.searchDate = searchDate;
    this.searchGugun = searchGugun;
    this.searchLayout = searchLayout;
    this.searchSido = searchSido;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChcheonSelectCompBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChcheonSelectCompBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params. Attaching
    // is done by hand below, which keeps the layout root, not the parent, as the view passed to
    // bind.
    View root = inflater.inflate(R.layout.activity_chcheon_select_comp, parent, false);
    // When attachToParent is true and parent is null, addView throws a NullPointerException,
    // because nothing checks parent for null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind both checks and wraps the new tree, so a layout that lacks any required view fails here
    // with bind's NullPointerException.
    return bind(root);
  }

  @NonNull
  public static ActivityChcheonSelectCompBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return below, with id still
    // holding the id just tried. The checks run in the listed order, so when several views are
    // missing only the first is named.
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

      id = R.id.comp_list;
      RecyclerView compList = ViewBindings.findChildViewById(rootView, id);
      if (compList == null) {
        break missingId;
      }

      id = R.id.no_list_layout;
      LinearLayout noListLayout = ViewBindings.findChildViewById(rootView, id);
      if (noListLayout == null) {
        break missingId;
      }

      id = R.id.search_date;
      EditText searchDate = ViewBindings.findChildViewById(rootView, id);
      if (searchDate == null) {
        break missingId;
      }

      id = R.id.search_gugun;
      EditText searchGugun = ViewBindings.findChildViewById(rootView, id);
      if (searchGugun == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_sido;
      EditText searchSido = ViewBindings.findChildViewById(rootView, id);
      if (searchSido == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityChcheonSelectCompBinding((LinearLayout) rootView, appbar, backButton,
          compList, noListLayout, searchDate, searchGugun, searchLayout, searchSido, title,
          toolbar);
    }
    // getResourceName turns the int id into a "package:id/name" string. For example, if appbar
    // through no_list_layout are present but search_date is not, the message ends in
    // ":id/search_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
