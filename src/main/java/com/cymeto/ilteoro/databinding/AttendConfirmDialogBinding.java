/*
 * Gives typed access to the children of the attend_confirm_dialog layout: five text views, a close
 * image and the LinearLayout root. inflate builds the layout and hands its root to bind. bind
 * looks up the six children by id in a fixed order, throws a NullPointerException naming the first
 * one it cannot find, and otherwise casts the root and stores every reference in a final field.
 */
package com.cymeto.ilteoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymeto.ilteoro.R;

/**
 * Every public field is non-null in any instance, since bind throws rather than build one with a
 * gap.
 */
public final class AttendConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attendCheck;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView compName;

  @NonNull
  public final TextView finishCheck;

  @NonNull
  public final TextView siteName;

  @NonNull
  public final TextView title;

  private AttendConfirmDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attendCheck, @NonNull ImageView closeButton, @NonNull TextView compName,
      @NonNull TextView finishCheck, @NonNull TextView siteName, @NonNull TextView title) {
    this.rootView = rootView;
    this.attendCheck = attendCheck;
    this.closeButton = closeButton;
    this.compName = compName;
    this.finishCheck = finishCheck;
    this.siteName = siteName;
    this.title = title;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the layout root; attaching, if requested, happens on
    // the next line.
    View root = inflater.inflate(R.layout.attend_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout containing these six ids, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static AttendConfirmDialogBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id so the error names the view.
    int id;
    // Lookups stop at the first failure: if both close_button and title are absent, the message
    // names close_button.
    missingId: {
      id = R.id.attend_check;
      TextView attendCheck = ViewBindings.findChildViewById(rootView, id);
      if (attendCheck == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.comp_name;
      TextView compName = ViewBindings.findChildViewById(rootView, id);
      if (compName == null) {
        break missingId;
      }

      id = R.id.finish_check;
      TextView finishCheck = ViewBindings.findChildViewById(rootView, id);
      if (finishCheck == null) {
        break missingId;
      }

      id = R.id.site_name;
      TextView siteName = ViewBindings.findChildViewById(rootView, id);
      if (siteName == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all six lookups have returned a view.
      return new AttendConfirmDialogBinding((LinearLayout) rootView, attendCheck, closeButton,
          compName, finishCheck, siteName, title);
    }
    // id still holds the value set just before the lookup that failed, so the message names the
    // view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
