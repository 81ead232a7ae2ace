/*
 * Shows a recharge menu and the account's cash-coupon balance. Three fixed rows are rendered in a
 * list, and a tap is routed by row position either to the recharge screen or to one of two web
 * pages. The balance and charge note are fetched in initListener, which onResume calls again so
 * the figures refresh whenever the screen comes back into view.
 */
package com.solnera.taoke.taoke.ui;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.solnera.taoke.taoke.RechargeCenterBinding;
import com.solnera.taoke.taoke.adapter.ItemClickHelper;
import com.solnera.taoke.taoke.adapter.slimadapter.SlimAdapter;
import com.solnera.taoke.taoke.adapter.slimadapter.SlimInjector;
import com.solnera.taoke.taoke.adapter.slimadapter.viewinjector.IViewInjector;
import com.solnera.taoke.taoke.widget.decoration.DividerDecoration;
import com.solnera.taoke.taoke.base.CommonFullTitleActivity;
import com.solnera.taoke.taoke.bean.CenterBean;
import com.solnera.taoke.taoke.bean.SecondBean;
import com.solnera.taoke.taoke.util.ApiClient;

import io.dcloud.H5CEA9A4A.R;

import java.util.ArrayList;

public class RechargeCenterActivity extends CommonFullTitleActivity {
    private RechargeCenterBinding rechargeCenterBinding;
    /**
     * Row order here must match the position cases in the click handler: 0 is recharge, 1 is the
     * recharge card page and 2 is the recharge record page. Reordering one without the other sends
     * taps to the wrong screen.
     */
    private ArrayList<SecondBean> menuItems;
    /**
     * Recreated for each web tap and carries the page address under the "url" key.
     */
    private Bundle webBundle;

    @Override
    protected void initContent(ViewDataBinding binding) {
        rechargeCenterBinding = (RechargeCenterBinding) binding;
        setTitle("");

    }

    @Override
    public void initData() {

        menuItems = new ArrayList<>();

        menuItems.add(new SecondBean("", R.mipmap.chongzhikachongzhi));
        menuItems.add(new SecondBean("", R.mipmap.fenxiaozhongxin));
        menuItems.add(new SecondBean("", R.mipmap.dingdan));

        rechargeCenterBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        rechargeCenterBinding.recyclerView.addItemDecoration(new DividerDecoration(this));

        SlimAdapter
        .create()
        .register(R.layout.library_list_item_18, new SlimInjector<SecondBean>() {

            @Override
            public void onInject(SecondBean data, IViewInjector injector) {
                // Each row shows its icon resource and its title from SecondBean.
                injector
                .image(R.id.iv_head, data.getRes())
                .text(R.id.tv_left, data.getTitle());
            }

        })
        .attachTo(rechargeCenterBinding.recyclerView)
        .updateData(menuItems);

        ItemClickHelper.addTo(rechargeCenterBinding.recyclerView)
        .setOnItemClickListener((recyclerView, position, view) -> {
            // Positions outside 0 to 2 do nothing.
            switch (position) {
                case 0:
                    navigateTo(RechargeActivity.class);
                    break;
                case 1:
                    webBundle = new Bundle();
                    webBundle.putString("url", "https://shop.example/zbk/html/person/rechargeCard.html");
                    navigateTo(WebActivity.class, webBundle);
                    break;
                case 2:
                    webBundle = new Bundle();
                    webBundle.putString("url", "https://shop.example/zbk/html/person/rechargeRecord.html");
                    navigateTo(WebActivity.class, webBundle);
                    break;
            }
        });
    }

    @Override
    public void initListener() {

        // Runs asynchronously; the callback writes the jifen value after the cash-coupon label,
        // followed by the charge note.
        ApiClient.getCenterInfo(o -> {
            CenterBean data = (CenterBean) o;

            rechargeCenterBinding.cashCouponText.setText("现金抵用券：" + data.getCenter_info().getJifen());
            rechargeCenterBinding.chargeMarkText.setText(data.getCenter_info().getCharge_mark());

        });

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_recharge_center;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-runs the fetch on every resume, including the first, so after returning from a
        // recharge the balance shows the latest server values.
        initListener();
    }
}
