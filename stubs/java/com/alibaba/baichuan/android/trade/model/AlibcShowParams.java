// Stand-in for Alibaba's Baichuan trade SDK (com.alibaba.baichuan): how an item is opened.
package com.alibaba.baichuan.android.trade.model;

public class AlibcShowParams {
    private final OpenType openType;
    private String clientType;

    /** The flag is the SDK's own setting for its web view, which the stand-in has none of. */
    public AlibcShowParams(OpenType openType, boolean flag) {
        this.openType = openType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public OpenType getOpenType() {
        return openType;
    }

    public String getClientType() {
        return clientType;
    }
}
