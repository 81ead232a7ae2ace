/*
 * Hosts two pages, HomeFragment and MineFragment, in a ViewPager and keeps the pager in sync with
 * a bottom tab bar in both directions. Swiping selects the matching tab, and tapping a tab moves
 * the pager.
 */
package com.solnera.taoke.taoke.ui;

import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.solnera.taoke.taoke.MainBinding;
import com.solnera.taoke.taoke.adapter.TabPagerAdapter;
import com.solnera.taoke.taoke.base.BaseActivity;
import com.solnera.taoke.taoke.ui.fragment.HomeFragment;
import com.solnera.taoke.taoke.ui.fragment.MineFragment;

import io.dcloud.H5CEA9A4A.R;

import java.util.ArrayList;

public class HomeActivity extends BaseActivity {
    private MainBinding binding;

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        // List order defines page positions: index 0 is HomeFragment and index 1 is MineFragment,
        // matching the tab ids handled below.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(HomeFragment.newInstance());
        fragments.add(MineFragment.newInstance());
        binding.viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(),fragments));
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The page index is used directly as the tab position, so the bottom bar's tab
                // order must follow the fragment order.
                binding.bottomBar.selectTabAtPosition(i,true);
            }
        });
        binding.bottomBar.setOnTabSelectListener(tabId -> {
            // Any other tab id is ignored and the current page stays unchanged.
            switch (tabId) {
                case R.id.tab_goods:
                    binding.viewPager.setCurrentItem(0);
                    break;
                case R.id.tab_mine:
                    binding.viewPager.setCurrentItem(1);
                    break;
            }
        });

    }

}
