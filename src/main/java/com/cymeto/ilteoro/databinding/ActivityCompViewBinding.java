/*
 * Holds typed references to the views of the activity_comp_view layout, so callers reach each one
 * without repeated lookups. Callers start at one of the two inflate methods, which inflate the
 * layout and pass its root to bind, or they call bind directly on a root they already have. bind
 * looks up forty-one views by id in a fixed order. At the first view that is absent it throws with
 * that id's resource name; otherwise it hands all the views to the private constructor. Each field
 * is final and set once, so a binding stays tied to the one view tree it was built from.
 */
package com.cymeto.ilteoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymeto.ilteoro.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * One instance wraps one inflated tree; if the layout is inflated again, the caller needs a fresh
 * binding from bind, because these fields keep pointing at the old views.
 */
public final class ActivityCompViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addrLayout;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout applyAfterLayout;

  @NonNull
  public final AppCompatButton applyButton;

  @NonNull
  public final LinearLayout applyLayout;

  @NonNull
  public final LinearLayout bachLayout;

  /**
   * A RecyclerView shows no items until the caller gives it a layout manager and an adapter;
   * nothing in this binding sets either.
   */
  @NonNull
  public final RecyclerView bachList;

  /**
   * Typed as plain View, so only View methods are reachable here without a cast.
   */
  @NonNull
  public final View bachListLine;

  @NonNull
  public final TextView bachMore;

  @NonNull
  public final AppCompatButton backButton;

  /**
   * Like bachList, this RecyclerView depends on the caller for its layout manager and adapter.
   */
  @NonNull
  public final RecyclerView bunyaList;

  @NonNull
  public final LinearLayout callLayout;

  @NonNull
  public final LinearLayout ceoLayout;

  @NonNull
  public final TextView chucheon;

  @NonNull
  public final TextView compAddr;

  @NonNull
  public final TextView compCeo;

  @NonNull
  public final TextView compHomepage;

  /**
   * compImage1 through compImage5 are five separate fields, not an array, so any code that works
   * through them by index must map each index to its field.
   */
  @NonNull
  public final ImageView compImage1;

  @NonNull
  public final ImageView compImage2;

  @NonNull
  public final ImageView compImage3;

  @NonNull
  public final ImageView compImage4;

  @NonNull
  public final ImageView compImage5;

  @NonNull
  public final LinearLayout compImageLayout;

  @NonNull
  public final TextView compIntro;

  @NonNull
  public final TextView compName;

  @NonNull
  public final LinearLayout homepageLayout;

  /**
   * Bound as a TextView rather than a button class; any click handling goes through View's own
   * listener methods.
   */
  @NonNull
  public final TextView infoRegistButton;

  @NonNull
  public final LinearLayout introLayout;

  @NonNull
  public final LinearLayout introLayout2;

  /**
   * Bound as a LinearLayout, so only LinearLayout and View methods apply to it.
   */
  @NonNull
  public final LinearLayout locationButton;

  @NonNull
  public final TextView noBachList;

  @NonNull
  public final View photoLine;

  @NonNull
  public final AppCompatButton registSosokButton;

  @NonNull
  public final LinearLayout registSosokLayout;

  @NonNull
  public final TextView score;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final AppCompatButton sosokCancelButton;

  @NonNull
  public final AppCompatButton submitDocuButton;

  /**
   * A FrameLayout rather than a toolbar widget, so only FrameLayout methods are available on it.
   */
  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView unregist;

  @NonNull
  public final AppCompatButton wokrerApplyButton;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument for null; the constructor itself checks nothing.
   */
  private ActivityCompViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addrLayout,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout applyAfterLayout,
      @NonNull AppCompatButton applyButton, @NonNull LinearLayout applyLayout,
      @NonNull LinearLayout bachLayout, @NonNull RecyclerView bachList, @NonNull View bachListLine,
      @NonNull TextView bachMore, @NonNull AppCompatButton backButton,
      @NonNull RecyclerView bunyaList, @NonNull LinearLayout callLayout,
      @NonNull LinearLayout ceoLayout, @NonNull TextView chucheon, @NonNull TextView compAddr,
      @NonNull TextView compCeo, @NonNull TextView compHomepage, @NonNull ImageView compImage1,
      @NonNull ImageView compImage2, @NonNull ImageView compImage3, @NonNull ImageView compImage4,
      @NonNull ImageView compImage5, @NonNull LinearLayout compImageLayout,
      @NonNull TextView compIntro, @NonNull TextView compName, @NonNull LinearLayout homepageLayout,
      @NonNull TextView infoRegistButton, @NonNull LinearLayout introLayout,
      @NonNull LinearLayout introLayout2, @NonNull LinearLayout locationButton,
      @NonNull TextView noBachList, @NonNull View photoLine,
      @NonNull AppCompatButton registSosokButton,
      @NonNull LinearLayout registSosokLayout, @NonNull TextView score,
      @NonNull LinearLayout scoreLayout, @NonNull AppCompatButton sosokCancelButton,
      @NonNull AppCompatButton submitDocuButton, @NonNull FrameLayout toolbar,
      @NonNull TextView unregist, @NonNull AppCompatButton wokrerApplyButton) {
    // Many parameters share a type (several LinearLayouts, TextViews and AppCompatButtons), so two
    // arguments swapped in bind's call would still compile and silently bind the wrong views; the
    // call must follow this parameter order.
    this.rootView = rootView;
    this.addrLayout = addrLayout;
    this.appbar = appbar;
    this.applyAfterLayout = applyAfterLayout;
    this.applyButton = applyButton;
    this.applyLayout = applyLayout;
    this.bachLayout = bachLayout;
    this.bachList = bachList;
    this.bachListLine = bachListLine;
    this.bachMore = bachMore;
    this.backButton = backButton;
    this.bunyaList = bunyaList;
    this.callLayout = callLayout;
    this.ceoLayout = ceoLayout;
    this.chucheon = chucheon;
    this.compAddr = compAddr;
    this.compCeo = compCeo;
    this.compHomepage = compHomepage;
    this.compImage1 = compImage1;
    this.compImage2 = compImage2;
    this.compImage3 = compImage3;
    this.compImage4 = compImage4;
    this.compImage5 = compImage5;
    this.compImageLayout = compImageLayout;
    this.compIntro = compIntro;
    this.compName = compName;
    this.homepageLayout = homepageLayout;
    this.infoRegistButton = infoRegistButton;
    this.introLayout = introLayout;
    this.introLayout2 = introLayout2;
    this.locationButton = locationButton;
    this.noBachList = noBachList;
    this.photoLine = photoLine;
    this.registSosokButton = registSosokButton;
    this.registSosokLayout = registSosokLayout;
    this.score = score;
    this.scoreLayout = scoreLayout;
    this.sosokCancelButton = sosokCancelButton;
    this.submitDocuButton = submitDocuButton;
    this.toolbar = toolbar;
    this.unregist = unregist;
    this.wokrerApplyButton = wokrerApplyButton;
  }

  /**
   * Returns the root held since bind; repeated calls give the same view object.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root's layout_ attributes produce no layout
   * params and the caller must place the returned root itself.
   */
  @NonNull
  public static ActivityCompViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes become params for that parent
    // type; attachToRoot is false, so inflation never adds the view, and any adding happens in the
    // next step.
    View root = inflater.inflate(R.layout.activity_comp_view, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly; a
    // null parent here ends in NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when attachToParent is true and a view is missing, the root is
    // already inside the parent by the time the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a LinearLayout and that contains all forty-one ids. It fails
   * fast on the first absent id in the order below, so only one missing view is reported even if
   * several are absent.
   */
  @NonNull
  public static ActivityCompViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // The label and the String declared after the block share a name, which Java allows because
    // labels and variables live in separate namespaces. The block ends in a return, so code after
    // it runs only after a break.
    missingId: {
      // id is assigned before every lookup, so at any break it holds exactly the id whose lookup
      // just came back null.
      id = R.id.addr_layout;
      // ViewBindings.findChildViewById searches only below rootView, so an id set on the root
      // itself is not matched; a null result is the only failure signal it gives.
      LinearLayout addrLayout = ViewBindings.findChildViewById(rootView, id);
      if (addrLayout == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.apply_after_layout;
      LinearLayout applyAfterLayout = ViewBindings.findChildViewById(rootView, id);
      if (applyAfterLayout == null) {
        break missingId;
      }

      id = R.id.apply_button;
      // The generic lookup casts to the declared type, so a view of an incompatible class under
      // apply_button throws ClassCastException here instead of breaking out.
      AppCompatButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.apply_layout;
      LinearLayout applyLayout = ViewBindings.findChildViewById(rootView, id);
      if (applyLayout == null) {
        break missingId;
      }

      id = R.id.bach_layout;
      LinearLayout bachLayout = ViewBindings.findChildViewById(rootView, id);
      if (bachLayout == null) {
        break missingId;
      }

      // Worked case: if the first six views are found but bach_list is not, the break leaves id
      // equal to R.id.bach_list. The thrown message then ends with that resource's full name, of
      // the form package:id/bach_list.
      id = R.id.bach_list;
      RecyclerView bachList = ViewBindings.findChildViewById(rootView, id);
      if (bachList == null) {
        break missingId;
      }

      id = R.id.bach_list_line;
      View bachListLine = ViewBindings.findChildViewById(rootView, id);
      if (bachListLine == null) {
        break missingId;
      }

      id = R.id.bach_more;
      TextView bachMore = ViewBindings.findChildViewById(rootView, id);
      if (bachMore == null) {
        break missingId;
      }

      id = R.id.back_button;
      AppCompatButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bunya_list;
      RecyclerView bunyaList = ViewBindings.findChildViewById(rootView, id);
      if (bunyaList == null) {
        break missingId;
      }

      id = R.id.call_layout;
      LinearLayout callLayout = ViewBindings.findChildViewById(rootView, id);
      if (callLayout == null) {
        break missingId;
      }

      id = R.id.ceo_layout;
      LinearLayout ceoLayout = ViewBindings.findChildViewById(rootView, id);
      if (ceoLayout == null) {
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

      id = R.id.comp_ceo;
      TextView compCeo = ViewBindings.findChildViewById(rootView, id);
      if (compCeo == null) {
        break missingId;
      }

      id = R.id.comp_homepage;
      TextView compHomepage = ViewBindings.findChildViewById(rootView, id);
      if (compHomepage == null) {
        break missingId;
      }

      // Each of the five images is required on its own; a layout that drops any one of them stops
      // here rather than leaving a null field.
      id = R.id.comp_image1;
      ImageView compImage1 = ViewBindings.findChildViewById(rootView, id);
      if (compImage1 == null) {
        break missingId;
      }

      id = R.id.comp_image2;
      ImageView compImage2 = ViewBindings.findChildViewById(rootView, id);
      if (compImage2 == null) {
        break missingId;
      }

      id = R.id.comp_image3;
      ImageView compImage3 = ViewBindings.findChildViewById(rootView, id);
      if (compImage3 == null) {
        break missingId;
      }

      id = R.id.comp_image4;
      ImageView compImage4 = ViewBindings.findChildViewById(rootView, id);
      if (compImage4 == null) {
        break missingId;
      }

      id = R.id.comp_image5;
      ImageView compImage5 = ViewBindings.findChildViewById(rootView, id);
      if (compImage5 == null) {
        break missingId;
      }

      id = R.id.comp_image_layout;
      LinearLayout compImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (compImageLayout == null) {
        break missingId;
      }

      id = R.id.comp_intro;
      TextView compIntro = ViewBindings.findChildViewById(rootView, id);
      if (compIntro == null) {
        break missingId;
      }

      id = R.id.comp_name;
      TextView compName = ViewBindings.findChildViewById(rootView, id);
      if (compName == null) {
        break missingId;
      }

      id = R.id.homepage_layout;
      LinearLayout homepageLayout = ViewBindings.findChildViewById(rootView, id);
      if (homepageLayout == null) {
        break missingId;
      }

      // Looked up as a TextView; a view under info_regist_button whose class is not a TextView
      // would fail the cast at this assignment.
      id = R.id.info_regist_button;
      TextView infoRegistButton = ViewBindings.findChildViewById(rootView, id);
      if (infoRegistButton == null) {
        break missingId;
      }

      id = R.id.intro_layout;
      LinearLayout introLayout = ViewBindings.findChildViewById(rootView, id);
      if (introLayout == null) {
        break missingId;
      }

      id = R.id.intro_layout2;
      LinearLayout introLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (introLayout2 == null) {
        break missingId;
      }

      id = R.id.location_button;
      // location_button must resolve to a LinearLayout, not a Button subclass, for this assignment
      // to succeed.
      LinearLayout locationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.no_bach_list;
      TextView noBachList = ViewBindings.findChildViewById(rootView, id);
      if (noBachList == null) {
        break missingId;
      }

      id = R.id.photo_line;
      View photoLine = ViewBindings.findChildViewById(rootView, id);
      if (photoLine == null) {
        break missingId;
      }

      id = R.id.regist_sosok_button;
      AppCompatButton registSosokButton = ViewBindings.findChildViewById(rootView, id);
      if (registSosokButton == null) {
        break missingId;
      }

      id = R.id.regist_sosok_layout;
      LinearLayout registSosokLayout = ViewBindings.findChildViewById(rootView, id);
      if (registSosokLayout == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.score_layout;
      LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.sosok_cancel_button;
      AppCompatButton sosokCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (sosokCancelButton == null) {
        break missingId;
      }

      id = R.id.submit_docu_button;
      AppCompatButton submitDocuButton = ViewBindings.findChildViewById(rootView, id);
      if (submitDocuButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.unregist;
      TextView unregist = ViewBindings.findChildViewById(rootView, id);
      if (unregist == null) {
        break missingId;
      }

      // This is the last check; getting past it means all forty-one lookups returned non-null
      // views.
      id = R.id.wokrer_apply_button;
      AppCompatButton wokrerApplyButton = ViewBindings.findChildViewById(rootView, id);
      if (wokrerApplyButton == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout throws ClassCastException
      // even though every id was found.
      return new ActivityCompViewBinding((LinearLayout) rootView, addrLayout, appbar,
          applyAfterLayout, applyButton, applyLayout, bachLayout, bachList, bachListLine, bachMore,
          backButton, bunyaList, callLayout, ceoLayout, chucheon, compAddr, compCeo, compHomepage,
          compImage1, compImage2, compImage3, compImage4, compImage5, compImageLayout, compIntro,
          compName, homepageLayout, infoRegistButton, introLayout, introLayout2, locationButton,
          noBachList, photoLine, registSosokButton, registSosokLayout, score, scoreLayout,
          sosokCancelButton, submitDocuButton, toolbar, unregist, wokrerApplyButton);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the message
    // names the absent view; it throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying that name; bind never returns
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
