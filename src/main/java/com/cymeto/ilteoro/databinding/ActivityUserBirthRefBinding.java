/*
 * Holds typed references to the views of the activity_user_birth_ref layout: the three birth date
 * fields, two groups of number fields with their containers, the gender radio buttons with their
 * labels, and the header and navigation buttons. Callers either inflate the layout or pass an
 * existing root to bind. bind looks up each of the 18 child views by id and calls the private
 * constructor only after all are found, so every public field of a returned binding is non-null. A
 * binding keeps no other state, and its fields stay fixed for its whole life.
 */
package com.cymeto.ilteoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymeto.ilteoro.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityUserBirthRefBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatButton backButton;

  @NonNull
  public final EditText birthDay;

  @NonNull
  public final EditText birthMonth;

  @NonNull
  public final EditText birthYear;

  @NonNull
  public final EditText foreignerNumber;

  /**
   * Both number groups and their containers are bound together, and this class sets no visibility
   * on them, so choosing which group to show is left to the caller.
   */
  @NonNull
  public final LinearLayout foreignerNumberLayout;

  @NonNull
  public final EditText localNumber1;

  @NonNull
  public final EditText localNumber2;

  @NonNull
  public final LinearLayout localNumberLayout;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final RadioButton radioFemale;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioMale;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final TextView textFemale;

  @NonNull
  public final TextView textMale;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityUserBirthRefBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull AppCompatButton backButton, @NonNull EditText birthDay,
      @NonNull EditText birthMonth, @NonNull EditText birthYear, @NonNull EditText foreignerNumber,
      @NonNull LinearLayout foreignerNumberLayout, @NonNull EditText localNumber1,
      @NonNull EditText localNumber2, @NonNull LinearLayout localNumberLayout,
      @NonNull AppCompatButton nextButton, @NonNull RadioButton radioFemale,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioMale, @NonNull TextView storeName,
      @NonNull TextView textFemale, @NonNull TextView textMale, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backButton = backButton;
    this.birthDay = birthDay;
    this.birthMonth = birthMonth;
    this.birthYear = birthYear;
    this.foreignerNumber = foreignerNumber;
    this.foreignerNumberLayout = foreignerNumberLayout;
    this.localNumber1 = localNumber1;
    this.localNumber2 = localNumber2;
    this.localNumberLayout = localNumberLayout;
    this.nextButton = nextButton;
    this.radioFemale = radioFemale;
    this.radioGroup = radioGroup;
    this.radioMale = radioMale;
    this.storeName = storeName;
    this.textFemale = textFemale;
    this.textMale = textMale;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserBirthRefBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout params from a parent while
    // it is inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserBirthRefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed to the inflater as false. The parent can still supply layout
    // params, and the inflater returns the layout root itself rather than the parent, which bind
    // needs because it expects that root.
    View root = inflater.inflate(R.layout.activity_user_birth_ref, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is called on it
      // directly and a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserBirthRefBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path below, with
    // id still holding the id that was not found.
    missingId: {
      // id is set before each lookup, so the first missing view in this fixed order is the one
      // reported, and later views are not looked up at all.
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

      id = R.id.birth_day;
      EditText birthDay = ViewBindings.findChildViewById(rootView, id);
      if (birthDay == null) {
        break missingId;
      }

      id = R.id.birth_month;
      EditText birthMonth = ViewBindings.findChildViewById(rootView, id);
      if (birthMonth == null) {
        break missingId;
      }

      id = R.id.birth_year;
      EditText birthYear = ViewBindings.findChildViewById(rootView, id);
      if (birthYear == null) {
        break missingId;
      }

      id = R.id.foreigner_number;
      EditText foreignerNumber = ViewBindings.findChildViewById(rootView, id);
      if (foreignerNumber == null) {
        break missingId;
      }

      id = R.id.foreigner_number_layout;
      LinearLayout foreignerNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (foreignerNumberLayout == null) {
        break missingId;
      }

      id = R.id.local_number1;
      EditText localNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (localNumber1 == null) {
        break missingId;
      }

      id = R.id.local_number2;
      EditText localNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (localNumber2 == null) {
        break missingId;
      }

      id = R.id.local_number_layout;
      LinearLayout localNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (localNumberLayout == null) {
        break missingId;
      }

      id = R.id.next_button;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.radio_female;
      RadioButton radioFemale = ViewBindings.findChildViewById(rootView, id);
      if (radioFemale == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_male;
      RadioButton radioMale = ViewBindings.findChildViewById(rootView, id);
      if (radioMale == null) {
        break missingId;
      }

      id = R.id.store_name;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.text_female;
      TextView textFemale = ViewBindings.findChildViewById(rootView, id);
      if (textFemale == null) {
        break missingId;
      }

      id = R.id.text_male;
      TextView textMale = ViewBindings.findChildViewById(rootView, id);
      if (textMale == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException instead of later through getRoot.
      return new ActivityUserBirthRefBinding((LinearLayout) rootView, appbar, backButton, birthDay,
          birthMonth, birthYear, foreignerNumber, foreignerNumberLayout, localNumber1, localNumber2,
          localNumberLayout, nextButton, radioFemale, radioGroup, radioMale, storeName, textFemale,
          textMale, toolbar);
    }
    // For example, if appbar through birth_day are all found but birth_month is absent, the break
    // leaves id equal to R.id.birth_month, and getResourceName yields a name of the form
    // package:id/birth_month for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate or bind get no compile-time warning
    // that a layout without a required view fails at run time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
