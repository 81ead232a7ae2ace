package com.solnera.taoke.taoke.util;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

public class PermissionDialogs {
    public static void showPermissionDenied(Context context, String permissionName) {
        new MaterialDialog.Builder(context)
                .b("您需要在设置中打开权限(" + permissionName + ")")
                .c("确认")
                .e("取消")
                .a((dialog, which) ->
                            ClipboardUtils2.openAppSettings(context)
                ).c();
    }
}
