/*
 * Holds typed references to the nineteen child views of the bach_item layout and to its
 * LinearLayout root, so callers can reach them without repeated lookups. Callers get an instance
 * from either inflate overload or by passing an already inflated view to bind. Both inflate paths
 * end in bind, which resolves every child by id and only then calls the private constructor. A
 * view tree lacking any required id makes bind throw, so no instance holds a null field. The root
 * is kept privately and exposed through getRoot.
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

public final class BachItemBinding implements ViewBinding {
  /**
   * The view passed to bind, typed as LinearLayout because bind casts the root to that type before
   * construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bachBottomLayout;

  @NonNull
  public final TextView bachCompMark;

  @NonNull
  public final TextView bachCompName;

  @NonNull
  public final LinearLayout bachMainBoxLayout;

  @NonNull
  public final TextView bachSiteAddr;

  @NonNull
  public final TextView bachState;

  @NonNull
  public final TextView checkAttend;

  @NonNull
  public final LinearLayout confirmLayout;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout mainBoxLayout;

  @NonNull
  public final LinearLayout payLayout;

  @NonNull
  public final TextView payPrice;

  @NonNull
  public final TextView payResult;

  @NonNull
  public final TextView price;

  /**
   * Bound as a plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View separateView;

  @NonNull
  public final TextView siteAddr;

  @NonNull
  public final TextView siteName;

  @NonNull
  public final TextView sitePay;

  @NonNull
  public final TextView workRate;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these
   * arguments is null; the parameter order must match the argument order of the call at the end of
   * bind.
   */
  private BachItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bachBottomLayout,
      @NonNull TextView bachCompMark, @NonNull TextView bachCompName,
      @NonNull LinearLayout bachMainBoxLayout, @NonNull TextView bachSiteAddr,
      @NonNull TextView bachState, @NonNull TextView checkAttend,
      @NonNull LinearLayout confirmLayout, @NonNull TextView date,
      @NonNull LinearLayout mainBoxLayout, @NonNull LinearLayout payLayout,
      @NonNull TextView payPrice, @NonNull TextView payResult, @NonNull TextView price,
      @NonNull View separateView, @NonNull TextView siteAddr, @NonNull TextView siteName,
      @NonNull TextView sitePay, @NonNull TextView workRate) {
    this.rootView = rootView;
    this.bachBottomLayout = bachBottomLayout;
    this.bachCompMark = bachCompMark;
    this.bachCompName = bachCompName;
    this.bachMainBoxLayout = bachMainBoxLayout;
    this.bachSiteAddr = bachSiteAddr;
    this.bachState = bachState;
    this.checkAttend = checkAttend;
    this.confirmLayout = confirmLayout;
    this.date = date;
    this.mainBoxLayout = mainBoxLayout;
    this.payLayout = payLayout;
    this.payPrice = payPrice;
    this.payResult = payResult;
    this.price = price;
    this.separateView = separateView;
    this.siteAddr = siteAddr;
    this.siteName = siteName;
    this.sitePay = sitePay;
    this.workRate = workRate;
  }

  /**
   * Returns the same root object on every call; on the inflate paths it is the view the
   * LayoutInflater created.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root receives no layout parameters from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static BachItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToParent false, so a non-null parent only supplies
   * layout parameters for the root; attaching happens in the explicit addView below. When
   * attachToParent is true, parent must not be null, or addView throws NullPointerException.
   */
  @NonNull
  public static BachItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bach_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child in a fixed order and keeps the id currently sought in id. The
   * first lookup that returns null breaks out of the labelled block, so id then names exactly the
   * first missing view, and later ids are never searched.
   */
  @NonNull
  public static BachItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Example: if bach_bottom_layout and bach_comp_mark are found but bach_comp_name is not, id
      // still holds R.id.bach_comp_name at the break, and the exception message names
      // bach_comp_name.
      id = R.id.bach_bottom_layout;
      LinearLayout bachBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bachBottomLayout == null) {
        break missingId;
      }

      id = R.id.bach_comp_mark;
      TextView bachCompMark = ViewBindings.findChildViewById(rootView, id);
      if (bachCompMark == null) {
        break missingId;
      }

      id = R.id.bach_comp_name;
      TextView bachCompName = ViewBindings.findChildViewById(rootView, id);
      if (bachCompName == null) {
        break missingId;
      }

      id = R.id.bach_main_box_layout;
      LinearLayout bachMainBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (bachMainBoxLayout == null) {
        break missingId;
      }

      id = R.id.bach_site_addr;
      TextView bachSiteAddr = ViewBindings.findChildViewById(rootView, id);
      if (bachSiteAddr == null) {
        break missingId;
      }

      id = R.id.bach_state;
      TextView bachState = ViewBindings.findChildViewById(rootView, id);
      if (bachState == null) {
        break missingId;
      }

      id = R.id.check_attend;
      TextView checkAttend = ViewBindings.findChildViewById(rootView, id);
      if (checkAttend == null) {
        break missingId;
      }

      id = R.id.confirm_layout;
      LinearLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.main_box_layout;
      LinearLayout mainBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainBoxLayout == null) {
        break missingId;
      }

      id = R.id.pay_layout;
      LinearLayout payLayout = ViewBindings.findChildViewById(rootView, id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.pay_price;
      TextView payPrice = ViewBindings.findChildViewById(rootView, id);
      if (payPrice == null) {
        break missingId;
      }

      id = R.id.pay_result;
      TextView payResult = ViewBindings.findChildViewById(rootView, id);
      if (payResult == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.separate_view;
      View separateView = ViewBindings.findChildViewById(rootView, id);
      if (separateView == null) {
        break missingId;
      }

      id = R.id.site_addr;
      TextView siteAddr = ViewBindings.findChildViewById(rootView, id);
      if (siteAddr == null) {
        break missingId;
      }

      id = R.id.site_name;
      TextView siteName = ViewBindings.findChildViewById(rootView, id);
      if (siteName == null) {
        break missingId;
      }

      id = R.id.site_pay;
      TextView sitePay = ViewBindings.findChildViewById(rootView, id);
      if (sitePay == null) {
        break missingId;
      }

      id = R.id.work_rate;
      TextView workRate = ViewBindings.findChildViewById(rootView, id);
      if (workRate == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new BachItemBinding((LinearLayout) rootView, bachBottomLayout, bachCompMark,
          bachCompName, bachMainBoxLayout, bachSiteAddr, bachState, checkAttend, confirmLayout,
          date, mainBoxLayout, payLayout, payPrice, payResult, price, separateView, siteAddr,
          siteName, sitePay, workRate);
    }
    // Reached only after a break; getResourceName turns the int id into its package:type/entry
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
