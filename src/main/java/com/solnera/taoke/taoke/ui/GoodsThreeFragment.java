/*
 * Shows one category's goods as a paged, pull-to-refresh list whose rows open a detail screen when
 * tapped. The fetcher turns PageLoader's page number into an offset and calls
 * ApiClient.searchGoodsWithFilter with url, name, sortMode, type and categoryId. MVCCoolHelper,
 * built from the refresh view alone, loads the results into the SlimAdapter. Header labels switch
 * sortMode between paired codes, and then updateSortIndicators recolors the header and reloads
 * from page one.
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
import com.solnera.taoke.taoke.paging.PageData;
import com.solnera.taoke.taoke.paging.PageLoader;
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

public class GoodsThreeFragment extends BaseFragment {
    private CoolRefreshBinding coolRefreshBinding;
    private SlimAdapter<MenuAndGoodsListBean.DataBean.ListBean> adapter;
    private PageLoader<MenuAndGoodsListBean.DataBean.ListBean> pager;
    private MVCCoolHelper<List<MenuAndGoodsListBean.DataBean.ListBean>> loader;
    /**
     * Offset sent with the latest page request; page 1 always sets it to 0.
     */
    private int offset;
    private String name;
    /**
     * Begins at 4; codes come in pairs: 1/2 price, 3/4 sales, 5/6 discount.
     */
    private int sortMode = 4;
    private String url;
    private int type;
    private String categoryId;

    /**
     * Each setter returns this, so one chain fills name, url, type and categoryId; these fields
     * are read on every fetch, not just the first.
     */
    public static GoodsThreeFragment newInstance(String name, String url, int type, String categoryId) {
        return new GoodsThreeFragment().setName(name).setUrl(url).setType(type).setCategoryId(categoryId);
    }

    /**
     * For sortMode 5, the discount label turns red with an up arrow and the other two go black
     * with down arrows; 6 looks the same but with a down arrow. The closing refresh restarts from
     * page 1 under the new code.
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

    public GoodsThreeFragment setUrl(String url) {
        this.url = url;
        return this;
    }

    @Override
    protected void initData() {
    }

    public GoodsThreeFragment setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    public GoodsThreeFragment setType(int type) {
        this.type = type;
        return this;
    }

    public GoodsThreeFragment setName(String name) {
        this.name = name;
        return this;
    }

    @Override
    protected void initListener() {
        // Guarded by adapter, so a second initListener call on this instance repeats none of the
        // set-up and adds no second decoration or click helper.
        if (adapter == null) {
            coolRefreshBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            coolRefreshBinding.recyclerView.addItemDecoration(new DividerDecoration(getActivity()));
            adapter = SlimAdapter.create()
                    .register(R.layout.recy_item_main, new SlimInjector<MenuAndGoodsListBean.DataBean.ListBean>() {
                        @Override
                        public void onInject(MenuAndGoodsListBean.DataBean.ListBean bean, IViewInjector holder) {
                            // Binds title, price, sales and coupon text, and loads the picture
                            // through Glide with rounded-corner options tied to this fragment.
                            holder.text(R.id.tv_title, bean.getGoods_name())
                                    .text(R.id.tv_price, "淘宝价：" + bean.getPrice() + "元")
                                    .text(R.id.tv_sales, "销量：" + bean.getSales())
                                    .text(R.id.tv_discount, "可抵扣：" + bean.getPrice_coupons() + "元")
                                    .with(R.id.iv_pic, view -> GlideApp.with(GoodsThreeFragment.this).load(bean.getPic()).apply(ImageLoader.roundCornerOptions).into(((ImageView) view)));
                        }
                    })
                    .attachTo(coolRefreshBinding.recyclerView)
                    .updateData(new ArrayList<>());

            pager = new PageLoader<>(new PageLoader.PageFetcher() {
                @Override
                public Flowable<List> fetchPage(int page, PageData.PageParams params) {
                    // 第一页从0开始，之后按已加载数量偏移
                    offset = (page - 1) == 0 ? 0 : adapter.getData().size();
                    // With 20 rows in the adapter, page 2 sends offset 20. A refresh goes back to
                    // page 1 and offset 0 even while older rows are still displayed.
                    return ApiClient.searchGoodsWithFilter(offset, url, name, sortMode, type, categoryId);
                }
            }, 20);

            // Only the refresh container is passed here, with no separate empty-state or refresh
            // views.
            loader = new MVCCoolHelper<>(coolRefreshBinding.coolRefreshView);
            loader.setDataSource(pager);
            loader.setAdapter(adapter);
            // Source and adapter must be attached before this first refresh.
            loader.refresh();

            ItemClickHelper.addTo(coolRefreshBinding.recyclerView).setOnItemClickListener((recyclerView, position, view) -> {
                Intent intent = new Intent(getActivity(), GoodsThreeInfoActivity.class);
                Bundle bundle = new Bundle();
                // position refers to the adapter's current data, so the id is that of the tapped
                // row.
                bundle.putString("", adapter.getItem(position).getId());
                intent.putExtras(bundle);
                startActivity(intent);

            });

            ThrottleClicks.setThrottleClick(coolRefreshBinding.includedTitle.tvSales, () -> {
                // Flips within the pair; from another pair the tap lands on the even code. For
                // example, from 6 a sales tap gives 4 and the next gives 3.
                sortMode = sortMode == 4 ? 3 : 4;
                updateSortIndicators();
            });
            ThrottleClicks.setThrottleClick(coolRefreshBinding.includedTitle.tvPrice, () -> {
                // Same toggle for price: 2 first, then 1, then 2 again.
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
