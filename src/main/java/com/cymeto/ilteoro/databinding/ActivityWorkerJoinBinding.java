/*
 * Binds the activity_worker_join layout by finding 34 required views by resource id and exposing
 * each one through a final, correctly typed field. inflate inflates the layout, optionally adds
 * the root to a parent, and passes that root to bind; bind can also be called on a root inflated
 * elsewhere. bind checks the views in a fixed order and records the id of each view before looking
 * for it. It then either returns a fully populated binding through the private constructor or
 * throws a NullPointerException naming the first id not found. The binding reads and validates
 * nothing the user types; it only holds the views.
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

/**
 * Only bind can create an instance, because the constructor is private. All fields are final, so a
 * binding always refers to the views of the single root it was built from.
 */
public final class ActivityWorkerJoinBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatButton backButton;

  /**
   * birthYear, birthMonth and birthDay are three separate EditText fields; the binding neither
   * combines nor checks their contents.
   */
  @NonNull
  public final EditText birthDay;

  @NonNull
  public final LinearLayout birthLayout;

  @NonNull
  public final EditText birthMonth;

  @NonNull
  public final EditText birthYear;

  @NonNull
  public final AppCompatButton btnCertify;

  @NonNull
  public final LinearLayout certifyLayout;

  @NonNull
  public final EditText certifyNum;

  @NonNull
  public final EditText foreignerNumber;

  @NonNull
  public final LinearLayout foreignerNumberLayout;

  /**
   * Held as a RadioGroup. The binding does not link it to radioFemale or radioMale, and it does
   * not read which one is checked.
   */
  @NonNull
  public final RadioGroup genderLayout;

  @NonNull
  public final AppCompatButton joinButton;

  /**
   * localNumber1 and localNumber2 are two distinct inputs, with no joining or length check in this
   * class.
   */
  @NonNull
  public final EditText localNumber1;

  @NonNull
  public final EditText localNumber2;

  @NonNull
  public final LinearLayout localNumberLayout;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final RadioButton radioFemale;

  @NonNull
  public final RadioButton radioMale;

  @NonNull
  public final AppCompatButton sendCertify;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final TextView textBirth;

  @NonNull
  public final TextView textCertify;

  @NonNull
  public final TextView textFemale;

  @NonNull
  public final TextView textForeignerNumber;

  @NonNull
  public final TextView textLocalNumber;

  @NonNull
  public final TextView textMale;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textUserPhone;

  /**
   * A plain TextView; the binding starts no countdown and sets no text on it.
   */
  @NonNull
  public final TextView timer;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final EditText userName;

  @NonNull
  public final EditText userPhone;

  /**
   * Assigns its arguments without checks and relies on bind to pass only non-null views. Long runs
   * of same-typed parameters (EditText for the birth fields, TextView for the labels) mean a
   * swapped pair in bind's call would still compile and silently bind the wrong view. The order in
   * that call must match this list exactly.
   */
  private ActivityWorkerJoinBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull AppCompatButton backButton, @NonNull EditText birthDay,
      @NonNull LinearLayout birthLayout, @NonNull EditText birthMonth, @NonNull EditText birthYear,
      @NonNull AppCompatButton btnCertify, @NonNull LinearLayout certifyLayout,
      @NonNull EditText certifyNum, @NonNull EditText foreignerNumber,
      @NonNull LinearLayout foreignerNumberLayout, @NonNull RadioGroup genderLayout,
      @NonNull AppCompatButton joinButton, @NonNull EditText localNumber1,
      @NonNull EditText localNumber2, @NonNull LinearLayout localNumberLayout,
      @NonNull LinearLayout nameLayout, @NonNull LinearLayout phoneLayout,
      @NonNull RadioButton radioFemale, @NonNull RadioButton radioMale,
      @NonNull AppCompatButton sendCertify, @NonNull TextView storeName, @NonNull TextView textBirth,
      @NonNull TextView textCertify, @NonNull TextView textFemale,
      @NonNull TextView textForeignerNumber, @NonNull TextView textLocalNumber,
      @NonNull TextView textMale, @NonNull TextView textName, @NonNull TextView textUserPhone,
      @NonNull TextView timer, @NonNull FrameLayout toolbar, @NonNull EditText userName,
      @NonNull EditText userPhone) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backButton = backButton;
    this.birthDay = birthDay;
    this.birthLayout = birthLayout;
    this.birthMonth = birthMonth;
    this.birthYear = birthYear;
    this.btnCertify = btnCertify;
    this.certifyLayout = certifyLayout;
    this.certifyNum = certifyNum;
    this.foreignerNumber = foreignerNumber;
    this.foreignerNumberLayout = foreignerNumberLayout;
    this.genderLayout = genderLayout;
    this.joinButton = joinButton;
    this.localNumber1 = localNumber1;
    this.localNumber2 = localNumber2;
    this.localNumberLayout = localNumberLayout;
    this.nameLayout = nameLayout;
    this.phoneLayout = phoneLayout;
    this.radioFemale = radioFemale;
    this.radioMale = radioMale;
    this.sendCertify = sendCertify;
    this.storeName = storeName;
    this.textBirth = textBirth;
    this.textCertify = textCertify;
    this.textFemale = textFemale;
    this.textForeignerNumber = textForeignerNumber;
    this.textLocalNumber = textLocalNumber;
    this.textMale = textMale;
    this.textName = textName;
    this.textUserPhone = textUserPhone;
    this.timer = timer;
    this.toolbar = toolbar;
    this.userName = userName;
    this.userPhone = userPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkerJoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root's own layout size attributes get no
    // LayoutParams, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkerJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's root rather than parent.
    // A non-null parent only supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_worker_join, parent, false);
    // Passing true with a null parent fails at addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws and attachToParent was true, the root stays added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityWorkerJoinBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so its last value can still be read after a break, where it
    // names the lookup that failed.
    int id;
    // Lookups run from appbar down to user_phone, and the first null breaks out. For example, if
    // timer and user_name were both absent, id would hold timer, which comes first.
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

      id = R.id.birth_day;
      // The generic result is cast to EditText at this assignment, so a view of another class with
      // this id throws ClassCastException rather than reaching the break.
      EditText birthDay = ViewBindings.findChildViewById(rootView, id);
      if (birthDay == null) {
        break missingId;
      }

      id = R.id.birth_layout;
      LinearLayout birthLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthLayout == null) {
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

      id = R.id.btn_certify;
      AppCompatButton btnCertify = ViewBindings.findChildViewById(rootView, id);
      if (btnCertify == null) {
        break missingId;
      }

      id = R.id.certify_layout;
      LinearLayout certifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (certifyLayout == null) {
        break missingId;
      }

      id = R.id.certify_num;
      EditText certifyNum = ViewBindings.findChildViewById(rootView, id);
      if (certifyNum == null) {
        break missingId;
      }

      id = R.id.foreigner_number;
      EditText foreignerNumber = ViewBindings.findChildViewById(rootView, id);
      if (foreignerNumber == null) {
        break missingId;
      }

      id = R.id.foreigner_number_layout;
      // Visibility plays no part in this search: a GONE or INVISIBLE view is still found. Only a
      // view absent from the inflated hierarchy makes this check fail.
      LinearLayout foreignerNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (foreignerNumberLayout == null) {
        break missingId;
      }

      id = R.id.gender_layout;
      RadioGroup genderLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }

      id = R.id.join_button;
      AppCompatButton joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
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

      id = R.id.name_layout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.radio_female;
      // radioFemale and radioMale are found by their own ids anywhere under rootView, not through
      // genderLayout, so the search does not require them to sit inside that group.
      RadioButton radioFemale = ViewBindings.findChildViewById(rootView, id);
      if (radioFemale == null) {
        break missingId;
      }

      id = R.id.radio_male;
      RadioButton radioMale = ViewBindings.findChildViewById(rootView, id);
      if (radioMale == null) {
        break missingId;
      }

      id = R.id.send_certify;
      AppCompatButton sendCertify = ViewBindings.findChildViewById(rootView, id);
      if (sendCertify == null) {
        break missingId;
      }

      id = R.id.store_name;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.text_birth;
      TextView textBirth = ViewBindings.findChildViewById(rootView, id);
      if (textBirth == null) {
        break missingId;
      }

      id = R.id.text_certify;
      TextView textCertify = ViewBindings.findChildViewById(rootView, id);
      if (textCertify == null) {
        break missingId;
      }

      id = R.id.text_female;
      TextView textFemale = ViewBindings.findChildViewById(rootView, id);
      if (textFemale == null) {
        break missingId;
      }

      id = R.id.text_foreigner_number;
      TextView textForeignerNumber = ViewBindings.findChildViewById(rootView, id);
      if (textForeignerNumber == null) {
        break missingId;
      }

      id = R.id.text_local_number;
      TextView textLocalNumber = ViewBindings.findChildViewById(rootView, id);
      if (textLocalNumber == null) {
        break missingId;
      }

      id = R.id.text_male;
      TextView textMale = ViewBindings.findChildViewById(rootView, id);
      if (textMale == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_user_phone;
      TextView textUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (textUserPhone == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_name;
      // user_name is a TextView in the worker info layout but an EditText here. Each bind searches
      // only its own root, so the shared id name causes no mix-up as long as each layout keeps its
      // own type.
      EditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_phone;
      EditText userPhone = ViewBindings.findChildViewById(rootView, id);
      if (userPhone == null) {
        break missingId;
      }

      // Reached only after all 34 lookups succeed. The cast assumes the layout root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityWorkerJoinBinding((LinearLayout) rootView, appbar, backButton, birthDay,
          birthLayout, birthMonth, birthYear, btnCertify, certifyLayout, certifyNum,
          foreignerNumber, foreignerNumberLayout, genderLayout, joinButton, localNumber1,
          localNumber2, localNumberLayout, nameLayout, phoneLayout, radioFemale, radioMale,
          sendCertify, storeName, textBirth, textCertify, textFemale, textForeignerNumber,
          textLocalNumber, textMale, textName, textUserPhone, timer, toolbar, userName, userPhone);
    }
    // The message uses the full resource name, e.g. "Missing required view with ID:
    // com.cymeto.ilteoro:id/timer". This NullPointerException is the only failure bind reports
    // for an absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
