/*
 * Builds a tabbed pager of product lists, with one tab per category from the server plus one extra
 * tab placed first. initData reads the "type" extra, which is 0 when absent, and every page
 * fragment receives it together with its category id. Fragments and titles are collected in step,
 * and the adapter and tab strip are set once the whole list has been walked.
 */
package com.solnera.taoke.taoke.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;

import com.solnera.taoke.taoke.SlidingTabBinding;
import com.solnera.taoke.taoke.adapter.TabPagerAdapter;
import com.solnera.taoke.taoke.base.BaseActivity;
import com.solnera.taoke.taoke.bean.MenuAndGoodsListBean;
import com.solnera.taoke.taoke.util.ApiClient;
import com.solnera.taoke.taoke.util.ThrottleClicks;

import io.dcloud.H5CEA9A4A.R;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分类
 */
public class GoodsTypeActivity extends BaseActivity {

    private SlidingTabBinding binding;

    private TabPagerAdapter pagerAdapter;


    private int goodsType;

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_four_type);
    }

    @Override
    public void initData() {
        goodsType=getIntent().getIntExtra("type",0);
    }

    @Override
    public void initListener() {
        ThrottleClicks.setThrottleClick(binding.titleType.ivSearch,()-> startActivity(new Intent(this, SearchActivity.class)));
        ThrottleClicks.setThrottleClick(binding.titleType.ivBack,this::onBackPressed);

        ApiClient.getCateList(o ->{
            List<MenuAndGoodsListBean.DataBean.CatesBean> data = (List<MenuAndGoodsListBean.DataBean.CatesBean>) o;

            List<Fragment> fragments=new ArrayList<>();
            List<String> titles=new ArrayList<>();
            MenuAndGoodsListBean.DataBean.CatesBean bean = new MenuAndGoodsListBean.DataBean.CatesBean();
            bean.setCate_name("");

            // The extra entry at index 0 becomes the first tab. Only its name is set, so its
            // fragment gets whatever cate_id the bean holds by default.
            data.add(0,bean);

            // Without a scheduler, this subscription runs synchronously on the callback's thread
            // and adds pages in list order, so titles.get(i) labels fragments.get(i). If any step
            // throws, the empty error handler absorbs it and the completion block never runs,
            // leaving the pager without an adapter.
            Flowable.fromIterable(data)
            .subscribe(b -> {

                fragments.add(GoodsFragment.newInstance("/index.php?g=Coupon&m=Index&a=getAllgoods",goodsType,b.getCate_id()));

                titles.add(b.getCate_name());

            }, error -> {}, () -> {

                // Runs once, after every category has been added. The title array given to the tab
                // layout has the same length and order as the fragment list.
                pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(),titles, fragments);
                binding.viewPager.setAdapter(pagerAdapter);

                String[] tab = new String[titles.size()];
                titles.toArray(tab);
                binding.slidingTabLayout.setViewPager(binding.viewPager, tab);

            });

        });

    }
}
