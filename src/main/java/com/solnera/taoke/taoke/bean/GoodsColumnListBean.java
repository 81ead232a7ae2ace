/*
 * Plain holder for three string values, cid, column_name and id, each with a getter and setter;
 * all are null until set and none is checked.
 */
package com.solnera.taoke.taoke.bean;

public class GoodsColumnListBean {
    private String cid;
    private String column_name;
    private String id;

    public String getCid() {
        return cid;
    }

    public String getColumn_name() {
        return column_name;
    }

    public String getId() {
        return id;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setColumn_name(String column_name) {
        this.column_name = column_name;
    }

    public void setId(String id) {
        this.id = id;
    }
}
