package com.beldetia.radio.mobile.app.radio_unisba;

import com.beldetia.radio.mobile.app.radio_unisba.apiclient.ModelContract;

/**
 * Small text helpers shared by the screens.
 */
public class Util {

    /**
     * The prefix of a share text, chosen by content type; never null, so callers can concat on it.
     */
    public static String getShareReason(String contentType) {
        switch (ModelContract.getCategoryInt(contentType)) {
            case 1:
            case 4:
            case 6:
            case 8:
                return "Listen to ";
            case 23:
                return "Watch ";
            default:
                return "Check out ";
        }
    }
}
