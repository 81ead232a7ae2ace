/*
 * Holds shared Glide request options and loads images into views. loadImage uses the
 * center-cropped options with the common placeholder and error images, and the public round-corner
 * options are left for callers to apply themselves.
 */
package com.solnera.taoke.taoke.util;

import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.solnera.taoke.taoke.widget.transform.RoundedCornersTransform;
import com.solnera.taoke.taoke.base.AppGlobals;
import com.solnera.taoke.taoke.base.GlideApp;

import io.dcloud.H5CEA9A4A.R;

public class ImageLoader {
    public static RequestOptions roundCornerOptions = new RequestOptions()
            .placeholder(R.mipmap.common_holder_img)
            .error(R.mipmap.common_error_img)
            .transform(new RoundedCornersTransform(20));

    private static RequestOptions circleOptions = new RequestOptions()
            .placeholder(R.mipmap.common_holder_img)
            .error(R.mipmap.common_error_img)
            .transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop());

    private static RequestOptions imageOptions = new RequestOptions()
            .centerCrop()
            .placeholder(R.mipmap.common_holder_img)
            .error(R.mipmap.common_error_img);

    public static void loadImage(Object data, ImageView imageView) {
        // Glide is bound to the application context, so the load follows the app's lifecycle
        // rather than that of the view's screen.
        GlideApp.with(AppGlobals.context)
                .load(data)
                .apply(imageOptions)
                .into(imageView);
    }

}
