/*
 * getItemOffsets gives each qualifying item a bottom gap one line high, and onDraw paints the line
 * into that gap. Both ask hasDivider, so the space and the drawing always agree.
 */
package com.solnera.taoke.taoke.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A thin grey line under each item of a vertical list; under the last item only while
 * drawLastItem is on (the default).
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int height;
    private boolean drawLastItem = true;

    public DividerDecoration(Context context) {
        // Half a dp rounded, at least 1px. Density 3 gives 2px, densities 2 and 1 give 1px, and
        // density 0.75 rounds to 0 and is raised to 1.
        height = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density / 2));
        paint.setColor(Color.rgb(0xE5, 0xE5, 0xE5));
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public DividerDecoration setDrawLastItem(boolean drawLastItem) {
        this.drawLastItem = drawLastItem;
        return this;
    }

    private boolean hasDivider(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        // Views with no adapter position, such as ones being removed, get no divider.
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        // With 5 items, positions 0 to 3 always get a line, and position 4 gets one only while
        // drawLastItem is on. With no adapter, every item gets one.
        return drawLastItem || parent.getAdapter() == null || position < parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, hasDivider(view, parent) ? height : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        // Lines span the list's width inside its padding.
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDivider(child, parent)) {
                // The line starts at the child's bottom edge, which is the top of the offset gap.
                int top = child.getBottom();
                c.drawRect(left, top, right, top + height, paint);
            }
        }
    }
}
