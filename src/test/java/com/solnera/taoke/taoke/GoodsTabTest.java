/*
 * Tests the home screen's goods tab and holds helpers that other tests import. api asks the stub
 * server directly, served turns its goods answers into id lists, and shown reads the ids a list
 * displays; click, newUser and goodsTab drive the screen. Comparing served ids with shown ids lets
 * each check follow whatever data the stub holds. The tests cover the update dialog and notice
 * after login, the goods list with its detail link and header buttons, the type grid's mapping,
 * and paging to the end of the list.
 */
package com.solnera.taoke.taoke;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solnera.taoke.taoke.adapter.slimadapter.SlimAdapter;
import com.solnera.taoke.taoke.ui.GoodsThreeInfoActivity;
import com.solnera.taoke.taoke.ui.GoodsTypeActivity;
import com.solnera.taoke.taoke.ui.HomeActivity;
import com.solnera.taoke.taoke.ui.OrderActivity;
import com.solnera.taoke.taoke.ui.SearchActivity;
import com.solnera.taoke.taoke.ui.WebActivity;
import com.solnera.taoke.taoke.ui.fragment.HomeFragment;

import io.dcloud.H5CEA9A4A.R;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class GoodsTabTest extends AppTestBase {

    /** The server's answer to index.php?g=..., asked by the test itself. */
    static JsonObject api(String query) {
        // Uses the shared server's port, so it must run after AppTestBase's setup has started the
        // server.
        try (InputStreamReader in = new InputStreamReader(new URL("http://127.0.0.1:" + server.getPort()
                + "/index.php?g=" + query).openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        } catch (Exception e) {
            // Any network or parse failure fails the test at the call.
            throw new AssertionError(e);
        }
    }

    /** The ids of the goods the server lists for Coupon&m=Index&a=query, without those priced 0.00 if asked. */
    static List<String> served(String query, boolean dropFree) {
        JsonElement d = api("Coupon&m=Index&a=" + query).get("data");
        List<String> ids = new ArrayList<>();
        // Some answers put the goods directly in data and others in data.list; both shapes are
        // read.
        for (JsonElement g : d.isJsonArray() ? d.getAsJsonArray() : d.getAsJsonObject().getAsJsonArray("list")) {
            // The price is compared as text, so only the exact string "0.00" is dropped.
            if (!dropFree || !g.getAsJsonObject().get("price").getAsString().equals("0.00")) {
                ids.add(g.getAsJsonObject().get("id").getAsString());
            }
        }
        return ids;
    }

    /** The ids of the goods a list shows. */
    static List<String> shown(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        for (Object g : ((SlimAdapter<?>) list.getAdapter()).getData()) {
            // Each item is turned into JSON, so its id is read the same way whatever the item's
            // class.
            ids.add(new Gson().toJsonTree(g).getAsJsonObject().get("id").getAsString());
        }
        return ids;
    }

    static void click(RecyclerView list, int position) {
        // Waits until the row is laid out, because a position not yet loaded or laid out has no
        // view holder.
        waitFor("item " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static void newUser(String tel) {
        api("App&m=Index&a=reg_sms&tel=" + tel);
        // The code reg_sms produced is read back from the server, so registration completes
        // without a phone. Status 1 is what a successful registration returns.
        assertEquals(1, api("App&m=Index&a=reg&tel=" + tel + "&code=" + server.lastCode(tel)).get("status").getAsInt());
    }

    static View goodsTab(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // The goods tab is the HomeFragment among the home screen's fragments.
            if (f instanceof HomeFragment) return f.getView();
        }
        throw new AssertionError("no goods tab");
    }

    @Test
    public void goodsTabShowsTheServersDataAndOpensItsScreens() {
        View tab = goodsTab(login(KNOWN_TEL));
        HomeActivity home = (HomeActivity) tab.getContext();
        // The login's loading wheel is an AlertDialog too, one without a title.
        waitFor("update dialog", () -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().length() > 0);
        // The expected update text comes from the server's version answer for version 1.
        JsonObject version = api("App&m=Index&a=version&version=1").getAsJsonObject("data");
        ShadowAlertDialog update = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(version.get("title").getAsString(), update.getTitle().toString());
        assertEquals(version.get("content").getAsString(), update.getMessage().toString());

        TextView unread = tab.findViewById(R.id.tv_unread);
        waitFor("centre info", () -> unread.getText().length() > 0);
        assertEquals("新用户注册即送积分，兑换优惠券立减！", ((TextView) tab.findViewById(R.id.tv_notify)).getText().toString());
        // This user's unread count shows 3 and the badge is visible.
        assertEquals("3", unread.getText().toString());
        assertEquals(View.VISIBLE, unread.getVisibility());

        RecyclerView goods = tab.findViewById(R.id.recyclerViewGoods);
        waitFor("goods", () -> goods.getAdapter().getItemCount() > 0);
        // The first page is twenty goods in order 4, with free goods kept.
        assertEquals(served("getAllgoods&order=4&start=0&len=20", false), shown(goods));
        click(goods, 3);
        Intent detail = started(home, "detail");
        assertEquals(GoodsThreeInfoActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the id of the fourth goods shown, the one tapped.
        assertEquals(shown(goods).get(3), detail.getStringExtra(""));

        tap(tab.findViewById(R.id.btn_search));
        assertEquals(SearchActivity.class.getName(), started(home, "search").getComponent().getClassName());
        tap(tab.findViewById(R.id.btn_order));
        assertEquals(OrderActivity.class.getName(), started(home, "orders").getComponent().getClassName());
        tap(tab.findViewById(R.id.btn_message));
        Intent message = started(home, "messages");
        assertEquals(WebActivity.class.getName(), message.getComponent().getClassName());
        assertEquals("https://api.shop.example/zbk/html/store/SystemInformation.html", message.getStringExtra("url"));
    }

    @Test
    public void gridOpensGoodsTypeActivityWithItsMappedType() {
        View tab = goodsTab(login(KNOWN_TEL));
        RecyclerView grid = tab.findViewById(R.id.recyclerViewType);
        // Grid position i opens type types[i]: position 0 gives 0, position 1 gives 4, and
        // position 4 gives 3.
        int[] types = {0, 4, 1, 2, 3};
        for (int i = 0; i < 5; i++) {
            click(grid, i);
            // started consumes each intent, so every round sees its own.
            Intent type = started((HomeActivity) tab.getContext(), "goods type");
            assertEquals(GoodsTypeActivity.class.getName(), type.getComponent().getClassName());
            assertEquals(types[i], type.getIntExtra("type", -1));
        }
    }

    @Test
    public void goodsListLoadsMoreAtTheBottomUntilTheEndShowingEachServedGoodsOnce() {
        View tab = goodsTab(login(KNOWN_TEL));
        RecyclerView goods = tab.findViewById(R.id.recyclerViewGoods);
        NestedScrollView scroll = tab.findViewById(R.id.nestedScrollView);
        TextView more = tab.findViewById(R.id.tv_more);
        waitFor("goods", () -> goods.getAdapter().getItemCount() > 0);
        // At most 30 rounds, so a list that never ends fails at the assertion below instead of
        // looping forever.
        for (int i = 0; i < 30 && !more.getText().toString().equals("到底了"); i++) {
            // Returning to the top first makes the scroll to the bottom a real change; scrolling
            // again to the same spot would not be one.
            scroll.scrollTo(0, 0);
            // The bottom offset is the content height minus the viewport height.
            scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
            // Waits until the footer no longer shows the loading text.
            waitFor("a page", () -> !more.getText().toString().equals("正在加载"));
        }
        assertEquals("到底了", more.getText().toString());
        // len=1000 returns every goods at once, so equality shows each served goods appears
        // exactly once, in served order.
        assertEquals(served("getAllgoods&order=4&start=0&len=1000", false), shown(goods));
    }
}
