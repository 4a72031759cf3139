package com.beldetia.radio.mobile.app.radio_unisba.Player.Model;

import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.ModelWithAction;

/**
 * Content the player can play. Concrete subclasses are @Parcel so queues can travel in a Bundle.
 */
public abstract class PlayableModel extends ModelWithAction {

    /**
     * Set on an item handed to the player when it plays without on-demand access.
     */
    protected boolean free;
    /**
     * May be null or empty; BaseActivity then reports STATE_ERROR and creates no player.
     */
    protected String streamUrl;

    public PlayableModel() {
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }
}
