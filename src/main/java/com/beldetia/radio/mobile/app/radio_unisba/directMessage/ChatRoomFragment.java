/*
 * Messages screen that only supplies a default title; everything else comes from PlainFragment,
 * and newInstance takes no arguments.
 */
package com.beldetia.radio.mobile.app.radio_unisba.directMessage;

import com.beldetia.radio.mobile.app.radio_unisba.PlainFragment;

/**
 * The messages screen, opened from the drawer.
 */
public class ChatRoomFragment extends PlainFragment {

    public static ChatRoomFragment newInstance() {
        return new ChatRoomFragment();
    }

    @Override
    protected String getDefaultTitle() {
        return "Messages";
    }
}
