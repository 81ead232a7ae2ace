/*
 * Puts text on the system clipboard with a confirmation toast, and starts the phone or settings
 * screens through intents. Every intent gets FLAG_ACTIVITY_NEW_TASK, so a non-activity context
 * such as the application context can start it.
 */
package com.solnera.taoke.taoke.util;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;

import com.solnera.taoke.taoke.base.AppGlobals;

public class ClipboardUtils {
    /**
     * Uses the application context held in AppGlobals, so it needs no activity, but that context
     * must be set before this is called.
     */
    public static void copyText(String text) {
        ClipboardManager clipboardManager = (ClipboardManager) AppGlobals.context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("客服", text);
        clipboardManager.setPrimaryClip(clipData);
        ToastUtils.showToast("复制成功");
    }

    /**
     * Works like copyText(String) but takes the clipboard service from the caller's context.
     */
    public static void copyText(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("客服", text));
        ToastUtils.showToast("复制成功");
    }

    /**
     * Calls this number, or opens the dialer with it when the CALL_PHONE permission is not granted.
     */
    public static void callPhone(Context context, String phone) {
        // ACTION_CALL dials at once and needs the runtime permission, while ACTION_DIAL only fills
        // in the number, so the method still works after the user denies the permission.
        boolean mayCall = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
        Intent intent = new Intent(mayCall ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the system settings page of this app.
     */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
