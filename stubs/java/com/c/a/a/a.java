// Stand-in for the screen-adaptation library's configuration (com.c.a.a.a, the name its callers use): the
// design width (a) and this screen's width in pixels (c) that DimenUtils.scaleSize scales sizes by.
package com.c.a.a;

import android.content.res.Resources;

public class a {
    /** Width of the design the sizes are given in. */
    public static int a = 750;
    /** Width of this screen in pixels. */
    public static int c = screenWidth();

    private static int screenWidth() {
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        return width > 0 ? width : a;
    }
}
