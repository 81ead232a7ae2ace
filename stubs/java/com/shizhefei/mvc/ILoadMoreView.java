// Stand-in for the shizhefei MVC list helper library (com.shizhefei.mvc): the load-more footer.
package com.shizhefei.mvc;

import android.view.View;

public interface ILoadMoreView {
    /** contentView is the refresh view the list helper was given. */
    void init(View contentView, View.OnClickListener onClickLoadMore);

    void showNormal();

    void showLoading();

    void showNomore();

    void showFail(Exception e);
}
