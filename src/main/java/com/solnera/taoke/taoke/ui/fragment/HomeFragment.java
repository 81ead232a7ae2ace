/*
 * Runs the shopping home tab: a five-entry category grid, a paged goods list, title-bar shortcuts,
 * a header with notice, banner and unread count, and an app update check. setView does its wiring
 * only once per instance, because goodsAdapter is assigned inside the guarded block. That wiring
 * covers adapters, click handlers and the scroll-to-bottom pager, and ends by requesting the first
 * page. Paging state is the goods adapter's own data list plus hasMore, and loadMoreGoods uses the
 * list size as its request offset. Header data is fetched again whenever the tab becomes visible
 * or the fragment resumes.
 */
package com.solnera.taoke.taoke.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.allenliu.versionchecklib.core.http.HttpParams;
import com.allenliu.versionchecklib.core.http.HttpRequestMethod;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.google.gson.Gson;
import com.solnera.taoke.taoke.HomeBinding;
import com.solnera.taoke.taoke.adapter.ItemClickHelper;
import com.solnera.taoke.taoke.adapter.SpaceItemDecoration;
import com.solnera.taoke.taoke.adapter.slimadapter.SlimAdapter;
import com.solnera.taoke.taoke.adapter.slimadapter.SlimInjector;
import com.solnera.taoke.taoke.adapter.slimadapter.viewinjector.IViewInjector;
import com.solnera.taoke.taoke.base.BaseFragment;
import com.solnera.taoke.taoke.base.GlideApp;
import com.solnera.taoke.taoke.bean.CenterBean;
import com.solnera.taoke.taoke.bean.GridBean;
import com.solnera.taoke.taoke.bean.NewGoodsListBean;
import com.solnera.taoke.taoke.bean.Version2;
import com.solnera.taoke.taoke.bean.VersionBean;
import com.solnera.taoke.taoke.ui.GoodsThreeInfoActivity;
import com.solnera.taoke.taoke.ui.GoodsTypeActivity;
import com.solnera.taoke.taoke.ui.OrderActivity;
import com.solnera.taoke.taoke.ui.SearchActivity;
import com.solnera.taoke.taoke.ui.WebActivity;
import com.solnera.taoke.taoke.util.ApiClient;
import com.solnera.taoke.taoke.util.ImageLoader;
import com.solnera.taoke.taoke.util.ScrollUtils;
import com.solnera.taoke.taoke.util.ThrottleClicks;
import com.solnera.taoke.taoke.widget.decoration.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

import io.dcloud.H5CEA9A4A.R;

public class HomeFragment extends BaseFragment {
    /**
     * Set by attachBinding; every view access below goes through it, so attachBinding must have
     * run before setView or any network callback touches views.
     */
    HomeBinding homeBinding;
    private ArrayList<GridBean<Integer>> gridItems;
    /**
     * Cleared when a page comes back empty. Nothing in this class sets it back to true, so once
     * the end is reached, scrolling to the bottom stops requesting pages.
     */
    private boolean hasMore = true;
    /**
     * Owns the loaded goods; its data size doubles as the paging offset, and its being non-null
     * marks that setView has already done its one-time setup.
     */
    private SlimAdapter<NewGoodsListBean> goodsAdapter;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public ViewDataBinding attachBinding(ViewDataBinding binding) {
        homeBinding = (HomeBinding) binding;
        return binding;
    }

    @Override
    protected void setView() {
        /**
         * 版本检测
         * */
        ApiClient.checkVersion(getVersionCode(getActivity()), result -> {
            Log.d(getVersionCode(getActivity()) + "===", "setView: ");
            if (result == null) {
                return;
            }
            if (((VersionBean) result).getCode() == 1000) {
                HttpParams params = new HttpParams();
                params.put("version", getVersionCode(getActivity()));

                AllenVersionChecker
                        .getInstance()
                        .requestVersion()
                        .setRequestMethod(HttpRequestMethod.POSTJSON)
                        .setRequestParams(params)
                        .setRequestUrl("https://api.shop.example/index.php?g=App&m=Index&a=version&version=" + getVersionCode(getActivity()))
                        .request(new RequestVersionListener() {
                            @Nullable
                            @Override
                            public UIData onRequestVersionSuccess(String s) {
                                Log.d(s, "onRequestVersionSuccess: ");
                                Version2 v = new Gson().fromJson(s, Version2.class);
                                // Returning UIData makes the library present an update prompt
                                // built from the server's download URL, title and content.
                                // Returning null when the inner code is not 1000 shows nothing,
                                // and request failures are ignored.
                                if (v.getData().getCode() == 1000) {
                                    UIData uiData = UIData.create().setDownloadUrl(v.getData().getDownloadurl()).setTitle(v.getData().getTitle()).setContent(v.getData().getContent());
                                    uiData.getVersionBundle().putString("key", "your value");
                                    return uiData;
                                } else {
                                    return null;
                                }
                            }

                            @Override
                            public void onRequestVersionFailure(String message) {

                            }
                        }).excuteMission(getActivity());
            }

        });
        if (goodsAdapter == null) {
            // Five columns match the five entries added in initData, so all categories sit in one
            // row.
            homeBinding.recyclerViewType.setLayoutManager(new GridLayoutManager(getActivity(), 5));
            homeBinding.recyclerViewType.addItemDecoration(new SpaceItemDecoration(5, 10, true));

            SlimAdapter
                    .create()
                    .register(R.layout.grid_item_main, new SlimInjector<GridBean>() {
                        @Override
                        public void onInject(GridBean data, IViewInjector injector) {
                            injector.image(R.id.iv_pic, (Integer) data.getRes())
                                    .text(R.id.tv_title, data.getTitle());
                        }
                    })
                    .attachTo(homeBinding.recyclerViewType)
                    .updateData(gridItems);

            ItemClickHelper
                    .addTo(homeBinding.recyclerViewType)
                    .setOnItemClickListener((recyclerView, pos, clickedView) -> {
                        Bundle bundle = new Bundle();
                        // Grid positions are remapped to type codes: 0 stays 0, 1 becomes 4, and
                        // 2, 3, 4 become 1, 2, 3. For example, tapping the fourth tile (pos 3)
                        // sends type 2.
                        if (pos == 1) {
                            pos = 4;
                        } else if (pos >= 2) {
                            pos = pos - 1;
                        }
                        bundle.putInt("type", pos);
                        Intent i = new Intent(getActivity(), GoodsTypeActivity.class);
                        i.putExtras(bundle);
                        startActivity(i);
                    });
            homeBinding.recyclerViewGoods.setLayoutManager(new LinearLayoutManager(getActivity()));
            homeBinding.recyclerViewGoods.addItemDecoration(new DividerDecoration(getActivity()));

            // Each row shows name, price, sales and coupon deduction with fixed labels. The
            // picture is loaded through Glide bound to this fragment with rounded-corner options.
            goodsAdapter = SlimAdapter.create().register(R.layout.recy_item_main, new SlimInjector<NewGoodsListBean>() {
                @Override
                public void onInject(NewGoodsListBean bean, IViewInjector injector) {
                    injector.text(R.id.tv_title, bean.getGoods_name())
                            .text(R.id.tv_price, "淘宝价：" + bean.getPrice() + "元")
                            .text(R.id.tv_sales, "销量：" + bean.getSales())
                            .text(R.id.tv_discount, "可抵扣：" + bean.getPrice_coupons() + "元")
                            .with(R.id.iv_pic, view -> {
                                GlideApp
                                        .with(HomeFragment.this)
                                        .load(bean.getPic())
                                        .apply(ImageLoader.roundCornerOptions)
                                        .into((ImageView) view);
                            });
                }
            }).attachTo(homeBinding.recyclerViewGoods)
                    .updateData(new ArrayList<>());

            // Reaching the bottom of the scroll view pulls the next page, but only while hasMore
            // is still true.
            ScrollUtils.setScrollBottomListener(homeBinding.nestedScrollView, () -> {
                if (hasMore) {
                    loadMoreGoods();
                }
            });

            ThrottleClicks.setThrottleClick(homeBinding.titleMain.btnSearch, () -> {
                //SearchActivity
                navigateTo(SearchActivity.class);
            });

            ThrottleClicks.setThrottleClick(homeBinding.titleMain.btnOrder, () -> {
                navigateTo(OrderActivity.class);
            });

            ThrottleClicks.setThrottleClick(homeBinding.titleMain.btnMessage, () -> {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://api.shop.example/zbk/html/store/SystemInformation.html");
                navigateTo(WebActivity.class, bundle);
            });

            ItemClickHelper
                    .addTo(homeBinding.recyclerViewGoods)
                    .setOnItemClickListener((recyclerView, pos, clickedView) -> {
                        Intent i = new Intent(getActivity(), GoodsThreeInfoActivity.class);
                        Bundle bundle = new Bundle();
                        // Reads the tapped row's id from the adapter data at that position and
                        // passes it as the only extra.
                        bundle.putString("", goodsAdapter.getItem(pos).getId());
                        i.putExtras(bundle);
                        startActivity(i);
                    });
            // Requests the first page once setup is complete.
            loadMoreGoods();
        }
    }

    @Override
    protected void initData() {
        // Entry order matters: the category click handler's position-to-type mapping assumes
        // exactly this order. setView passes this list to the grid adapter, so it must be filled
        // before setView runs.
        gridItems = new ArrayList<>();
        gridItems.add(new GridBean<>("全部", R.mipmap.a005));
        gridItems.add(new GridBean<>("小编精选", R.mipmap.a012));
        gridItems.add(new GridBean<>("超级人气", R.mipmap.a013));
        gridItems.add(new GridBean<>("9块9包邮", R.mipmap.a014));
        gridItems.add(new GridBean<>("今日上新", R.mipmap.a015));
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        // Header data is fetched only when the tab becomes visible; the callback assumes a
        // CenterBean result.
        if (isVisible) {
            ApiClient.getCenterInfo(result -> {
                CenterBean center = (CenterBean) result;
                homeBinding.tvNotify.setText(center.getCenter_info().getNotice());
                ImageLoader.loadImage("http://api.shop.example/" + center.getCenter_info().getImg(), homeBinding.ivBanner);
                // INVISIBLE rather than GONE keeps the badge's space in the title bar. The count
                // text is set even when it is zero.
                homeBinding.titleMain.tvUnread.setVisibility(center.getCenter_info().getWeidu() > 0 ? View.VISIBLE : View.INVISIBLE);
                homeBinding.titleMain.tvUnread.setText("" + center.getCenter_info().getWeidu());
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the header refresh on resume, so the unread badge updates after returning from
        // another screen.
        ApiClient.getCenterInfo(result -> {
            CenterBean center = (CenterBean) result;
            homeBinding.tvNotify.setText(center.getCenter_info().getNotice());
            ImageLoader.loadImage("http://api.shop.example/" + center.getCenter_info().getImg(), homeBinding.ivBanner);
            homeBinding.titleMain.tvUnread.setVisibility(center.getCenter_info().getWeidu() > 0 ? View.VISIBLE : View.INVISIBLE);
            homeBinding.titleMain.tvUnread.setText("" + center.getCenter_info().getWeidu());
        });
    }

    private void loadMoreGoods() {
        homeBinding.tvMore.setText("正在加载");
        // The offset is the number of goods already loaded; with 20 items shown, the next request
        // asks from 20.
        int offset = goodsAdapter.getData().size();
        ApiClient.getAllGoods(offset, result -> {
            List goods = (List) result;
            // The size is read again when the reply arrives. If two bottom-scroll events both
            // asked for offset 20 and the first reply grew the list to 30, the second sees 30 and
            // is dropped, so no page is appended twice.
            int start = goodsAdapter.getData().size();
            if (start != offset) {
                return; // another request for this offset was answered first
            }
            int size = goods.size();
            // An empty page is taken as the end of the list.
            if (size == 0) {
                hasMore = false;
                homeBinding.tvMore.setText("到底了");
            } else {
                homeBinding.tvMore.setText("上拉显示更多");
                goodsAdapter.getData().addAll(goods);
                // Only the appended range is announced; start 20 and size 10 inserts positions 20
                // through 29.
                goodsAdapter.notifyItemRangeInserted(start, size);
            }
        });

    }

    /**
     * 获取当前应用的版本号
     *
     * @param context 上下文
     * @return 版本号
     */
    public static int getVersionCode(Context context) {
        // Reads versionCode for this app's own package. If the lookup fails it returns 0, which
        // the update check would then send as the version.
        try {
            // 获取包管理者
            PackageManager pm = context.getApplicationContext()
                    .getPackageManager();
            // 获取包的基本信息
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(),
                    0);
            return packageInfo.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
