/*
 * A radio station that is both playable and the source of a profile screen. A tap opens
 * RadioProfileFragment for the station's id, and the overload with a queue also passes the queue
 * and position to that screen. The profile values are plain fields read through getters, and
 * frequency and band become empty strings when absent so they can be joined for display.
 * Radio$$Parcelable also reads and writes these fields directly.
 */
package com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.entity;

import com.beldetia.radio.mobile.app.radio_unisba.BaseActivity;
import com.beldetia.radio.mobile.app.radio_unisba.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.radio_unisba.radioprofile.RadioProfileFragment;

import org.parceler.Parcel;

import java.util.List;

/**
 * A radio station and its profile. Each contact or social entry shows only when its
 * ...ShowEnable flag is set.
 */
@Parcel
public class Radio extends PlayableModel {

    /**
     * Fields are package-private so the parcel wrapper in this package can read and set them
     * without setters.
     */
    String name;
    String frequency;
    String band;
    String address;
    String phoneLive;
    String website;
    String facebookPageName;
    String youtubeId;
    String twitterId;
    String instagramId;
    /**
     * Booleans start false, so an entry stays hidden until the data sets its flag.
     */
    boolean phoneLiveShowEnable;
    boolean websiteShowEnable;
    boolean facebookShowEnable;
    boolean youtubeShowEnable;
    boolean twitterShowEnable;
    boolean instagramShowEnable;
    String coverImageExtraLargeTransparent;
    String placeholderTransparent;
    String djSectionTitle;
    String programSectionTitle;
    String podcastSectionTitle;

    public Radio() {
        // The content type defaults to radio; reading from a parcel replaces it with the stored
        // type string.
        contentType = ModelContract.RADIO;
    }

    public String getName() {
        return name;
    }

    /**
     * "" when unknown, e.g. "98.1".
     */
    public String getFrequency() {
        return frequency == null ? "" : frequency;
    }

    /**
     * "" when unknown, e.g. "FM".
     */
    public String getBand() {
        return band == null ? "" : band;
    }

    public String getAddress() {
        return address;
    }

    public String getPhoneLive() {
        return phoneLive;
    }

    public String getWebsite() {
        return website;
    }

    public String getFacebookPageName() {
        return facebookPageName;
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    public String getTwitterId() {
        return twitterId;
    }

    public String getInstagramId() {
        return instagramId;
    }

    public boolean isPhoneLiveShowEnable() {
        return phoneLiveShowEnable;
    }

    public boolean isWebsiteShowEnable() {
        return websiteShowEnable;
    }

    public boolean isFacebookShowEnable() {
        return facebookShowEnable;
    }

    public boolean isYoutubeShowEnable() {
        return youtubeShowEnable;
    }

    public boolean isTwitterShowEnable() {
        return twitterShowEnable;
    }

    public boolean isInstagramShowEnable() {
        return instagramShowEnable;
    }

    public String getCoverImageExtraLargeTransparent() {
        return coverImageExtraLargeTransparent;
    }

    public String getPlaceholderTransparent() {
        return placeholderTransparent;
    }

    public String getDjSectionTitle() {
        return djSectionTitle;
    }

    public String getProgramSectionTitle() {
        return programSectionTitle;
    }

    public String getPodcastSectionTitle() {
        return podcastSectionTitle;
    }

    /**
     * Opens this radio's profile.
     */
    @Override
    public void onClick(BaseActivity baseActivity) {
        // baseActivity is used without a null check, so callers must pass a live activity; only
        // the id is passed on, not this object.
        baseActivity.startFragment(RadioProfileFragment.newInstance(getId()));
    }

    /**
     * Opens this radio's profile and plays it as item position of the given queue.
     */
    public void onClick(BaseActivity baseActivity, List<PlayableModel> queue, int position) {
        // Unlike the one-argument tap, this passes true together with the queue and position; the
        // queue list itself is passed as given.
        baseActivity.startFragment(RadioProfileFragment.newInstance(getId(), true, queue, position));
    }
}
