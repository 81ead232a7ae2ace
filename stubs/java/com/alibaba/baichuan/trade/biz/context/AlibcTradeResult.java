// Stand-in for Alibaba's Baichuan trade SDK (com.alibaba.baichuan): the result of a trade. The stand-in only
// opens items and makes no trades, so none is ever reported.
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
}
