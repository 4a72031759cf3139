/*
 * Read-only holder for one ad's id, audio URL and zone id; it exposes getters only, no setters.
 */
package com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.ads;

/**
 * One audio ad served for a zone.
 */
public class Ads {

    String id;
    String audioUrl;
    String zoneId;

    public Ads() {
    }

    public String getId() {
        return id;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getZoneId() {
        return zoneId;
    }
}
