/*
 * Binds the views of the activity_user_boyu_docu layout into typed final fields: a client row and
 * a selection row, each with a plain View, a RecyclerView list, previous and next buttons, and a
 * group of sign-related text views. inflate builds the tree and passes its root to bind. bind
 * finds all 16 child views by id before it constructs the object, so a returned binding never
 * holds a null field. The class sets no listeners, adapters or text; it only exposes the views.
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

public final class ActivityUserBoyuDocuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatButton backButton;

  @NonNull
  public final LinearLayout clientLayout;

  @NonNull
  public final TextView clientName;

  /**
   * Typed only as View, so callers get the base View API unless they cast.
   */
  @NonNull
  public final View clientView;

  @NonNull
  public final TextView compName;

  @NonNull
  public final LinearLayout compSelectLayout;

  @NonNull
  public final View compSelectView;

  /**
   * No adapter or layout manager is set on the list here; the caller must attach both before the
   * list shows any rows.
   */
  @NonNull
  public final RecyclerView docuList;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final AppCompatButton prevButton;

  /**
   * Bound as a TextView rather than a button type, so click handling has to go through the View
   * listener API.
   */
  @NonNull
  public final TextView signButton;

  @NonNull
  public final TextView signTitle;

  @NonNull
  public final TextView signViewButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * Reached only from bind, after every view has been found.
   */
  private ActivityUserBoyuDocuBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull AppCompatButton backButton, @NonNull LinearLayout clientLayout,
      @NonNull TextView clientName, @NonNull View clientView, @NonNull TextView compName,
      @NonNull LinearLayout compSelectLayout, @NonNull View compSelectView,
      @NonNull RecyclerView docuList, @NonNull AppCompatButton nextButton,
      @NonNull AppCompatButton prevButton, @NonNull TextView signButton,
      @NonNull TextView signTitle, @NonNull TextView signViewButton, @NonNull TextView title,
      @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backButton = backButton;
    this.clientLayout = clientLayout;
    this.clientName = clientName;
    this.clientView = clientView;
    this.compName = compName;
    this.compSelectLayout = compSelectLayout;
    this.compSelectView = compSelectView;
    this.docuList = docuList;
    this.nextButton = nextButton;
    this.prevButton = prevButton;
    this.signButton = signButton;
    this.signTitle = signTitle;
    this.signViewButton = signViewButton;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserBoyuDocuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root free for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserBoyuDocuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater while still giving it the parent applies the parent's layout
    // params to the root and returns the root rather than the parent, which bind requires.
    View root = inflater.inflate(R.layout.activity_user_boyu_docu, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserBoyuDocuBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, skipping the return, and falls through to the
    // throw with id naming the missing view.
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

      id = R.id.client_layout;
      LinearLayout clientLayout = ViewBindings.findChildViewById(rootView, id);
      if (clientLayout == null) {
        break missingId;
      }

      id = R.id.client_name;
      TextView clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.client_view;
      View clientView = ViewBindings.findChildViewById(rootView, id);
      if (clientView == null) {
        break missingId;
      }

      id = R.id.comp_name;
      TextView compName = ViewBindings.findChildViewById(rootView, id);
      if (compName == null) {
        break missingId;
      }

      id = R.id.comp_select_layout;
      LinearLayout compSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (compSelectLayout == null) {
        break missingId;
      }

      id = R.id.comp_select_view;
      View compSelectView = ViewBindings.findChildViewById(rootView, id);
      if (compSelectView == null) {
        break missingId;
      }

      id = R.id.docu_list;
      RecyclerView docuList = ViewBindings.findChildViewById(rootView, id);
      if (docuList == null) {
        break missingId;
      }

      id = R.id.next_button;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.prev_button;
      AppCompatButton prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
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

      // The cast assumes a LinearLayout layout root and throws ClassCastException for any other
      // root type.
      return new ActivityUserBoyuDocuBinding((LinearLayout) rootView, appbar, backButton,
          clientLayout, clientName, clientView, compName, compSelectLayout, compSelectView,
          docuList, nextButton, prevButton, signButton, signTitle, signViewButton, title, toolbar);
    }
    // Lookups run in a fixed order, so only the first missing view is reported: if everything up
    // to comp_select_view is found but docu_list is absent, id is R.id.docu_list and the message
    // ends in a name of the form package:id/docu_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
