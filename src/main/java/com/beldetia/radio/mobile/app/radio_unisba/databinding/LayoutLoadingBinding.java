package com.beldetia.radio.mobile.app.radio_unisba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.radio_unisba.R;

/**
 * Holds the spinner of layout_loading. When the layout is included with an id, the including
 * binding passes the included root (found by that id) to bind.
 */
public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar spinKit;

  private LayoutLoadingBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar spinKit) {
    this.rootView = rootView;
    this.spinKit = spinKit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes from XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the FrameLayout itself, which bind casts.
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    // Needs a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the message below can name it.
    int id;
    missingId: {
      id = R.id.spinKit;
      ProgressBar spinKit = rootView.findViewById(id);
      if (spinKit == null) {
        break missingId;
      }

      // Requires a FrameLayout root; any other root type throws ClassCastException.
      return new LayoutLoadingBinding((FrameLayout) rootView, spinKit);
    }
    // Reached only when spinKit is absent; its resource name goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
