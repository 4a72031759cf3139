package com.beldetia.radio.mobile.app.radio_unisba.helper.RecyclerView;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal spacing along a linear list, before the first item, between items and after the last;
 * horizontal lists are spaced left to right, vertical ones top to bottom.
 */
public class LinearSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public LinearSpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // NO_POSITION comes up for a view being removed; it gets no offsets.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }

        // Any manager other than a horizontal LinearLayoutManager is spaced vertically.
        boolean horizontal = parent.getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == RecyclerView.HORIZONTAL;
        if (horizontal) {
            // Only the first item gets the leading gap. Each item adds a trailing gap, so
            // neighbours are one spacing apart.
            outRect.left = position == 0 ? spacing : 0;
            outRect.right = spacing;
        } else {
            outRect.top = position == 0 ? spacing : 0;
            outRect.bottom = spacing;
        }
    }
}
