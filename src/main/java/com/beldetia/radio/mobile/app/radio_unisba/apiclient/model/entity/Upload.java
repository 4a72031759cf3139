package com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.entity;

import com.beldetia.radio.mobile.app.radio_unisba.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.ModelContract;


/**
 * A podcast episode uploaded by an account.
 */
public class Upload extends PlayableModel {

    String name;
    Account owner = new Account();

    public Upload() {
        contentType = ModelContract.UPLOAD;
    }

    public String getName() {
        return name;
    }

    public Account getOwner() {
        return owner;
    }
}
