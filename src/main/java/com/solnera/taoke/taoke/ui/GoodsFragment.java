/*
 * Shows one paged, pull-to-refresh list of goods and opens a detail screen when a row is tapped.
 * For each page, PageLoader calls the fetcher. The fetcher turns the page number into an item
 * offset and calls ApiClient.getGoodsList with title, sortMode, type and url. MVCCoolHelper then
 * feeds the results into the SlimAdapter. Three header buttons switch sortMode between pairs of
 * codes, after which updateSortIndicators recolors the header and reloads from page one.
 * newInstance builds instances by chaining the setters.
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
import com.solnera.taoke.taoke.paging.PageLoader;
import com.solnera.taoke.taoke.paging.view.DefaultRefreshView;
import com.solnera.taoke.taoke.base.BaseFragment;
import com.solnera.taoke.taoke.base.GlideApp;
import com.solnera.taoke.taoke.bean.NewGoodsListBean;
import com.solnera.taoke.taoke.CoolRefreshBinding;
import com.solnera.taoke.taoke.util.ApiClient;
import com.solnera.taoke.taoke.util.ImageLoader;
import com.solnera.taoke.taoke.util.ThrottleClicks;

import io.dcloud.H5CEA9A4A.R;

import java.util.ArrayList;
import java.util.List;

public class GoodsFragment extends BaseFragment {

    private CoolRefreshBinding coolRefreshBinding;
    private SlimAdapter<NewGoodsListBean> adapter;
    private PageLoader<NewGoodsListBean> pager;
    private MVCCoolHelper<List<NewGoodsListBean>> loader;
    /**
     * Offset of the latest page request, recomputed on every fetch.
     */
    private int totalCount;
    /**
     * Sort code sent with every request: 1/2 price, 3/4 sales, 5/6 discount. The starting 0
     * matches no pair, so every header label shows black with a down arrow.
     */
    private int sortMode = 0;
    private String title;
    private String url;
    private int type;

    public static GoodsFragment newInstance(String title, int type, String url) {
        return new GoodsFragment().setTitle(title).setType(type).setUrl(url);
    }

    /**
     * Turns red the label whose pair holds sortMode and shows the up arrow only for the odd code
     * of that pair. For example, sortMode 3 makes sales red with an up arrow, while price and
     * discount stay black with down arrows. The closing refresh reloads the list under the new
     * sort.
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
     * Setters return this so newInstance can chain them; the fetcher reads these fields on each
     * request.
     */
    public GoodsFragment setUrl(String url) {
        this.url = url;
        return this;
    }

    @Override
    protected void initData() {
    }

    public GoodsFragment setType(int type) {
        this.type = type;
        return this;
    }

    public GoodsFragment setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    protected void initListener() {
        // The adapter doubles as a done-once flag: if initListener runs again on this instance,
        // none of the set-up below is repeated.
        if (adapter == null) {
            coolRefreshBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            coolRefreshBinding.recyclerView.addItemDecoration(new DividerDecoration(getActivity()));
            // Each row shows name, price, sales and coupon text, and Glide loads its picture with
            // rounded corners.
            adapter = SlimAdapter.create()
                    .register(R.layout.recy_item_main, new SlimInjector<NewGoodsListBean>() {
                        @Override
                        public void onInject(NewGoodsListBean bean, IViewInjector holder) {
                            holder.text(R.id.tv_title, bean.getGoods_name())
                                    .text(R.id.tv_price, "淘宝价：" + bean.getPrice() + "元")
                                    .text(R.id.tv_sales, "销量：" + bean.getSales())
                                    .text(R.id.tv_discount, "可抵扣：" + bean.getPrice_coupons() + "元")
                                    .with(R.id.iv_pic, view -> {
                                        GlideApp.with(GoodsFragment.this)
                                                .load(bean.getPic())
                                                .apply(ImageLoader.roundCornerOptions)
                                                .into(((ImageView) view));
                                    });
                        }
                    })
                    .attachTo(coolRefreshBinding.recyclerView)
                    .updateData(new ArrayList<>());

            pager = new PageLoader<>((page, params) -> {
                // 第一页从0开始，之后按已加载数量偏移
                totalCount = page - 1 == 0 ? 0 : adapter.getData().size();
                // With 20 rows loaded, page 2 sends offset 20. A refresh asks for page 1 and so
                // restarts at 0 even while older rows are still shown. This relies on the adapter
                // holding every row loaded so far.
                return ApiClient.getGoodsList(totalCount, title, sortMode, type, url);
            }, 20);

            loader = new MVCCoolHelper<>(
                    coolRefreshBinding.coolRefreshView,
                    new EmptyStateView(),
                    new DefaultRefreshView());
            // Source and adapter are attached before the first refresh so its results have
            // somewhere to go.
            loader.setDataSource(pager);
            loader.setAdapter(adapter);
            loader.refresh();

            ItemClickHelper.addTo(coolRefreshBinding.recyclerView).setOnItemClickListener((recyclerView, position, view) -> {
                Intent intent = new Intent(getActivity(), GoodsThreeInfoActivity.class);
                Bundle bundle = new Bundle();
                // position indexes the adapter's current data, so the id sent is that of the
                // tapped row.
                bundle.putString("", adapter.getItem(position).getId());
                intent.putExtras(bundle);
                startActivity(intent);

            });

            ThrottleClicks.setThrottleClick(coolRefreshBinding.includedTitle.rlSales, () -> {
                // Toggles between 4 and 3; from any other mode it goes to 4. For example, from 2 a
                // sales tap gives 4 and the next gives 3.
                sortMode = sortMode == 4 ? 3 : 4;
                updateSortIndicators();
            });
            // Price and discount toggle 2/1 and 6/5 the same way; these listeners sit on the
            // surrounding layouts, not the labels.
            ThrottleClicks.setThrottleClick(coolRefreshBinding.includedTitle.rlPrice, () -> {
                sortMode = sortMode == 2 ? 1 : 2;
                updateSortIndicators();
            });
            ThrottleClicks.setThrottleClick(coolRefreshBinding.includedTitle.rlDisacount, () -> {
                sortMode = sortMode == 6 ? 5 : 6;
                updateSortIndicators();
            });
        }
    }

    @Override
    public void onClick(View view) {
    }
}
