/*
 * Wraps the fragment_more_bottom_sheet layout, whose root must be a LinearLayout, and exposes its
 * one order1 TextView as a field. bind, reached directly or through either inflate overload, looks
 * up order1 under the root and builds the instance only if it exists. If it does not, bind throws
 * a NullPointerException naming that id's full resource name.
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

public final class FragmentMoreBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView order1;

  private FragmentMoreBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView order1) {
    this.rootView = rootView;
    this.order1 = order1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left unattached and gets no container layout
   * parameters.
   */
  @NonNull
  public static FragmentMoreBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_more_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBottomSheetBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.order1;
      TextView order1 = ViewBindings.findChildViewById(rootView, id);
      if (order1 == null) {
        break missingId;
      }

      // The cast runs only after order1 is found, so a root of another type throws
      // ClassCastException rather than the missing-view exception.
      return new FragmentMoreBottomSheetBinding((LinearLayout) rootView, order1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
