/*
 * Binds the docu_item layout, a LinearLayout root with four TextViews: docu_title, sign_button,
 * upload_button and view_button. Each inflate path ends in bind, which looks up the four in that
 * order and calls the private constructor only when none is missing. Otherwise it throws a
 * NullPointerException naming the first id not found.
 */
package com.cymeto.ilteoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymeto.ilteoro.R;

public final class DocuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView docuTitle;

  /**
   * The three button fields are TextViews, so they expose TextView methods rather than Button
   * ones.
   */
  @NonNull
  public final TextView signButton;

  @NonNull
  public final TextView uploadButton;

  @NonNull
  public final TextView viewButton;

  private DocuItemBinding(@NonNull LinearLayout rootView, @NonNull TextView docuTitle,
      @NonNull TextView signButton, @NonNull TextView uploadButton, @NonNull TextView viewButton) {
    this.rootView = rootView;
    this.docuTitle = docuTitle;
    this.signButton = signButton;
    this.uploadButton = uploadButton;
    this.viewButton = viewButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout parameters here; attaching is done by the addView below when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.docu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocuItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Example: with docu_title found and sign_button absent, id is R.id.sign_button at the break,
    // upload_button and view_button are not searched, and the message names sign_button.
    missingId: {
      id = R.id.docu_title;
      TextView docuTitle = ViewBindings.findChildViewById(rootView, id);
      if (docuTitle == null) {
        break missingId;
      }

      id = R.id.sign_button;
      TextView signButton = ViewBindings.findChildViewById(rootView, id);
      if (signButton == null) {
        break missingId;
      }

      id = R.id.upload_button;
      TextView uploadButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }

      id = R.id.view_button;
      TextView viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      return new DocuItemBinding((LinearLayout) rootView, docuTitle, signButton, uploadButton,
          viewButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
