/*
 * Tests the goods detail screen end to end. A freshly registered user opens a goods from the home
 * tab, checks its fields against the server's get_info answer, and exchanges points for its
 * coupon. Each test uses its own phone number, so on the shared stub server it starts with ten
 * points and no orders. The test then reads the user's points and orders back from the server.
 * Only the confirmation dialog's positive button places the order and opens the item with a pid
 * extra.
 */
package com.solnera.taoke.taoke;

import static com.solnera.taoke.taoke.GoodsTabTest.api;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solnera.taoke.taoke.adapter.slimadapter.SlimAdapter;
import com.solnera.taoke.taoke.ui.GoodsThreeInfoActivity;

import io.dcloud.H5CEA9A4A.R;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class GoodsDetailTest extends AppTestBase {
    /**
     * The server's get_info data for the goods open() picked; the tests read their expected values
     * from it.
     */
    private JsonObject goods;

    /** Registers tel (10 points), logs in and opens from the goods tab the first goods whose coupon costs that much. */
    private GoodsThreeInfoActivity open(String tel, boolean affordable) {
        GoodsTabTest.newUser(tel);
        View tab = GoodsTabTest.goodsTab(login(tel));
        RecyclerView list = tab.findViewById(R.id.recyclerViewGoods);
        waitFor("goods", () -> list.getAdapter().getItemCount() > 0);
        List<?> shown = ((SlimAdapter<?>) list.getAdapter()).getData();
        int i = 0;
        while (affordable != cost(new Gson().toJsonTree(shown.get(i)).getAsJsonObject()) <= 10) i++;
        // i is the adapter position, so the opened goods is the i-th one shown.
        GoodsTabTest.click(list, i);
        Intent intent = started((Activity) tab.getContext(), "detail");
        // The intent carries the goods id, and the test asks the server for that same goods to
        // compare against.
        goods = api("Coupon&m=Index&a=get_info&id=" + intent.getStringExtra("")).getAsJsonObject("data");
        GoodsThreeInfoActivity screen = Robolectric.buildActivity(GoodsThreeInfoActivity.class, intent).setup().get();
        // The description filling in shows that the detail answer has arrived.
        waitFor("the goods", () -> text(screen, R.id.tv_desc).length() > 0);
        return screen;
    }

    private static double cost(JsonObject g) {
        // The coupon's cost in points; with ten points, goods costing at most 10 count as
        // affordable.
        return g.get("price_coupons").getAsDouble();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private MaterialDialog exchange(GoodsThreeInfoActivity screen, String tel) {
        tap(screen.findViewById(R.id.tv_exchange));
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // Before confirmation nothing has started and no order exists. The item intent opened
        // earlier was already consumed by started.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(server.orders(tel).isEmpty());
        return ask;
    }

    private String clip(GoodsThreeInfoActivity screen, MaterialDialog service, int position) {
        GoodsTabTest.click(service.getRecyclerView(), position);
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the clip's first item.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void detailShowsTheGoodsOpensTaobaoBuysTheCouponAndCopiesAContact() {
        String tel = "13900000200";
        GoodsThreeInfoActivity screen = open(tel, true);
        assertEquals(goods.get("goods_name").getAsString(), text(screen, R.id.tv_desc));
        assertEquals(goods.get("price").getAsString(), text(screen, R.id.tv_price));
        assertEquals(goods.get("sales").getAsString(), text(screen, R.id.tv_sales));
        assertEquals(goods.get("price_coupons").getAsString() + "元（提交订单自动抵扣）", text(screen, R.id.tv_disacount));

        tap(screen.findViewById(R.id.rl_into_tao));
        Intent item = started(screen, "the item");
        assertEquals(Intent.ACTION_VIEW, item.getAction());
        assertEquals(goods.get("goods_id").getAsString(), item.getStringExtra("id"));
        // Before buying, the item opens without a pid extra.
        assertFalse(item.hasExtra("pid"));

        exchange(screen, tel).getActionButton(DialogAction.POSITIVE).performClick();
        Intent bought = started(screen, "the item after buying");
        assertEquals(goods.get("goods_id").getAsString(), bought.getStringExtra("id"));
        assertTrue(bought.hasExtra("pid"));
        // compareTo ignores scale, so "7" and "7.00" both pass. For example, a coupon cost of 3
        // leaves 7 points.
        assertEquals(0, new BigDecimal(server.user(tel).get("jifen"))
                .compareTo(BigDecimal.TEN.subtract(goods.get("price_coupons").getAsBigDecimal())));
        assertEquals(goods.get("goods_id").getAsString(), server.orders(tel).get(0).get("goods_id"));

        tap(screen.findViewById(R.id.iv_kefu));
        MaterialDialog service = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The contacts are listed in this order, so position 0 copies the first entry and position
        // 2 the third.
        assertEquals(List.of("800012345", "kefu_service01", "4008001234"), service.getItems());
        assertEquals("800012345", clip(screen, service, 0));
        // The contact list is opened again before the third entry is chosen.
        tap(screen.findViewById(R.id.iv_kefu));
        assertEquals("4008001234", clip(screen, service, 2));
    }

    @Test
    public void tooFewPointsShowTheServersRefusalAndOpenNothing() {
        String tel = "13900000201";
        GoodsThreeInfoActivity screen = open(tel, false);
        exchange(screen, tel).getActionButton(DialogAction.POSITIVE).performClick();
        // String.valueOf turns a missing toast into "null", so the check keeps waiting instead of
        // throwing.
        waitFor("the refusal", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("积分不足"));
        assertNull(shadowOf(screen).getNextStartedActivity());
        // The points stay at the starting 10 and no order is written.
        assertEquals("10", server.user(tel).get("jifen"));
        assertTrue(server.orders(tel).isEmpty());
    }
}
