/*
 * Binds the activity_apply_interview_complete layout, resolving its LinearLayout root and six
 * child views (an app bar, two buttons, two text views and a FrameLayout toolbar) into final
 * fields once. Both inflate overloads lead to bind. bind checks each id in order and either builds
 * the object or throws with the name of the first id it could not find. When the layout's ids
 * change, the fields, the constructor parameters and the lookups in bind must be changed together.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymeto.ilteoro.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityApplyInterviewCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatButton backButton;

  @NonNull
  public final TextView compCeo;

  @NonNull
  public final TextView compName;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * Private, so only bind creates instances, and it does so only after all six lookups return
   * non-null views.
   */
  private ActivityApplyInterviewCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull AppCompatButton backButton,
      @NonNull TextView compCeo, @NonNull TextView compName,
      @NonNull AppCompatButton nextButton, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backButton = backButton;
    this.compCeo = compCeo;
    this.compName = compName;
    this.nextButton = nextButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyInterviewCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyInterviewCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself. Attaching, if asked
    // for, happens just below.
    View root = inflater.inflate(R.layout.activity_apply_interview_complete, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyInterviewCompleteBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The return at the end of this block is reached only if no lookup breaks out. After a break,
    // id still names the view that was missing.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // Example: a layout without back_button stops here with id set to R.id.back_button, so the
      // lookups for comp_ceo and the rest never run.
      id = R.id.back_button;
      AppCompatButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.comp_ceo;
      TextView compCeo = ViewBindings.findChildViewById(rootView, id);
      if (compCeo == null) {
        break missingId;
      }

      id = R.id.comp_name;
      TextView compName = ViewBindings.findChildViewById(rootView, id);
      if (compName == null) {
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

      // Fails with ClassCastException if the root view is not a LinearLayout.
      return new ActivityApplyInterviewCompleteBinding((LinearLayout) rootView, appbar, backButton,
          compCeo, compName, nextButton, toolbar);
    }
    // getResourceName gives the full package:type/entry name of the first missing id for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
