/*
 * Starts a recharge. ApiClient.recharge gets the order string from the server, and the order is
 * passed to PayTask.payV2 on an io thread so that call stays off the main thread. The answer map
 * is then read on the main thread to pick the toast.
 */
package com.solnera.taoke.taoke.payment;

import com.alipay.sdk.app.PayTask;
import com.solnera.taoke.taoke.base.BaseActivity;
import com.solnera.taoke.taoke.util.ApiClient;
import com.solnera.taoke.taoke.util.ToastUtils;

import java.util.Map;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Recharge: the server makes the order, the payment service is handed it off the main thread,
 * and its outcome is shown in a toast.
 */
public class PaymentHelper {
    /**
     * The resultStatus value counted as paid. Any other status, or an error from the call, shows
     * the failure toast.
     */
    private static final String PAID = "9000";

    public static void recharge(BaseActivity activity, String amount) {
        ApiClient.recharge(activity, amount, result -> {
            String order = (String) result;
            Single.fromCallable(() -> new PayTask(activity).payV2(order, true))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((Map<String, String> answer) ->
                                    ToastUtils.showToast(PAID.equals(answer.get("resultStatus")) ? "支付成功" : "支付失败"),
                            error -> ToastUtils.showToast("支付失败"));
        });
    }
}
