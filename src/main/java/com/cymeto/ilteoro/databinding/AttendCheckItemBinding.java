/*
 * Gives typed access to the children of the attend_check_item layout. inflate builds the layout
 * and passes its root to bind, which looks up six children by id in order and throws a
 * NullPointerException naming the first one it cannot find. mainBoxLayout is not looked up: it is
 * the root itself, so it and getRoot() return the same object. All references are stored in final
 * fields by the private constructor.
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
 * Every public field is non-null after bind returns, and mainBoxLayout is the same instance as
 * rootView.
 */
public final class AttendCheckItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attendButton;

  @NonNull
  public final LinearLayout attendCheckLayout;

  @NonNull
  public final TextView compMark;

  @NonNull
  public final TextView compName;

  @NonNull
  public final LinearLayout mainBoxLayout;

  @NonNull
  public final TextView mojipInwon;

  @NonNull
  public final TextView siteAddr;

  /**
   * rootView and mainBoxLayout receive the same object from bind; the constructor keeps both
   * without checking this.
   */
  private AttendCheckItemBinding(@NonNull LinearLayout rootView, @NonNull TextView attendButton,
      @NonNull LinearLayout attendCheckLayout, @NonNull TextView compMark,
      @NonNull TextView compName, @NonNull LinearLayout mainBoxLayout,
      @NonNull TextView mojipInwon, @NonNull TextView siteAddr) {
    this.rootView = rootView;
    this.attendButton = attendButton;
    this.attendCheckLayout = attendCheckLayout;
    this.compMark = compMark;
    this.compName = compName;
    this.mainBoxLayout = mainBoxLayout;
    this.mojipInwon = mojipInwon;
    this.siteAddr = siteAddr;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, so bind can treat it as the main box layout.
    View root = inflater.inflate(R.layout.attend_check_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; it is cast in the middle of the lookups as well as at the
   * end.
   */
  @NonNull
  public static AttendCheckItemBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id so the error names the view.
    int id;
    missingId: {
      id = R.id.attend_button;
      TextView attendButton = ViewBindings.findChildViewById(rootView, id);
      if (attendButton == null) {
        break missingId;
      }

      id = R.id.attend_check_layout;
      LinearLayout attendCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (attendCheckLayout == null) {
        break missingId;
      }

      id = R.id.comp_mark;
      TextView compMark = ViewBindings.findChildViewById(rootView, id);
      if (compMark == null) {
        break missingId;
      }

      id = R.id.comp_name;
      TextView compName = ViewBindings.findChildViewById(rootView, id);
      if (compName == null) {
        break missingId;
      }

      // The root view itself is the main box layout.
      LinearLayout mainBoxLayout = (LinearLayout) rootView;

      // Because the cast above runs first, a root that is not a LinearLayout throws
      // ClassCastException here even when mojip_inwon or site_addr is also missing.
      id = R.id.mojip_inwon;
      TextView mojipInwon = ViewBindings.findChildViewById(rootView, id);
      if (mojipInwon == null) {
        break missingId;
      }

      id = R.id.site_addr;
      TextView siteAddr = ViewBindings.findChildViewById(rootView, id);
      if (siteAddr == null) {
        break missingId;
      }

      return new AttendCheckItemBinding((LinearLayout) rootView, attendButton, attendCheckLayout,
          compMark, compName, mainBoxLayout, mojipInwon, siteAddr);
    }
    // id still holds the last value assigned before the failed lookup; the cast of the root does
    // not change it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
