/*
 * Lets only the first click in each one-second window through, so a quick double tap runs the
 * listener once and later clicks within that second are dropped.
 */
package com.solnera.taoke.taoke.util;

import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

public class ThrottleClicks {
    public interface ThrottleClickListener {
        void onClick();
    }

    public static void setThrottleClick(View view, ThrottleClickListener throttleClickListener) {
        RxView.clicks(view).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> throttleClickListener.onClick());
    }
}
