// Stand-in for the BottomBar library (com.roughike.bottombar): a row of tabs, which are its child views
// from the layout; the selected tab is marked with setSelected and its id reported to the listener.
package com.roughike.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class BottomBar extends LinearLayout {
    private OnTabSelectListener onTabSelectListener;
    private int currentPosition = -1;

    public BottomBar(Context context) {
        super(context);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(v -> {
            select(indexOfChild(v));
            report();
        });
        if (currentPosition < 0) {
            select(indexOfChild(child));
        }
    }

    /**
     * BottomBar calls a newly set listener at once with the current tab's id; this stub only
     * stores it, so the listener hears only of later selections.
     */
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        onTabSelectListener = listener;
    }

    /** Selects the tab at position; the listener hears of it only when the selection changed. */
    public void selectTabAtPosition(int position, boolean animate) {
        if (position < 0 || position >= getChildCount() || position == currentPosition) {
            return;
        }
        select(position);
        report();
    }

    private void select(int position) {
        currentPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    private void report() {
        if (onTabSelectListener != null) {
            onTabSelectListener.onTabSelected(getChildAt(currentPosition).getId());
        }
    }
}
