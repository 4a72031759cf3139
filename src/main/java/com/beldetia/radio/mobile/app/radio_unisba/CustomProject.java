package com.beldetia.radio.mobile.app.radio_unisba;

/**
 * Build-time switches of this project; not final, so a variant or a test can change them before
 * the screens read them.
 */
public class CustomProject {

    /**
     * Adds the "Themes" entry to the drawer menu.
     */
    public static boolean isMenuThemes = true;

    /**
     * Shows the follower and following counts in the drawer header.
     */
    public static boolean withFollowFeature = true;
}
