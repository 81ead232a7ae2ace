// Stand-in for okrx2's FlowableBody (com.lzy.okrx2.adapter): adapts an OkGo request into a Flowable
// of its converted body. Each subscription runs the call on the subscribing thread and converts the
// response with the request's converter; a failed call, an HTTP 404 or 5xx or a failed conversion goes
// to onError.
package com.lzy.okrx2.adapter;

import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.request.base.Request;

import java.io.IOException;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

public class FlowableBody<T> implements CallAdapter<T, Flowable<T>> {

    @Override
    public Flowable<T> adapt(Request<T, ?> request) {
        return Flowable.create(emitter -> {
            Converter<T> converter = request.getConverter();
            try (okhttp3.Response raw = request.execute()) {
                if (raw.code() == 404 || raw.code() >= 500) {
                    throw new IOException("HTTP " + raw.code() + " " + raw.message());
                }
                T body = converter.convertResponse(raw);
                if (body == null) {
                    throw new NullPointerException("the converter returned no body");
                }
                emitter.onNext(body);
                emitter.onComplete();
            } catch (Throwable t) {
                emitter.tryOnError(t);
            }
        }, BackpressureStrategy.LATEST);
    }
}
