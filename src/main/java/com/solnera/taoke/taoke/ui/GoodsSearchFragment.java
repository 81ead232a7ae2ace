/*
 * Shows search results for a keyword within a category as a paged, pull-to-refresh list whose rows
 * open a detail screen. PageLoader requests pages through the fetcher, which derives an offset and
 * calls ApiClient.searchGoods with keyword, category and sortMode. MVCCoolHelper places the
 * results in the SlimAdapter, with an EmptyStateView and a DefaultRefreshView attached. Tapping a
 * header label switches sortMode and reloads from page one, and reload re-runs the search with the
 * current keyword and category.
 */
package com.solnera.taoke.taoke.ui;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.shizhefei.mvc.MVCCoolHelper;
import com.solnera.taoke.taoke.adapter.slimadapter.SlimAdapter;
import com.solnera.taoke.taoke.adapter.slimadapter.SlimInjector;
import com.solnera.taoke.taoke.adapter.slimadapter.viewinjector.IViewInjector;
import com.solnera.taoke.taoke.adapter.ItemClickHelper;
import com.solnera.taoke.taoke.widget.decoration.DividerDecoration;
import com.solnera.taoke.taoke.paging.EmptyStateView;
import com.solnera.taoke.taoke.paging.PageData;
import com.solnera.taoke.taoke.paging.PageLoader;
import com.solnera.taoke.taoke.paging.view.DefaultRefreshView;
import com.solnera.taoke.taoke.base.BaseFragment;
import com.solnera.taoke.taoke.base.GlideApp;
import com.solnera.taoke.taoke.bean.MenuAndGoodsListBean;
import com.solnera.taoke.taoke.CoolRefreshBinding;
import com.solnera.taoke.taoke.util.ApiClient;
import com.solnera.taoke.taoke.util.ImageLoader;
import com.solnera.taoke.taoke.util.ThrottleClicks;

import io.dcloud.H5CEA9A4A.R;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果
 */

public class GoodsSearchFragment extends BaseFragment {

    private CoolRefreshBinding coolRefreshBinding;
    private SlimAdapter<MenuAndGoodsListBean.DataBean.ListBean> adapter;
    private PageLoader<MenuAndGoodsListBean.DataBean.ListBean> pager;
    private MVCCoolHelper<List<MenuAndGoodsListBean.DataBean.ListBean>> loader;
    /**
     * Offset used by the most recent page request.
     */
    private int totalCount;
    private String category;
    private String keyword;
    /**
     * Starts at 4, so the first sales tap switches to 3 and the first price tap to 2.
     */
    private int sortMode = 4;

    public static GoodsSearchFragment newInstance(String category, String keyword) {
        return new GoodsSearchFragment().setCategory(category).setKeyword(keyword);
    }

    /**
     * Red marks the label whose pair contains sortMode, and the odd code of a pair gets the up
     * arrow. sortMode 2, for example, gives a red price label with a down arrow, while sales and
     * discount stay black. The refresh restarts paging with the new code.
     */
    private void updateSortIndicators() {
        coolRefreshBinding.includedTitle.tvSales.setTextColor(sortMode == 3 || sortMode == 4 ? getResources().getColor(R.color.red) : getResources().getColor(R.color.black));
        coolRefreshBinding.includedTitle.ivSales.setImageResource(sortMode == 3 ? R.mipmap.ic_up : R.mipmap.ic_down);
        coolRefreshBinding.includedTitle.tvPrice.setTextColor(sortMode == 1 || sortMode == 2 ? getResources().getColor(R.color.red) : getResources().getColor(R.color.black));
        coolRefreshBinding.includedTitle.ivPrice.setImageResource(sortMode == 1 ? R.mipmap.ic_up : R.mipmap.ic_down);
        coolRefreshBinding.includedTitle.tvDisacount.setTextColor(sortMode == 5 || sortMode == 6 ? getResources().getColor(R.color.red) : getResources().getColor(R.color.black));
        coolRefreshBinding.includedTitle.ivDisacount.setImageResource(sortMode == 5 ? R.mipmap.ic_up : R.mipmap.ic_down);
        loader.refresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods;
    }

    @Override
    public ViewDataBinding attachBinding(ViewDataBinding binding) {
        coolRefreshBinding = (CoolRefreshBinding) binding;
        return coolRefreshBinding;
    }

    /**
     * loader exists only after initListener has run, so calling this earlier throws a
     * NullPointerException. The fetch it triggers reads keyword and category afresh.
     */
    public void reload() {
        loader.refresh();
    }

    /**
     * Returns this for the chain in newInstance; a new keyword takes effect at the next fetch.
     */
    public GoodsSearchFragment setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    @Override
    protected void initData() {

    }

    public GoodsSearchFragment setCategory(String category) {
        this.category = category;
        return this;
    }

    @Override
    protected void initListener() {
        // Set-up runs only while adapter is still null, so a repeat call of initListener keeps the
        // existing list and listeners.
        if (adapter == null) {
            coolRefreshBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            coolRefreshBinding.recyclerView.addItemDecoration(new DividerDecoration(getActivity()));
            adapter = SlimAdapter.create()
                    .register(R.layout.recy_item_main, new SlimInjector<MenuAndGoodsListBean.DataBean.ListBean>() {
                        @Override
                        public void onInject(MenuAndGoodsListBean.DataBean.ListBean bean, IViewInjector holder) {
                            holder.text(R.id.tv_title, bean.getGoods_name())
                                    .text(R.id.tv_price, "淘宝价：" + bean.getPrice() + "元")
                                    .text(R.id.tv_sales, "销量：" + bean.getSales())
                                    .text(R.id.tv_discount, "可抵扣：" + bean.getPrice_coupons() + "元")
                                    .with(R.id.iv_pic, view -> GlideApp.with(GoodsSearchFragment.this).load(bean.getPic()).apply(ImageLoader.roundCornerOptions).into(((ImageView) view)));
                        }
                    })
                    .attachTo(coolRefreshBinding.recyclerView)
                    .updateData(new ArrayList<>());

            pager = new PageLoader<>(new PageLoader.PageFetcher() {
                @Override
                public Flowable<List> fetchPage(int page, PageData.PageParams params) {
                    // 第一页从0开始，之后按已加载数量偏移
                    totalCount = page - 1 == 0 ? 0 : adapter.getData().size();
                    // Page 1 sends 0 even when rows remain from an earlier sort, and page 2 after
                    // 20 rows sends 20, so paging depends on the adapter holding every loaded row.
                    return ApiClient.searchGoods(totalCount, keyword, category, sortMode);
                }
            }, 20);

            loader = new MVCCoolHelper<>(
                    coolRefreshBinding.coolRefreshView,
                    new EmptyStateView(),
                    new DefaultRefreshView());
            loader.setDataSource(pager);
            loader.setAdapter(adapter);
            // Runs the first fetch once source and adapter are attached.
            loader.refresh();

            ItemClickHelper.addTo(coolRefreshBinding.recyclerView).setOnItemClickListener((recyclerView, position, view) -> {
                Intent intent = new Intent(getActivity(), GoodsThreeInfoActivity.class);
                Bundle bundle = new Bundle();
                // The tapped position indexes the adapter's current rows, so the detail screen
                // gets that row's id.
                bundle.putString("", adapter.getItem(position).getId());
                intent.putExtras(bundle);
                startActivity(intent);

            });

            // These listeners are on the text labels. Each tap flips within its pair, and coming
            // from another pair it lands on the even code: from 4, a price tap gives 2 and a
            // second gives 1.
            ThrottleClicks.setThrottleClick(coolRefreshBinding.includedTitle.tvSales, () -> {
                sortMode = sortMode == 4 ? 3 : 4;
                updateSortIndicators();
            });
            ThrottleClicks.setThrottleClick(coolRefreshBinding.includedTitle.tvPrice, () -> {
                sortMode = sortMode == 2 ? 1 : 2;
                updateSortIndicators();
            });
            ThrottleClicks.setThrottleClick(coolRefreshBinding.includedTitle.tvDisacount, () -> {
                sortMode = sortMode == 6 ? 5 : 6;
                updateSortIndicators();
            });
        }
    }

    @Override
    public void onClick(View view) {

    }
}
