/*
 * Holds two strings, raw and hls, that Gson fills from JSON and that the Parcelable wrapper copies
 * field by field. Both default to empty strings. The wrapper's read method relies on the public
 * no-arg constructor and the package-visible fields to rebuild instances.
 */
package com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class PlayableVideo {

    public PlayableVideo() {

    }

    @Expose
    @SerializedName("raw")
    String raw = "";

    @Expose
    @SerializedName("hls")
    String hls = "";

    public String getRaw() {
        return raw;
    }

    public void setRaw(String raw) {
        this.raw = raw;
    }

    public String getHls() {
        return hls;
    }

    public void setHls(String hls) {
        this.hls = hls;
    }
}
