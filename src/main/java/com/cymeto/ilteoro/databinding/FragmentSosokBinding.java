/*
 * Gives typed, final references to eight views of the fragment_sosok layout. inflate builds that
 * layout and passes its root to bind. bind looks each id up in turn and either throws on the first
 * one that is absent or builds the binding through the private constructor. getRoot hands back the
 * LinearLayout root. Some fields are a RecyclerView, a SwipeRefreshLayout and a TabLayout, so the
 * layout must declare views of those types, or subclasses of them, under the matching ids.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymeto.ilteoro.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentSosokBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RecyclerView compList;

  @NonNull
  public final TextView mySosokCnt;

  @NonNull
  public final LinearLayout selectCompLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final LinearLayout zeroListLayout;

  private FragmentSosokBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull RecyclerView compList, @NonNull TextView mySosokCnt,
      @NonNull LinearLayout selectCompLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TabLayout tablayout, @NonNull FrameLayout toolbar,
      @NonNull LinearLayout zeroListLayout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.compList = compList;
    this.mySosokCnt = mySosokCnt;
    this.selectCompLayout = selectCompLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tablayout = tablayout;
    this.toolbar = toolbar;
    this.zeroListLayout = zeroListLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSosokBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container gives LayoutParams to the root's layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSosokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Told not to attach, so inflate returns this layout's root instead of parent. Attaching, if
    // asked for, happens next, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_sosok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the id names in alphabetical order. The id swipeRefreshLayout is camel case
   * while the others use underscores, so the layout's id must match R.id.swipeRefreshLayout
   * exactly.
   */
  @NonNull
  public static FragmentSosokBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.comp_list;
      RecyclerView compList = ViewBindings.findChildViewById(rootView, id);
      if (compList == null) {
        break missingId;
      }

      id = R.id.my_sosok_cnt;
      TextView mySosokCnt = ViewBindings.findChildViewById(rootView, id);
      if (mySosokCnt == null) {
        break missingId;
      }

      id = R.id.select_comp_layout;
      LinearLayout selectCompLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectCompLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.zero_list_layout;
      LinearLayout zeroListLayout = ViewBindings.findChildViewById(rootView, id);
      if (zeroListLayout == null) {
        break missingId;
      }

      // Reached only with all eight views found. The cast needs the layout's root element to be a
      // LinearLayout.
      return new FragmentSosokBinding((LinearLayout) rootView, appbar, compList, mySosokCnt,
          selectCompLayout, swipeRefreshLayout, tablayout, toolbar, zeroListLayout);
    }
    // Converts the failing int id into its resource name for the message. For example, a missing
    // comp_list gives a message ending in :id/comp_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
