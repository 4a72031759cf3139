package com.beldetia.radio.mobile.app.radio_unisba.Player.Utils;

import java.util.Locale;

/**
 * Text formats used by the players.
 */
public class Strings {

    /**
     * Formats a duration in seconds as "mm:ss", or "h:mm:ss" from one hour up; fractions are
     * dropped and a negative or unknown duration gives "00:00".
     */
    public static String secondToTimeFormat(float seconds) {
        // NaN is checked on its own because it fails every comparison, including <= 0.
        if (Float.isNaN(seconds) || Float.isInfinite(seconds) || seconds <= 0) {
            return "00:00";
        }
        // The cast drops the fraction: 59.9 gives "00:59", and 3725 gives "1:02:05".
        long total = (long) seconds;
        long hours = total / 3600;
        long minutes = (total % 3600) / 60;
        long secs = total % 60;
        if (hours > 0) {
            // Locale.US keeps ASCII digits whatever the device locale.
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }
}
