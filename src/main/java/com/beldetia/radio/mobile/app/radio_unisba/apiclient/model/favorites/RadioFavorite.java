package com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.favorites;

/**
 * Whether the user is subscribed to a radio.
 */
public class RadioFavorite {

    /**
     * Defaults to false, so a value never set reads as not subscribed.
     */
    boolean subscribed;

    public RadioFavorite() {
    }

    public boolean isSubscribed() {
        return subscribed;
    }
}
