/*
 * Binds the activity_cancel_sosok layout: a LinearLayout root with eleven children, among them
 * three text views, an EditText, a Spinner, two RadioButtons, two buttons, an app bar and a
 * FrameLayout toolbar. The inflate overloads inflate the layout and delegate to bind. bind checks
 * each id in a fixed order and builds the object only when all eleven are present; otherwise it
 * throws with the first missing id's name. References are stored once in final fields, so callers
 * reach each view directly.
 */
package com.cymeto.ilteoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymeto.ilteoro.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityCancelSosokBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot. bind casts the incoming view to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatButton backButton;

  @NonNull
  public final TextView chucheon;

  @NonNull
  public final TextView compAddr;

  @NonNull
  public final TextView compName;

  @NonNull
  public final EditText evalContent;

  @NonNull
  public final Spinner evalScore;

  /**
   * radio1 and radio2 are bound as two independent fields. Any grouping between them comes from
   * the layout, not from this code.
   */
  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final AppCompatButton sosokCancelButton;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * Private, so only bind creates an instance, after all eleven lookups return non-null views. The
   * argument order in bind must follow this parameter list.
   */
  private ActivityCancelSosokBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull AppCompatButton backButton, @NonNull TextView chucheon, @NonNull TextView compAddr,
      @NonNull TextView compName, @NonNull EditText evalContent, @NonNull Spinner evalScore,
      @NonNull RadioButton radio1, @NonNull RadioButton radio2,
      @NonNull AppCompatButton sosokCancelButton, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backButton = backButton;
    this.chucheon = chucheon;
    this.compAddr = compAddr;
    this.compName = compName;
    this.evalContent = evalContent;
    this.evalScore = evalScore;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.sosokCancelButton = sosokCancelButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelSosokBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false, so the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelSosokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root, which bind then
    // reads.
    View root = inflater.inflate(R.layout.activity_cancel_sosok, parent, false);
    // This branch requires a non-null parent, because addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelSosokBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break out of this block skips the return, and id keeps the id of the lookup that failed.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.back_button;
      AppCompatButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.chucheon;
      TextView chucheon = ViewBindings.findChildViewById(rootView, id);
      if (chucheon == null) {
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

      id = R.id.eval_content;
      EditText evalContent = ViewBindings.findChildViewById(rootView, id);
      if (evalContent == null) {
        break missingId;
      }

      id = R.id.eval_score;
      Spinner evalScore = ViewBindings.findChildViewById(rootView, id);
      if (evalScore == null) {
        break missingId;
      }

      // Example: if eval_score is found but radio1 is missing, id is R.id.radio1 at the break, so
      // the lookups for radio2 and the rest are skipped and radio1 is reported.
      id = R.id.radio1;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.sosok_cancel_button;
      AppCompatButton sosokCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (sosokCancelButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This is reached only with all eleven views found. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityCancelSosokBinding((LinearLayout) rootView, appbar, backButton, chucheon,
          compAddr, compName, evalContent, evalScore, radio1, radio2, sosokCancelButton, toolbar);
    }
    // Converts the failed id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
