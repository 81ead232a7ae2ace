/*
 * Runs the "mine" tab: account header, a seven-entry menu, logout confirmation, and a
 * customer-service contact dialog. setView builds the menu once, guarded by menuItems, and fills
 * the header from the globally stored user. Each visibility change or resume fetches center info,
 * refreshes balance, points, mark and unread badge, and keeps the result in centerInfo. The
 * promotion entry and the service dialog depend on centerInfo. The dialog and the message button
 * are wired only inside the first center-info reply in onResume, so those entries do nothing until
 * that reply has arrived.
 */
package com.solnera.taoke.taoke.ui.fragment;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.solnera.taoke.taoke.MineBinding;
import com.solnera.taoke.taoke.adapter.ItemClickHelper;
import com.solnera.taoke.taoke.adapter.slimadapter.SlimAdapter;
import com.solnera.taoke.taoke.adapter.slimadapter.SlimInjector;
import com.solnera.taoke.taoke.adapter.slimadapter.viewinjector.IViewInjector;
import com.solnera.taoke.taoke.base.AppGlobals;
import com.solnera.taoke.taoke.base.BaseFragment;
import com.solnera.taoke.taoke.bean.CenterBean;
import com.solnera.taoke.taoke.bean.SecondBean;
import com.solnera.taoke.taoke.ui.LoginActivity;
import com.solnera.taoke.taoke.ui.OrderActivity;
import com.solnera.taoke.taoke.ui.RechargeCenterActivity;
import com.solnera.taoke.taoke.ui.SpreadActivity;
import com.solnera.taoke.taoke.ui.WebActivity;
import com.solnera.taoke.taoke.util.ApiClient;
import com.solnera.taoke.taoke.util.ClipboardUtils;
import com.solnera.taoke.taoke.util.DimenUtils;
import com.solnera.taoke.taoke.util.MaterialDialogs;
import com.solnera.taoke.taoke.util.ThrottleClicks;
import com.solnera.taoke.taoke.widget.decoration.SpacingDecoration;

import java.util.ArrayList;

import io.dcloud.H5CEA9A4A.R;

public class MineFragment extends BaseFragment {

    MineBinding mineBinding;
    /**
     * Non-null marks setup as done. Its order must match the position cases in the menu click
     * switch.
     */
    private ArrayList<SecondBean> menuItems;
    /**
     * Reused for each navigation; every case that uses it first replaces it with a fresh Bundle.
     */
    private Bundle webBundle;
    /**
     * Latest center info reply. It stays null until the first reply, and both setUserVisibleHint
     * and onResume overwrite it.
     */
    private CenterBean centerInfo;
    /**
     * Built once inside the first onResume center-info reply; until then the service entry is a
     * no-op.
     */
    private MaterialDialog serviceDialog;
    /**
     * Created on the first logout tap and reused for later taps.
     */
    private MaterialDialog.Builder exitDialogBuilder;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public ViewDataBinding attachBinding(ViewDataBinding binding) {
        mineBinding = (MineBinding) binding;
        return binding;
    }

    @Override
    protected void setView() {

        if (menuItems == null) {
            // These header values come from the stored user and are later overwritten by
            // center-info replies.
            mineBinding.tvMobile.setText(AppGlobals.user.getMobile());
            mineBinding.tvPoints.setText(AppGlobals.user.getJifen());
            mineBinding.tvBalance.setText(AppGlobals.user.getYue());
            mineBinding.recyclerViewMenu.setLayoutManager(new LinearLayoutManager(getActivity()));
            mineBinding.recyclerViewMenu.addItemDecoration(new SpacingDecoration(getActivity())
                    .setPaddingLeft(DimenUtils.scaleSize(20))
                    .setPaddingRight(DimenUtils.scaleSize(20))
                    .setPaddingRight(0));
            menuItems = new ArrayList<>();
            menuItems.add(new SecondBean("充值中心", R.mipmap.chongzhizhongxin));
            menuItems.add(new SecondBean("分销中心", R.mipmap.fenxiaozhongxin));
            menuItems.add(new SecondBean("我的订单", R.mipmap.dingdan));
            menuItems.add(new SecondBean("幸运转盘", R.mipmap.dazhuanpan));
            menuItems.add(new SecondBean("我的推广", R.mipmap.tuiguang));
            menuItems.add(new SecondBean("意见反馈", R.mipmap.fankui));
            menuItems.add(new SecondBean("联系客服", R.mipmap.kefu));
            SlimAdapter
                    .create()
                    .register(R.layout.library_list_item_18, new SlimInjector<SecondBean>() {
                        @Override
                        public void onInject(SecondBean data, IViewInjector injector) {
                            injector
                                    .image(R.id.iv_head, data.getRes())
                                    .text(R.id.tv_left, data.getTitle());
                        }
                    })
                    .attachTo(mineBinding.recyclerViewMenu)
                    .updateData(menuItems);

            ItemClickHelper
                    .addTo(mineBinding.recyclerViewMenu)
                    .setOnItemClickListener((recyclerView, pos, clickedView) -> {
                        // Positions follow the menuItems order: 0 recharge, 1 distribution, 2
                        // orders, 3 lucky wheel, 4 promotion, 5 feedback, 6 customer service.
                        switch (pos) {
                            case 0:
                                //充值中心
                                navigateTo(RechargeCenterActivity.class);
                                break;
                            case 1:
                                //分销中心
                                webBundle = new Bundle();
                                webBundle.putString("url", "https://api.shop.example/zbk/html/person/teamCenter.html");
                                navigateTo(WebActivity.class, webBundle);
                                break;
                            case 2:
                                //我的订单
                                navigateTo(OrderActivity.class);
                                break;
                            case 3:
                                //幸运转盘
                                webBundle = new Bundle();
                                webBundle.putString("url", "https://api.shop.example/zbk/html/store/LuckyDraw.html");
                                navigateTo(WebActivity.class, webBundle);
                                break;
                            case 4:
                                //我的推广
                                if (centerInfo == null) {
                                    break;
                                }
                                webBundle = new Bundle();
                                // The user's link path from center info is appended to the host.
                                webBundle.putString("url", "http://api.shop.example" + centerInfo.getCenter_info().getMy_link());
                                navigateTo(SpreadActivity.class, webBundle);
                                break;
                            case 5:
                                //意见反馈
                                webBundle = new Bundle();
                                webBundle.putString("url", "https://api.shop.example/zbk/html/person/suggestion.html");
                                navigateTo(WebActivity.class, webBundle);
                                break;
                            case 6:
                                //联系客服
                                if (serviceDialog != null) {
                                    serviceDialog.show();
                                }
                                break;
                        }
                    });

            ThrottleClicks.setThrottleClick(mineBinding.btnLogout, () -> {
                if (exitDialogBuilder == null) {
                    exitDialogBuilder = new MaterialDialog.Builder(getActivity())
                            .title("提示")
                            .content("是否要退出登录")
                            .positiveText("确定")
                            .negativeText("取消")
                            .onAny((dialog, which) -> {
                                if (which == DialogAction.POSITIVE) {
                                    // commit writes the preference synchronously before leaving.
                                    // Finishing the activity after opening login keeps back
                                    // navigation from returning to this screen.
                                    AppGlobals.context.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("", "").commit();
                                    navigateTo(LoginActivity.class);
                                    getActivity().finish();
                                } else if (which == DialogAction.NEGATIVE) {
                                    dialog.dismiss();
                                }
                            });
                }
                exitDialogBuilder.show();
            });
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);

        if (isVisible) {
            ApiClient.getCenterInfo(result -> {
                centerInfo = (CenterBean) result;
                // Refreshes the header from the new reply and stores it for the promotion entry.
                mineBinding.tvBalance.setText(centerInfo.getCenter_info().getYue());
                mineBinding.tvPoints.setText(centerInfo.getCenter_info().getJifen());
                mineBinding.tvDoubleMark.setText(centerInfo.getCenter_info().getDouble_mark());
                // The badge shows only for a positive unread count but keeps its layout space when
                // hidden.
                mineBinding.titleBar.tvUnread.setVisibility(centerInfo.getCenter_info().getWeidu() > 0 ? View.VISIBLE : View.INVISIBLE);
                mineBinding.titleBar.tvUnread.setText("" + centerInfo.getCenter_info().getWeidu());
            });

        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        ApiClient.getCenterInfo(result -> {
            centerInfo = (CenterBean) result;
            mineBinding.tvBalance.setText(centerInfo.getCenter_info().getYue());
            mineBinding.tvPoints.setText(centerInfo.getCenter_info().getJifen());
            mineBinding.tvDoubleMark.setText(centerInfo.getCenter_info().getDouble_mark());
            mineBinding.titleBar.tvUnread.setVisibility(centerInfo.getCenter_info().getWeidu() > 0 ? View.VISIBLE : View.INVISIBLE);
            mineBinding.titleBar.tvUnread.setText("" + centerInfo.getCenter_info().getWeidu());
            // The dialog's contact entries are fixed from the first reply; later replies update
            // centerInfo but not the dialog.
            if (serviceDialog == null) {
                serviceDialog = MaterialDialogs.showChoiceDialog(
                        getActivity(),
                        "客服联系方式", (dialog, itemView, position, text) -> {
                            // Position 2 is the third entry, the phone line, which is dialed; QQ
                            // and WeChat are copied instead. The value is whatever follows the
                            // full-width colon: for "电话：12345" the colon is at index 2, so
                            // substring(3) gives "12345".
                            if (position == 2) {
                                ClipboardUtils.callPhone(getActivity(), text.toString().substring(text
                                        .toString()
                                        .indexOf("：") + 1, text.toString().length())
                                );
                            } else {
                                ClipboardUtils.copyText(text.toString().substring(text
                                        .toString()
                                        .indexOf("：") + 1, text.toString().length()));
                            }
                        }, "QQ：" + centerInfo.getCenter_info().getKefu_qq(), "微信：" + centerInfo.getCenter_info().getKefu_wx(), "电话：" + centerInfo.getCenter_info().getKefu_phone());
                // The message button is registered inside the same one-time block, so it becomes
                // active only after the first center-info reply on resume.
                ThrottleClicks.setThrottleClick(mineBinding.titleBar.btnMessage, () -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "https://api.shop.example/zbk/html/store/SystemInformation.html");
                    navigateTo(WebActivity.class, bundle);
                });
            }

        });
    }
}
