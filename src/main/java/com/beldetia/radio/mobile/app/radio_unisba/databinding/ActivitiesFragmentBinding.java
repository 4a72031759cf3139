package com.beldetia.radio.mobile.app.radio_unisba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.radio_unisba.R;

/**
 * Holds the views of activities_fragment: the refresh container (the root), the list, and the
 * bindings of the two included layouts, the loading spinner and the empty state.
 */
public final class ActivitiesFragmentBinding implements ViewBinding {
  /**
   * rootView and swipeRefresh end up as the same SwipeRefreshLayout instance.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LayoutEmptyStateBinding emptyState;

  @NonNull
  public final LayoutLoadingBinding loadingContainer;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ActivitiesFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LayoutEmptyStateBinding emptyState, @NonNull LayoutLoadingBinding loadingContainer,
      @NonNull RecyclerView rvContent, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.loadingContainer = loadingContainer;
    this.rvContent = rvContent;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitiesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitiesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds, so root is the layout's own root that bind casts.
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activities_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitiesFragmentBinding bind(@NonNull View rootView) {
    // Holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // Lookups run in this order and the first missing view ends the block, so only that id is
    // reported.
    missingId: {
      // An <include> with an id gives the included root that id, so the included binding is
      // bound to the view found by the include's id.
      id = R.id.empty_state;
      View emptyState = rootView.findViewById(id);
      if (emptyState == null) {
        break missingId;
      }
      LayoutEmptyStateBinding binding_emptyState = LayoutEmptyStateBinding.bind(emptyState);

      id = R.id.loading_container;
      View loadingContainer = rootView.findViewById(id);
      if (loadingContainer == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_loadingContainer = LayoutLoadingBinding.bind(loadingContainer);

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      // The root itself is the refresh container, so it is cast rather than searched for.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new ActivitiesFragmentBinding((SwipeRefreshLayout) rootView, binding_emptyState,
          binding_loadingContainer, rvContent, swipeRefresh);
    }
    // The resource name, not the raw int, goes into the message. A missing view throws
    // NullPointerException rather than returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
