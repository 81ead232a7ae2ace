/*
 * Calls back whenever a NestedScrollView reaches its bottom.
 */
package com.solnera.taoke.taoke.util;

import android.support.v4.widget.NestedScrollView;

public class ScrollUtils {
    public interface ScrollBottomCallback {
        void onScrollBottom();
    }

    public static void setScrollBottomListener(NestedScrollView view, ScrollBottomCallback scrollBottomCallback) {
        view.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The bottom is where scrollY equals the first child's height minus the view's height:
            // 2000 and 800 give 1200. Only an exact hit fires.
            if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                scrollBottomCallback.onScrollBottom();
            }
        });
    }
}
