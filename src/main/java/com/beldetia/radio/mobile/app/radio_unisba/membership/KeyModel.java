package com.beldetia.radio.mobile.app.radio_unisba.membership;

/**
 * Payment page key, appended to the page URL as returned.
 */
public class KeyModel {

    /**
     * There is no setter, and getKey returns null until something fills this field.
     */
    String key;

    public KeyModel() {
    }

    public String getKey() {
        return key;
    }
}
