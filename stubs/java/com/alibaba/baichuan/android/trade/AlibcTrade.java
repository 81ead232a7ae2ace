// Stand-in for Alibaba's Baichuan trade SDK (com.alibaba.baichuan): opens an item's page with an ACTION_VIEW
// intent for its web address (id=<item id>, and pid=<pid> when taoke params are given, also as extras "id" and
// "pid"); with OpenType.Native it is addressed to the shopping app that setClientType names.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

public class AlibcTrade {
    private static final String ITEM_URL = "https://item.taobao.com/item.htm";
    private static final int ERROR_CANNOT_OPEN = -1;

    /** Opens the item; callback.onFailure when there is no item id or nothing on the device opens it. */
    public static void show(Activity activity, AlibcDetailPage page, AlibcShowParams showParams,
                            AlibcTaokeParams taokeParams, Map<String, String> trackParams,
                            AlibcTradeCallback callback) {
        String itemId = page.getItemId();
        if (itemId == null || itemId.isEmpty()) {
            callback.onFailure(ERROR_CANNOT_OPEN, "no item id");
            return;
        }
        Uri.Builder url = Uri.parse(ITEM_URL).buildUpon().appendQueryParameter("id", itemId);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.putExtra("id", itemId);
        if (taokeParams != null && taokeParams.pid != null) {
            url.appendQueryParameter("pid", taokeParams.pid);
            intent.putExtra("pid", taokeParams.pid);
        }
        intent.setData(url.build());
        if (showParams.getOpenType() == OpenType.Native) {
            if ("taobao_scheme".equals(showParams.getClientType())) {
                intent.setPackage("com.taobao.taobao");
            } else if ("tmall_scheme".equals(showParams.getClientType())) {
                intent.setPackage("com.tmall.wireless");
            }
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            callback.onFailure(ERROR_CANNOT_OPEN, "nothing opens " + intent.getData());
        }
    }
}
