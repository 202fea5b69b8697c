/*
 * Binds item_slider, a LinearLayout root with two TextViews, comp_addr and comp_name, and two
 * AppCompatButtons, impossible_button and possible_button. inflate creates the tree and passes its
 * root to bind. bind looks the four ids up in that order and throws on the first one absent;
 * otherwise it builds a binding whose fields are final and never null.
 */
package com.cymeto.ilteoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymeto.ilteoro.R;

public final class ItemSliderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView compAddr;

  @NonNull
  public final TextView compName;

  @NonNull
  public final AppCompatButton impossibleButton;

  @NonNull
  public final AppCompatButton possibleButton;

  private ItemSliderBinding(@NonNull LinearLayout rootView, @NonNull TextView compAddr,
      @NonNull TextView compName, @NonNull AppCompatButton impossibleButton,
      @NonNull AppCompatButton possibleButton) {
    this.rootView = rootView;
    this.compAddr = compAddr;
    this.compName = compName;
    this.impossibleButton = impossibleButton;
    this.possibleButton = possibleButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the call returns the item's own root for bind. parent is
    // attached to by hand below and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSliderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in "id".
    int id;
    // Lookups run comp_addr, comp_name, impossible_button, possible_button. If both buttons are
    // missing, the error names impossible_button, because it is checked first.
    missingId: {
      id = R.id.comp_addr;
      TextView compAddr = ViewBindings.findChildViewById(rootView, id);
      if (compAddr == null) {
        break missingId;
      }

      id = R.id.comp_name;
      TextView compName = ViewBindings.findChildViewById(rootView, id);
      if (compName == null) {
        break missingId;
      }

      id = R.id.impossible_button;
      AppCompatButton impossibleButton = ViewBindings.findChildViewById(rootView, id);
      if (impossibleButton == null) {
        break missingId;
      }

      id = R.id.possible_button;
      AppCompatButton possibleButton = ViewBindings.findChildViewById(rootView, id);
      if (possibleButton == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast needs the layout's root element to
      // be a LinearLayout.
      return new ItemSliderBinding((LinearLayout) rootView, compAddr, compName, impossibleButton,
          possibleButton);
    }
    // The int id is turned into a full resource name, such as <package>:id/possible_button, so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
