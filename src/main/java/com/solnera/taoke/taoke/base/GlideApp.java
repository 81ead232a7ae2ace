/*
 * Static shortcuts to Glide.with; the fragment overload ties the loads to that fragment's
 * lifecycle. The private constructor blocks instances.
 */
package com.solnera.taoke.taoke.base;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Entry to Glide for the app's image loads.
 */
public final class GlideApp {
    private GlideApp() {
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    public static RequestManager with(Fragment fragment) {
        return Glide.with(fragment);
    }
}
