/*
 * Glide bitmap transformation that rounds the corners by a fixed pixel radius. equals, hashCode
 * and updateDiskCacheKey all depend only on the class and the radius. Two instances with the same
 * radius therefore share cached results, and different radii never do.
 */
package com.solnera.taoke.taoke.widget.transform;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the corners of the picture by radius pixels.
 */
public class RoundedCornersTransform extends BitmapTransformation {
    /**
     * The class name is the fixed part of the disk cache key.
     */
    private static final byte[] ID_BYTES =
            RoundedCornersTransform.class.getName().getBytes(CHARSET);
    private final int radius;

    public RoundedCornersTransform(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used here; the rounding is applied to the bitmap as
        // given.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransform && ((RoundedCornersTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return RoundedCornersTransform.class.getName().hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius is written as four big-endian bytes, so 8 becomes 00 00 00 08 and keys for
        // different radii differ.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
