package com.solnera.taoke.taoke.util;

import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.solnera.taoke.taoke.widget.transform.RoundedCornersTransform;
import com.solnera.taoke.taoke.base.AppGlobals;
import com.solnera.taoke.taoke.base.GlideApp;

import io.dcloud.H5CEA9A4A.R;

public class ImageLoader {
    public static RequestOptions roundCornerOptions = new RequestOptions()
            .a(R.mipmap.common_holder_img)
            .b(R.mipmap.common_error_img)
            .a(new RoundedCornersTransform(20));

    private static RequestOptions circleOptions = new RequestOptions()
            .a(R.mipmap.common_holder_img)
            .b(R.mipmap.common_error_img)
            .a(new com.bumptech.glide.load.resource.bitmap.i());

    private static RequestOptions imageOptions = new RequestOptions()
            .f()
            .a(R.mipmap.common_holder_img)
            .b(R.mipmap.common_error_img);

    public static void loadImage(Object data, ImageView imageView) {
        GlideApp.with(AppGlobals.context)
                .load(data)
                .apply(imageOptions)
                .into(imageView);
    }

}
