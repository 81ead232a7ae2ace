/*
 * Tells the user that a named permission is off; the confirm button opens this app's settings page
 * through ClipboardUtils, and cancel just closes the dialog.
 */
package com.solnera.taoke.taoke.util;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

public class PermissionDialogs {
    public static void showPermissionDenied(Context context, String permissionName) {
        new MaterialDialog.Builder(context)
                .content("您需要在设置中打开权限(" + permissionName + ")")
                .positiveText("确认")
                .negativeText("取消")
                .onPositive((dialog, which) ->
                            ClipboardUtils.openAppSettings(context)
                ).show();
    }
}
