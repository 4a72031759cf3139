package com.beldetia.radio.mobile.app.radio_unisba.view.tagView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Container of the tags on the upload screen, inflated from its layout.
 */
public class TagView extends LinearLayout {

    /**
     * Only the two-argument constructor exists, the one LayoutInflater calls when the view comes
     * from XML.
     */
    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
