/*
 * Binds the social content screen layout to typed references: three floating action buttons, five
 * CardView entries, a RecyclerView and a SwipeRefreshLayout. Inflating goes through
 * fragment_social and then bind. Bind finds each of the ten children by ID in declaration order
 * and builds the binding only when all of them exist; otherwise it throws an error naming the
 * first missing ID. The root must be a CoordinatorLayout. It is kept private behind getRoot, while
 * the children are public final fields.
 */
package com.beldetia.radio.mobile.app.radio_unisba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.beldetia.radio.mobile.app.radio_unisba.R;

public final class FragmentSocialBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FloatingActionButton fab1;

  @NonNull
  public final FloatingActionButton fab2;

  @NonNull
  public final CardView fabDocument;

  @NonNull
  public final CardView fabPlaylist;

  @NonNull
  public final CardView fabPodcast;

  @NonNull
  public final CardView fabSeries;

  @NonNull
  public final CardView fabVideo;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the arguments is null.
   */
  private FragmentSocialBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull FloatingActionButton fab1,
      @NonNull FloatingActionButton fab2, @NonNull CardView fabDocument,
      @NonNull CardView fabPlaylist, @NonNull CardView fabPodcast, @NonNull CardView fabSeries,
      @NonNull CardView fabVideo, @NonNull RecyclerView rvContent,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.fab = fab;
    this.fab1 = fab1;
    this.fab2 = fab2;
    this.fabDocument = fabDocument;
    this.fabPlaylist = fabPlaylist;
    this.fabPodcast = fabPodcast;
    this.fabSeries = fabSeries;
    this.fabVideo = fabVideo;
    this.rvContent = rvContent;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a real parent but attach set to false still sizes the root with that parent's
    // layout params; attachment, when requested, happens afterwards through addView.
    View root = inflater.inflate(R.layout.fragment_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialBinding bind(@NonNull View rootView) {
    int id;
    // findViewById also matches the view it is called on, so the search covers the root and all
    // its descendants. A view with the right ID but a class different from the field type fails at
    // the assignment with ClassCastException, not at the null check.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fab1;
      FloatingActionButton fab1 = rootView.findViewById(id);
      if (fab1 == null) {
        break missingId;
      }

      id = R.id.fab2;
      FloatingActionButton fab2 = rootView.findViewById(id);
      if (fab2 == null) {
        break missingId;
      }

      id = R.id.fabDocument;
      CardView fabDocument = rootView.findViewById(id);
      if (fabDocument == null) {
        break missingId;
      }

      id = R.id.fabPlaylist;
      CardView fabPlaylist = rootView.findViewById(id);
      if (fabPlaylist == null) {
        break missingId;
      }

      id = R.id.fabPodcast;
      CardView fabPodcast = rootView.findViewById(id);
      if (fabPodcast == null) {
        break missingId;
      }

      id = R.id.fabSeries;
      CardView fabSeries = rootView.findViewById(id);
      if (fabSeries == null) {
        break missingId;
      }

      id = R.id.fabVideo;
      CardView fabVideo = rootView.findViewById(id);
      if (fabVideo == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The CoordinatorLayout cast is the last step and runs only after all ten lookups succeed,
      // so a wrong root type shows up only once every child has been found.
      return new FragmentSocialBinding((CoordinatorLayout) rootView, fab, fab1, fab2, fabDocument,
          fabPlaylist, fabPodcast, fabSeries, fabVideo, rvContent, swipeContainer);
    }
    // Reached only through break, with id still holding the failed lookup's ID. For example, a
    // layout that has the other nine views but lacks swipe_container reports swipe_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
