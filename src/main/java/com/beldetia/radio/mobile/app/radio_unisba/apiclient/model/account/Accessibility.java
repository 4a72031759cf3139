package com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.account;

/**
 * What an account may access, as the API reports it. A new instance grants nothing.
 */
public class Accessibility {

    /**
     * A JSON null here is replaced by a fresh no-access entry on the first get.
     */
    MusicAccess musicAccess = new MusicAccess();

    public Accessibility() {
    }

    /**
     * Never null: an absent entry reads as no access.
     */
    public MusicAccess getMusicAccess() {
        if (musicAccess == null) {
            musicAccess = new MusicAccess();
        }
        return musicAccess;
    }
}
