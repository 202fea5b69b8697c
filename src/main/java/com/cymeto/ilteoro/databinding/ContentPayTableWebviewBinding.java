/*
 * Wraps the content_pay_table_webview layout by its ConstraintLayout root alone, with no child
 * fields, so bind only checks and casts the root view. Both inflate overloads inflate the layout
 * and pass the result to bind.
 */
package com.cymeto.ilteoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cymeto.ilteoro.R;

public final class ContentPayTableWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentPayTableWebviewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPayTableWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPayTableWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_pay_table_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPayTableWebviewBinding bind(@NonNull View rootView) {
    // With no child ids to look up, the only check is this explicit null test, which throws a
    // NullPointerException with message rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new ContentPayTableWebviewBinding((ConstraintLayout) rootView);
  }
}
