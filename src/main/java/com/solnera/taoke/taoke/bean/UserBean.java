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

    public void setId(String id) {
        this.id = id;
    }

    public void setJifen(String jifen) {
        this.jifen = jifen;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUser_login(String user_login) {
        this.user_login = user_login;
    }

    public void setYue(String yue) {
        this.yue = yue;
    }
}
