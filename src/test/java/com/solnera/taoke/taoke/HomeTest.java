/*
 * Checks that the home screen's bottom bar and pager stay in step both ways: tapping a tab moves
 * the pager, and moving the pager selects the matching tab.
 */
package com.solnera.taoke.taoke;

import static org.junit.Assert.*;

import android.support.v4.view.ViewPager;

import com.solnera.taoke.taoke.ui.HomeActivity;

import io.dcloud.H5CEA9A4A.R;

import org.junit.Test;

public class HomeTest extends AppTestBase {

    @Test
    public void bottomBarTabsSwitchPagesAndSwipingMovesTheBar() {
        HomeActivity home = login(KNOWN_TEL);
        ViewPager pager = home.findViewById(R.id.viewPager);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(home.findViewById(R.id.tab_goods).isSelected());

        tap(home.findViewById(R.id.tab_mine));
        assertEquals(1, pager.getCurrentItem());
        tap(home.findViewById(R.id.tab_goods));
        assertEquals(0, pager.getCurrentItem());

        // Set directly in place of a swipe; the bar must follow without any tap.
        pager.setCurrentItem(1);
        assertTrue(home.findViewById(R.id.tab_mine).isSelected());
        assertFalse(home.findViewById(R.id.tab_goods).isSelected());
        pager.setCurrentItem(0);
        assertTrue(home.findViewById(R.id.tab_goods).isSelected());
    }
}
