/*
 * Holds direct references to the views of the fragment_attend layout, so callers can use fields
 * instead of repeated id lookups. The inflate overloads turn the layout resource into a view tree
 * and hand its root to bind. bind looks up fifteen child views by id in a fixed order, and only
 * then builds the instance through the private constructor. It either returns an instance with
 * every field set or throws a NullPointerException naming the first id it could not find. The root
 * must be a LinearLayout, since bind casts it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cymeto.ilteoro.R;
import com.google.android.material.appbar.AppBarLayout;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public final class FragmentAttendBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; the public fields all hold views that bind
   * found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RecyclerView attendCheckList;

  @NonNull
  public final RecyclerView bachList;

  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final LinearLayout layoutIndicators;

  @NonNull
  public final TextView mySosokCnt;

  @NonNull
  public final LinearLayout noAccountLayout;

  @NonNull
  public final LinearLayout noAccountLayout2;

  @NonNull
  public final LinearLayout noAccountLayout3;

  @NonNull
  public final LinearLayout noAccountMainLayout;

  @NonNull
  public final TextView noBachList;

  @NonNull
  public final LinearLayout selectCompLayout;

  @NonNull
  public final TextView selectMonth;

  @NonNull
  public final ViewPager2 sliderViewPager;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * Private, so instances come only from bind, after every lookup has produced a non-null view.
   */
  private FragmentAttendBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull RecyclerView attendCheckList, @NonNull RecyclerView bachList,
      @NonNull MaterialCalendarView calendarView, @NonNull LinearLayout layoutIndicators,
      @NonNull TextView mySosokCnt, @NonNull LinearLayout noAccountLayout,
      @NonNull LinearLayout noAccountLayout2, @NonNull LinearLayout noAccountLayout3,
      @NonNull LinearLayout noAccountMainLayout, @NonNull TextView noBachList,
      @NonNull LinearLayout selectCompLayout, @NonNull TextView selectMonth,
      @NonNull ViewPager2 sliderViewPager, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.attendCheckList = attendCheckList;
    this.bachList = bachList;
    this.calendarView = calendarView;
    this.layoutIndicators = layoutIndicators;
    this.mySosokCnt = mySosokCnt;
    this.noAccountLayout = noAccountLayout;
    this.noAccountLayout2 = noAccountLayout2;
    this.noAccountLayout3 = noAccountLayout3;
    this.noAccountMainLayout = noAccountMainLayout;
    this.noBachList = noBachList;
    this.selectCompLayout = selectCompLayout;
    this.selectMonth = selectMonth;
    this.sliderViewPager = sliderViewPager;
    this.toolbar = toolbar;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout; it is the same object bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * unattached for the caller to add.
   */
  @NonNull
  public static FragmentAttendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only to build the root's layout parameters, with attaching turned
   * off, and addView attaches the root afterwards; when attachToParent is true, parent must not be
   * null, since addView is called on it directly.
   */
  @NonNull
  public static FragmentAttendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_attend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAttendBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    missingId: {
      // Each id is stored before its lookup so that, after a break, it still holds the failing
      // one; for example, if appbar, attend_check_list and bach_list are found but calendarView is
      // not, the message names calendarView, and layoutIndicators through toolbar are never looked
      // up, even if they are also missing.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.attend_check_list;
      RecyclerView attendCheckList = ViewBindings.findChildViewById(rootView, id);
      if (attendCheckList == null) {
        break missingId;
      }

      id = R.id.bach_list;
      RecyclerView bachList = ViewBindings.findChildViewById(rootView, id);
      if (bachList == null) {
        break missingId;
      }

      id = R.id.calendarView;
      MaterialCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.layoutIndicators;
      LinearLayout layoutIndicators = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndicators == null) {
        break missingId;
      }

      id = R.id.my_sosok_cnt;
      TextView mySosokCnt = ViewBindings.findChildViewById(rootView, id);
      if (mySosokCnt == null) {
        break missingId;
      }

      id = R.id.no_account_layout;
      LinearLayout noAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (noAccountLayout == null) {
        break missingId;
      }

      id = R.id.no_account_layout2;
      LinearLayout noAccountLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (noAccountLayout2 == null) {
        break missingId;
      }

      id = R.id.no_account_layout3;
      LinearLayout noAccountLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (noAccountLayout3 == null) {
        break missingId;
      }

      id = R.id.no_account_main_layout;
      LinearLayout noAccountMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (noAccountMainLayout == null) {
        break missingId;
      }

      id = R.id.no_bach_list;
      TextView noBachList = ViewBindings.findChildViewById(rootView, id);
      if (noBachList == null) {
        break missingId;
      }

      id = R.id.select_comp_layout;
      LinearLayout selectCompLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectCompLayout == null) {
        break missingId;
      }

      id = R.id.select_month;
      TextView selectMonth = ViewBindings.findChildViewById(rootView, id);
      if (selectMonth == null) {
        break missingId;
      }

      id = R.id.sliderViewPager;
      ViewPager2 sliderViewPager = ViewBindings.findChildViewById(rootView, id);
      if (sliderViewPager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views; the cast to LinearLayout happens
      // here, so a root of another type throws ClassCastException only after every child was
      // found.
      return new FragmentAttendBinding((LinearLayout) rootView, appbar, attendCheckList, bachList,
          calendarView, layoutIndicators, mySosokCnt, noAccountLayout, noAccountLayout2,
          noAccountLayout3, noAccountMainLayout, noBachList, selectCompLayout, selectMonth,
          sliderViewPager, toolbar);
    }
    // Turns the numeric id into its full resource name, e.g. com.cymeto.ilteoro:id/bach_list, so
    // the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // bind therefore never returns a binding with an empty field: it either returns a full
    // instance or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
