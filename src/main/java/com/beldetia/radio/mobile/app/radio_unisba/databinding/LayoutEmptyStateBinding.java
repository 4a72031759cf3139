/*
 * View binding for the empty-state panel: inflate creates layout_empty_state, and bind checks that
 * its one text view is present before wrapping it together with the root. A missing text view is
 * reported as a NullPointerException carrying the id's resource name.
 */
package com.beldetia.radio.mobile.app.radio_unisba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.radio_unisba.R;

/**
 * Holds the empty-state text of layout_empty_state. When the layout is included with an id, the
 * including binding passes the included root (found by that id) to bind.
 */
public final class LayoutEmptyStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView viewNoContent;

  /**
   * Private, so instances come only from bind.
   */
  private LayoutEmptyStateBinding(@NonNull FrameLayout rootView, @NonNull TextView viewNoContent) {
    this.rootView = rootView;
    this.viewNoContent = viewNoContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so root is the panel itself; attaching is done separately below,
    // so bind still receives the panel.
    View root = inflater.inflate(R.layout.layout_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyStateBinding bind(@NonNull View rootView) {
    int id;
    // With only one required view, the labelled block has a single exit, and its break reaches the
    // throw with id set to viewNoContent.
    missingId: {
      id = R.id.viewNoContent;
      TextView viewNoContent = rootView.findViewById(id);
      if (viewNoContent == null) {
        break missingId;
      }

      // Requires a FrameLayout root; any other root type throws ClassCastException.
      return new LayoutEmptyStateBinding((FrameLayout) rootView, viewNoContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
