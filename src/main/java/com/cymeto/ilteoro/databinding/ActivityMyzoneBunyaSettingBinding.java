/*
 * Gives typed, non-null access to the nine views of the activity_myzone_bunya_setting layout,
 * among them a RecyclerView and two AppCompatButtons. inflate builds
 * R.layout.activity_myzone_bunya_setting and passes its root to bind. bind looks up each id in
 * turn and throws a NullPointerException naming the first one absent. Only when all are found does
 * it cast the root to LinearLayout and construct the binding.
 */
package com.cymeto.ilteoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Fields are final and set once by the private constructor that only bind calls.
 */
public final class ActivityMyzoneBunyaSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatButton applyButton;

  @NonNull
  public final AppCompatButton backButton;

  /**
   * Only the RecyclerView reference is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView bunyaList;

  /**
   * Declared as TextView, so bind requires a TextView or subclass at R.id.bunya_ref_button, and
   * only TextView members are available without a cast.
   */
  @NonNull
  public final TextView bunyaRefButton;

  @NonNull
  public final LinearLayout idLayout;

  @NonNull
  public final LinearLayout noNamecardLayout;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final ImageView userNamecard;

  /**
   * applyButton and backButton are both AppCompatButton, and idLayout and noNamecardLayout are
   * both LinearLayout, so swapped arguments would compile; the order must match the call in bind.
   */
  private ActivityMyzoneBunyaSettingBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull AppCompatButton applyButton,
      @NonNull AppCompatButton backButton, @NonNull RecyclerView bunyaList,
      @NonNull TextView bunyaRefButton, @NonNull LinearLayout idLayout,
      @NonNull LinearLayout noNamecardLayout, @NonNull FrameLayout toolbar,
      @NonNull ImageView userNamecard) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.applyButton = applyButton;
    this.backButton = backButton;
    this.bunyaList = bunyaList;
    this.bunyaRefButton = bunyaRefButton;
    this.idLayout = idLayout;
    this.noNamecardLayout = noNamecardLayout;
    this.toolbar = toolbar;
    this.userNamecard = userNamecard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyzoneBunyaSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyzoneBunyaSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for LayoutParams but attaches separately, so the returned view is
    // the layout root rather than parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_myzone_bunya_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyzoneBunyaSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A break leaves id at the id that failed; the order of checks decides which id is reported
    // when more than one view is absent.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.apply_button;
      AppCompatButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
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

      id = R.id.id_layout;
      LinearLayout idLayout = ViewBindings.findChildViewById(rootView, id);
      if (idLayout == null) {
        break missingId;
      }

      id = R.id.no_namecard_layout;
      LinearLayout noNamecardLayout = ViewBindings.findChildViewById(rootView, id);
      if (noNamecardLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_namecard;
      ImageView userNamecard = ViewBindings.findChildViewById(rootView, id);
      if (userNamecard == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all nine lookups succeed, so a wrong root type
      // throws ClassCastException here.
      return new ActivityMyzoneBunyaSettingBinding((LinearLayout) rootView, appbar, applyButton,
          backButton, bunyaList, bunyaRefButton, idLayout, noNamecardLayout, toolbar, userNamecard);
    }
    // e.g. "com.cymeto.ilteoro:id/bunya_list" if the list was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
