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
        // Any category not listed here, including whatever an unknown type maps to, gets "Check
        // out ".
        switch (ModelContract.getCategoryInt(contentType)) {
            case ModelContract.CATEGORY_MUSIC:
            case ModelContract.CATEGORY_RADIO:
            case ModelContract.CATEGORY_UPLOAD:
            case ModelContract.CATEGORY_RADIO_CONTENT:
                return "Listen to ";
            case ModelContract.CATEGORY_VIDEO:
                return "Watch ";
            default:
                return "Check out ";
        }
    }
}
