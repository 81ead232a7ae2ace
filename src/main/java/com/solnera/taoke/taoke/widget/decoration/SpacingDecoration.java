/*
 * getItemOffsets leaves a gap under every item except the last, and onDraw paints a line into that
 * gap. isLast decides both, so the space and the drawing always agree.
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
 * A thin grey line between the items of a vertical list, kept paddingLeft from the list's left
 * edge and paddingRight from its right edge.
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int height;
    private int paddingLeft;
    private int paddingRight;

    public SpacingDecoration(Context context) {
        // Same rule as the divider: density 3 gives 2px, density 2 gives 1px, and density 0.75
        // rounds to 0 and is raised to 1.
        height = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density / 2));
        paint.setColor(Color.rgb(0xE5, 0xE5, 0xE5));
    }

    /**
     * Inset in pixels, added to the list's own padding; returns this for chaining.
     */
    public SpacingDecoration setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
        return this;
    }

    public SpacingDecoration setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
        return this;
    }

    private boolean isLast(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        // Unknown positions and a missing adapter count as last, so those items get neither gap
        // nor line. With 5 items, positions 0 to 3 get a line and position 4 does not.
        return position == RecyclerView.NO_POSITION || parent.getAdapter() == null
                || position >= parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, isLast(view, parent) ? 0 : height);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft() + paddingLeft;
        // A 1080px-wide list with no padding and insets of 30 draws each line from 30 to 1050.
        int right = parent.getWidth() - parent.getPaddingRight() - paddingRight;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!isLast(child, parent)) {
                int top = child.getBottom();
                c.drawRect(left, top, right, top + height, paint);
            }
        }
    }
}
