package com.beldetia.radio.mobile.app.radio_unisba.helper;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

/**
 * Reads values from the current theme.
 */
public class ThemeHelper {

    /**
     * Resolves a colour attribute of the context's theme; an attribute the theme does not set
     * gives black.
     */
    public static int getColorAttr(Context context, int attrResId) {
        TypedValue value = new TypedValue();
        // With resolveRefs true, a theme reference is followed to its end value. A false result
        // means the theme does not set the attribute.
        if (context == null || !context.getTheme().resolveAttribute(attrResId, value, true)) {
            return Color.BLACK;
        }
        // A colour written inline in the theme; data holds the ARGB value.
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        // A reference to a colour resource.
        if (value.resourceId != 0) {
            return ContextCompat.getColor(context, value.resourceId);
        }
        // Any other value type, such as a dimension, also gives black.
        return Color.BLACK;
    }
}
