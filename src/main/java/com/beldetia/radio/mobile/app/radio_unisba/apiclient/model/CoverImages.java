package com.beldetia.radio.mobile.app.radio_unisba.apiclient.model;

import java.io.Serializable;

/**
 * Wide cover image of an item and its placeholder.
 */
public class CoverImages implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Filled by Gson from keys of the same name; an absent key stays null.
     */
    String placeholder;
    String coverImage640;

    public CoverImages() {
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public String getCoverImage640() {
        return coverImage640;
    }
}
