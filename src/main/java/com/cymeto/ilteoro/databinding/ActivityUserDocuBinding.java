/*
 * Wraps the view tree of the activity_user_docu layout in one object whose final fields give
 * typed, non-null references to the views that carry ids. Both inflate overloads build the tree
 * from the layout resource and hand its root to bind, so every instance passes through bind. bind
 * looks up each required view under the root in a fixed order and stops at the first one that is
 * absent, throwing with that view's resource name. Otherwise it passes every found view to the
 * private constructor, which only stores them. Callers either inflate a fresh tree or bind one
 * that is already inflated, then read views through the fields and place getRoot() on screen.
 */
package com.cymeto.ilteoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymeto.ilteoro.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Implements the androidx ViewBinding contract, whose only required member is getRoot. The
 * constructor is private, so bind is the single place instances are created and the
 * all-views-present check cannot be skipped. An instance keeps every bound view reachable for as
 * long as the instance itself is referenced.
 */
public final class ActivityUserDocuBinding implements ViewBinding {
  /**
   * The top-level LinearLayout of the tree, kept private and exposed only through getRoot. It is
   * the same object passed to bind, narrowed there by a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView rather than a button class, so click handling goes through the listener
   * methods that every View has. Like every field here, it is non-null in any built instance
   * because bind returns only after each lookup succeeds.
   */
  @NonNull
  public final TextView allSignButton;

  /**
   * First of seven LinearLayouts numbered 1 to 7, bound from the ids all_worker_docu1_layout
   * through all_worker_docu7_layout.
   */
  @NonNull
  public final LinearLayout allWorkerDocu1Layout;

  @NonNull
  public final LinearLayout allWorkerDocu2Layout;

  @NonNull
  public final LinearLayout allWorkerDocu3Layout;

  @NonNull
  public final LinearLayout allWorkerDocu4Layout;

  @NonNull
  public final LinearLayout allWorkerDocu5Layout;

  @NonNull
  public final LinearLayout allWorkerDocu6Layout;

  @NonNull
  public final LinearLayout allWorkerDocu7Layout;

  /**
   * Material AppBarLayout, so the layout needs the Material components library at runtime for the
   * lookup's cast to succeed.
   */
  @NonNull
  public final AppBarLayout appbar;

  /**
   * AppCompatButton, like nextButton and prevButton; the lookup casts to that class, so a plain
   * Button with this id would fail in bind.
   */
  @NonNull
  public final AppCompatButton backButton;

  @NonNull
  public final LinearLayout clientLayout;

  @NonNull
  public final TextView clientName;

  /**
   * Held as plain View, so only View methods are available without a cast; any widget type with
   * this id is accepted by bind.
   */
  @NonNull
  public final View clientView;

  @NonNull
  public final TextView compName;

  @NonNull
  public final LinearLayout compSelectLayout;

  /**
   * Also held as plain View, the same as clientView, so the lookup for it can never fail on type.
   */
  @NonNull
  public final View compSelectView;

  /**
   * First of five LinearLayouts numbered 1 to 5.
   */
  @NonNull
  public final LinearLayout docuLayout1;

  @NonNull
  public final LinearLayout docuLayout2;

  @NonNull
  public final LinearLayout docuLayout3;

  @NonNull
  public final LinearLayout docuLayout4;

  @NonNull
  public final LinearLayout docuLayout5;

  /**
   * First of twelve title TextViews. Fields are declared in string order of their names, so
   * docuTitle10, 11 and 12 come before docuTitle2; the same ordering holds for the upload and view
   * buttons.
   */
  @NonNull
  public final TextView docuTitle1;

  @NonNull
  public final TextView docuTitle10;

  @NonNull
  public final TextView docuTitle11;

  @NonNull
  public final TextView docuTitle12;

  @NonNull
  public final TextView docuTitle2;

  @NonNull
  public final TextView docuTitle3;

  @NonNull
  public final TextView docuTitle4;

  @NonNull
  public final TextView docuTitle5;

  @NonNull
  public final TextView docuTitle6;

  @NonNull
  public final TextView docuTitle7;

  @NonNull
  public final TextView docuTitle8;

  @NonNull
  public final TextView docuTitle9;

  /**
   * Paired with prevButton below; both are AppCompatButton, unlike the TextView-typed sign, upload
   * and view controls.
   */
  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final AppCompatButton prevButton;

  /**
   * First of five TextViews numbered 1 to 5, typed like allSignButton.
   */
  @NonNull
  public final TextView signButton1;

  @NonNull
  public final TextView signButton2;

  @NonNull
  public final TextView signButton3;

  @NonNull
  public final TextView signButton4;

  @NonNull
  public final TextView signButton5;

  /**
   * Bound from the short id "title"; if that id occurs more than once under the root, only the
   * first match the lookup finds is stored.
   */
  @NonNull
  public final TextView title;

  /**
   * A plain FrameLayout, not a toolbar widget class, so only FrameLayout and View methods apply to
   * it.
   */
  @NonNull
  public final FrameLayout toolbar;

  /**
   * First of twelve TextViews numbered 1 to 12, declared in the same string order as the titles.
   */
  @NonNull
  public final TextView uploadButton1;

  @NonNull
  public final TextView uploadButton10;

  @NonNull
  public final TextView uploadButton11;

  @NonNull
  public final TextView uploadButton12;

  @NonNull
  public final TextView uploadButton2;

  @NonNull
  public final TextView uploadButton3;

  @NonNull
  public final TextView uploadButton4;

  @NonNull
  public final TextView uploadButton5;

  @NonNull
  public final TextView uploadButton6;

  @NonNull
  public final TextView uploadButton7;

  @NonNull
  public final TextView uploadButton8;

  @NonNull
  public final TextView uploadButton9;

  /**
   * First of twelve TextViews numbered 1 to 12; each has a title and upload counterpart with the
   * same number, but the code itself does not link them.
   */
  @NonNull
  public final TextView viewButton1;

  @NonNull
  public final TextView viewButton10;

  @NonNull
  public final TextView viewButton11;

  @NonNull
  public final TextView viewButton12;

  @NonNull
  public final TextView viewButton2;

  @NonNull
  public final TextView viewButton3;

  @NonNull
  public final TextView viewButton4;

  @NonNull
  public final TextView viewButton5;

  @NonNull
  public final TextView viewButton6;

  @NonNull
  public final TextView viewButton7;

  @NonNull
  public final TextView viewButton8;

  @NonNull
  public final TextView viewButton9;

  /**
   * Arguments are matched purely by position, and long runs share the type TextView. A reordering
   * here or in bind's call still compiles but silently stores views in the wrong fields, so the
   * parameter list and the call in bind must change together. Each argument is stored unchanged.
   */
  private ActivityUserDocuBinding(@NonNull LinearLayout rootView, @NonNull TextView allSignButton,
      @NonNull LinearLayout allWorkerDocu1Layout, @NonNull LinearLayout allWorkerDocu2Layout,
      @NonNull LinearLayout allWorkerDocu3Layout, @NonNull LinearLayout allWorkerDocu4Layout,
      @NonNull LinearLayout allWorkerDocu5Layout, @NonNull LinearLayout allWorkerDocu6Layout,
      @NonNull LinearLayout allWorkerDocu7Layout, @NonNull AppBarLayout appbar,
      @NonNull AppCompatButton backButton, @NonNull LinearLayout clientLayout,
      @NonNull TextView clientName, @NonNull View clientView, @NonNull TextView compName,
      @NonNull LinearLayout compSelectLayout, @NonNull View compSelectView,
      @NonNull LinearLayout docuLayout1, @NonNull LinearLayout docuLayout2,
      @NonNull LinearLayout docuLayout3, @NonNull LinearLayout docuLayout4,
      @NonNull LinearLayout docuLayout5, @NonNull TextView docuTitle1,
      @NonNull TextView docuTitle10, @NonNull TextView docuTitle11, @NonNull TextView docuTitle12,
      @NonNull TextView docuTitle2, @NonNull TextView docuTitle3, @NonNull TextView docuTitle4,
      @NonNull TextView docuTitle5, @NonNull TextView docuTitle6, @NonNull TextView docuTitle7,
      @NonNull TextView docuTitle8, @NonNull TextView docuTitle9, @NonNull AppCompatButton nextButton,
      @NonNull AppCompatButton prevButton, @NonNull TextView signButton1,
      @NonNull TextView signButton2, @NonNull TextView signButton3, @NonNull TextView signButton4,
      @NonNull TextView signButton5, @NonNull TextView title, @NonNull FrameLayout toolbar,
      @NonNull TextView uploadButton1, @NonNull TextView uploadButton10,
      @NonNull TextView uploadButton11, @NonNull TextView uploadButton12,
      @NonNull TextView uploadButton2, @NonNull TextView uploadButton3,
      @NonNull TextView uploadButton4, @NonNull TextView uploadButton5,
      @NonNull TextView uploadButton6, @NonNull TextView uploadButton7,
      @NonNull TextView uploadButton8, @NonNull TextView uploadButton9,
      @NonNull TextView viewButton1, @NonNull TextView viewButton10,
      @NonNull TextView viewButton11, @NonNull TextView viewButton12, @NonNull TextView viewButton2,
      @NonNull TextView viewButton3, @NonNull TextView viewButton4, @NonNull TextView viewButton5,
      @NonNull TextView viewButton6, @NonNull TextView viewButton7, @NonNull TextView viewButton8,
      @NonNull TextView viewButton9) {
    // Nothing is validated here; non-null values are ensured only because bind is the sole caller.
    this.rootView = rootView;
    this.allSignButton = allSignButton;
    this.allWorkerDocu1Layout = allWorkerDocu1Layout;
    this.allWorkerDocu2Layout = allWorkerDocu2Layout;
    this.allWorkerDocu3Layout = allWorkerDocu3Layout;
    this.allWorkerDocu4Layout = allWorkerDocu4Layout;
    this.allWorkerDocu5Layout = allWorkerDocu5Layout;
    this.allWorkerDocu6Layout = allWorkerDocu6Layout;
    this.allWorkerDocu7Layout = allWorkerDocu7Layout;
    this.appbar = appbar;
    this.backButton = backButton;
    this.clientLayout = clientLayout;
    this.clientName = clientName;
    this.clientView = clientView;
    this.compName = compName;
    this.compSelectLayout = compSelectLayout;
    this.compSelectView = compSelectView;
    this.docuLayout1 = docuLayout1;
    this.docuLayout2 = docuLayout2;
    this.docuLayout3 = docuLayout3;
    this.docuLayout4 = docuLayout4;
    this.docuLayout5 = docuLayout5;
    this.docuTitle1 = docuTitle1;
    this.docuTitle10 = docuTitle10;
    this.docuTitle11 = docuTitle11;
    this.docuTitle12 = docuTitle12;
    this.docuTitle2 = docuTitle2;
    this.docuTitle3 = docuTitle3;
    this.docuTitle4 = docuTitle4;
    this.docuTitle5 = docuTitle5;
    this.docuTitle6 = docuTitle6;
    this.docuTitle7 = docuTitle7;
    this.docuTitle8 = docuTitle8;
    this.docuTitle9 = docuTitle9;
    this.nextButton = nextButton;
    this.prevButton = prevButton;
    this.signButton1 = signButton1;
    this.signButton2 = signButton2;
    this.signButton3 = signButton3;
    this.signButton4 = signButton4;
    this.signButton5 = signButton5;
    this.title = title;
    this.toolbar = toolbar;
    this.uploadButton1 = uploadButton1;
    this.uploadButton10 = uploadButton10;
    this.uploadButton11 = uploadButton11;
    this.uploadButton12 = uploadButton12;
    this.uploadButton2 = uploadButton2;
    this.uploadButton3 = uploadButton3;
    this.uploadButton4 = uploadButton4;
    this.uploadButton5 = uploadButton5;
    this.uploadButton6 = uploadButton6;
    this.uploadButton7 = uploadButton7;
    this.uploadButton8 = uploadButton8;
    this.uploadButton9 = uploadButton9;
    this.viewButton1 = viewButton1;
    this.viewButton10 = viewButton10;
    this.viewButton11 = viewButton11;
    this.viewButton12 = viewButton12;
    this.viewButton2 = viewButton2;
    this.viewButton3 = viewButton3;
    this.viewButton4 = viewButton4;
    this.viewButton5 = viewButton5;
    this.viewButton6 = viewButton6;
    this.viewButton7 = viewButton7;
    this.viewButton8 = viewButton8;
    this.viewButton9 = viewButton9;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to LinearLayout, so callers get
   * layout-specific methods without casting. This is the view to pass to setContentView or add to
   * a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching. With a null parent,
   * LayoutInflater has nothing to build layout params from, so the root's own layout attributes
   * are not turned into LayoutParams here.
   */
  @NonNull
  public static ActivityUserDocuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it supplies layout params for the root even if attachToParent is
   * false. When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static ActivityUserDocuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so inflate returns the layout's own root rather than the parent.
    // That keeps the value handed to bind the LinearLayout that bind casts.
    View root = inflater.inflate(R.layout.activity_user_docu, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true and a null parent, this
    // call throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so a layout that lacks a required view
    // fails here with the missing-view message.
    return bind(root);
  }

  /**
   * Can wrap a tree inflated elsewhere. rootView must be a LinearLayout, or the cast at
   * construction throws ClassCastException, and every id looked up below must exist under it.
   * Views are searched under rootView, and for an id present more than once, the first match found
   * is the one bound.
   */
  @NonNull
  public static ActivityUserDocuBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    // Lookups run in the order the fields are declared. When several views are missing, only the
    // first in this order is reported, so adding one view may surface a different error than
    // expected.
    missingId: {
      id = R.id.all_sign_button;
      // findChildViewById is generic, so this assignment casts the found view to TextView. A view
      // with this id but of another type throws ClassCastException here instead of reaching the
      // missing-view message.
      TextView allSignButton = ViewBindings.findChildViewById(rootView, id);
      if (allSignButton == null) {
        break missingId;
      }

      id = R.id.all_worker_docu1_layout;
      LinearLayout allWorkerDocu1Layout = ViewBindings.findChildViewById(rootView, id);
      if (allWorkerDocu1Layout == null) {
        break missingId;
      }

      id = R.id.all_worker_docu2_layout;
      LinearLayout allWorkerDocu2Layout = ViewBindings.findChildViewById(rootView, id);
      if (allWorkerDocu2Layout == null) {
        break missingId;
      }

      id = R.id.all_worker_docu3_layout;
      LinearLayout allWorkerDocu3Layout = ViewBindings.findChildViewById(rootView, id);
      if (allWorkerDocu3Layout == null) {
        break missingId;
      }

      id = R.id.all_worker_docu4_layout;
      LinearLayout allWorkerDocu4Layout = ViewBindings.findChildViewById(rootView, id);
      if (allWorkerDocu4Layout == null) {
        break missingId;
      }

      id = R.id.all_worker_docu5_layout;
      LinearLayout allWorkerDocu5Layout = ViewBindings.findChildViewById(rootView, id);
      if (allWorkerDocu5Layout == null) {
        break missingId;
      }

      id = R.id.all_worker_docu6_layout;
      LinearLayout allWorkerDocu6Layout = ViewBindings.findChildViewById(rootView, id);
      if (allWorkerDocu6Layout == null) {
        break missingId;
      }

      id = R.id.all_worker_docu7_layout;
      LinearLayout allWorkerDocu7Layout = ViewBindings.findChildViewById(rootView, id);
      if (allWorkerDocu7Layout == null) {
        break missingId;
      }

      // The cast here needs the found view to be an AppBarLayout or a subclass.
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

      id = R.id.client_layout;
      LinearLayout clientLayout = ViewBindings.findChildViewById(rootView, id);
      if (clientLayout == null) {
        break missingId;
      }

      id = R.id.client_name;
      TextView clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.client_view;
      // No cast can fail here, since the target type is View itself.
      View clientView = ViewBindings.findChildViewById(rootView, id);
      if (clientView == null) {
        break missingId;
      }

      id = R.id.comp_name;
      TextView compName = ViewBindings.findChildViewById(rootView, id);
      if (compName == null) {
        break missingId;
      }

      id = R.id.comp_select_layout;
      LinearLayout compSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (compSelectLayout == null) {
        break missingId;
      }

      id = R.id.comp_select_view;
      View compSelectView = ViewBindings.findChildViewById(rootView, id);
      if (compSelectView == null) {
        break missingId;
      }

      id = R.id.docu_layout1;
      LinearLayout docuLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (docuLayout1 == null) {
        break missingId;
      }

      id = R.id.docu_layout2;
      LinearLayout docuLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (docuLayout2 == null) {
        break missingId;
      }

      id = R.id.docu_layout3;
      LinearLayout docuLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (docuLayout3 == null) {
        break missingId;
      }

      id = R.id.docu_layout4;
      LinearLayout docuLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (docuLayout4 == null) {
        break missingId;
      }

      id = R.id.docu_layout5;
      LinearLayout docuLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (docuLayout5 == null) {
        break missingId;
      }

      id = R.id.docu_title1;
      TextView docuTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (docuTitle1 == null) {
        break missingId;
      }

      id = R.id.docu_title10;
      TextView docuTitle10 = ViewBindings.findChildViewById(rootView, id);
      if (docuTitle10 == null) {
        break missingId;
      }

      id = R.id.docu_title11;
      TextView docuTitle11 = ViewBindings.findChildViewById(rootView, id);
      if (docuTitle11 == null) {
        break missingId;
      }

      id = R.id.docu_title12;
      TextView docuTitle12 = ViewBindings.findChildViewById(rootView, id);
      if (docuTitle12 == null) {
        break missingId;
      }

      id = R.id.docu_title2;
      TextView docuTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (docuTitle2 == null) {
        break missingId;
      }

      id = R.id.docu_title3;
      TextView docuTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (docuTitle3 == null) {
        break missingId;
      }

      id = R.id.docu_title4;
      TextView docuTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (docuTitle4 == null) {
        break missingId;
      }

      id = R.id.docu_title5;
      TextView docuTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (docuTitle5 == null) {
        break missingId;
      }

      id = R.id.docu_title6;
      TextView docuTitle6 = ViewBindings.findChildViewById(rootView, id);
      if (docuTitle6 == null) {
        break missingId;
      }

      id = R.id.docu_title7;
      TextView docuTitle7 = ViewBindings.findChildViewById(rootView, id);
      if (docuTitle7 == null) {
        break missingId;
      }

      id = R.id.docu_title8;
      TextView docuTitle8 = ViewBindings.findChildViewById(rootView, id);
      if (docuTitle8 == null) {
        break missingId;
      }

      id = R.id.docu_title9;
      TextView docuTitle9 = ViewBindings.findChildViewById(rootView, id);
      if (docuTitle9 == null) {
        break missingId;
      }

      // nextButton and prevButton are looked up one after the other, so a layout missing both
      // reports next_button.
      id = R.id.next_button;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.prev_button;
      AppCompatButton prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      id = R.id.sign_button1;
      TextView signButton1 = ViewBindings.findChildViewById(rootView, id);
      if (signButton1 == null) {
        break missingId;
      }

      id = R.id.sign_button2;
      TextView signButton2 = ViewBindings.findChildViewById(rootView, id);
      if (signButton2 == null) {
        break missingId;
      }

      id = R.id.sign_button3;
      TextView signButton3 = ViewBindings.findChildViewById(rootView, id);
      if (signButton3 == null) {
        break missingId;
      }

      id = R.id.sign_button4;
      TextView signButton4 = ViewBindings.findChildViewById(rootView, id);
      if (signButton4 == null) {
        break missingId;
      }

      id = R.id.sign_button5;
      TextView signButton5 = ViewBindings.findChildViewById(rootView, id);
      if (signButton5 == null) {
        break missingId;
      }

      // The lookup uses the generic id name "title"; a nested view with the same id that is found
      // first would be the one bound.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Cast to FrameLayout; a toolbar widget that is not a FrameLayout subclass would fail at
      // this assignment.
      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.upload_button1;
      TextView uploadButton1 = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton1 == null) {
        break missingId;
      }

      id = R.id.upload_button10;
      TextView uploadButton10 = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton10 == null) {
        break missingId;
      }

      id = R.id.upload_button11;
      TextView uploadButton11 = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton11 == null) {
        break missingId;
      }

      id = R.id.upload_button12;
      TextView uploadButton12 = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton12 == null) {
        break missingId;
      }

      id = R.id.upload_button2;
      TextView uploadButton2 = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton2 == null) {
        break missingId;
      }

      id = R.id.upload_button3;
      TextView uploadButton3 = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton3 == null) {
        break missingId;
      }

      id = R.id.upload_button4;
      TextView uploadButton4 = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton4 == null) {
        break missingId;
      }

      id = R.id.upload_button5;
      TextView uploadButton5 = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton5 == null) {
        break missingId;
      }

      id = R.id.upload_button6;
      TextView uploadButton6 = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton6 == null) {
        break missingId;
      }

      id = R.id.upload_button7;
      TextView uploadButton7 = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton7 == null) {
        break missingId;
      }

      id = R.id.upload_button8;
      TextView uploadButton8 = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton8 == null) {
        break missingId;
      }

      id = R.id.upload_button9;
      TextView uploadButton9 = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton9 == null) {
        break missingId;
      }

      id = R.id.view_button1;
      TextView viewButton1 = ViewBindings.findChildViewById(rootView, id);
      if (viewButton1 == null) {
        break missingId;
      }

      id = R.id.view_button10;
      TextView viewButton10 = ViewBindings.findChildViewById(rootView, id);
      if (viewButton10 == null) {
        break missingId;
      }

      id = R.id.view_button11;
      TextView viewButton11 = ViewBindings.findChildViewById(rootView, id);
      if (viewButton11 == null) {
        break missingId;
      }

      id = R.id.view_button12;
      TextView viewButton12 = ViewBindings.findChildViewById(rootView, id);
      if (viewButton12 == null) {
        break missingId;
      }

      id = R.id.view_button2;
      TextView viewButton2 = ViewBindings.findChildViewById(rootView, id);
      if (viewButton2 == null) {
        break missingId;
      }

      id = R.id.view_button3;
      TextView viewButton3 = ViewBindings.findChildViewById(rootView, id);
      if (viewButton3 == null) {
        break missingId;
      }

      id = R.id.view_button4;
      TextView viewButton4 = ViewBindings.findChildViewById(rootView, id);
      if (viewButton4 == null) {
        break missingId;
      }

      id = R.id.view_button5;
      TextView viewButton5 = ViewBindings.findChildViewById(rootView, id);
      if (viewButton5 == null) {
        break missingId;
      }

      id = R.id.view_button6;
      TextView viewButton6 = ViewBindings.findChildViewById(rootView, id);
      if (viewButton6 == null) {
        break missingId;
      }

      id = R.id.view_button7;
      TextView viewButton7 = ViewBindings.findChildViewById(rootView, id);
      if (viewButton7 == null) {
        break missingId;
      }

      id = R.id.view_button8;
      TextView viewButton8 = ViewBindings.findChildViewById(rootView, id);
      if (viewButton8 == null) {
        break missingId;
      }

      id = R.id.view_button9;
      TextView viewButton9 = ViewBindings.findChildViewById(rootView, id);
      if (viewButton9 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so each constructor argument is a
      // real view. The cast assumes the layout's root element is a LinearLayout, which inflate
      // guarantees by passing false to LayoutInflater.
      return new ActivityUserDocuBinding((LinearLayout) rootView, allSignButton,
          allWorkerDocu1Layout, allWorkerDocu2Layout, allWorkerDocu3Layout, allWorkerDocu4Layout,
          allWorkerDocu5Layout, allWorkerDocu6Layout, allWorkerDocu7Layout, appbar, backButton,
          clientLayout, clientName, clientView, compName, compSelectLayout, compSelectView,
          docuLayout1, docuLayout2, docuLayout3, docuLayout4, docuLayout5, docuTitle1, docuTitle10,
          docuTitle11, docuTitle12, docuTitle2, docuTitle3, docuTitle4, docuTitle5, docuTitle6,
          docuTitle7, docuTitle8, docuTitle9, nextButton, prevButton, signButton1, signButton2,
          signButton3, signButton4, signButton5, title, toolbar, uploadButton1, uploadButton10,
          uploadButton11, uploadButton12, uploadButton2, uploadButton3, uploadButton4, uploadButton5,
          uploadButton6, uploadButton7, uploadButton8, uploadButton9, viewButton1, viewButton10,
          viewButton11, viewButton12, viewButton2, viewButton3, viewButton4, viewButton5,
          viewButton6, viewButton7, viewButton8, viewButton9);
    }
    // id still holds the value from the lookup that failed, because it is reassigned before each
    // one. The resource name comes back in "package:type/entry" form, e.g.
    // "com.cymeto.ilteoro:id/all_sign_button", which identifies the view more readably than the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind and inflate need no throws clause. The failure happens at bind
    // time, before any field is read, rather than later at an unrelated use of a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
