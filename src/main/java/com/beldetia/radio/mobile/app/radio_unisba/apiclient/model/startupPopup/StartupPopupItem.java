package com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.startupPopup;

import java.io.Serializable;

/**
 * One startup popup. type is "banner" or "phoneVerification"; id keys the "don't show again"
 * preference.
 */
public class StartupPopupItem implements Serializable {

    /**
     * The item travels through a Bundle via putSerializable. A fixed serialVersionUID keeps saved
     * state readable across compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    String id;
    String type;
    String title;
    String message;
    String imageUrl;

    public StartupPopupItem() {
    }

    /**
     * May be null; it keys the "don't show again" preference.
     */
    public String getId() {
        return id;
    }

    /**
     * "" when absent, so a switch on it cannot throw.
     */
    public String getType() {
        return type == null ? "" : type;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
