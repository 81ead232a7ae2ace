/*
 * Drives the list helper's status display with one TextView made in init. Each show call sets the
 * text and the click behaviour, then swaps the text view in for the content view; restore swaps
 * back. init must run before any other call, because it creates the text view and stores the
 * content view.
 */
package com.solnera.taoke.taoke.paging;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shizhefei.mvc.ILoadView;

/**
 * Loading, empty and failure states of a list: a centred text put in the content view's place
 * (same parent, index and layout params); restore() puts the content back. Tapping the empty or
 * failure text refreshes.
 */
public class EmptyStateView implements ILoadView {
    private View contentView;
    private View.OnClickListener onClickRefresh;
    private TextView stateView;

    @Override
    public void init(View contentView, View.OnClickListener onClickRefresh) {
        this.contentView = contentView;
        this.onClickRefresh = onClickRefresh;
        stateView = new TextView(contentView.getContext());
        stateView.setGravity(Gravity.CENTER);
        stateView.setTextColor(Color.GRAY);
    }

    @Override
    public void showLoading() {
        // Loading is not clickable, so taps during a load do nothing.
        showState("正在加载", false);
    }

    @Override
    public void showEmpty() {
        showState("暂无数据", true);
    }

    @Override
    public void showFail(Exception e) {
        showState("加载失败，点击重试", true);
    }

    @Override
    public void restore() {
        swap(stateView, contentView);
    }

    private void showState(String text, boolean refreshOnClick) {
        stateView.setText(text);
        stateView.setOnClickListener(refreshOnClick ? onClickRefresh : null);
        stateView.setClickable(refreshOnClick);
        swap(contentView, stateView);
    }

    /**
     * Puts shown in the place of hidden, when hidden is on screen.
     */
    private void swap(View hidden, View shown) {
        // The swap is skipped when hidden is not attached. This makes restore a no-op while the
        // content is showing. It also means a second state call only changes the text of the view
        // already in place.
        ViewGroup parent = (ViewGroup) hidden.getParent();
        if (parent == null) {
            return;
        }
        int index = parent.indexOfChild(hidden);
        parent.removeViewAt(index);
        // contentView's params are used in both directions, so the state text and the content get
        // the same size and position.
        parent.addView(shown, index, contentView.getLayoutParams());
    }
}
