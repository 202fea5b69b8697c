/*
 * Wraps one inflated sosok_comp_item layout and holds typed references to its twenty-five child
 * views, so callers can reach them without repeated lookups. Instances come only from bind, either
 * directly or through inflate, which inflates the layout and passes the root to bind. Bind looks
 * up every child by ID in a fixed order and calls the private constructor only after all lookups
 * succeed, so a built instance has every field set. If a child is absent, bind stops at the first
 * missing one and throws with that ID's resource name. The root must be a LinearLayout, because
 * bind casts it.
 */
package com.cymeto.ilteoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymeto.ilteoro.R;

public final class SosokCompItemBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot; its LinearLayout type
   * depends on the cast in bind succeeding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and is set once by the constructor from a view found in bind,
   * so none is null on a built instance.
   */
  @NonNull
  public final TextView addr2;

  @NonNull
  public final TextView addr3;

  @NonNull
  public final TextView addr4;

  @NonNull
  public final AppCompatButton banCancelButton;

  @NonNull
  public final AppCompatButton banDeleteButton;

  @NonNull
  public final TextView bunya2;

  @NonNull
  public final ImageView call2;

  @NonNull
  public final TextView ceoName1;

  @NonNull
  public final TextView ceoName2;

  @NonNull
  public final TextView ceoName3;

  @NonNull
  public final TextView compAddr1;

  @NonNull
  public final TextView compName1;

  @NonNull
  public final TextView compName2;

  @NonNull
  public final TextView compName3;

  @NonNull
  public final TextView compName4;

  @NonNull
  public final TextView interviewApplyDate;

  @NonNull
  public final TextView interviewSpareTime;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final ImageView location2;

  @NonNull
  public final TextView phone2;

  @NonNull
  public final AppCompatButton sosokButton;

  @NonNull
  public final ImageView viewLocation1;

  private SosokCompItemBinding(@NonNull LinearLayout rootView, @NonNull TextView addr2,
      @NonNull TextView addr3, @NonNull TextView addr4, @NonNull AppCompatButton banCancelButton,
      @NonNull AppCompatButton banDeleteButton, @NonNull TextView bunya2, @NonNull ImageView call2,
      @NonNull TextView ceoName1, @NonNull TextView ceoName2, @NonNull TextView ceoName3,
      @NonNull TextView compAddr1, @NonNull TextView compName1, @NonNull TextView compName2,
      @NonNull TextView compName3, @NonNull TextView compName4, @NonNull TextView interviewApplyDate,
      @NonNull TextView interviewSpareTime, @NonNull LinearLayout layout1,
      @NonNull LinearLayout layout2, @NonNull LinearLayout layout3, @NonNull LinearLayout layout4,
      @NonNull ImageView location2, @NonNull TextView phone2, @NonNull AppCompatButton sosokButton,
      @NonNull ImageView viewLocation1) {
    this.rootView = rootView;
    this.addr2 = addr2;
    this.addr3 = addr3;
    this.addr4 = addr4;
    this.banCancelButton = banCancelButton;
    this.banDeleteButton = banDeleteButton;
    this.bunya2 = bunya2;
    this.call2 = call2;
    this.ceoName1 = ceoName1;
    this.ceoName2 = ceoName2;
    this.ceoName3 = ceoName3;
    this.compAddr1 = compAddr1;
    this.compName1 = compName1;
    this.compName2 = compName2;
    this.compName3 = compName3;
    this.compName4 = compName4;
    this.interviewApplyDate = interviewApplyDate;
    this.interviewSpareTime = interviewSpareTime;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.location2 = location2;
    this.phone2 = phone2;
    this.sosokButton = sosokButton;
    this.viewLocation1 = viewLocation1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received, so adding it to a list row or container places the
    // whole item.
    return rootView;
  }

  @NonNull
  public static SosokCompItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not resolved against any container, and
    // the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SosokCompItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so the root's layout params are built for it, but always with attach
    // false; LayoutInflater returns the parent itself when attaching, and this method needs the
    // item root for bind.
    View root = inflater.inflate(R.layout.sosok_comp_item, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SosokCompItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Every lookup breaks out of this block on null, skipping the constructor and falling through
    // to the throw; only completing all twenty-five lookups reaches the return.
    missingId: {
      id = R.id.addr2;
      // Lookups run in this order, so when several views are absent the error names the earliest;
      // for example, if both addr3 and phone2 are missing, the message names addr3.
      TextView addr2 = ViewBindings.findChildViewById(rootView, id);
      if (addr2 == null) {
        break missingId;
      }

      id = R.id.addr3;
      TextView addr3 = ViewBindings.findChildViewById(rootView, id);
      if (addr3 == null) {
        break missingId;
      }

      id = R.id.addr4;
      TextView addr4 = ViewBindings.findChildViewById(rootView, id);
      if (addr4 == null) {
        break missingId;
      }

      id = R.id.ban_cancel_button;
      AppCompatButton banCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (banCancelButton == null) {
        break missingId;
      }

      id = R.id.ban_delete_button;
      AppCompatButton banDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (banDeleteButton == null) {
        break missingId;
      }

      id = R.id.bunya2;
      TextView bunya2 = ViewBindings.findChildViewById(rootView, id);
      if (bunya2 == null) {
        break missingId;
      }

      id = R.id.call2;
      ImageView call2 = ViewBindings.findChildViewById(rootView, id);
      if (call2 == null) {
        break missingId;
      }

      id = R.id.ceo_name1;
      TextView ceoName1 = ViewBindings.findChildViewById(rootView, id);
      if (ceoName1 == null) {
        break missingId;
      }

      id = R.id.ceo_name2;
      TextView ceoName2 = ViewBindings.findChildViewById(rootView, id);
      if (ceoName2 == null) {
        break missingId;
      }

      id = R.id.ceo_name3;
      TextView ceoName3 = ViewBindings.findChildViewById(rootView, id);
      if (ceoName3 == null) {
        break missingId;
      }

      id = R.id.comp_addr1;
      TextView compAddr1 = ViewBindings.findChildViewById(rootView, id);
      if (compAddr1 == null) {
        break missingId;
      }

      id = R.id.comp_name1;
      TextView compName1 = ViewBindings.findChildViewById(rootView, id);
      if (compName1 == null) {
        break missingId;
      }

      id = R.id.comp_name2;
      TextView compName2 = ViewBindings.findChildViewById(rootView, id);
      if (compName2 == null) {
        break missingId;
      }

      id = R.id.comp_name3;
      TextView compName3 = ViewBindings.findChildViewById(rootView, id);
      if (compName3 == null) {
        break missingId;
      }

      id = R.id.comp_name4;
      TextView compName4 = ViewBindings.findChildViewById(rootView, id);
      if (compName4 == null) {
        break missingId;
      }

      id = R.id.interview_apply_date;
      TextView interviewApplyDate = ViewBindings.findChildViewById(rootView, id);
      if (interviewApplyDate == null) {
        break missingId;
      }

      id = R.id.interview_spare_time;
      TextView interviewSpareTime = ViewBindings.findChildViewById(rootView, id);
      if (interviewSpareTime == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout4;
      LinearLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.location2;
      ImageView location2 = ViewBindings.findChildViewById(rootView, id);
      if (location2 == null) {
        break missingId;
      }

      id = R.id.phone2;
      TextView phone2 = ViewBindings.findChildViewById(rootView, id);
      if (phone2 == null) {
        break missingId;
      }

      id = R.id.sosok_button;
      AppCompatButton sosokButton = ViewBindings.findChildViewById(rootView, id);
      if (sosokButton == null) {
        break missingId;
      }

      id = R.id.view_location1;
      ImageView viewLocation1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLocation1 == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root that is not a LinearLayout fails here with a
      // ClassCastException even though every child was found.
      return new SosokCompItemBinding((LinearLayout) rootView, addr2, addr3, addr4, banCancelButton,
          banDeleteButton, bunya2, call2, ceoName1, ceoName2, ceoName3, compAddr1, compName1,
          compName2, compName3, compName4, interviewApplyDate, interviewSpareTime, layout1, layout2,
          layout3, layout4, location2, phone2, sosokButton, viewLocation1);
    }
    // Converts the numeric ID to its full resource name, for example com.cymeto.ilteoro:id/addr2,
    // so the message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException; no binding object is returned in that
    // case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
