/*
 * Read-only wrapper of an API answer, with T the payload type. There are no setters, so status,
 * info and data come only from parsing.
 */
package com.solnera.taoke.taoke.bean;

/**
 * The API's envelope: status is 1 on success, info is the server's message and data the payload,
 * null when the server sent none.
 */
public class HttpData<T> {
    private int status;
    private String info;
    private T data;

    public T getData() {
        return data;
    }

    public String getInfo() {
        return info;
    }

    public int getStatus() {
        return status;
    }
}
