// Stand-in for the CoolRefreshView library (com.shizhefei.view.coolrefreshview): the pull-to-refresh container
// around a list, here the support library's SwipeRefreshLayout.
package com.shizhefei.view.coolrefreshview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

public class CoolRefreshView extends SwipeRefreshLayout {
    public CoolRefreshView(Context context) {
        super(context);
    }

    public CoolRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
