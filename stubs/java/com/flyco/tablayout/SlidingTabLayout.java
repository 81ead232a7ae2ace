// Stand-in for the FlycoTabLayout library (com.flyco.tablayout): a scrolling row of text tabs bound to a
// ViewPager; a tap shows that page and the page shown marks its tab.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SlidingTabLayout extends HorizontalScrollView {
    /**
     * The colors are fixed here and attrs is ignored, whereas FlycoTabLayout reads them from its
     * tl_textSelectColor and tl_textUnselectColor attributes.
     */
    private static final int SELECTED_COLOR = Color.RED;
    private static final int UNSELECTED_COLOR = Color.DKGRAY;

    private final LinearLayout tabsContainer;
    private ViewPager viewPager;
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            markTab(position);
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * FlycoTabLayout throws IllegalStateException when the ViewPager or its adapter is null, when
     * the titles are empty, or when the title count differs from the page count; this stub checks
     * none of these.
     */
    public void setViewPager(ViewPager vp, String[] titles) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        viewPager = vp;
        tabsContainer.removeAllViews();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        vp.addOnPageChangeListener(pageChangeListener);
        markTab(vp.getCurrentItem());
    }

    private void markTab(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? SELECTED_COLOR : UNSELECTED_COLOR);
        }
        if (position >= 0 && position < tabsContainer.getChildCount()) {
            TextView tab = (TextView) tabsContainer.getChildAt(position);
            post(() -> smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0));
        }
    }
}
