package com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.entity;

import com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.Images;

import java.io.Serializable;

/**
 * A radio host (DJ). Serializable so a list of hosts can go into a Bundle.
 */
public class Host implements Serializable {

    private static final long serialVersionUID = 1L;

    String name;
    Images images = new Images();

    public Host() {
    }

    public String getName() {
        return name;
    }

    /**
     * Never null: absent images read as an empty set.
     */
    public Images getImages() {
        if (images == null) {
            // The new Images is kept in the field, so callers need no null check and later calls
            // return the same object.
            images = new Images();
        }
        return images;
    }
}
