/*
 * Binds the worker_bunya layout, whose LinearLayout root holds a single CheckBox exposed as the
 * check field. inflate inflates the layout and delegates to bind, which either finds the CheckBox
 * or throws.
 */
package com.cymeto.ilteoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymeto.ilteoro.R;

public final class WorkerBunyaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox check;

  private WorkerBunyaBinding(@NonNull LinearLayout rootView, @NonNull CheckBox check) {
    this.rootView = rootView;
    this.check = check;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkerBunyaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkerBunyaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the item root is returned, and attaching happens through
    // addView only when asked.
    View root = inflater.inflate(R.layout.worker_bunya, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkerBunyaBinding bind(@NonNull View rootView) {
    // With a single view there is no labeled block; a failed lookup throws directly with the
    // resource name of the check ID.
    CheckBox check = ViewBindings.findChildViewById(rootView, R.id.check);
    if (check == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.check)));
    }
    // The cast requires a LinearLayout root; it runs only after the CheckBox was found.
    return new WorkerBunyaBinding((LinearLayout) rootView, check);
  }
}
