package com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.entity;

import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.ModelWithAction;

/**
 * A music album. Content items of a type the app does not know are also read as albums.
 */
public class Album extends ModelWithAction {

    /**
     * Set from outside this class and returned as is by getName, so it may be null.
     */
    String name;

    public Album() {
    }

    public String getName() {
        return name;
    }
}
