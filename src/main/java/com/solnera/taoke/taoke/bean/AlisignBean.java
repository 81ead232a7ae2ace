/*
 * Plain holder for six response values, each with a getter and setter and no validation or logic.
 * All values are strings except status, which is an int that reads 0 until set.
 */
package com.solnera.taoke.taoke.bean;

public class AlisignBean {
    private String info;
    private String referer;
    private String state;
    /**
     * This field is primitive, so an absent value cannot be told apart from 0.
     */
    private int status;
    private String xx;
    private String zhifu_info;

    public String getInfo() {
        return info;
    }

    public String getReferer() {
        return referer;
    }

    public String getState() {
        return state;
    }

    public int getStatus() {
        return status;
    }

    public String getXx() {
        return xx;
    }

    public String getZhifu_info() {
        return zhifu_info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setXx(String xx) {
        this.xx = xx;
    }

    public void setZhifu_info(String zhifu_info) {
        this.zhifu_info = zhifu_info;
    }
}
