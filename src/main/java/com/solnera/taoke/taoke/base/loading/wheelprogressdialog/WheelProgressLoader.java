/*
 * Drives a WheelProgressDialog with a simulated progress count that advances on the main thread
 * every 100 ms. show() restarts the count at 0, and the count climbs to 90 and waits there.
 * complete() or completeWithMessage() jumps it to 100, after which the dialog shows the success
 * message and then closes itself about a second later.
 */
package com.solnera.taoke.taoke.base.loading.wheelprogressdialog;

import android.content.Context;

import com.solnera.taoke.taoke.base.loading.LoadingController;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class WheelProgressLoader implements LoadingController {

    private String successMessage = "请求结束";// 进度条消失时的提示语
    private String loadingMessage = "网络请求中";// 加载过程中的提示语
    /**
     * A null or disposed timer means no tick is running. Each starting method checks this, so only
     * one interval runs at a time.
     */
    Disposable timer;

    private WheelProgressDialog dialog;
    private int progressCount; // 进度

    public WheelProgressLoader(Context context) {
        if (dialog == null) {
            try {
                dialog = new WheelProgressDialog(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void startTimer() {
        timer = Flowable.interval(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    progressCount += 1;
                    if (progressCount <= 110) {
                        // Values 91 to 99 are forced back to 90, so without a completion call the
                        // wheel stays at 90%.
                        if (progressCount > 90 && progressCount < 100) {
                            progressCount = 90;
                        }
                        dialog.setProgress(progressCount >= 100 ? 100 : progressCount)
                                .setMessageText(progressCount >= 100 ? successMessage : loadingMessage);
                    } else {
                        timer.dispose();
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                });
    }

    @Override
    public void show() {
        progressCount = 0;
        if (timer == null || timer.isDisposed()) {
            startTimer();
        }
        dialog.show();
    }

    @Override
    public void showMessage(String message) {
        loadingMessage = message;
        show();
    }

    @Override
    public void dismiss() {
        if (timer != null && !timer.isDisposed()) {
            timer.dispose();
            // The timer is nulled so the next show() starts a new interval.
            timer = null;
        }
        dialog.dismiss();
    }

    @Override
    public void completeWithMessage(String message) {
        if (timer == null || timer.isDisposed()) {
            startTimer();
        }
        progressCount = 100;
        successMessage = message;
    }

    @Override
    public void complete() {
        progressCount = 100;
        if (timer == null || timer.isDisposed()) {
            startTimer();
        }
    }


}
