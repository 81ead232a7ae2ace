// Stand-in for OkGo's AbsCallback (com.lzy.okgo.callback): the callback of Request.execute, called on
// the main thread: onStart, then onSuccess or onError, then onFinish. It also converts the response
// body (on the background thread) when the request has no converter of its own.
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsCallback<T> implements Converter<T> {

    /**
     * OkGo's Callback also has onCacheSuccess, uploadProgress and downloadProgress; this stub has
     * none of them.
     */
    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
        if (response.getException() != null) {
            response.getException().printStackTrace();
        }
    }

    public void onFinish() {
    }
}
