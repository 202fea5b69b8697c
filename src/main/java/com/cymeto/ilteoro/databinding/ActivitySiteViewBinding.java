/*
 * Holds typed references to the views of the activity_site_view layout so callers can use them
 * without doing their own lookups. Callers get an instance from either inflate overload, which
 * inflates the layout and hands its root to bind, or they call bind directly on a root they
 * already have. bind looks up each of the 43 child views by id in a fixed order and builds the
 * object only when every one is found. If any lookup comes back null, it throws an exception
 * naming the first id that failed. The object keeps no state beyond its final view fields, which
 * are set once by the private constructor.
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
 * Implements ViewBinding so code that only knows the interface can still reach the root through
 * getRoot. The class is final and its constructor private, so the static factory methods are the
 * only way to get an instance.
 */
public final class ActivitySiteViewBinding implements ViewBinding {
  /**
   * Kept private and typed LinearLayout because bind casts whatever root it receives to
   * LinearLayout. This is the view getRoot hands back.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatButton applyButton;

  @NonNull
  public final LinearLayout applyLayout;

  @NonNull
  public final AppCompatButton attendCancelButton;

  @NonNull
  public final TextView attendCheck;

  @NonNull
  public final LinearLayout attendCheckLayout;

  @NonNull
  public final TextView attendDate;

  @NonNull
  public final LinearLayout attendDateLayout;

  @NonNull
  public final TextView attendEdu;

  @NonNull
  public final LinearLayout attendEduLayout;

  @NonNull
  public final TextView attendHow;

  @NonNull
  public final LinearLayout attendHowLayout;

  @NonNull
  public final AppCompatButton backButton;

  @NonNull
  public final TextView bunya;

  @NonNull
  public final LinearLayout bunyaLayout;

  /**
   * Typed as plain View, unlike the other children, so the lookup in bind accepts any view class
   * under bunya_view. Callers that need more than View methods must cast it themselves.
   */
  @NonNull
  public final View bunyaView;

  @NonNull
  public final AppCompatButton calculateHistoryButton;

  @NonNull
  public final LinearLayout clientLayout;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final TextView etc;

  @NonNull
  public final LinearLayout etcLayout;

  @NonNull
  public final TextView location;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final TextView mojipInwon;

  @NonNull
  public final LinearLayout mojipInwonLayout;

  @NonNull
  public final TextView noContent;

  @NonNull
  public final TextView payWhen;

  @NonNull
  public final LinearLayout payWhenLayout;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final AppCompatButton sendDocuButton;

  @NonNull
  public final TextView siteName;

  /**
   * Typed FrameLayout rather than a toolbar widget. The lookup in bind assigns it to a
   * FrameLayout, so the layout's view with this id must be a FrameLayout or a subclass of it.
   */
  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final LinearLayout trafficInfo;

  @NonNull
  public final LinearLayout viewLocation;

  @NonNull
  public final TextView workAge;

  @NonNull
  public final LinearLayout workAgeLayout;

  @NonNull
  public final LinearLayout workConditionInfo;

  @NonNull
  public final TextView workTime;

  @NonNull
  public final LinearLayout workTimeLayout;

  private ActivitySiteViewBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull AppCompatButton applyButton, @NonNull LinearLayout applyLayout,
      @NonNull AppCompatButton attendCancelButton, @NonNull TextView attendCheck,
      @NonNull LinearLayout attendCheckLayout, @NonNull TextView attendDate,
      @NonNull LinearLayout attendDateLayout, @NonNull TextView attendEdu,
      @NonNull LinearLayout attendEduLayout, @NonNull TextView attendHow,
      @NonNull LinearLayout attendHowLayout, @NonNull AppCompatButton backButton,
      @NonNull TextView bunya, @NonNull LinearLayout bunyaLayout, @NonNull View bunyaView,
      @NonNull AppCompatButton calculateHistoryButton, @NonNull LinearLayout clientLayout,
      @NonNull TextView clientName, @NonNull TextView content, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout detailLayout, @NonNull TextView etc, @NonNull LinearLayout etcLayout,
      @NonNull TextView location, @NonNull LinearLayout locationLayout,
      @NonNull TextView mojipInwon, @NonNull LinearLayout mojipInwonLayout,
      @NonNull TextView noContent, @NonNull TextView payWhen, @NonNull LinearLayout payWhenLayout,
      @NonNull TextView price, @NonNull LinearLayout priceLayout,
      @NonNull AppCompatButton sendDocuButton, @NonNull TextView siteName,
      @NonNull FrameLayout toolbar, @NonNull LinearLayout trafficInfo,
      @NonNull LinearLayout viewLocation, @NonNull TextView workAge,
      @NonNull LinearLayout workAgeLayout, @NonNull LinearLayout workConditionInfo,
      @NonNull TextView workTime, @NonNull LinearLayout workTimeLayout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.applyButton = applyButton;
    this.applyLayout = applyLayout;
    this.attendCancelButton = attendCancelButton;
    this.attendCheck = attendCheck;
    this.attendCheckLayout = attendCheckLayout;
    this.attendDate = attendDate;
    this.attendDateLayout = attendDateLayout;
    this.attendEdu = attendEdu;
    this.attendEduLayout = attendEduLayout;
    this.attendHow = attendHow;
    this.attendHowLayout = attendHowLayout;
    this.backButton = backButton;
    this.bunya = bunya;
    this.bunyaLayout = bunyaLayout;
    this.bunyaView = bunyaView;
    this.calculateHistoryButton = calculateHistoryButton;
    this.clientLayout = clientLayout;
    this.clientName = clientName;
    this.content = content;
    this.contentLayout = contentLayout;
    this.detailLayout = detailLayout;
    this.etc = etc;
    this.etcLayout = etcLayout;
    this.location = location;
    this.locationLayout = locationLayout;
    this.mojipInwon = mojipInwon;
    this.mojipInwonLayout = mojipInwonLayout;
    this.noContent = noContent;
    this.payWhen = payWhen;
    this.payWhenLayout = payWhenLayout;
    this.price = price;
    this.priceLayout = priceLayout;
    this.sendDocuButton = sendDocuButton;
    this.siteName = siteName;
    this.toolbar = toolbar;
    this.trafficInfo = trafficInfo;
    this.viewLocation = viewLocation;
    this.workAge = workAge;
    this.workAgeLayout = workAgeLayout;
    this.workConditionInfo = workConditionInfo;
    this.workTime = workTime;
    this.workTimeLayout = workTimeLayout;
  }

  /**
   * Returns the same LinearLayout that bind received on every call. Every public field is a view
   * found by id beneath this root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent the inflater has no
   * container to build layout params from, so the root's layout width and height attributes from
   * the XML are not applied.
   */
  @NonNull
  public static ActivitySiteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySiteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below. The parent then only
    // supplies layout params during inflation, and the returned view is the layout's own root
    // rather than the parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_site_view, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach. If an id is missing, the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  /**
   * Works on any root view, not only one produced by inflate, as long as that root is a
   * LinearLayout and contains every required id. It neither inflates nor attaches anything.
   */
  @NonNull
  public static ActivitySiteViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, and a null result breaks out of this block
    // to the throw below. At that point id still holds the id that failed. Only the first missing
    // view in lookup order is reported, even if several are missing.
    missingId: {
      id = R.id.appbar;
      // findChildViewById is generic, so its result is cast to the declared local type on
      // assignment. A view with the right id but the wrong class throws ClassCastException here
      // instead of being reported as missing.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.apply_button;
      AppCompatButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.apply_layout;
      LinearLayout applyLayout = ViewBindings.findChildViewById(rootView, id);
      if (applyLayout == null) {
        break missingId;
      }

      id = R.id.attend_cancel_button;
      AppCompatButton attendCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (attendCancelButton == null) {
        break missingId;
      }

      id = R.id.attend_check;
      TextView attendCheck = ViewBindings.findChildViewById(rootView, id);
      if (attendCheck == null) {
        break missingId;
      }

      id = R.id.attend_check_layout;
      LinearLayout attendCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (attendCheckLayout == null) {
        break missingId;
      }

      id = R.id.attend_date;
      TextView attendDate = ViewBindings.findChildViewById(rootView, id);
      if (attendDate == null) {
        break missingId;
      }

      id = R.id.attend_date_layout;
      LinearLayout attendDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (attendDateLayout == null) {
        break missingId;
      }

      id = R.id.attend_edu;
      TextView attendEdu = ViewBindings.findChildViewById(rootView, id);
      if (attendEdu == null) {
        break missingId;
      }

      id = R.id.attend_edu_layout;
      LinearLayout attendEduLayout = ViewBindings.findChildViewById(rootView, id);
      if (attendEduLayout == null) {
        break missingId;
      }

      id = R.id.attend_how;
      TextView attendHow = ViewBindings.findChildViewById(rootView, id);
      if (attendHow == null) {
        break missingId;
      }

      id = R.id.attend_how_layout;
      LinearLayout attendHowLayout = ViewBindings.findChildViewById(rootView, id);
      if (attendHowLayout == null) {
        break missingId;
      }

      id = R.id.back_button;
      AppCompatButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bunya;
      TextView bunya = ViewBindings.findChildViewById(rootView, id);
      if (bunya == null) {
        break missingId;
      }

      id = R.id.bunya_layout;
      LinearLayout bunyaLayout = ViewBindings.findChildViewById(rootView, id);
      if (bunyaLayout == null) {
        break missingId;
      }

      id = R.id.bunya_view;
      // Because bunya_view only has to be some View, this is the one lookup whose result can never
      // fail the type cast.
      View bunyaView = ViewBindings.findChildViewById(rootView, id);
      if (bunyaView == null) {
        break missingId;
      }

      id = R.id.calculate_history_button;
      AppCompatButton calculateHistoryButton = ViewBindings.findChildViewById(rootView, id);
      if (calculateHistoryButton == null) {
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

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.etc;
      TextView etc = ViewBindings.findChildViewById(rootView, id);
      if (etc == null) {
        break missingId;
      }

      id = R.id.etc_layout;
      LinearLayout etcLayout = ViewBindings.findChildViewById(rootView, id);
      if (etcLayout == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_layout;
      LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.mojip_inwon;
      TextView mojipInwon = ViewBindings.findChildViewById(rootView, id);
      if (mojipInwon == null) {
        break missingId;
      }

      id = R.id.mojip_inwon_layout;
      LinearLayout mojipInwonLayout = ViewBindings.findChildViewById(rootView, id);
      if (mojipInwonLayout == null) {
        break missingId;
      }

      id = R.id.no_content;
      TextView noContent = ViewBindings.findChildViewById(rootView, id);
      if (noContent == null) {
        break missingId;
      }

      id = R.id.pay_when;
      TextView payWhen = ViewBindings.findChildViewById(rootView, id);
      if (payWhen == null) {
        break missingId;
      }

      id = R.id.pay_when_layout;
      LinearLayout payWhenLayout = ViewBindings.findChildViewById(rootView, id);
      if (payWhenLayout == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.send_docu_button;
      AppCompatButton sendDocuButton = ViewBindings.findChildViewById(rootView, id);
      if (sendDocuButton == null) {
        break missingId;
      }

      id = R.id.site_name;
      TextView siteName = ViewBindings.findChildViewById(rootView, id);
      if (siteName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.traffic_info;
      LinearLayout trafficInfo = ViewBindings.findChildViewById(rootView, id);
      if (trafficInfo == null) {
        break missingId;
      }

      id = R.id.view_location;
      LinearLayout viewLocation = ViewBindings.findChildViewById(rootView, id);
      if (viewLocation == null) {
        break missingId;
      }

      id = R.id.work_age;
      TextView workAge = ViewBindings.findChildViewById(rootView, id);
      if (workAge == null) {
        break missingId;
      }

      id = R.id.work_age_layout;
      LinearLayout workAgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (workAgeLayout == null) {
        break missingId;
      }

      id = R.id.work_condition_info;
      LinearLayout workConditionInfo = ViewBindings.findChildViewById(rootView, id);
      if (workConditionInfo == null) {
        break missingId;
      }

      id = R.id.work_time;
      TextView workTime = ViewBindings.findChildViewById(rootView, id);
      if (workTime == null) {
        break missingId;
      }

      id = R.id.work_time_layout;
      LinearLayout workTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (workTimeLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed. A root of another class
      // therefore fails with ClassCastException here, not with the missing-view message.
      return new ActivitySiteViewBinding((LinearLayout) rootView, appbar, applyButton, applyLayout,
          attendCancelButton, attendCheck, attendCheckLayout, attendDate, attendDateLayout,
          attendEdu, attendEduLayout, attendHow, attendHowLayout, backButton, bunya, bunyaLayout,
          bunyaView, calculateHistoryButton, clientLayout, clientName, content, contentLayout,
          detailLayout, etc, etcLayout, location, locationLayout, mojipInwon, mojipInwonLayout,
          noContent, payWhen, payWhenLayout, price, priceLayout, sendDocuButton, siteName, toolbar,
          trafficInfo, viewLocation, workAge, workAgeLayout, workConditionInfo, workTime,
          workTimeLayout);
    }
    // Example: if appbar and apply_button are found but attend_cancel_button is not, id still
    // equals R.id.attend_cancel_button. getResourceName then returns its full name in the
    // package:id/attend_cancel_button form, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers of inflate and bind are not
    // forced to catch it. A layout change that drops a required id shows up as a crash at binding
    // time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
