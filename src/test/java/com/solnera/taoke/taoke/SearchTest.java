/*
 * Tests the search screen, opened from the goods tab of the logged-in known user. The expected
 * result titles come from the fake server's search endpoint via served, so the list must match
 * exactly what the server returns for that keyword, sort order and range. Beyond paging and
 * sorting, the tests cover the keyword history. It lives in the activity's preferences as a
 * comma-joined string and in the history list's adapter. Back from the results returns to the
 * history view rather than closing the screen.
 */
package com.solnera.taoke.taoke;

import static com.solnera.taoke.taoke.GoodsTabTest.served;
import static com.solnera.taoke.taoke.GoodsTabTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.solnera.taoke.taoke.adapter.slimadapter.SlimAdapter;
import com.solnera.taoke.taoke.ui.SearchActivity;

import io.dcloud.H5CEA9A4A.R;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class SearchTest extends AppTestBase {

    private SearchActivity open() {
        // Taps the goods tab's search button and builds the search screen from the intent that tap
        // started.
        View tab = GoodsTabTest.goodsTab(login(KNOWN_TEL));
        tap(tab.findViewById(R.id.btn_search));
        return Robolectric.buildActivity(SearchActivity.class, started((Activity) tab.getContext(), "search")).setup().get();
    }

    private void search(SearchActivity screen, String keyword, boolean byKeyboard) {
        EditText input = screen.findViewById(R.id.search_input);
        input.setText(keyword);
        if (byKeyboard) {
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        } else {
            tap(screen.findViewById(R.id.search_button));
        }
    }

    /**
     * The keyword is URL-encoded as UTF-8, as the app sends it, and the order is 4, which every
     * search here uses as its default.
     */
    private static List<String> matches(String keyword, int order, int len) {
        return served("search&search=" + URLEncoder.encode(keyword, StandardCharsets.UTF_8)
                + "&order=" + order + "&start=0&len=" + len, false);
    }

    /** Waits for the results list to show what the server matches, and returns it. */
    private static RecyclerView results(SearchActivity screen, List<String> expected) {
        // The results list exists only after a search has run, so wait for it before looking for
        // rows.
        waitFor("results", () -> screen.findViewById(R.id.recyclerView) != null);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor("the server's matches", () -> shown(list).equals(expected));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.result_layout).getVisibility());
        return list;
    }

    private static Object history(SearchActivity screen) {
        return ((SlimAdapter<?>) ((RecyclerView) screen.findViewById(R.id.history_list)).getAdapter()).getData();
    }

    @Test
    public void keywordShowsTheServersMatchesPagedAndSortable() {
        SearchActivity screen = open();
        search(screen, "连衣裙", false);
        RecyclerView list = results(screen, matches("连衣裙", 4, 20));
        // Scrolling far past the end makes the list fetch the next page; a range of 100 covers
        // every match.
        list.scrollBy(0, 100000);
        List<String> all = matches("连衣裙", 4, 100);
        waitFor("the rest", () -> shown(list).equals(all));
        // More than 20 matches proves that a second page was actually loaded.
        assertTrue(all.size() > 20);

        // The category tests' sorting helper is reused on the frame layout that holds the results,
        // with the search query as the base request.
        CategoryTest.sortBy(this, screen.findViewById(R.id.frameLayout), R.id.tv_price, R.id.tv_price, R.id.iv_price,
                2, "search&search=" + URLEncoder.encode("连衣裙", StandardCharsets.UTF_8));
    }

    @Test
    public void historyKeepsEachKeywordOnceAndAnItemSearchesAgain() {
        SearchActivity screen = open();
        search(screen, "耳机", false);
        results(screen, matches("耳机", 4, 20));
        screen.onBackPressed();
        search(screen, "坚果", true);
        results(screen, matches("坚果", 4, 20));
        screen.onBackPressed();
        // Traced: "耳机" gives [耳机]; "坚果" gives [坚果, 耳机], newest first; "耳机" again leaves the list
        // unchanged, so a keyword is kept once and is not moved to the front.
        search(screen, "耳机", true);
        results(screen, matches("耳机", 4, 20));
        screen.onBackPressed();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.history_layout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.result_layout).getVisibility());
        assertEquals(List.of("坚果", "耳机"), history(screen));
        assertEquals("坚果,耳机", screen.getPreferences(Activity.MODE_PRIVATE).getString("history", null));

        // Tapping a history row searches its keyword again.
        GoodsTabTest.click(screen.findViewById(R.id.history_list), 0);
        results(screen, matches("坚果", 4, 20));
        // A new instance reads the same activity preferences, so the history survives the screen
        // being rebuilt.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals(List.of("坚果", "耳机"), history(again));
    }

    @Test
    public void emptyKeywordDoesNothingAndClearingAsksFirst() {
        SearchActivity screen = open();
        // Whitespace only, or an empty keyword, whether from the button or the keyboard: no result
        // fragment is added and the history stays empty.
        search(screen, "  ", false);
        search(screen, "", true);
        assertEquals(View.GONE, screen.findViewById(R.id.result_layout).getVisibility());
        assertTrue(screen.getSupportFragmentManager().getFragments().isEmpty());
        assertEquals(List.of(), history(screen));

        search(screen, "牛肉干", false);
        screen.onBackPressed();
        tap(screen.findViewById(R.id.clear_history_button));
        // The clear button only asks; the history stays until the positive button is pressed.
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(List.of("牛肉干"), history(screen));
        ask.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(List.of(), history(screen));
        assertEquals(View.GONE, screen.findViewById(R.id.history_list).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.empty_history_view).getVisibility());
        // Clearing stores an empty string rather than removing the key; with the key removed, the
        // null default would be read instead.
        assertEquals("", screen.getPreferences(Activity.MODE_PRIVATE).getString("history", null));
    }
}
