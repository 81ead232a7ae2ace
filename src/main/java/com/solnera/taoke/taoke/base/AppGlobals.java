/*
 * Static fields shared by the whole process. They are plain fields, so each stays null until
 * something assigns it.
 */
package com.solnera.taoke.taoke.base;

import android.app.Application;
import android.content.Context;

import com.solnera.taoke.taoke.bean.UserBean;

/**
 * Process-wide values: the application and its context, filled by App at start, and the user set
 * by the login.
 */
public class AppGlobals {
    public static Context context;
    public static Application application;
    public static UserBean user;
}
