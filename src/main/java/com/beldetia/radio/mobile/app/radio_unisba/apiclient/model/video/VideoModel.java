/*
 * Base for models that extend ModelWithAction and must supply a video URL through getVideoUrl. The
 * two constants name the owner values "Radio" and "Account".
 */
package com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.video;

import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.ModelWithAction;

public abstract class VideoModel extends ModelWithAction {

    public static final String VIDEO_OWNER_RADIO = "Radio";
    public static final String VIDEO_OWNER_ACCOUNT = "Account";

    public VideoModel() {
    }

    public abstract String getVideoUrl();
}
