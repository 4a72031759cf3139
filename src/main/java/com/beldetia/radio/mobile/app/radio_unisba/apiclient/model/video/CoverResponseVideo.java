/*
 * Carries a message and two cover art strings, one of them under coverArtWide. None of the fields
 * has Gson annotations, and each starts as an empty string, so the getters return non-null values
 * until a setter is given null.
 */
package com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.video;

public class CoverResponseVideo {
    String message = "";
    String coverArt = "";
    String coverArtWide = "";

    public CoverResponseVideo() {
    }

    public String getCoverArtWide() {
        return coverArtWide;
    }

    public void setCoverArtWide(String coverArtWide) {
        this.coverArtWide = coverArtWide;
    }

    public String getCoverArt() {
        return coverArt;
    }

    public void setCoverArt(String coverArt) {
        this.coverArt = coverArt;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
