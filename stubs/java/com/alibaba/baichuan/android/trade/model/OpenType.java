// Stand-in for Alibaba's Baichuan trade SDK (com.alibaba.baichuan): where an item is opened.
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    /** In the shopping app named by AlibcShowParams.setClientType. */
    Native,
    /** In a browser. */
    H5,
    /** Wherever the device opens the item's web address. */
    Auto
}
