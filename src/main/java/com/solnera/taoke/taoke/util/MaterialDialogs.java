package com.solnera.taoke.taoke.util;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

public class MaterialDialogs {
    public static MaterialDialog showChoiceDialog(Context context,String title,MaterialDialog.d callback,CharSequence ...items) {
        return new MaterialDialog.Builder(context)
                .a(title)
                .a(items)
                .a(true)
                .a(callback)
                .b();
    }
}
