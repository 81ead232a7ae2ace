package com.solnera.taoke.taoke.util;

import android.content.ClipData;
import android.content.ClipboardManager;

import com.solnera.taoke.taoke.base.AppGlobals;

public class ClipboardUtils {
    public static void copyText(String text) {
        ClipboardManager clipboardManager = (ClipboardManager) AppGlobals.context.getSystemService(AppGlobals.context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("客服", text);
        clipboardManager.setPrimaryClip(clipData);
        ToastUtils.showToast("复制成功");
    }
}
