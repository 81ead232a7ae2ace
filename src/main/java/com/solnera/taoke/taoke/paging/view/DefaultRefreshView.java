/*
 * Adds a footer TextView next to the list's content view during init. After that it only changes
 * the footer's text and click handler as the list helper reports the normal, loading, no-more or
 * failure state. Where the footer goes depends on the parent's type, and in one case init also
 * changes the content view's layout params.
 */
package com.solnera.taoke.taoke.paging.view;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shizhefei.mvc.ILoadMoreView;

/**
 * Load-more footer: a text put after the content view in its parent (below it in a vertical
 * LinearLayout, at the bottom of a FrameLayout). Tapping it loads more while it offers that.
 */
public class DefaultRefreshView implements ILoadMoreView {
    private TextView footer;
    private View.OnClickListener onClickLoadMore;

    @Override
    public void init(View contentView, View.OnClickListener onClickLoadMore) {
        this.onClickLoadMore = onClickLoadMore;
        footer = new TextView(contentView.getContext());
        footer.setGravity(Gravity.CENTER);
        footer.setTextColor(Color.GRAY);
        // 10dp above and below, rounded to whole pixels, e.g. 30px at density 3.
        int padding = Math.round(10 * contentView.getResources().getDisplayMetrics().density);
        footer.setPadding(0, padding, 0, padding);
        ViewGroup parent = (ViewGroup) contentView.getParent();
        // Without a parent the footer is made but never added, so later state calls change a view
        // that is not on screen.
        if (parent == null) {
            return;
        }
        // Adding 1 makes the footer the content view's next sibling.
        int index = parent.indexOfChild(contentView) + 1;
        if (parent instanceof LinearLayout && ((LinearLayout) parent).getOrientation() == LinearLayout.VERTICAL) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentView.getLayoutParams();
            // Only a MATCH_PARENT height is changed, to 0 with weight 1, so the list takes
            // whatever the footer leaves. Fixed or wrap heights stay as they are.
            if (params.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                // Leaves the footer its room below the list.
                params.height = 0;
                params.weight = 1;
                contentView.setLayoutParams(params);
            }
            parent.addView(footer, index, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else if (parent instanceof FrameLayout) {
            // Gravity BOTTOM lays the footer over the bottom edge of the content, since a
            // FrameLayout stacks its children.
            parent.addView(footer, index, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        } else {
            // Other parents give the footer their default layout params.
            parent.addView(footer, index);
        }
    }

    @Override
    public void showNormal() {
        show("上拉显示更多", true);
    }

    @Override
    public void showLoading() {
        show("正在加载", false);
    }

    @Override
    public void showNomore() {
        show("到底了", false);
    }

    @Override
    public void showFail(Exception e) {
        show("加载失败，点击重试", true);
    }

    private void show(String text, boolean loadOnClick) {
        footer.setText(text);
        // When loadOnClick is false, the listener is cleared and the view made non-clickable, so
        // taps while loading or at the end do nothing.
        footer.setOnClickListener(loadOnClick ? onClickLoadMore : null);
        footer.setClickable(loadOnClick);
    }
}
