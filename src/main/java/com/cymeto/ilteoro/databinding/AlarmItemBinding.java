/*
 * Gives typed access to the five children of the alarm_item layout and to its LinearLayout root.
 * inflate builds the layout and passes its root to bind, which looks up the text views and the
 * image by id in a fixed order. The first missing id stops the lookups and is reported by resource
 * name in a NullPointerException; otherwise the root is cast to LinearLayout and every reference
 * is stored in a final field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymeto.ilteoro.R;

/**
 * Its fields are all non-null, because bind throws rather than build an instance with a missing
 * child.
 */
public final class AlarmItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alarmContent;

  @NonNull
  public final ImageView alarmImage;

  @NonNull
  public final TextView alarmRegdate;

  @NonNull
  public final TextView alarmTitle;

  @NonNull
  public final TextView compName;

  private AlarmItemBinding(@NonNull LinearLayout rootView, @NonNull TextView alarmContent,
      @NonNull ImageView alarmImage, @NonNull TextView alarmRegdate, @NonNull TextView alarmTitle,
      @NonNull TextView compName) {
    this.rootView = rootView;
    this.alarmContent = alarmContent;
    this.alarmImage = alarmImage;
    this.alarmRegdate = alarmRegdate;
    this.alarmTitle = alarmTitle;
    this.compName = compName;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater and attaching afterwards means the returned root is always the
   * layout root, even when attachToParent is true.
   */
  @NonNull
  public static AlarmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alarm_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding these five ids; the cast in the constructor call
   * throws ClassCastException otherwise.
   */
  @NonNull
  public static AlarmItemBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id so the error names the view.
    int id;
    // If both alarm_image and comp_name are absent, only alarm_image is reported, because lookups
    // stop at the first failure.
    missingId: {
      id = R.id.alarm_content;
      TextView alarmContent = ViewBindings.findChildViewById(rootView, id);
      if (alarmContent == null) {
        break missingId;
      }

      id = R.id.alarm_image;
      ImageView alarmImage = ViewBindings.findChildViewById(rootView, id);
      if (alarmImage == null) {
        break missingId;
      }

      id = R.id.alarm_regdate;
      TextView alarmRegdate = ViewBindings.findChildViewById(rootView, id);
      if (alarmRegdate == null) {
        break missingId;
      }

      id = R.id.alarm_title;
      TextView alarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (alarmTitle == null) {
        break missingId;
      }

      id = R.id.comp_name;
      TextView compName = ViewBindings.findChildViewById(rootView, id);
      if (compName == null) {
        break missingId;
      }

      return new AlarmItemBinding((LinearLayout) rootView, alarmContent, alarmImage, alarmRegdate,
          alarmTitle, compName);
    }
    // id still holds the last id tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
