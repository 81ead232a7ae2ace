// Stand-in for OkGo's Response (com.lzy.okgo.model): the converted body of a call, or the exception
// that stopped it.
package com.lzy.okgo.model;

public class Response<T> {
    private T body;
    private Throwable exception;
    private okhttp3.Response rawResponse;

    public static <T> Response<T> success(T body, okhttp3.Response rawResponse) {
        Response<T> response = new Response<>();
        response.body = body;
        response.rawResponse = rawResponse;
        return response;
    }

    public static <T> Response<T> error(Throwable exception, okhttp3.Response rawResponse) {
        Response<T> response = new Response<>();
        response.exception = exception;
        response.rawResponse = rawResponse;
        return response;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }

    /**
     * OkGo's Response also offers code(), message() and headers(); here they must be read from
     * this raw response.
     */
    public okhttp3.Response getRawResponse() {
        return rawResponse;
    }

    public boolean isSuccessful() {
        return exception == null;
    }
}
