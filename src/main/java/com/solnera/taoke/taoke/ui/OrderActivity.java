/*
 * Shows the user's orders as a paged, pull-to-refresh list. An adapter renders each order row and
 * a PageLoader requests pages of 20 from the API. MVCCoolHelper ties both to the refresh layout
 * and shows loading and refresh views while it calls the loader. Tapping a row opens that order's
 * product by goods id.
 */
package com.solnera.taoke.taoke.ui;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;

import com.shizhefei.mvc.MVCCoolHelper;
import com.solnera.taoke.taoke.RecyclerViewBinding;
import com.solnera.taoke.taoke.adapter.ItemClickHelper;
import com.solnera.taoke.taoke.adapter.slimadapter.SlimAdapter;
import com.solnera.taoke.taoke.adapter.slimadapter.SlimInjector;
import com.solnera.taoke.taoke.adapter.slimadapter.viewinjector.IViewInjector;
import com.solnera.taoke.taoke.widget.decoration.DividerDecoration;
import com.solnera.taoke.taoke.paging.PageLoader;
import com.solnera.taoke.taoke.paging.view.DefaultRefreshView;
import com.solnera.taoke.taoke.paging.view.LoadView;
import com.solnera.taoke.taoke.base.CommonFullTitleActivity;
import com.solnera.taoke.taoke.base.GlideApp;
import com.solnera.taoke.taoke.bean.OrderBean;
import com.solnera.taoke.taoke.util.ApiClient;
import com.solnera.taoke.taoke.util.ImageLoader;
import com.solnera.taoke.taoke.util.TaobaoOpener;

import io.dcloud.H5CEA9A4A.R;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends CommonFullTitleActivity {

    private RecyclerViewBinding recyclerViewBinding;

    /**
     * Holds the last page index passed to the loader and is updated each time a page is requested.
     */
    private int pageIndex;
    private PageLoader<OrderBean.DataBean.OrderListBean> pageLoader;
    private MVCCoolHelper<List<OrderBean.DataBean.OrderListBean>> refreshHelper;
    private SlimAdapter<OrderBean.DataBean.OrderListBean> adapter;

    @Override
    protected void initContent(ViewDataBinding binding) {
        // The cast holds only if the layout from getContentLayoutId generates a
        // RecyclerViewBinding.
        recyclerViewBinding = (RecyclerViewBinding) binding;
    }

    @Override
    public void initData() {
        setTitle("");

        recyclerViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewBinding.recyclerView.addItemDecoration(new DividerDecoration(this));
        // Starts empty; rows arrive through refreshHelper, which feeds loaded pages to this
        // adapter.
        adapter = SlimAdapter.create()
        .register(R.layout.recy_item_main, new SlimInjector<OrderBean.DataBean.OrderListBean>() {

            @Override
            public void onInject(OrderBean.DataBean.OrderListBean data, IViewInjector injector) {
                // Fills the shared list row. Price and coupon are turned into text by
                // concatenation, the sales view is made visible, and the picture is loaded with
                // round corners through Glide, bound to this activity's lifecycle.
                injector.text(R.id.tv_title, data.getGoods_name())
                .text(R.id.tv_price, data.getPrice() + "")
                .show(R.id.tv_sales)
                .text(R.id.bt_recharge, "")
                .text(R.id.tv_discount, data.getPrice_coupon() + "")
                .with(R.id.iv_pic, (view) -> {
                    GlideApp
                    .with(OrderActivity.this)
                    .load(data.getPic_url())
                    .apply(ImageLoader.roundCornerOptions)
                    .into((ImageView) view);
                });
            }

        })
        .attachTo(recyclerViewBinding.recyclerView)
        .updateData(new ArrayList<>());

        // The callback receives the page index to fetch and returns the API call for it. The
        // second argument, 20, is the page size.
        pageLoader = new PageLoader<OrderBean.DataBean.OrderListBean>((pageIndex, data) -> {
            OrderActivity.this.pageIndex = pageIndex;
            return ApiClient.getOrderList(pageIndex);
        }, 20); // 每页的条目数


        refreshHelper = new MVCCoolHelper<List<OrderBean.DataBean.OrderListBean>>(recyclerViewBinding.refreshLayout, new LoadView(), new DefaultRefreshView());
        refreshHelper.setDataSource(pageLoader);
        refreshHelper.setAdapter(adapter);

        // refresh starts loading the first page through pageLoader into the adapter.
        refreshHelper.refresh();

        // The clicked position indexes the adapter's current data. The coupon link is null and the
        // flag is false here, unlike the product screen's direct-open path.
        ItemClickHelper.addTo(recyclerViewBinding.recyclerView)
                .setOnItemClickListener((recyclerView, position, view) -> TaobaoOpener.openDetail(this,null, adapter.getItem(position).getGoods_id(),false));

        refreshHelper.refresh();
    }

    @Override
    public void initListener() {
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_recyclerview;
    }
}
