/*
 * Wraps the inflated activity_apply_interview layout and holds its LinearLayout root plus twenty
 * child views in final fields, so callers read fields instead of looking views up again. Both
 * inflate overloads end in bind. bind resolves every child in a fixed order and builds the object
 * only when all of them are present. Otherwise it throws with the resource name of the first id it
 * could not find. Once built, an instance never changes, and getRoot returns the root view it was
 * bound from.
 */
package com.cymeto.ilteoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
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

public final class ActivityApplyInterviewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same view bind received, cast to LinearLayout, so the
   * layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatButton applyButton;

  @NonNull
  public final EditText applyContent;

  @NonNull
  public final AppCompatButton backButton;

  @NonNull
  public final LinearLayout birthLayout;

  @NonNull
  public final RecyclerView bunyaList;

  @NonNull
  public final TextView bunyaRefButton;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final TextView checkText;

  @NonNull
  public final TextView compName;

  @NonNull
  public final LinearLayout idLayout;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final LinearLayout noNamecardLayout;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final EditText userBirth;

  @NonNull
  public final EditText userName;

  @NonNull
  public final ImageView userNamecard;

  @NonNull
  public final EditText userPhone;

  @NonNull
  public final TextView viewTerms;

  /**
   * Private so that bind is the only way to get an instance, which means every field was found
   * non-null before it is assigned here. The parameter order must match the argument order in the
   * call at the end of bind, since many parameters share a type and a swap would still compile.
   */
  private ActivityApplyInterviewBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull AppCompatButton applyButton, @NonNull EditText applyContent,
      @NonNull AppCompatButton backButton, @NonNull LinearLayout birthLayout,
      @NonNull RecyclerView bunyaList, @NonNull TextView bunyaRefButton,
      @NonNull CheckBox check, @NonNull TextView checkText, @NonNull TextView compName,
      @NonNull LinearLayout idLayout, @NonNull LinearLayout nameLayout,
      @NonNull LinearLayout noNamecardLayout, @NonNull LinearLayout phoneLayout,
      @NonNull FrameLayout toolbar, @NonNull EditText userBirth, @NonNull EditText userName,
      @NonNull ImageView userNamecard, @NonNull EditText userPhone, @NonNull TextView viewTerms) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.applyButton = applyButton;
    this.applyContent = applyContent;
    this.backButton = backButton;
    this.birthLayout = birthLayout;
    this.bunyaList = bunyaList;
    this.bunyaRefButton = bunyaRefButton;
    this.check = check;
    this.checkText = checkText;
    this.compName = compName;
    this.idLayout = idLayout;
    this.nameLayout = nameLayout;
    this.noNamecardLayout = noNamecardLayout;
    this.phoneLayout = phoneLayout;
    this.toolbar = toolbar;
    this.userBirth = userBirth;
    this.userName = userName;
    this.userNamecard = userNamecard;
    this.userPhone = userPhone;
    this.viewTerms = viewTerms;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyInterviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a parent and the
    // caller must place it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyInterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. The parent still supplies
    // layout params, but inflate then returns the layout's own root rather than the parent, and
    // bind needs that root.
    View root = inflater.inflate(R.layout.activity_apply_interview, parent, false);
    // Passing true here requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view that already holds this layout, such as one inflated elsewhere. Its
   * lookups run in the same order as the fields.
   */
  @NonNull
  public static ActivityApplyInterviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break skips the return at the end of the block and leaves id set to the lookup that
    // failed. Reaching the return means all twenty views were found.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // Example: if appbar is found but apply_button is absent, id holds R.id.apply_button when
      // the break runs, so the exception names apply_button and not appbar.
      id = R.id.apply_button;
      AppCompatButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.apply_content;
      EditText applyContent = ViewBindings.findChildViewById(rootView, id);
      if (applyContent == null) {
        break missingId;
      }

      id = R.id.back_button;
      AppCompatButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.birth_layout;
      LinearLayout birthLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthLayout == null) {
        break missingId;
      }

      id = R.id.bunya_list;
      RecyclerView bunyaList = ViewBindings.findChildViewById(rootView, id);
      if (bunyaList == null) {
        break missingId;
      }

      id = R.id.bunya_ref_button;
      TextView bunyaRefButton = ViewBindings.findChildViewById(rootView, id);
      if (bunyaRefButton == null) {
        break missingId;
      }

      id = R.id.check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.check_text;
      TextView checkText = ViewBindings.findChildViewById(rootView, id);
      if (checkText == null) {
        break missingId;
      }

      id = R.id.comp_name;
      TextView compName = ViewBindings.findChildViewById(rootView, id);
      if (compName == null) {
        break missingId;
      }

      id = R.id.id_layout;
      LinearLayout idLayout = ViewBindings.findChildViewById(rootView, id);
      if (idLayout == null) {
        break missingId;
      }

      id = R.id.name_layout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.no_namecard_layout;
      LinearLayout noNamecardLayout = ViewBindings.findChildViewById(rootView, id);
      if (noNamecardLayout == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_birth;
      EditText userBirth = ViewBindings.findChildViewById(rootView, id);
      if (userBirth == null) {
        break missingId;
      }

      id = R.id.user_name;
      EditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_namecard;
      ImageView userNamecard = ViewBindings.findChildViewById(rootView, id);
      if (userNamecard == null) {
        break missingId;
      }

      id = R.id.user_phone;
      EditText userPhone = ViewBindings.findChildViewById(rootView, id);
      if (userPhone == null) {
        break missingId;
      }

      id = R.id.view_terms;
      TextView viewTerms = ViewBindings.findChildViewById(rootView, id);
      if (viewTerms == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout. It runs
      // only after every lookup has succeeded.
      return new ActivityApplyInterviewBinding((LinearLayout) rootView, appbar, applyButton,
          applyContent, backButton, birthLayout, bunyaList, bunyaRefButton, check, checkText,
          compName, idLayout, nameLayout, noNamecardLayout, phoneLayout, toolbar, userBirth,
          userName, userNamecard, userPhone, viewTerms);
    }
    // Turns the numeric id into its full package:type/entry resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives an object with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
