/*
 * Opens a product detail page through the Alibaba Baichuan trade SDK. openDetail asks for the
 * native Taobao client when that app is installed and for the automatic mode otherwise.
 * openDetailPage then turns that mode into show parameters, attaches the taoke parameters and
 * calls AlibcTrade.show.
 */
package com.solnera.taoke.taoke.util;

import android.app.Activity;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("ConstantConditions")
public class TaobaoOpener {

    public static void openDetail(Activity activity, String couponLink, String id, boolean noAddRel) {
        String openType = "auto";
        // The check looks for the Taobao package, so the native Taobao scheme is requested only
        // when that app is present.
        if (AppUtils.isAppInstalled(activity, "com.taobao.taobao")) {
            openType = "taobao";
        }
        openDetailPage(activity, id, openType, noAddRel, couponLink);
    }

    private static void openDetailPage(Activity activity, String detailId, String openType, boolean noAddRel, String couponLink) {
        // 第一步，设置页面打开方式和淘客信息。
        AlibcShowParams showParams;
        // Unknown strings fall through to the automatic mode, like "auto"; the native modes also
        // set the client scheme of the target app.
        switch (openType) {
            case "taobao":
                showParams = new AlibcShowParams(OpenType.Native, false);
                showParams.setClientType("taobao_scheme");
                break;
            case "tmall":
                showParams = new AlibcShowParams(OpenType.Native, false);
                showParams.setClientType("tmall_scheme");
                break;
            case "H5":
                showParams = new AlibcShowParams(OpenType.H5, false);
                break;
            case "auto":
            default:
                showParams = new AlibcShowParams(OpenType.Auto, false);
                break;
        }

        AlibcDetailPage detailPage = new AlibcDetailPage(detailId);
        Map<String, String> exParams = new HashMap<>();
        exParams.put("isv_code", "appisvcode");
        exParams.put("taokeAppkey", "YOUR_TAOKE_APPKEY");

        AlibcTaokeParams taokeParams = new AlibcTaokeParams();
        taokeParams.adzoneid = "YOUR_ADZONE_ID";
        taokeParams.pid = "YOUR_PID";
        taokeParams.subPid = "YOUR_PID";
        taokeParams.extraParams = new HashMap<>();
        taokeParams.extraParams.put("taokeAppkey", "YOUR_TAOKE_APPKEY");

        // When noAddRel is true the taoke parameters are passed as null while exParams are still
        // sent, so the page opens without the pid and adzone settings.
        AlibcTrade.show(activity, detailPage, showParams, noAddRel ? null : taokeParams, exParams, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult tradeResult) {
                //交易成功回调
            }

            @Override
            public void onFailure(int code, String msg) {
                //交易失败回调
            }
        });
    }
}
