// Stand-in for OkGo's Request (com.lzy.okgo.request.base): url, params, headers and converter of one
// call; execute(callback) runs it in the background and calls back on the main thread, adapt(...)
// hands it to a call adapter such as okrx2's FlowableBody. The common headers are copied in when the
// request is made, so removeAllHeaders() drops them too; a header with a blank name is not sent.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.RequestBody;

/**
 * This stub has no cacheMode, retryCount or tag setters, which OkGo's Request offers.
 */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    protected final HttpHeaders headers = new HttpHeaders();
    protected Converter<T> converter;

    public Request(String url) {
        this.url = url;
        HttpHeaders common = OkGo.getInstance().getCommonHeaders();
        synchronized (common) {
            headers.put(common);
        }
    }

    public R params(String key, String value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R removeAllHeaders() {
        headers.clear();
        return (R) this;
    }

    public R converter(Converter<T> converter) {
        this.converter = converter;
        return (R) this;
    }

    public Converter<T> getConverter() {
        return converter;
    }

    protected abstract RequestBody generateRequestBody();

    public okhttp3.Request generateRequest() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url).post(generateRequestBody());
        for (Map.Entry<String, String> header : headers.headersMap.entrySet()) {
            if (header.getKey().trim().isEmpty()) {
                continue;
            }
            builder.header(header.getKey(), header.getValue());
        }
        return builder.build();
    }

    public Call getRawCall() {
        return OkGo.getInstance().getOkHttpClient().newCall(generateRequest());
    }

    /** Runs the call on this thread and returns OkHttp's response. */
    public okhttp3.Response execute() throws IOException {
        return getRawCall().execute();
    }

    public <E> E adapt(CallAdapter<T, E> adapter) {
        return adapter.adapt(this);
    }

    /** Runs the call in the background; the callback hears of it on the main thread. */
    public void execute(final AbsCallback<T> callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        final Converter<T> convert = converter != null ? converter : callback;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.onStart(this);
        } else {
            handler.post(() -> callback.onStart(this));
        }
        Call call;
        try {
            call = getRawCall();
        } catch (RuntimeException e) {
            handler.post(() -> finish(callback, Response.error(e, null)));
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> finish(callback, Response.error(e, null)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                Response<T> response;
                try {
                    if (raw.code() == 404 || raw.code() >= 500) {
                        throw new IOException("HTTP " + raw.code() + " " + raw.message());
                    }
                    response = Response.success(convert.convertResponse(raw), raw);
                } catch (Throwable t) {
                    response = Response.error(t, raw);
                } finally {
                    raw.close();
                }
                final Response<T> result = response;
                handler.post(() -> finish(callback, result));
            }
        });
    }

    private static <T> void finish(AbsCallback<T> callback, Response<T> response) {
        if (response.isSuccessful()) {
            callback.onSuccess(response);
        } else {
            callback.onError(response);
        }
        callback.onFinish();
    }
}
