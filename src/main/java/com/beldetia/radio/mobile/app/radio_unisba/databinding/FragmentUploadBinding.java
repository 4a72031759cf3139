/*
 * Holds typed references to the views of the upload screen layout, whose root is a ScrollView, so
 * callers can reach them without their own id lookups. Either inflate overload builds the view
 * tree from R.layout.fragment_upload and hands it to bind, which looks up each child by id in a
 * fixed order. bind creates the object only when every lookup succeeds; otherwise it throws on the
 * first absent id. After that the object is read-only: every field is final and set once by the
 * private constructor.
 */
package com.beldetia.radio.mobile.app.radio_unisba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.beldetia.radio.mobile.app.radio_unisba.R;
import com.beldetia.radio.mobile.app.radio_unisba.view.tagView.TagView;

public final class FragmentUploadBinding implements ViewBinding {
  /**
   * Top of the layout, given back by getRoot; bind casts the passed view to ScrollView, so a root
   * of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Like every public field below, filled once from a findViewById match under the root and never
   * reassigned, so a caller sees the same view instance for the binding's whole life.
   */
  @NonNull
  public final LinearLayout btnAddCategory;

  @NonNull
  public final TextView btnAddContent;

  @NonNull
  public final ImageView btnChangePicture;

  @NonNull
  public final LinearLayout btnExplicit;

  @NonNull
  public final CheckBox checkExplicit;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView imgCoverArt;

  @NonNull
  public final CardView layoutCoverArt;

  @NonNull
  public final TextInputLayout layoutDescription;

  @NonNull
  public final CardView layoutFile;

  @NonNull
  public final TextInputLayout layoutTitle;

  @NonNull
  public final RadioGroup radioGroupContainer;

  @NonNull
  public final RadioButton radioPrivate;

  @NonNull
  public final RadioButton radioPublic;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvTagSearch;

  @NonNull
  public final TagView tagView;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind is the only way in, which guarantees every argument was found by id and
   * is not null.
   */
  private FragmentUploadBinding(@NonNull ScrollView rootView, @NonNull LinearLayout btnAddCategory,
      @NonNull TextView btnAddContent, @NonNull ImageView btnChangePicture,
      @NonNull LinearLayout btnExplicit, @NonNull CheckBox checkExplicit,
      @NonNull EditText etDescription, @NonNull EditText etTitle, @NonNull ImageView imgCoverArt,
      @NonNull CardView layoutCoverArt, @NonNull TextInputLayout layoutDescription,
      @NonNull CardView layoutFile, @NonNull TextInputLayout layoutTitle,
      @NonNull RadioGroup radioGroupContainer, @NonNull RadioButton radioPrivate,
      @NonNull RadioButton radioPublic, @NonNull RecyclerView rvCategory,
      @NonNull RecyclerView rvTagSearch, @NonNull TagView tagView, @NonNull TextView tvDuration,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAddCategory = btnAddCategory;
    this.btnAddContent = btnAddContent;
    this.btnChangePicture = btnChangePicture;
    this.btnExplicit = btnExplicit;
    this.checkExplicit = checkExplicit;
    this.etDescription = etDescription;
    this.etTitle = etTitle;
    this.imgCoverArt = imgCoverArt;
    this.layoutCoverArt = layoutCoverArt;
    this.layoutDescription = layoutDescription;
    this.layoutFile = layoutFile;
    this.layoutTitle = layoutTitle;
    this.radioGroupContainer = radioGroupContainer;
    this.radioPrivate = radioPrivate;
    this.radioPublic = radioPublic;
    this.rvCategory = rvCategory;
    this.rvTagSearch = rvTagSearch;
    this.tagView = tagView;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false still lets the inflater build layout params for that
    // parent while leaving the view detached until the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_upload, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then uses parent directly, so parent must be
      // non-null in that case.
      parent.addView(root);
    }
    // Looks up the children on the freshly inflated tree, so inflate fails the same way bind does
    // if the layout lacks a view.
    return bind(root);
  }

  @NonNull
  public static FragmentUploadBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Leaving this labeled block early skips the constructor and falls through to the exception;
    // reaching its end means all lookups succeeded and the method has already returned.
    missingId: {
      id = R.id.btnAddCategory;
      LinearLayout btnAddCategory = rootView.findViewById(id);
      if (btnAddCategory == null) {
        break missingId;
      }

      id = R.id.btn_add_content;
      TextView btnAddContent = rootView.findViewById(id);
      if (btnAddContent == null) {
        break missingId;
      }

      id = R.id.btn_change_picture;
      ImageView btnChangePicture = rootView.findViewById(id);
      if (btnChangePicture == null) {
        break missingId;
      }

      id = R.id.btnExplicit;
      LinearLayout btnExplicit = rootView.findViewById(id);
      if (btnExplicit == null) {
        break missingId;
      }

      id = R.id.checkExplicit;
      CheckBox checkExplicit = rootView.findViewById(id);
      if (checkExplicit == null) {
        break missingId;
      }

      id = R.id.etDescription;
      EditText etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so if both img_cover_art and tvDuration are absent, only
      // img_cover_art is reported.
      id = R.id.img_cover_art;
      ImageView imgCoverArt = rootView.findViewById(id);
      if (imgCoverArt == null) {
        break missingId;
      }

      id = R.id.layout_cover_art;
      CardView layoutCoverArt = rootView.findViewById(id);
      if (layoutCoverArt == null) {
        break missingId;
      }

      id = R.id.layoutDescription;
      TextInputLayout layoutDescription = rootView.findViewById(id);
      if (layoutDescription == null) {
        break missingId;
      }

      id = R.id.layoutFile;
      CardView layoutFile = rootView.findViewById(id);
      if (layoutFile == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      TextInputLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.radioGroupContainer;
      RadioGroup radioGroupContainer = rootView.findViewById(id);
      if (radioGroupContainer == null) {
        break missingId;
      }

      id = R.id.radio_private;
      RadioButton radioPrivate = rootView.findViewById(id);
      if (radioPrivate == null) {
        break missingId;
      }

      id = R.id.radio_public;
      RadioButton radioPublic = rootView.findViewById(id);
      if (radioPublic == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      RecyclerView rvCategory = rootView.findViewById(id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rvTagSearch;
      RecyclerView rvTagSearch = rootView.findViewById(id);
      if (rvTagSearch == null) {
        break missingId;
      }

      id = R.id.tagView;
      TagView tagView = rootView.findViewById(id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      // Last check; once tv_title is found every local is non-null and the block returns.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentUploadBinding((ScrollView) rootView, btnAddCategory, btnAddContent,
          btnChangePicture, btnExplicit, checkExplicit, etDescription, etTitle, imgCoverArt,
          layoutCoverArt, layoutDescription, layoutFile, layoutTitle, radioGroupContainer,
          radioPrivate, radioPublic, rvCategory, rvTagSearch, tagView, tvDuration, tvTitle);
    }
    // Turns the numeric id back into its full resource name in package:type/entry form, so the
    // error names the view, for instance one ending in id/etTitle when etTitle is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers cannot get a partly filled binding: either
    // every field is set or no object is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
