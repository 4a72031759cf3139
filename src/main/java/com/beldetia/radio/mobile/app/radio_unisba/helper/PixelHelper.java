package com.beldetia.radio.mobile.app.radio_unisba.helper;

import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Unit conversions for sizes set in code.
 */
public class PixelHelper {

    /**
     * Rounds to the nearest pixel, so the same dp gives the same gap on any density.
     */
    public static int dpToPixel(int dp, DisplayMetrics metrics) {
        // Example: 3 dp at density 1.5 is 4.5 px, which rounds to 5 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }
}
