/*
 * Base for screens: subclasses build views, load data and wire listeners in three hooks that
 * onCreate calls in a fixed order. That order lets initData use what initView made, and lets
 * initListener rely on both. A wheel loader is created lazily by showLoadingWithMessage and
 * completed by updateLoadingMessage, and ActivityJsonCallback calls both around each request.
 * onDestroy dismisses the loader, and navigateTo starts another activity with optional extras.
 */
package com.solnera.taoke.taoke.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.solnera.taoke.taoke.base.loading.LoadingController;
import com.solnera.taoke.taoke.base.loading.wheelprogressdialog.WheelProgressLoader;

/**
 * Base screen: onCreate runs initView, initData and initListener in that order. Holds the wheel
 * loader that the network callbacks drive.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Null until the first showLoadingWithMessage. The other loader calls check for null and do
     * nothing before then.
     */
    private LoadingController loadingController;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initListener();
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    /**
     * Shows the wheel loader with this message; the loader is made on first use.
     */
    public void showLoadingWithMessage(String message) {
        if (loadingController == null) {
            loadingController = new WheelProgressLoader(this);
        }
        loadingController.showMessage(message);
    }

    /**
     * Completes the loader with this message; it closes itself shortly after.
     */
    public void updateLoadingMessage(String message) {
        if (loadingController != null) {
            loadingController.completeWithMessage(message);
        }
    }

    public void navigateTo(Class<?> target) {
        navigateTo(target, null);
    }

    public void navigateTo(Class<?> target, Bundle extras) {
        Intent intent = new Intent(this, target);
        // Null extras start the screen with a bare intent.
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    /**
     * Empty by default, so subclasses can pass this as a click listener and override it only where
     * needed.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a loader that is still showing from staying attached to the window
        // of a destroyed activity.
        if (loadingController != null) {
            loadingController.dismiss();
        }
        super.onDestroy();
    }
}
