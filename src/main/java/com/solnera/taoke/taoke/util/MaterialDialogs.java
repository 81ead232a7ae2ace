/*
 * Builds a titled, cancelable single-choice list dialog that passes picks to the given callback;
 * it is only built, so the caller must call show().
 */
package com.solnera.taoke.taoke.util;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

public class MaterialDialogs {
    public static MaterialDialog showChoiceDialog(Context context,String title,MaterialDialog.ListCallback callback,CharSequence ...items) {
        return new MaterialDialog.Builder(context)
                .title(title)
                .items(items)
                .cancelable(true)
                .itemsCallback(callback)
                .build();
    }
}
