/*
 * A playable recorded piece of radio that keeps its name and the station it came from, and
 * defaults its content type to radio content.
 */
package com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.entity;

import com.beldetia.radio.mobile.app.radio_unisba.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.ModelContract;

import org.parceler.Parcel;

/**
 * A recorded piece of a radio's programme, playable on demand.
 */
@Parcel
public class RadioContent extends PlayableModel {

    String name;
    Radio radio;

    public RadioContent() {
        contentType = ModelContract.RADIO_CONTENT;
    }

    public String getName() {
        return name;
    }

    public Radio getRadio() {
        return radio;
    }
}
