/*
 * Multiplying before dividing means the integer result is truncated only once, at the end.
 */
package com.solnera.taoke.taoke.util;

public class DimenUtils {
    // Scales size by the ratio of two configured dimensions.
    public static int scaleSize(int size) {
        return size * com.c.a.a.a.c / com.c.a.a.a.a;
    }
}
