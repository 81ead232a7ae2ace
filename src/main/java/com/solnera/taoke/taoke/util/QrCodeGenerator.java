/*
 * Encodes text into a QR bitmap of the given size on an io thread and reports back on the main
 * thread. A null bitmap and any error during encoding both end in onFailure, so the callback is
 * called exactly once.
 */
package com.solnera.taoke.taoke.util;

import android.graphics.Bitmap;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

@SuppressWarnings("ResultOfMethodCallIgnored")
public class QrCodeGenerator {
    public interface QrCallback {
        void onSuccess(Bitmap bitmap);

        void onFailure();
    }

    public static void generate(String text, int size, QrCallback qrCallback) {
        Observable.just(text)
                .map(s -> QRCodeEncoder.syncEncodeQRCode(s, size))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    if (bitmap == null) {
                        qrCallback.onFailure();
                        return;
                    }
                    qrCallback.onSuccess(bitmap);
                }, error -> qrCallback.onFailure());
    }
}
