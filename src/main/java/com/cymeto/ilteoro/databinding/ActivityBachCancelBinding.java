/*
 * Binds the activity_bach_cancel layout to a LinearLayout root and ten child views: an app bar,
 * two buttons, five text views, two EditText inputs (name and reason) and a FrameLayout toolbar.
 * Both inflate overloads lead to bind. bind looks up each child in field order and either
 * constructs the object with all of them or throws with the resource name of the first one
 * missing. The fields are final, so an instance always reflects the single view tree it was bound
 * from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymeto.ilteoro.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityBachCancelBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView bachDate;

  @NonNull
  public final TextView bachSite;

  @NonNull
  public final AppCompatButton backButton;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final TextView content;

  @NonNull
  public final EditText name;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final EditText reason;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * Private, so instances only come from bind with all ten views already found. The order of the
   * call at the end of bind must match these parameters, because several share a type.
   */
  private ActivityBachCancelBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull TextView bachDate, @NonNull TextView bachSite, @NonNull AppCompatButton backButton,
      @NonNull TextView clientName, @NonNull TextView content, @NonNull EditText name,
      @NonNull AppCompatButton nextButton, @NonNull EditText reason,
      @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bachDate = bachDate;
    this.bachSite = bachSite;
    this.backButton = backButton;
    this.clientName = clientName;
    this.content = content;
    this.name = name;
    this.nextButton = nextButton;
    this.reason = reason;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBachCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a parent until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBachCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout's own root as the returned view. That is
    // the view bind expects.
    View root = inflater.inflate(R.layout.activity_bach_cancel, parent, false);
    // attachToParent true is only valid with a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBachCancelBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every lookup that fails breaks out of this block, skipping the return, so control reaches
    // the exception code with id holding the failing lookup.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bach_date;
      TextView bachDate = ViewBindings.findChildViewById(rootView, id);
      if (bachDate == null) {
        break missingId;
      }

      id = R.id.bach_site;
      TextView bachSite = ViewBindings.findChildViewById(rootView, id);
      if (bachSite == null) {
        break missingId;
      }

      // Example: if bach_date and bach_site are found but back_button is not, the break here
      // leaves id as R.id.back_button, and the message names back_button.
      id = R.id.back_button;
      AppCompatButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.client_name;
      TextView clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.next_button;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.reason;
      EditText reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This is reached only when every lookup succeeded. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityBachCancelBinding((LinearLayout) rootView, appbar, bachDate, bachSite,
          backButton, clientName, content, name, nextButton, reason, toolbar);
    }
    // getResourceName yields the full package:type/entry name of the missing id, so the exception
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
