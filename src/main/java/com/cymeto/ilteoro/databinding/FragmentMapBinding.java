/*
 * Holds direct references to the views of the fragment_map layout, whose root is a
 * SlidingUpPanelLayout. The inflate overloads build the view tree from the layout resource and
 * pass its root to bind. bind looks up twenty-one child views by id in a fixed order and then
 * constructs the instance through the private constructor. The slidingLayout field is not looked
 * up: it is the root itself, so it and getRoot return the same object. bind either returns an
 * instance with all twenty-two public fields non-null or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.cymeto.ilteoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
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
import com.naver.maps.map.MapView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class FragmentMapBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the object getRoot returns; slidingLayout holds this same
   * reference.
   */
  @NonNull
  private final SlidingUpPanelLayout rootView;

  @NonNull
  public final LinearLayout bunyaLayout;

  @NonNull
  public final RecyclerView bunyaList;

  @NonNull
  public final LinearLayout chucheonButton;

  @NonNull
  public final LinearLayout compApplyLayout;

  @NonNull
  public final LinearLayout compButton;

  @NonNull
  public final LinearLayout dragView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatButton listButton;

  @NonNull
  public final ImageButton locationButton;

  @NonNull
  public final TextView locationCount;

  @NonNull
  public final LinearLayout markerLayout;

  @NonNull
  public final MapView navermap;

  @NonNull
  public final AppCompatButton refreshButton;

  @NonNull
  public final EditText searchArea;

  @NonNull
  public final EditText searchCate;

  @NonNull
  public final EditText searchDate;

  @NonNull
  public final LinearLayout siteButton;

  /**
   * Set from the root itself in bind, not from an id lookup, so it is the same object as rootView.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final ImageView subLink1Icon;

  @NonNull
  public final TextView subLink1Text;

  @NonNull
  public final TextView text;

  /**
   * Private, so only bind creates instances; bind passes the same view as both rootView and
   * slidingLayout.
   */
  private FragmentMapBinding(@NonNull SlidingUpPanelLayout rootView,
      @NonNull LinearLayout bunyaLayout, @NonNull RecyclerView bunyaList,
      @NonNull LinearLayout chucheonButton, @NonNull LinearLayout compApplyLayout,
      @NonNull LinearLayout compButton, @NonNull LinearLayout dragView, @NonNull ImageView image,
      @NonNull RecyclerView list, @NonNull AppCompatButton listButton,
      @NonNull ImageButton locationButton, @NonNull TextView locationCount,
      @NonNull LinearLayout markerLayout, @NonNull MapView navermap,
      @NonNull AppCompatButton refreshButton, @NonNull EditText searchArea,
      @NonNull EditText searchCate, @NonNull EditText searchDate, @NonNull LinearLayout siteButton,
      @NonNull SlidingUpPanelLayout slidingLayout, @NonNull ImageView subLink1Icon,
      @NonNull TextView subLink1Text, @NonNull TextView text) {
    this.rootView = rootView;
    this.bunyaLayout = bunyaLayout;
    this.bunyaList = bunyaList;
    this.chucheonButton = chucheonButton;
    this.compApplyLayout = compApplyLayout;
    this.compButton = compButton;
    this.dragView = dragView;
    this.image = image;
    this.list = list;
    this.listButton = listButton;
    this.locationButton = locationButton;
    this.locationCount = locationCount;
    this.markerLayout = markerLayout;
    this.navermap = navermap;
    this.refreshButton = refreshButton;
    this.searchArea = searchArea;
    this.searchCate = searchCate;
    this.searchDate = searchDate;
    this.siteButton = siteButton;
    this.slidingLayout = slidingLayout;
    this.subLink1Icon = subLink1Icon;
    this.subLink1Text = subLink1Text;
    this.text = text;
  }

  /**
   * Typed as SlidingUpPanelLayout so callers can use the panel's methods on the root without a
   * cast.
   */
  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root without container layout parameters and unattached.
   */
  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses parent only for the root's layout parameters, with attaching off; when
   * attachToParent is true, addView then attaches the root, which needs a non-null parent.
   */
  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a SlidingUpPanelLayout and which contains all twenty-one
   * looked-up ids; the lookup order below decides which id is reported when several are absent.
   */
  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves the failing id in it; for example, if every
      // view through refresh_button is found but search_area is not, the message names
      // search_area, and search_cate through text are never checked.
      id = R.id.bunya_layout;
      LinearLayout bunyaLayout = ViewBindings.findChildViewById(rootView, id);
      if (bunyaLayout == null) {
        break missingId;
      }

      id = R.id.bunya_list;
      RecyclerView bunyaList = ViewBindings.findChildViewById(rootView, id);
      if (bunyaList == null) {
        break missingId;
      }

      id = R.id.chucheon_button;
      LinearLayout chucheonButton = ViewBindings.findChildViewById(rootView, id);
      if (chucheonButton == null) {
        break missingId;
      }

      id = R.id.comp_apply_layout;
      LinearLayout compApplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (compApplyLayout == null) {
        break missingId;
      }

      id = R.id.comp_button;
      LinearLayout compButton = ViewBindings.findChildViewById(rootView, id);
      if (compButton == null) {
        break missingId;
      }

      id = R.id.dragView;
      LinearLayout dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_button;
      AppCompatButton listButton = ViewBindings.findChildViewById(rootView, id);
      if (listButton == null) {
        break missingId;
      }

      id = R.id.location_button;
      ImageButton locationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.location_count;
      TextView locationCount = ViewBindings.findChildViewById(rootView, id);
      if (locationCount == null) {
        break missingId;
      }

      id = R.id.marker_layout;
      LinearLayout markerLayout = ViewBindings.findChildViewById(rootView, id);
      if (markerLayout == null) {
        break missingId;
      }

      id = R.id.navermap;
      MapView navermap = ViewBindings.findChildViewById(rootView, id);
      if (navermap == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      AppCompatButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.search_area;
      EditText searchArea = ViewBindings.findChildViewById(rootView, id);
      if (searchArea == null) {
        break missingId;
      }

      id = R.id.search_cate;
      EditText searchCate = ViewBindings.findChildViewById(rootView, id);
      if (searchCate == null) {
        break missingId;
      }

      id = R.id.search_date;
      EditText searchDate = ViewBindings.findChildViewById(rootView, id);
      if (searchDate == null) {
        break missingId;
      }

      id = R.id.site_button;
      LinearLayout siteButton = ViewBindings.findChildViewById(rootView, id);
      if (siteButton == null) {
        break missingId;
      }

      // The root is used directly rather than looked up; the cast sits mid-sequence, so a root of
      // another type throws ClassCastException after site_button is found but before
      // sub_link1_icon, sub_link1_text and text are checked.
      SlidingUpPanelLayout slidingLayout = (SlidingUpPanelLayout) rootView;

      id = R.id.sub_link1_icon;
      ImageView subLink1Icon = ViewBindings.findChildViewById(rootView, id);
      if (subLink1Icon == null) {
        break missingId;
      }

      id = R.id.sub_link1_text;
      TextView subLink1Text = ViewBindings.findChildViewById(rootView, id);
      if (subLink1Text == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the root is cast again for the
      // rootView argument, giving the same object as slidingLayout.
      return new FragmentMapBinding((SlidingUpPanelLayout) rootView, bunyaLayout, bunyaList,
          chucheonButton, compApplyLayout, compButton, dragView, image, list, listButton,
          locationButton, locationCount, markerLayout, navermap, refreshButton, searchArea,
          searchCate, searchDate, siteButton, slidingLayout, subLink1Icon, subLink1Text, text);
    }
    // Turns the numeric id into its full resource name, e.g. com.cymeto.ilteoro:id/navermap, so
    // the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // bind therefore never returns a binding with an empty field: it returns a full instance or
    // throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
