/*
 * Binds the curation_item_long_rectangle layout to typed view fields for imgCover, textContainer,
 * tvLine1, tvLine2 and viewDim. The inflate overloads inflate the layout, optionally add it to a
 * parent, and hand its root to bind; bind can also be called alone on a root inflated elsewhere.
 * Instances come only from bind, which throws rather than return one with an absent view.
 */
package com.beldetia.radio.mobile.app.radio_unisba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.beldetia.radio.mobile.app.radio_unisba.R;

public final class CurationItemLongRectangleBinding implements ViewBinding {
  /**
   * Holds the root that bind received and cast; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView imgCover;

  @NonNull
  public final ConstraintLayout textContainer;

  @NonNull
  public final TextView tvLine1;

  @NonNull
  public final TextView tvLine2;

  @NonNull
  public final RoundedImageView viewDim;

  private CurationItemLongRectangleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imgCover, @NonNull ConstraintLayout textContainer,
      @NonNull TextView tvLine1, @NonNull TextView tvLine2, @NonNull RoundedImageView viewDim) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.textContainer = textContainer;
    this.tvLine1 = tvLine1;
    this.tvLine2 = tvLine2;
    this.viewDim = viewDim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurationItemLongRectangleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurationItemLongRectangleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but false for attaching, so it returns the new
    // root rather than parent; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.curation_item_long_rectangle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurationItemLongRectangleBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.imgCover;
      RoundedImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.textContainer;
      ConstraintLayout textContainer = rootView.findViewById(id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.tvLine1;
      TextView tvLine1 = rootView.findViewById(id);
      if (tvLine1 == null) {
        break missingId;
      }

      id = R.id.tvLine2;
      TextView tvLine2 = rootView.findViewById(id);
      if (tvLine2 == null) {
        break missingId;
      }

      id = R.id.viewDim;
      RoundedImageView viewDim = rootView.findViewById(id);
      if (viewDim == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type makes bind throw
      // ClassCastException after all five lookups succeed.
      return new CurationItemLongRectangleBinding((ConstraintLayout) rootView, imgCover,
          textContainer, tvLine1, tvLine2, viewDim);
    }
    // The break leaves id at the first view not found, for example R.id.viewDim when only that
    // view is absent, and getResourceName turns it into the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
