/*
 * Single-line TextView set up in both constructors to scroll its text without end.
 */
package com.solnera.taoke.taoke.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * One-line text that keeps scrolling (marquee) without needing the focus.
 */
public class MarqueeTextView extends TextView {
    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the scroll forever.
        setMarqueeRepeatLimit(-1);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setSelected(true);
    }

    /**
     * TextView runs the marquee only while the view counts as focused or selected. Always
     * answering true keeps it scrolling when focus moves elsewhere.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
