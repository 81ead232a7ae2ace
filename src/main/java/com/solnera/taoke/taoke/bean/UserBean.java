/*
 * Holder of the logged-in user's fields, read through getters only. There are no setters, so the
 * values come only from parsing. Callers must parse jifen and yue themselves when they need
 * numbers.
 */
package com.solnera.taoke.taoke.bean;

/**
 * The logged-in user. Every field is kept as text, jifen (points) and yue (balance) included.
 */
public class UserBean {
    private String id;
    private String user_login;
    private String mobile;
    private String jifen;
    private String yue;

    public String getId() {
        return id;
    }

    public String getJifen() {
        return jifen;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUser_login() {
        return user_login;
    }

    public String getYue() {
        return yue;
    }
}
