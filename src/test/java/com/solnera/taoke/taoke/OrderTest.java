/*
 * Checks that the order list loads a page at a time. A new user buys one points coupon and then
 * twenty free trial goods through the API, so the server holds 21 orders. The list first shows 20
 * rows, newest first. Scrolling to the end loads the last, oldest order and shows the end-of-list
 * note. Tapping an order starts a view intent carrying its goods id.
 */
package com.solnera.taoke.taoke;

import static com.solnera.taoke.taoke.RechargeTest.api;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solnera.taoke.taoke.ui.OrderActivity;

import io.dcloud.H5CEA9A4A.R;

import java.io.IOException;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

public class OrderTest extends AppTestBase {

    /**
     * Fails with a NullPointerException if the position has no view holder, so the row must be
     * scrolled into view first.
     */
    private static String title(RecyclerView list, int position) {
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) item.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void ordersComeAPageAtATimeAndAnOrderOpensItsItem() throws IOException {
        String tel = "13900003020";
        GoodsTabTest.newUser(tel);
        login(tel);
        api("g=Coupon&m=Index&a=buy&coupon_id=3"); // 5 of the new user's 10 points: the oldest order
        for (int i = 0; i < 20; i++) {
            api("g=Coupon&m=Index&a=buy&coupon_id=401"); // the data file's 0.00 trial goods costs no points
        }
        // The server's first order for the user is the coupon bought before the trial goods.
        Map<String, String> oldest = server.orders(tel).get(0);

        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        // A first page of 20 rows out of the 21 orders.
        waitFor("the first page", () -> ((RecyclerView) orders.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 20);
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        assertEquals("试用装连衣裙 赠品", title(list, 0));

        // Reaching the last row of the first page makes the list ask for the next page, which adds
        // the single remaining order.
        list.scrollToPosition(19);
        waitFor("the next page", () -> list.getAdapter().getItemCount() == 21);
        list.scrollToPosition(20);
        // Runs pending main-thread work so the scroll lays out position 20 before its holder is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(oldest.get("goods_name"), title(list, 20));
        View refresh = orders.findViewById(R.id.refreshLayout);
        ViewGroup page = (ViewGroup) refresh.getParent();
        // The end-of-list note is the view right after the refresh layout in the same parent.
        assertEquals("到底了", ((TextView) page.getChildAt(page.indexOfChild(refresh) + 1)).getText().toString());

        tap(list.findViewHolderForAdapterPosition(20).itemView);
        Intent item = started(orders, "the item");
        assertEquals(Intent.ACTION_VIEW, item.getAction());
        // The view intent's "id" extra is the order's goods_id.
        assertEquals(oldest.get("goods_id"), item.getStringExtra("id"));
    }
}
