package com.beldetia.radio.mobile.app.radio_unisba.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Applies the app's typefaces; the bold one is the platform's default bold.
 */
public class FontHelper {

    public static void Bold(Context context, TextView textView) {
        // A null view is ignored, so callers may pass a lookup result unchecked.
        if (textView == null) {
            return;
        }
        textView.setTypeface(Typeface.DEFAULT_BOLD);
    }
}
