package com.beldetia.radio.mobile.app.radio_unisba.helper.share;

import com.beldetia.radio.mobile.app.radio_unisba.BaseActivity;

/**
 * Parts of the share links.
 */
public class Share {

    /**
     * The query string that follows "?" in a share link, naming this app as the source; never
     * null.
     */
    public static String getAppSource(BaseActivity activity) {
        // With no activity, only the source is given, without the app parameter.
        if (activity == null) {
            return "source=android";
        }
        return "source=android&app=" + activity.getPackageName();
    }
}
