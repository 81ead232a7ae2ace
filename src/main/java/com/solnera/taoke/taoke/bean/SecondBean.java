/*
 * Both values are set in the constructor and only read after that.
 */
package com.solnera.taoke.taoke.bean;

/**
 * A menu entry: a title and the resource id of its icon.
 */
public class SecondBean {
    String title;
    int res;

    public SecondBean(String title, int res) {
        this.title = title;
        this.res = res;
    }

    public int getRes() {
        return res;
    }

    public String getTitle() {
        return title;
    }
}
