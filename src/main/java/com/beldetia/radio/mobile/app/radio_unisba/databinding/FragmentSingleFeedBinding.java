/*
 * Wraps the single-feed layout, whose only bound view is its ScrollView root. Inflate builds the
 * tree from fragment_single_feed and bind simply casts the root, so there are no child lookups and
 * no missing-ID errors.
 */
package com.beldetia.radio.mobile.app.radio_unisba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.radio_unisba.R;

public final class FragmentSingleFeedBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private FragmentSingleFeedBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_single_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleFeedBinding bind(@NonNull View rootView) {
    // This guard makes a null root fail with a message naming rootView instead of producing a
    // binding that wraps null. A root of any other type fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentSingleFeedBinding((ScrollView) rootView);
  }
}
