/*
 * Tests the recharge centre and the recharge screen against the fake server and the payment SDK's
 * PayTask, whose paid answer the tests switch. It also holds helpers the other test classes
 * import: api posts a request with the app's own session, text reads a TextView, and type enters
 * characters one at a time. The centre shows coupon and promotion text, reloads them on resume and
 * opens three screens. The recharge screen creates the server's order and toasts whether payment
 * succeeded. Its amount field filters what is typed.
 */
package com.solnera.taoke.taoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.lzy.okgo.OkGo;
import com.solnera.taoke.taoke.ui.RechargeActivity;
import com.solnera.taoke.taoke.ui.RechargeCenterActivity;
import com.solnera.taoke.taoke.ui.WebActivity;

import io.dcloud.H5CEA9A4A.R;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class RechargeTest extends AppTestBase {

    /** Posts one API call through the app's HTTP client, so with the session of the user the app logged in. */
    static String api(String query) throws IOException {
        // A POST with an empty body and no content type; every parameter travels in the query
        // string.
        Request request = new Request.Builder().url("http://api.example/index.php?" + query)
                .post(RequestBody.create(null, new byte[0])).build();
        // Try-with-resources closes the response after the body has been read into a string.
        try (Response response = OkGo.getInstance().getOkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types into the field one key at a time, each key going through the field's input filters. */
    static void type(EditText field, String keys) {
        for (char key : keys.toCharArray()) {
            // Inserts at the cursor rather than setting the whole text, so the field's filters
            // judge each character against the text so far.
            field.getText().insert(field.getSelectionEnd(), String.valueOf(key));
        }
    }

    @Test
    public void centreShowsCouponAndMarkReadAgainOnResumeAndItsItemsOpenTheirScreens() throws IOException {
        GoodsTabTest.newUser("13900003000");
        login("13900003000");
        ActivityController<RechargeCenterActivity> controller = Robolectric.buildActivity(RechargeCenterActivity.class).setup();
        RechargeCenterActivity centre = controller.get();
        // A new user's 10 points show as a cash coupon of 10.
        waitFor("the centre info", () -> text(centre, R.id.cash_coupon_text).equals("现金抵用券：10"));
        assertEquals("充值100元送10元", text(centre, R.id.charge_mark_text));

        api("g=Coupon&m=Index&a=buy&coupon_id=3"); // goods 3's coupon costs 5 points
        // The centre reloads its info on resume, so pausing and resuming after the purchase shows
        // the new value of 5.
        controller.pause().resume();
        waitFor("the centre info again", () -> text(centre, R.id.cash_coupon_text).equals("现金抵用券：5"));

        RecyclerView items = centre.findViewById(R.id.recyclerView);
        // Three rows: recharge, recharge card and recharge record.
        waitFor("the items", () -> items.getChildCount() == 3);
        tap(items.getChildAt(0));
        assertEquals(RechargeActivity.class.getName(), started(centre, "recharge").getComponent().getClassName());
        String[] pages = {"rechargeCard", "rechargeRecord"};
        for (int i = 1; i <= 2; i++) {
            tap(items.getChildAt(i));
            Intent web = started(centre, pages[i - 1]);
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            // These urls use https and a different host from the mine tab's web rows.
            assertEquals("https://shop.example/zbk/html/person/" + pages[i - 1] + ".html", web.getStringExtra("url"));
        }
    }

    @Test
    public void rechargeMakesTheServersOrderAndShowsWhetherPaymentPaidIt() throws IOException {
        GoodsTabTest.newUser("13900003010");
        login("13900003010");
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        EditText amount = recharge.findViewById(R.id.amount_input);
        type(amount, "12.5");
        tap(recharge.findViewById(R.id.submit_button));

        // PayTask answers "not paid" by default. The server still records the order, with the
        // typed "12.5" formatted as "12.50" and a pay_type of "1".
        waitFor("the payment's answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        List<Map<String, String>> recharges = server.recharges("13900003010");
        assertEquals(1, recharges.size());
        assertEquals("12.50", recharges.get(0).get("money"));
        assertEquals("1", recharges.get(0).get("pay_type"));

        // Reset in finally, so a failed wait does not leave payments succeeding for later tests.
        PayTask.setPaidForTest(true);
        try {
            amount.setText("");
            type(amount, "30");
            tap(recharge.findViewById(R.id.submit_button));
            waitFor("the paid answer", () -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            PayTask.setPaidForTest(false);
        }
        // The second recharge is at index 1, and "30" is formatted as "30.00".
        assertEquals("30.00", server.recharges("13900003010").get(1).get("money"));
    }

    @Test
    public void amountFieldTakesOnlyADecimalAmountAndAnEmptyAmountIsRefused() {
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        EditText amount = recharge.findViewById(R.id.amount_input);
        // Traced: "a" is refused; "1", ".", "2" are kept; the second "." is refused; "3" gives
        // "1.23"; "x" is refused; "4" would be a third decimal and is refused; "-" and "5" are
        // refused as well.
        type(amount, "a1.2.3x4-5");
        assertEquals("1.23", amount.getText().toString());
        amount.setText("");
        // A lone decimal point is refused, so the field stays empty.
        type(amount, ".");
        assertTrue(amount.getText().toString().isEmpty());

        // No one is logged in for this test; the empty amount is refused with a toast before
        // anything else happens.
        tap(recharge.findViewById(R.id.submit_button));
        waitFor("the toast", () -> "金额不能为空".equals(ShadowToast.getTextOfLatestToast()));
    }
}
