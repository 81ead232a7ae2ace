/*
 * Tests the two category screens, which show one tab per server category; each tab is a paged list
 * of goods with sortable columns. Expected tab titles and goods ids come from asking the stub
 * server directly, through GoodsTabTest's api, served and shown, so the checks follow its data.
 * page taps a tab and waits for its fragment's view and first goods. sortBy taps a column and
 * checks both the refetched order and the highlighting.
 */
package com.solnera.taoke.taoke;

import static com.solnera.taoke.taoke.GoodsTabTest.api;
import static com.solnera.taoke.taoke.GoodsTabTest.served;
import static com.solnera.taoke.taoke.GoodsTabTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.solnera.taoke.taoke.adapter.TabPagerAdapter;
import com.solnera.taoke.taoke.ui.FourTypeActivity;
import com.solnera.taoke.taoke.ui.GoodsTypeActivity;
import com.solnera.taoke.taoke.ui.SearchActivity;

import io.dcloud.H5CEA9A4A.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class CategoryTest extends AppTestBase {

    /** The tab strip, once the categories have come (all tabs come at once). */
    static ViewGroup strip(Activity screen) {
        // The tab views are the children of the sliding tab layout's first child.
        ViewGroup strip = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.slidingTabLayout)).getChildAt(0);
        // Waits for any tab at all, since all tabs arrive together.
        waitFor("tabs", () -> strip.getChildCount() > 0);
        return strip;
    }

    static List<String> tabs(Activity screen) {
        List<String> titles = new ArrayList<>();
        // strip is called at every step, but its wait is already met by now, so it returns at
        // once.
        for (int i = 0; i < strip(screen).getChildCount(); i++) titles.add(((TextView) strip(screen).getChildAt(i)).getText().toString());
        return titles;
    }

    /** Taps tab i and returns its page once the page's first goods have come. */
    static View page(Activity screen, int i) {
        // Tapping the tab moves the pager; the page fragment's view exists only after that.
        strip(screen).getChildAt(i).performClick();
        ViewPager pager = screen.findViewById(R.id.viewPager);
        waitFor("page " + i, () -> ((TabPagerAdapter) pager.getAdapter()).getItem(i).getView() != null);
        View page = ((TabPagerAdapter) pager.getAdapter()).getItem(i).getView();
        // Waits for goods and not just for the list, so callers compare full pages.
        waitFor("goods of page " + i, () -> list(page).getAdapter().getItemCount() > 0);
        return page;
    }

    static RecyclerView list(View page) {
        return page.findViewById(R.id.recyclerView);
    }

    static List<String> cates(String first) {
        // The first entry is the leading tab's title passed in, followed by the server's category
        // names in the order it serves them.
        List<String> titles = new ArrayList<>(List.of(first));
        for (JsonElement c : api("Coupon&m=Index&a=getCate").getAsJsonArray("data")) {
            titles.add(c.getAsJsonObject().get("cate_name").getAsString());
        }
        return titles;
    }

    /** Taps a column and waits for the list in that order; the column turns red with its arrow. */
    static void sortBy(AppTestBase test, View page, int column, int label, int arrow, int order, String query) {
        test.tap(page.findViewById(column));
        // The order code comes from the caller; the arrow is checked only by its parity.
        List<String> expected = served(query + "&order=" + order + "&start=0&len=20", false);
        waitFor("order " + order, () -> shown(list(page)).equals(expected));
        int red = page.getResources().getColor(R.color.red);
        for (int l : new int[] {R.id.tv_sales, R.id.tv_price, R.id.tv_disacount}) {
            // Exactly the label of the tapped column is red; the other two are not.
            assertEquals(l == label, ((TextView) page.findViewById(l)).getCurrentTextColor() == red);
        }
        // Odd order codes show the up arrow and even ones the down arrow: order 2 gives ic_down,
        // order 1 gives ic_up.
        assertEquals(order % 2 == 1 ? R.mipmap.ic_up : R.mipmap.ic_down,
                shadowOf(((ImageView) page.findViewById(arrow)).getDrawable()).getCreatedFromResId());
    }

    /** GoodsTypeActivity as the goods tab's grid item opens it. */
    private GoodsTypeActivity typeScreen(int item) {
        View tab = GoodsTabTest.goodsTab(login(KNOWN_TEL));
        // The grid position maps to a type: position 1 opens type 4 and position 4 opens type 3,
        // as GoodsTabTest's grid test checks.
        GoodsTabTest.click(tab.findViewById(R.id.recyclerViewType), item);
        Intent intent = started((Activity) tab.getContext(), "goods type");
        return Robolectric.buildActivity(GoodsTypeActivity.class, intent).setup().get();
    }

    @Test
    public void goodsTypeActivityListsEachCategoryOfItsTypeTwentyAtATime() {
        GoodsTypeActivity screen = typeScreen(1);

        // The first tab lists the whole type, so its query carries no cate_id.
        assertEquals(cates(""), tabs(screen));
        // This screen hides goods priced 0.00, so the expected ids drop them.
        assertEquals(served("getAllgoods&type=4&start=0&len=20", true), shown(list(page(screen, 0))));
        RecyclerView men = list(page(screen, 2));
        assertEquals(served("getAllgoods&type=4&cate_id=102&start=0&len=20", true), shown(men));
        // Scrolling far past the end reaches the bottom and asks for the next twenty.
        men.scrollBy(0, 100000);
        // len=100 fetches every goods of the category at once. With 25 of them, the second page
        // adds five.
        List<String> all = served("getAllgoods&type=4&cate_id=102&start=0&len=100", true);
        waitFor("the rest", () -> shown(men).equals(all));
        assertEquals(25, all.size());

        tap(screen.findViewById(R.id.iv_search));
        assertEquals(SearchActivity.class.getName(), started(screen, "search").getComponent().getClassName());
        tap(screen.findViewById(R.id.iv_back));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void goodsTypeColumnsResortThroughTheServer() {
        // Position 4 opens type 3, and page 1 is the first category, cate_id 101.
        View page = page(typeScreen(4), 1);
        String query = "getAllgoods&type=3&cate_id=101";
        // Tapping the same column twice flips its order: price gives 2 and then 1, and discount
        // gives 6 and then 5. The first tap on sales gives 4.
        sortBy(this, page, R.id.rl_price, R.id.tv_price, R.id.iv_price, 2, query);
        sortBy(this, page, R.id.rl_price, R.id.tv_price, R.id.iv_price, 1, query);
        sortBy(this, page, R.id.rl_sales, R.id.tv_sales, R.id.iv_sales, 4, query);
        sortBy(this, page, R.id.rl_disacount, R.id.tv_disacount, R.id.iv_disacount, 6, query);
        sortBy(this, page, R.id.rl_disacount, R.id.tv_disacount, R.id.iv_disacount, 5, query);
    }

    @Test
    public void fourTypeActivityListsAllThenEachCategoryThroughTheFilterAndSorts() {
        // Opened directly with type 2 rather than through the grid.
        FourTypeActivity screen = Robolectric.buildActivity(FourTypeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FourTypeActivity.class).putExtra("type", 2)).setup().get();

        // Here the first tab carries its own title and lists all categories of the type.
        assertEquals(cates("全部"), tabs(screen));
        // This screen asks with order=4 from the start and keeps free goods, so served is called
        // without dropping them.
        assertEquals(served("getAllgoods&type=2&order=4&start=0&len=20", false), shown(list(page(screen, 0))));
        View page = page(screen, 3);
        assertEquals(served("getAllgoods&type=2&cate_id=103&order=4&start=0&len=20", false), shown(list(page)));
        list(page).scrollBy(0, 100000);
        List<String> all = served("getAllgoods&type=2&cate_id=103&order=4&start=0&len=100", false);
        waitFor("the rest", () -> shown(list(page)).equals(all));

        String query = "getAllgoods&type=2&cate_id=103";
        // The list already has order 4, so the first tap on sales asks for 3 with the up arrow.
        // Here the tap target is the label itself rather than the row around it.
        sortBy(this, page, R.id.tv_sales, R.id.tv_sales, R.id.iv_sales, 3, query);
        sortBy(this, page, R.id.tv_price, R.id.tv_price, R.id.iv_price, 2, query);
        sortBy(this, page, R.id.tv_disacount, R.id.tv_disacount, R.id.iv_disacount, 6, query);
        tap(screen.findViewById(R.id.iv_back));
        assertTrue(screen.isFinishing());
    }
}
