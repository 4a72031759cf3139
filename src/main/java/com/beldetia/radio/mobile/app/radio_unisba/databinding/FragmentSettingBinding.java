/*
 * Binds the settings screen layout to typed view references. The inflate overloads build the view
 * tree from the fragment_setting layout, optionally attach it to a parent, and pass the root to
 * bind. Bind looks up each required child by ID and stores it in a final field. The root must be a
 * NestedScrollView, and that same object is exposed both through getRoot and as scrollSetting. A
 * missing child makes bind throw before an instance exists, so every public field of a constructed
 * binding is non-null.
 */
package com.beldetia.radio.mobile.app.radio_unisba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.radio_unisba.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final TextView layoutSub;

  /**
   * Same object as rootView: bind fills it by casting the root itself rather than searching for a
   * child.
   */
  @NonNull
  public final NestedScrollView scrollSetting;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final RelativeLayout settingLayout;

  @NonNull
  public final Switch switchAutoPlay;

  @NonNull
  public final Switch switchFreePopup;

  @NonNull
  public final TextView textLoginAs;

  /**
   * Private, so instances come only from bind, which has already checked that each view exists.
   */
  private FragmentSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull CircleImageView imgProfile, @NonNull TextView layoutSub,
      @NonNull NestedScrollView scrollSetting, @NonNull SeekBar seekBar,
      @NonNull RelativeLayout settingLayout, @NonNull Switch switchAutoPlay,
      @NonNull Switch switchFreePopup, @NonNull TextView textLoginAs) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.layoutSub = layoutSub;
    this.scrollSetting = scrollSetting;
    this.seekBar = seekBar;
    this.settingLayout = settingLayout;
    this.switchAutoPlay = switchAutoPlay;
    this.switchFreePopup = switchFreePopup;
    this.textLoginAs = textLoginAs;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching is done
    // separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Id always holds
    // the ID last tried, so the message names the first missing view in lookup order: if
    // img_profile and layout_sub are found but seek_bar is absent, the error reports seek_bar.
    missingId: {
      id = R.id.img_profile;
      CircleImageView imgProfile = rootView.findViewById(id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.layout_sub;
      TextView layoutSub = rootView.findViewById(id);
      if (layoutSub == null) {
        break missingId;
      }

      NestedScrollView scrollSetting = (NestedScrollView) rootView;

      id = R.id.seek_bar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.setting_layout;
      RelativeLayout settingLayout = rootView.findViewById(id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.switch_auto_play;
      Switch switchAutoPlay = rootView.findViewById(id);
      if (switchAutoPlay == null) {
        break missingId;
      }

      id = R.id.switch_free_popup;
      Switch switchFreePopup = rootView.findViewById(id);
      if (switchFreePopup == null) {
        break missingId;
      }

      id = R.id.text_login_as;
      TextView textLoginAs = rootView.findViewById(id);
      if (textLoginAs == null) {
        break missingId;
      }

      return new FragmentSettingBinding((NestedScrollView) rootView, imgProfile, layoutSub,
          scrollSetting, seekBar, settingLayout, switchAutoPlay, switchFreePopup, textLoginAs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
