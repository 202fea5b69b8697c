/*
 * Gives typed access to the single area_title TextView of the area_search_item layout and to its
 * LinearLayout root. inflate builds the layout and hands its root to bind, which either returns a
 * binding holding both views or throws a NullPointerException naming the missing id.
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

/**
 * areaTitle is non-null in every instance, because bind throws instead of constructing one without
 * it.
 */
public final class AreaSearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView areaTitle;

  private AreaSearchItemBinding(@NonNull LinearLayout rootView, @NonNull TextView areaTitle) {
    this.rootView = rootView;
    this.areaTitle = areaTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreaSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreaSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from returning the parent, so bind always receives the layout root; the
    // optional attach follows below.
    View root = inflater.inflate(R.layout.area_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast below throws ClassCastException.
   */
  @NonNull
  public static AreaSearchItemBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id so the error names the view.
    int id;
    missingId: {
      id = R.id.area_title;
      TextView areaTitle = ViewBindings.findChildViewById(rootView, id);
      if (areaTitle == null) {
        break missingId;
      }

      return new AreaSearchItemBinding((LinearLayout) rootView, areaTitle);
    }
    // With a single lookup, id here can only be R.id.area_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
