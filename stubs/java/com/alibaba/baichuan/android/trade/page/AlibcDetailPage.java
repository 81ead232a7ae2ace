// Stand-in for Alibaba's Baichuan trade SDK (com.alibaba.baichuan): the detail page of one item.
package com.alibaba.baichuan.android.trade.page;

public class AlibcDetailPage {
    private final String itemId;

    public AlibcDetailPage(String itemId) {
        this.itemId = itemId;
    }

    public String getItemId() {
        return itemId;
    }
}
