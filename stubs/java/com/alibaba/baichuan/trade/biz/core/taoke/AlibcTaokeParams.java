// Stand-in for Alibaba's Baichuan trade SDK (com.alibaba.baichuan): the affiliate (taoke) parameters of a link.
package com.alibaba.baichuan.trade.biz.core.taoke;

import java.util.Map;

public class AlibcTaokeParams {
    public String pid;
    public String subPid;
    public String adzoneid;
    public Map<String, String> extraParams;
}
