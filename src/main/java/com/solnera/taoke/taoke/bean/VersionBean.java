/*
 * Holds only the code of a version check; there are no setters.
 */
package com.solnera.taoke.taoke.bean;

/**
 * Answer of the version check. code is 1000 when a newer version is there, 0 when never set.
 */
public class VersionBean {
    private int code;

    public int getCode() {
        return code;
    }
}
