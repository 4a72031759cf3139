package com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.account;

/**
 * Music entitlement of an account. Without on-demand access, music goes through the mixer.
 */
public class MusicAccess {

    /**
     * Primitive, so an absent key reads as false, meaning no on-demand access.
     */
    boolean onDemand;

    public MusicAccess() {
    }

    public boolean isOnDemand() {
        return onDemand;
    }
}
