/*
 * Holder of the version check answer; its nested DataBean carries the details. There are no
 * setters, so all values come from parsing.
 */
package com.solnera.taoke.taoke.bean;

/**
 * Version check answer read by the update dialog. data is null until set.
 */
public class Version2 {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * code is 1000 when a newer version is there; downloadurl, title and content describe it.
     */
    public static class DataBean {
        /**
         * Stays 0 when not filled, and 0 never equals 1000.
         */
        private int code;
        private String downloadurl;
        private String title;
        private String content;

        public int getCode() {
            return code;
        }

        public String getContent() {
            return content;
        }

        public String getDownloadurl() {
            return downloadurl;
        }

        public String getTitle() {
            return title;
        }
    }
}
