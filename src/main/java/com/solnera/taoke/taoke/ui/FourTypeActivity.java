/*
 * Shows a tabbed goods browser: it reads an int "type" from the launching Intent, fetches the
 * category list through ApiClient, puts an extra "全部" entry first, and builds one
 * GoodsThreeFragment per category in a ViewPager tied to a sliding tab strip. The title bar's
 * search icon opens SearchActivity and its back icon goes back. initView must run before
 * initListener, since the listeners read binding.
 */
package com.solnera.taoke.taoke.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;

import com.solnera.taoke.taoke.adapter.TabPagerAdapter;
import com.solnera.taoke.taoke.SlidingTabBinding;
import com.solnera.taoke.taoke.base.BaseActivity;
import com.solnera.taoke.taoke.bean.MenuAndGoodsListBean;
import com.solnera.taoke.taoke.util.ApiClient;
import com.solnera.taoke.taoke.util.ThrottleClicks;

import io.dcloud.H5CEA9A4A.R;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public class FourTypeActivity extends BaseActivity {

    private SlidingTabBinding binding;
    private int type;
    private TabPagerAdapter pagerAdapter;

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_four_type);
    }

    @Override
    public void initData() {
        // Defaults to 0 when the extra is absent; every tab's fragment receives this same value.
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    public void initListener() {
        ThrottleClicks.setThrottleClick(binding.titleType.ivSearch, () -> {
            startActivity(new Intent(FourTypeActivity.this, SearchActivity.class));
        });
        ThrottleClicks.setThrottleClick(binding.titleType.ivBack, () -> {
            onBackPressed();
        });
        ApiClient.getCategories(result -> {
            ArrayList<Fragment> fragments = new ArrayList<>();
            ArrayList<String> titles = new ArrayList<>();
            List<MenuAndGoodsListBean.DataBean.CatesBean> categories = (List<MenuAndGoodsListBean.DataBean.CatesBean>) result;
            // 在最前面加上“全部”分类
            MenuAndGoodsListBean.DataBean.CatesBean catesBean = new MenuAndGoodsListBean.DataBean.CatesBean();
            catesBean.setCate_name("全部");
            // Index 0 makes the extra entry the first tab. Only its name is set, so its id is the
            // bean's default. add(0, …) needs the returned list to be modifiable.
            categories.add(0, catesBean);
            // fromIterable emits synchronously here, so fragments and titles fill in the same
            // order and are both complete by the time the completion block runs.
            Flowable.fromIterable(categories)
                    .subscribe(category -> {
                                fragments.add(GoodsThreeFragment.newInstance(category.getCate_name(), "/index.php?g=Coupon&m=Index&a=getAllgoods", type, category.getCate_id()));
                                titles.add(category.getCate_name());
                            },
                            throwable -> {
                            },
                            () -> {
                                pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), titles, fragments);
                                binding.viewPager.setAdapter(pagerAdapter);
                                // The tab strip takes the titles as an array in the same order as
                                // fragments, so tab i names page i.
                                String[] strings = new String[titles.size()];
                                titles.toArray(strings);
                                binding.slidingTabLayout.setViewPager(binding.viewPager, strings);
                            });
        });
    }
}
