// Stand-in for Alibaba's Baichuan trade SDK (com.alibaba.baichuan): told how opening an item went.
package com.alibaba.baichuan.android.trade.callback;

import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;

public interface AlibcTradeCallback {
    void onTradeSuccess(AlibcTradeResult tradeResult);

    void onFailure(int code, String msg);
}
