/*
 * Podcast episode model that the player can play and that Parceler can wrap into a Parcelable,
 * carrying a name and an owning account.
 */
package com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.entity;

import com.beldetia.radio.mobile.app.radio_unisba.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.ModelContract;

import org.parceler.Parcel;

/**
 * A podcast episode uploaded by an account.
 */
@Parcel
public class Upload extends PlayableModel {

    String name;
    Account owner = new Account();

    public Upload() {
        // Marks every new instance as an upload, so code that branches on contentType treats it as
        // one.
        contentType = ModelContract.UPLOAD;
    }

    public String getName() {
        return name;
    }

    public Account getOwner() {
        return owner;
    }
}
