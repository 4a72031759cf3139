/*
 * Computes item offsets that give every cell of a grid the same gap. Each item's column and how
 * many columns it spans are found first, from the GridLayoutManager's span lookup if there is one
 * and from the adapter position otherwise. The left and right insets are then split by column so
 * that the two halves meeting between neighbours always add up to spacing.
 */
package com.beldetia.radio.mobile.app.radio_unisba.helper.RecyclerView;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal spacing between the cells of a grid; with includeEdge the outer edges get the same gap.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        // A span count below 1 becomes 1, so the division and modulo below never divide by zero.
        this.spanCount = Math.max(1, spanCount);
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }

        int column;
        int spanSize = 1;
        boolean firstRow;
        // A grid with a span size lookup (e.g. a full-width loading row) places items by span
        // index rather than by position.
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager.SpanSizeLookup lookup = ((GridLayoutManager) layoutManager).getSpanSizeLookup();
            column = lookup.getSpanIndex(position, spanCount);
            // The span size is capped at spanCount, so lastColumn never goes past the grid's right
            // edge.
            spanSize = Math.min(lookup.getSpanSize(position), spanCount);
            firstRow = lookup.getSpanGroupIndex(position, spanCount) == 0;
        } else {
            // Without a grid manager every item is taken as one column wide, placed in position
            // order.
            column = position % spanCount;
            firstRow = position < spanCount;
        }
        int lastColumn = column + spanSize;

        if (includeEdge) {
            // Example with 3 columns and spacing 12: column 0 gets left 12 and right 4, column 1
            // gets 8 and 8, column 2 gets 4 and 12; each inner gap is 4+8=12, and the outer edges
            // are 12.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = lastColumn * spacing / spanCount;
            if (firstRow) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // Same grid without edges: column 0 gets 0 and 8, column 1 gets 4 and 4, column 2 gets
            // 8 and 0, so inner gaps stay 12 and the outer edges get nothing.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - lastColumn * spacing / spanCount;
            if (!firstRow) {
                outRect.top = spacing;
            }
        }
    }
}
