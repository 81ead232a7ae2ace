/*
 * Shows a short toast from any thread by posting the work to the main-thread scheduler; it uses
 * the application context from AppGlobals, so no activity is needed.
 */
package com.solnera.taoke.taoke.util;

import android.widget.Toast;

import com.solnera.taoke.taoke.base.AppGlobals;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ToastUtils {
    public static void showToast(CharSequence text) {
        AndroidSchedulers.mainThread().createWorker().schedule(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppGlobals.context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
