/*
 * Stand-in for com.dgreenhalgh.android.simpleitemdecoration.grid.GridDividerItemDecoration of the
 * SimpleItemDecoration library (not served here). Puts the vertical divider between the columns
 * and the horizontal divider between the rows of a grid of numColumns columns, using each
 * drawable's intrinsic size as the gap.
 */
package com.dgreenhalgh.android.simpleitemdecoration.grid;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable horizontalDivider;
    private final Drawable verticalDivider;
    private final int numColumns;

    public GridDividerItemDecoration(Drawable horizontalDivider, Drawable verticalDivider, int numColumns) {
        this.horizontalDivider = horizontalDivider;
        this.verticalDivider = verticalDivider;
        this.numColumns = Math.max(1, numColumns);
    }

    private boolean isLastColumn(int position) {
        return (position + 1) % numColumns == 0;
    }

    private boolean isLastRow(int position, int itemCount) {
        return position / numColumns == (itemCount - 1) / numColumns;
    }

    private static int width(Drawable d) {
        return d == null ? 0 : Math.max(0, d.getIntrinsicWidth());
    }

    private static int height(Drawable d) {
        return d == null ? 0 : Math.max(0, d.getIntrinsicHeight());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            outRect.setEmpty();
            return;
        }
        outRect.set(0, 0,
                isLastColumn(position) ? 0 : width(verticalDivider),
                isLastRow(position, state.getItemCount()) ? 0 : height(horizontalDivider));
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            int vw = width(verticalDivider);
            if (verticalDivider != null && !isLastColumn(position)) {
                verticalDivider.setBounds(child.getRight(), child.getTop(), child.getRight() + vw, child.getBottom());
                verticalDivider.draw(canvas);
            }
            if (horizontalDivider != null && !isLastRow(position, state.getItemCount())) {
                int right = child.getRight() + (isLastColumn(position) ? 0 : vw);
                horizontalDivider.setBounds(child.getLeft(), child.getBottom(), right, child.getBottom() + height(horizontalDivider));
                horizontalDivider.draw(canvas);
            }
        }
    }
}
