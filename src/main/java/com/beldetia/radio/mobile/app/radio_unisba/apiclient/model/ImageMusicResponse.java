package com.beldetia.radio.mobile.app.radio_unisba.apiclient.model;

/**
 * Answer of a cover upload: the URL of the stored image.
 */
public class ImageMusicResponse {

    /**
     * Null when the answer has no image key.
     */
    String image;

    public ImageMusicResponse() {
    }

    public String getImage() {
        return image;
    }
}
