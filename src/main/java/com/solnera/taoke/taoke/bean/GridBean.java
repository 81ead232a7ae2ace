/*
 * Pairs a title with a value of any type T; both are set in the constructor, can be replaced later
 * and are never checked for null.
 */
package com.solnera.taoke.taoke.bean;

public class GridBean<T> {
    String title;
    T res;

    public GridBean(String title, T res) {
        this.title = title;
        this.res = res;
    }

    public T getRes() {
        return res;
    }

    public String getTitle() {
        return title;
    }

    public void setRes(T res) {
        this.res = res;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
