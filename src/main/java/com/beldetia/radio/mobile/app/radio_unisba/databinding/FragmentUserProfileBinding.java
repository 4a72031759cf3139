/*
 * Gives typed, non-null access to every view of the user profile layout, whose root is a
 * CoordinatorLayout. The two inflate overloads build the tree from R.layout.fragment_user_profile
 * and pass it to bind; bind can also be called on its own with a root that is already inflated.
 * bind walks the ids in one set order and stops at the first that has no matching view, then
 * throws with that view's resource name. If all are found, it calls the private constructor, which
 * stores each view once in a final field. So a returned binding always has all of its references
 * filled.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.beldetia.radio.mobile.app.radio_unisba.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentUserProfileBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts whatever view it is given to
   * CoordinatorLayout, so passing a root of another type fails with a ClassCastException before
   * any object is made.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This and each public field after it point at one view found by id under the root; they are
   * final and only set in the constructor.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnEdit;

  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final ImageView btnMessage;

  /**
   * The fab field and the six CardView fields after it are each looked up by their own id and
   * stored separately; bind does not tie them together.
   */
  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final CardView fabDocument;

  @NonNull
  public final CardView fabPlaylist;

  @NonNull
  public final CardView fabPodcast;

  @NonNull
  public final CardView fabRSS;

  @NonNull
  public final CardView fabSeries;

  @NonNull
  public final CardView fabVideo;

  @NonNull
  public final LinearLayout followContainer;

  @NonNull
  public final ConstraintLayout followInfo;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgDot;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final CollapsingToolbarLayout layoutCollapsing;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Typed as plain View, so bind accepts any view class for the titleBackground id, and callers
   * get only the View methods unless they cast.
   */
  @NonNull
  public final View titleBackground;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFollowers;

  @NonNull
  public final TextView tvFollowings;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private so that bind is the only caller, which means every argument has already passed a null
   * check.
   */
  private FragmentUserProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView btnBack,
      @NonNull LinearLayout btnEdit, @NonNull TextView btnFollow, @NonNull ImageView btnMessage,
      @NonNull FloatingActionButton fab, @NonNull CardView fabDocument,
      @NonNull CardView fabPlaylist, @NonNull CardView fabPodcast, @NonNull CardView fabRSS,
      @NonNull CardView fabSeries, @NonNull CardView fabVideo,
      @NonNull LinearLayout followContainer, @NonNull ConstraintLayout followInfo,
      @NonNull ImageView imgCover, @NonNull ImageView imgDot, @NonNull CircleImageView imgProfile,
      @NonNull CollapsingToolbarLayout layoutCollapsing, @NonNull TabLayout tabLayout,
      @NonNull View titleBackground, @NonNull TextView tvDescription,
      @NonNull TextView tvFollowers, @NonNull TextView tvFollowings, @NonNull TextView tvName,
      @NonNull TextView tvTitle, @NonNull TextView tvUsername, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnBack = btnBack;
    this.btnEdit = btnEdit;
    this.btnFollow = btnFollow;
    this.btnMessage = btnMessage;
    this.fab = fab;
    this.fabDocument = fabDocument;
    this.fabPlaylist = fabPlaylist;
    this.fabPodcast = fabPodcast;
    this.fabRSS = fabRSS;
    this.fabSeries = fabSeries;
    this.fabVideo = fabVideo;
    this.followContainer = followContainer;
    this.followInfo = followInfo;
    this.imgCover = imgCover;
    this.imgDot = imgDot;
    this.imgProfile = imgProfile;
    this.layoutCollapsing = layoutCollapsing;
    this.tabLayout = tabLayout;
    this.titleBackground = titleBackground;
    this.tvDescription = tvDescription;
    this.tvFollowers = tvFollowers;
    this.tvFollowings = tvFollowings;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvUsername = tvUsername;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build fitting layout params; attaching is
    // always deferred to the addView step below, whatever the flag.
    View root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
    if (attachToParent) {
      // Taken only when attachToParent is true and dereferences parent, so a caller asking to
      // attach must supply a non-null parent.
      parent.addView(root);
    }
    // Reuses bind, so a layout that lacks one of the ids makes inflate throw too, after the view
    // has been added if attaching was requested.
    return bind(root);
  }

  @NonNull
  public static FragmentUserProfileBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block is the exit for a failed lookup: a break jumps past the constructor call
    // to the throw below, while success returns from inside.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      LinearLayout btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnFollow;
      TextView btnFollow = rootView.findViewById(id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btnMessage;
      ImageView btnMessage = rootView.findViewById(id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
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

      id = R.id.fabRSS;
      CardView fabRSS = rootView.findViewById(id);
      if (fabRSS == null) {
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

      id = R.id.followContainer;
      LinearLayout followContainer = rootView.findViewById(id);
      if (followContainer == null) {
        break missingId;
      }

      id = R.id.followInfo;
      ConstraintLayout followInfo = rootView.findViewById(id);
      if (followInfo == null) {
        break missingId;
      }

      // The set order decides what gets reported: if imgCover and viewPager are both absent, the
      // error names imgCover, and later ids are never checked.
      id = R.id.imgCover;
      ImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.imgDot;
      ImageView imgDot = rootView.findViewById(id);
      if (imgDot == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      CircleImageView imgProfile = rootView.findViewById(id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.layout_collapsing;
      CollapsingToolbarLayout layoutCollapsing = rootView.findViewById(id);
      if (layoutCollapsing == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleBackground;
      View titleBackground = rootView.findViewById(id);
      if (titleBackground == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvFollowers;
      TextView tvFollowers = rootView.findViewById(id);
      if (tvFollowers == null) {
        break missingId;
      }

      id = R.id.tvFollowings;
      TextView tvFollowings = rootView.findViewById(id);
      if (tvFollowings == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      // Final lookup; passing it means all twenty-seven children exist, and the root is checked
      // only by the cast that follows.
      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentUserProfileBinding((CoordinatorLayout) rootView, appBarLayout, btnBack,
          btnEdit, btnFollow, btnMessage, fab, fabDocument, fabPlaylist, fabPodcast, fabRSS,
          fabSeries, fabVideo, followContainer, followInfo, imgCover, imgDot, imgProfile,
          layoutCollapsing, tabLayout, titleBackground, tvDescription, tvFollowers, tvFollowings,
          tvName, tvTitle, tvUsername, viewPager);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing tabLayout shows
    // up as a name ending in id/tabLayout rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means callers never hold a binding with
    // an empty field; they either get all views or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
