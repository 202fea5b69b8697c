/*
 * Binds the chucheon_comp_item layout, a LinearLayout root holding four TextViews (button_text1,
 * button_text2, comp_addr, comp_name) and a LinearLayout with id sosok_button. Both inflate
 * overloads inflate the layout and then call bind. bind looks up the five children in that order
 * and builds the binding only when all of them are present. The first absent id ends the search
 * and is reported in a NullPointerException, so a returned binding never carries a null field.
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

public final class ChucheonCompItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonText1;

  @NonNull
  public final TextView buttonText2;

  @NonNull
  public final TextView compAddr;

  @NonNull
  public final TextView compName;

  /**
   * Typed as LinearLayout, so only LinearLayout and View methods are available on it without a
   * cast.
   */
  @NonNull
  public final LinearLayout sosokButton;

  private ChucheonCompItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonText1, @NonNull TextView buttonText2, @NonNull TextView compAddr,
      @NonNull TextView compName, @NonNull LinearLayout sosokButton) {
    this.rootView = rootView;
    this.buttonText1 = buttonText1;
    this.buttonText2 = buttonText2;
    this.compAddr = compAddr;
    this.compName = compName;
    this.sosokButton = sosokButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChucheonCompItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChucheonCompItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout parameters; attaching is done by the addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chucheon_comp_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChucheonCompItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Example: if button_text1 and button_text2 exist but comp_addr does not, id equals
    // R.id.comp_addr at the break, comp_name and sosok_button are never looked up, and the message
    // names comp_addr.
    missingId: {
      id = R.id.button_text1;
      TextView buttonText1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonText1 == null) {
        break missingId;
      }

      id = R.id.button_text2;
      TextView buttonText2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonText2 == null) {
        break missingId;
      }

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

      id = R.id.sosok_button;
      LinearLayout sosokButton = ViewBindings.findChildViewById(rootView, id);
      if (sosokButton == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ChucheonCompItemBinding((LinearLayout) rootView, buttonText1, buttonText2,
          compAddr, compName, sosokButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
