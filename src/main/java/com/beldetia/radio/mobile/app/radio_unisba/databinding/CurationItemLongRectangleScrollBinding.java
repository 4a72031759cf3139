/*
 * Binds the curation_item_long_rectangle_scroll layout to typed fields for imgCover,
 * textContainer, tvLine1, tvLine2 and viewDim. Control flows from either inflate overload into
 * bind, or straight into bind for a root that already exists. bind checks the five views in a
 * fixed order and only then calls the private constructor, so the public fields are set once and
 * never hold null.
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

public final class CurationItemLongRectangleScrollBinding implements ViewBinding {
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

  /**
   * Private, so every instance is created by bind after its lookups.
   */
  private CurationItemLongRectangleScrollBinding(@NonNull ConstraintLayout rootView,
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
  public static CurationItemLongRectangleScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurationItemLongRectangleScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.curation_item_long_rectangle_scroll, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must not be null; the inflate call
      // above returned the layout root, so that root is what gets added.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurationItemLongRectangleScrollBinding bind(@NonNull View rootView) {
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

      return new CurationItemLongRectangleScrollBinding((ConstraintLayout) rootView, imgCover,
          textContainer, tvLine1, tvLine2, viewDim);
    }
    // The labeled block exits here with id set to the lookup that returned null; views after it
    // are never searched, so each call reports only one missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
