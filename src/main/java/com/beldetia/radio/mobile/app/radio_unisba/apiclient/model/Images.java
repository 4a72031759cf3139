package com.beldetia.radio.mobile.app.radio_unisba.apiclient.model;

import java.io.Serializable;

/**
 * Image URLs of an item in several sizes, with placeholders to show while they load.
 */
public class Images implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Each URL stays null when its key is absent.
     */
    String image150;
    String image300;
    String imagew640;
    String placeholder;
    String placeholderWide;
    /**
     * A JSON "coverImages": null overwrites this default; getCoverImages re-creates it.
     */
    CoverImages coverImages = new CoverImages();

    public Images() {
    }

    public String getImage150() {
        return image150;
    }

    public String getImage300() {
        return image300;
    }

    public String getImagew640() {
        return imagew640;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public String getPlaceholderWide() {
        return placeholderWide;
    }

    /**
     * Never null: absent cover images read as an empty set.
     */
    public CoverImages getCoverImages() {
        if (coverImages == null) {
            coverImages = new CoverImages();
        }
        return coverImages;
    }
}
