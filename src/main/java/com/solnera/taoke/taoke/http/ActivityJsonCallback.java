/*
 * Base callback for OkGo requests whose body is parsed with Gson. onStart shows the given
 * activity's loader, convertResponse parses the body, and onFinish completes the loader; without
 * an activity, both loader steps are skipped. It must be subclassed anonymously with a concrete
 * type argument.
 */
package com.solnera.taoke.taoke.http;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;
import com.solnera.taoke.taoke.base.BaseActivity;

import okhttp3.Response;

/**
 * Callback that turns the JSON body into T, the type argument of the anonymous subclass. Given an
 * activity, it shows that activity's loading dialog while the request runs and completes it after.
 */
public abstract class ActivityJsonCallback<T> extends AbsCallback<T> {

    private BaseActivity activity;

    public ActivityJsonCallback() {
    }

    public ActivityJsonCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        if (activity != null) {
            activity.showLoadingWithMessage("网络请求中");
        }
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        // getClass() is the anonymous subclass, whose generic superclass carries the type, e.g.
        // new ActivityJsonCallback<HttpData<UserBean>>(activity) {}.
        return DateCheckingJsonConverter.fromJson(response, getClass());
    }

    @Override
    public void onFinish() {
        if (activity != null) {
            activity.updateLoadingMessage("请求结束");
        }
    }
}
