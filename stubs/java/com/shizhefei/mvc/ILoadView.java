// Stand-in for the shizhefei MVC list helper library (com.shizhefei.mvc): the loading / empty / failure view.
package com.shizhefei.mvc;

import android.view.View;

public interface ILoadView {
    /** contentView is the refresh view the list helper was given. */
    void init(View contentView, View.OnClickListener onClickRefresh);

    void showLoading();

    void showEmpty();

    void showFail(Exception e);

    /** Shows the content view again. */
    void restore();
}
