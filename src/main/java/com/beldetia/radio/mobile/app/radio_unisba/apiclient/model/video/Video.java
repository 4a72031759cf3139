package com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.video;

import com.beldetia.radio.mobile.app.radio_unisba.BaseActivity;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.entity.Account;

/**
 * A video; duration is in seconds. The HLS stream is preferred over the raw file.
 */
public class Video extends VideoModel {

    String name;
    /**
     * Starts non-null, like video below, so getOwner() needs no null check unless the field is
     * reassigned.
     */
    Account owner = new Account();
    float duration;
    PlayableVideo video = new PlayableVideo();

    public Video() {
        contentType = ModelContract.VIDEO;
    }

    public String getName() {
        return name;
    }

    public Account getOwner() {
        return owner;
    }

    public float getDuration() {
        return duration;
    }

    /**
     * The HLS URL when there is one, else the raw file URL, else "".
     */
    @Override
    public String getVideoUrl() {
        // video starts non-null but may be assigned null; then there is no URL at all.
        if (video == null) {
            return "";
        }
        String hls = video.getHls();
        // An empty HLS string counts as absent and falls through to the raw file.
        if (hls != null && !hls.isEmpty()) {
            return hls;
        }
        // A null raw URL becomes "" so callers never receive null.
        return video.getRaw() == null ? "" : video.getRaw();
    }

    /**
     * Opens the video player on this video.
     */
    @Override
    public void onClick(BaseActivity baseActivity) {
        baseActivity.showVideoPlayer(this, false);
    }
}
