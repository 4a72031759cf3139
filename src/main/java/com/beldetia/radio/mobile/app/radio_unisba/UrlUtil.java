package com.beldetia.radio.mobile.app.radio_unisba;

import android.net.Uri;
import android.util.Patterns;
import android.webkit.URLUtil;

/**
 * Checks URLs before they are handed to the image loader.
 */
public class UrlUtil {

    /**
     * True only for an http or https URL with a host; null, blank and other schemes are refused.
     */
    public static boolean verifyUrl(String url) {
        if (url == null) {
            return false;
        }
        String trimmed = url.trim();
        if (trimmed.isEmpty() || !URLUtil.isNetworkUrl(trimmed)) {
            return false;
        }
        if (Patterns.WEB_URL.matcher(trimmed).matches()) {
            return true;
        }
        // Hosts the pattern does not know (e.g. a bare machine name) still count when the URL
        // parses with one.
        String host = Uri.parse(trimmed).getHost();
        return host != null && !host.isEmpty();
    }
}
