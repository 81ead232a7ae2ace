// Stand-in for the Alipay payment SDK (com.alipay.sdk.app): a billing stand-in that never takes money. Every
// order is answered unpaid (resultStatus 6001) unless a test has called setPaidForTest(true) (then 9000).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean paidForTest;

    public PayTask(Activity activity) {
    }

    /** For tests only: makes every later payV2 answer paid (true) or unpaid (false). */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /** Answers the order with the keys resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (paidForTest) {
            result.put("resultStatus", "9000");
            result.put("memo", "支付成功");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "未支付");
        }
        result.put("result", "");
        return result;
    }
}
