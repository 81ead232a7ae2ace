/*
 * Parses an OkHttp response body with Gson into the type named by a subclass's type argument.
 * convertResponse and ActivityJsonCallback both pass their own runtime class to fromJson.
 */
package com.solnera.taoke.taoke.http;

import com.google.gson.Gson;
import com.lzy.okgo.convert.Converter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * Converter that turns the JSON body into T, the type argument of the anonymous subclass
 * ({@code new DateCheckingJsonConverter<X>() {}}).
 */
public abstract class DateCheckingJsonConverter<T> implements Converter<T> {

    @Override
    public T convertResponse(Response response) throws Throwable {
        return fromJson(response, getClass());
    }

    /**
     * Parses the body into the type argument that the anonymous subclass {@code owner} gives.
     */
    static <T> T fromJson(Response response, Class<?> owner) {
        // Works only for a direct subclass with a concrete argument: new
        // ActivityJsonCallback<HttpData<UserBean>>() {} yields HttpData<UserBean>. A superclass
        // without type arguments fails the cast.
        Type type = ((ParameterizedType) owner.getGenericSuperclass()).getActualTypeArguments()[0];
        T body = new Gson().fromJson(response.body().charStream(), type);
        // Gson returns null for an empty body, so that case becomes an exception instead of a null
        // result.
        if (body == null) {
            throw new IllegalStateException("empty response body");
        }
        return body;
    }
}
