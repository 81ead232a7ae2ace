// Stand-in for the AllenVersionChecker library (com.allenliu.versionchecklib): told the version request's answer.
package com.allenliu.versionchecklib.v2.callback;

import android.support.annotation.Nullable;

import com.allenliu.versionchecklib.v2.builder.UIData;

public interface RequestVersionListener {
    /** Gets the response body; the UIData returned, if any, is shown as the update dialog. */
    @Nullable
    UIData onRequestVersionSuccess(String result);

    void onRequestVersionFailure(String message);
}
