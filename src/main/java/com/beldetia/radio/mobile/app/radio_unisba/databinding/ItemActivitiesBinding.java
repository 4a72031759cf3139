/*
 * View binding for one timeline row of the activities list. inflate creates the row from
 * item_activities, and bind looks up its six required child views by id and returns a holder whose
 * public final fields give direct access to them. The lookups run in a fixed order inside a
 * labelled block, and the first missing view breaks out while id still holds its resource. That id
 * is turned into a NullPointerException naming the view.
 */
package com.beldetia.radio.mobile.app.radio_unisba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.radio_unisba.R;

/**
 * Holds the views of one item_activities row: the timeline line and circle, the clickable text
 * area and its three texts.
 */
public final class ItemActivitiesBinding implements ViewBinding {
  /**
   * The row root, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activitiesCircle;

  @NonNull
  public final View activitiesLineTop;

  @NonNull
  public final View clickArea;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  private ItemActivitiesBinding(@NonNull LinearLayout rootView, @NonNull ImageView activitiesCircle,
      @NonNull View activitiesLineTop, @NonNull View clickArea, @NonNull TextView tvActivity,
      @NonNull TextView tvContent, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.activitiesCircle = activitiesCircle;
    this.activitiesLineTop = activitiesLineTop;
    this.clickArea = clickArea;
    this.tvActivity = tvActivity;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the returned view is the row root that bind() casts and searches.
    View root = inflater.inflate(R.layout.item_activities, parent, false);
    // Attaching needs a parent; with attachToParent true and a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivitiesBinding bind(@NonNull View rootView) {
    // Declared outside the block so the code after it can read which lookup failed.
    int id;
    // Each break leaves id on the view that was missing; for example, a layout without tv_date
    // passes five checks, breaks at the last one, and the message names tv_date.
    missingId: {
      id = R.id.activities_circle;
      ImageView activitiesCircle = rootView.findViewById(id);
      if (activitiesCircle == null) {
        break missingId;
      }

      id = R.id.activities_line_top;
      View activitiesLineTop = rootView.findViewById(id);
      if (activitiesLineTop == null) {
        break missingId;
      }

      id = R.id.click_area;
      View clickArea = rootView.findViewById(id);
      if (clickArea == null) {
        break missingId;
      }

      id = R.id.tv_activity;
      TextView tvActivity = rootView.findViewById(id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException.
      return new ItemActivitiesBinding((LinearLayout) rootView, activitiesCircle,
          activitiesLineTop, clickArea, tvActivity, tvContent, tvDate);
    }
    // getResourceName gives the full package:type/entry name of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
