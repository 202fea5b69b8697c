/*
 * Gives typed, non-null access to the views of the activity_myinfo_ref layout. An instance comes
 * either from inflate, which builds R.layout.activity_myinfo_ref and passes its root to bind, or
 * from calling bind directly on a view tree inflated elsewhere. bind looks up 33 ids in a fixed
 * order. On the first one absent it throws a NullPointerException naming it, so no binding is ever
 * built with a null field. The root must be a LinearLayout, because bind casts to it and getRoot
 * returns it as one.
 */
package com.cymeto.ilteoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
 * Every field is final and set once by the private constructor, which only bind calls, so a
 * binding's view references never change after it is built.
 */
public final class ActivityMyinfoRefBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and handed out by getRoot, e.g. for setContentView
   * or for adding to a container.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view whose id is its name in snake_case, e.g. birthDay from
   * R.id.birth_day and localNumber1 from R.id.local_number1; all are non-null once bind returns.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatButton backButton;

  @NonNull
  public final EditText birthDay;

  @NonNull
  public final LinearLayout birthLayout;

  @NonNull
  public final EditText birthMonth;

  @NonNull
  public final EditText birthYear;

  @NonNull
  public final EditText foreignerNumber;

  @NonNull
  public final LinearLayout foreignerNumberLayout;

  /**
   * Declared as RadioGroup, so the view at R.id.gender_layout must be a RadioGroup or a subclass;
   * any other widget there makes bind throw ClassCastException instead of reporting a missing id.
   */
  @NonNull
  public final RadioGroup genderLayout;

  @NonNull
  public final LinearLayout idLayout;

  @NonNull
  public final EditText localNumber1;

  @NonNull
  public final EditText localNumber2;

  @NonNull
  public final LinearLayout localNumberLayout;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final LinearLayout noNamecardLayout;

  @NonNull
  public final RadioButton radioFemale;

  @NonNull
  public final RadioButton radioForeiner;

  @NonNull
  public final RadioButton radioLocal;

  @NonNull
  public final RadioButton radioMale;

  @NonNull
  public final TextView textBirth;

  @NonNull
  public final TextView textFemale;

  @NonNull
  public final TextView textForeignerNumber;

  @NonNull
  public final TextView textForeiner;

  @NonNull
  public final TextView textLocal;

  @NonNull
  public final TextView textLocalNumber;

  @NonNull
  public final TextView textMale;

  @NonNull
  public final TextView textName;

  /**
   * Declared as FrameLayout, so only FrameLayout members are reachable on it without a cast.
   */
  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final EditText userAddr;

  @NonNull
  public final EditText userAddrDetail;

  @NonNull
  public final EditText userName;

  @NonNull
  public final ImageView userNamecard;

  /**
   * The argument order must match the call in bind. Nine parameters are EditText and six besides
   * the root are LinearLayout, so swapping two of the same type would compile yet bind the wrong
   * view to a field.
   */
  private ActivityMyinfoRefBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull AppCompatButton backButton, @NonNull EditText birthDay,
      @NonNull LinearLayout birthLayout, @NonNull EditText birthMonth,
      @NonNull EditText birthYear, @NonNull EditText foreignerNumber,
      @NonNull LinearLayout foreignerNumberLayout, @NonNull RadioGroup genderLayout,
      @NonNull LinearLayout idLayout, @NonNull EditText localNumber1,
      @NonNull EditText localNumber2, @NonNull LinearLayout localNumberLayout,
      @NonNull LinearLayout nameLayout, @NonNull AppCompatButton nextButton,
      @NonNull LinearLayout noNamecardLayout, @NonNull RadioButton radioFemale,
      @NonNull RadioButton radioForeiner, @NonNull RadioButton radioLocal,
      @NonNull RadioButton radioMale, @NonNull TextView textBirth, @NonNull TextView textFemale,
      @NonNull TextView textForeignerNumber, @NonNull TextView textForeiner,
      @NonNull TextView textLocal, @NonNull TextView textLocalNumber, @NonNull TextView textMale,
      @NonNull TextView textName, @NonNull FrameLayout toolbar, @NonNull EditText userAddr,
      @NonNull EditText userAddrDetail, @NonNull EditText userName, @NonNull ImageView userNamecard) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backButton = backButton;
    this.birthDay = birthDay;
    this.birthLayout = birthLayout;
    this.birthMonth = birthMonth;
    this.birthYear = birthYear;
    this.foreignerNumber = foreignerNumber;
    this.foreignerNumberLayout = foreignerNumberLayout;
    this.genderLayout = genderLayout;
    this.idLayout = idLayout;
    this.localNumber1 = localNumber1;
    this.localNumber2 = localNumber2;
    this.localNumberLayout = localNumberLayout;
    this.nameLayout = nameLayout;
    this.nextButton = nextButton;
    this.noNamecardLayout = noNamecardLayout;
    this.radioFemale = radioFemale;
    this.radioForeiner = radioForeiner;
    this.radioLocal = radioLocal;
    this.radioMale = radioMale;
    this.textBirth = textBirth;
    this.textFemale = textFemale;
    this.textForeignerNumber = textForeignerNumber;
    this.textForeiner = textForeiner;
    this.textLocal = textLocal;
    this.textLocalNumber = textLocalNumber;
    this.textMale = textMale;
    this.textName = textName;
    this.toolbar = toolbar;
    this.userAddr = userAddr;
    this.userAddrDetail = userAddrDetail;
    this.userName = userName;
    this.userNamecard = userNamecard;
  }

  /**
   * Returns the very view that was passed to bind, narrowed to LinearLayout, which ViewBinding's
   * View return type permits.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are ignored; the caller attaches the
   * root itself, e.g. through setContentView.
   */
  @NonNull
  public static ActivityMyinfoRefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is then called on
   * it.
   */
  @NonNull
  public static ActivityMyinfoRefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets LayoutParams matching it, but never attaches here: with true,
    // LayoutInflater would return parent rather than the layout root, and bind needs the root
    // itself.
    View root = inflater.inflate(R.layout.activity_myinfo_ref, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws for a missing view, root has already been added to parent when attachToParent
    // was true.
    return bind(root);
  }

  /**
   * Works on any view tree that carries this layout's ids, such as one already set as content; no
   * view is created here, only looked up.
   */
  @NonNull
  public static ActivityMyinfoRefBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each id is assigned before its lookup, so after a break id still holds the id that failed.
    // When several views are missing, the order written decides which one is reported.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the descendants of rootView and yields null when none has the
      // id. The generic result is cast at the assignment, so a view of the wrong class throws
      // ClassCastException rather than breaking out.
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

      id = R.id.gender_layout;
      RadioGroup genderLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }

      id = R.id.id_layout;
      LinearLayout idLayout = ViewBindings.findChildViewById(rootView, id);
      if (idLayout == null) {
        break missingId;
      }

      // localNumber1 and localNumber2 are two separate ids, both required; a tree holding only one
      // of them fails at whichever is absent.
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

      id = R.id.next_button;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.no_namecard_layout;
      LinearLayout noNamecardLayout = ViewBindings.findChildViewById(rootView, id);
      if (noNamecardLayout == null) {
        break missingId;
      }

      // The four radio buttons are looked up one by one from rootView, not through genderLayout,
      // so each must exist under rootView whichever group holds it.
      id = R.id.radio_female;
      RadioButton radioFemale = ViewBindings.findChildViewById(rootView, id);
      if (radioFemale == null) {
        break missingId;
      }

      id = R.id.radio_foreiner;
      RadioButton radioForeiner = ViewBindings.findChildViewById(rootView, id);
      if (radioForeiner == null) {
        break missingId;
      }

      id = R.id.radio_local;
      RadioButton radioLocal = ViewBindings.findChildViewById(rootView, id);
      if (radioLocal == null) {
        break missingId;
      }

      id = R.id.radio_male;
      RadioButton radioMale = ViewBindings.findChildViewById(rootView, id);
      if (radioMale == null) {
        break missingId;
      }

      id = R.id.text_birth;
      TextView textBirth = ViewBindings.findChildViewById(rootView, id);
      if (textBirth == null) {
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

      id = R.id.text_foreiner;
      TextView textForeiner = ViewBindings.findChildViewById(rootView, id);
      if (textForeiner == null) {
        break missingId;
      }

      id = R.id.text_local;
      TextView textLocal = ViewBindings.findChildViewById(rootView, id);
      if (textLocal == null) {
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

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_addr;
      EditText userAddr = ViewBindings.findChildViewById(rootView, id);
      if (userAddr == null) {
        break missingId;
      }

      id = R.id.user_addr_detail;
      EditText userAddrDetail = ViewBindings.findChildViewById(rootView, id);
      if (userAddrDetail == null) {
        break missingId;
      }

      id = R.id.user_name;
      EditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The last of the 33 checks; getting past it means every required view was found.
      id = R.id.user_namecard;
      ImageView userNamecard = ViewBindings.findChildViewById(rootView, id);
      if (userNamecard == null) {
        break missingId;
      }

      // Only here is rootView cast: a root that is not a LinearLayout passes all 33 lookups and
      // then throws ClassCastException.
      return new ActivityMyinfoRefBinding((LinearLayout) rootView, appbar, backButton, birthDay,
          birthLayout, birthMonth, birthYear, foreignerNumber, foreignerNumberLayout, genderLayout,
          idLayout, localNumber1, localNumber2, localNumberLayout, nameLayout, nextButton,
          noNamecardLayout, radioFemale, radioForeiner, radioLocal, radioMale, textBirth,
          textFemale, textForeignerNumber, textForeiner, textLocal, textLocalNumber, textMale,
          textName, toolbar, userAddr, userAddrDetail, userName, userNamecard);
    }
    // getResourceName yields "package:type/entry", e.g. "com.cymeto.ilteoro:id/birth_day" when
    // birth_day was the view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never hold a partly bound object; the
    // message ends with the full name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
