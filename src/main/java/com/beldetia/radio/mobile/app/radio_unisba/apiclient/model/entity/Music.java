/*
 * A playable music track that defaults its content type to music and gives its artist as a
 * never-null string for display.
 */
package com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.entity;

import com.beldetia.radio.mobile.app.radio_unisba.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.ModelContract;

import org.parceler.Parcel;

/**
 * A music track.
 */
@Parcel
public class Music extends PlayableModel {

    String name;
    String artist;

    public Music() {
        contentType = ModelContract.MUSIC;
    }

    public String getName() {
        return name;
    }

    /**
     * The artist, or "" when unknown.
     */
    public String getArtistFormatted() {
        return artist == null ? "" : artist;
    }
}
