package com.beldetia.radio.mobile.app.radio_unisba.album.model;

/**
 * Body of an album edit: the new name and description.
 */
public class AlbumRequest {

    /**
     * Both values are kept as given, null included.
     */
    String name;
    String description;

    public AlbumRequest(String name, String description) {
        this.name = name;
        this.description = description;
    }
}
