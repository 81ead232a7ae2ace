/*
 * Shows one product's detail, with a coupon-exchange confirmation and a customer-service contact
 * picker. initListener reads binding and goodsId, so initView and initData must have run before
 * it. It fetches the product and the service info asynchronously. When the product arrives,
 * showGoods fills the views and wires the two purchase buttons; when the service info arrives, the
 * contact dialog is built and only then attached to its button.
 */
package com.solnera.taoke.taoke.ui;

import android.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.solnera.taoke.taoke.GoodsDetailBinding;
import com.solnera.taoke.taoke.base.BaseActivity;
import com.solnera.taoke.taoke.bean.CenterBean;
import com.solnera.taoke.taoke.bean.GoodsThreeInfoBean;
import com.solnera.taoke.taoke.util.ApiClient;
import com.solnera.taoke.taoke.util.ClipboardUtils;
import com.solnera.taoke.taoke.util.ImageLoader;
import com.solnera.taoke.taoke.util.MaterialDialogs;
import com.solnera.taoke.taoke.util.TaobaoOpener;
import com.solnera.taoke.taoke.util.ThrottleClicks;

import io.dcloud.H5CEA9A4A.R;

public class GoodsThreeInfoActivity extends BaseActivity {

    private GoodsDetailBinding binding;
    private String goodsId;
    /**
     * Built from the service-info response and null until that response arrives, which is why its
     * click handler is registered only after this is assigned.
     */
    private MaterialDialog serviceDialog;
    /**
     * Created on the first exchange click and reused afterwards, so its content and callbacks keep
     * the goods object captured at that first click.
     */
    private MaterialDialog.Builder tipDialogBuilder;

    /**
     * Binds a loaded product to the layout and registers both click handlers. String concatenation
     * turns the numeric getters into text, so setText receives a CharSequence rather than an int
     * it would read as a resource id.
     */
    private void showGoods(GoodsThreeInfoBean goods) {
        ImageLoader.loadImage(goods.getPic(), binding.ivPhoto);
        binding.tvDesc.setText(goods.getGoods_name());
        binding.tvPrice.setText(goods.getPrice()+"");
        binding.tvSales.setText(goods.getSales() + "");
        binding.tvDisacount.setText(goods.getPrice_coupons() + "元（提交订单自动抵扣）");
        // Opens the product directly with the coupon link and passes true; the exchange path below
        // passes false, after buying the coupon.
        ThrottleClicks.setThrottleClick(binding.rlIntoTao, () -> {
            TaobaoOpener.openDetail(this, goods.getQuan_link(), goods.getGoods_id(), true);
        });

        ThrottleClicks.setThrottleClick(binding.tvExchange, () -> {
            if (tipDialogBuilder == null) {
                tipDialogBuilder =

                        new MaterialDialog.Builder(this)
                                .title("")
                                .content(goods.getPrice_coupons() + "")
                                .positiveText("")
                                .negativeText("")
                                .onAny((dialog,which) ->{
                                    // Only the positive action buys. The detail page opens inside
                                    // the callback, so it runs only after buyCoupon reports back.
                                    if( which== DialogAction.POSITIVE){
                                        ApiClient.buyCoupon(this, goods.getId(), data ->{
                                            TaobaoOpener.openDetail(this, goods.getQuan_link(), goods.getGoods_id(),false);
                                        } );
                                    }else if( which== DialogAction.NEGATIVE){
                                        dialog.dismiss();
                                    }
                                });
            }
            tipDialogBuilder.show();
        });

    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_goods_info);
    }

    @Override
    public void initData() {
        goodsId = getIntent().getStringExtra("");
    }

    @Override
    public void initListener() {
        ThrottleClicks.setThrottleClick(binding.ivBack, this::onBackPressed);
        ApiClient.getGoodsInfo(goodsId, o -> showGoods((GoodsThreeInfoBean) o));

        ApiClient.getCenterInfo(o -> {
            CenterBean centerBean = (CenterBean) o;
            serviceDialog = MaterialDialogs.showChoiceDialog(this, "客服联系方式", (dialog, itemView, position, text) -> {
                // Position 2 is the third entry, kefu_phone, which goes through the context-taking
                // copy overload; the kefu_qq and kefu_wx entries at positions 0 and 1 use the
                // plain overload.
                if (position == 2) {
                    ClipboardUtils.copyText(this,text.toString().substring(text.toString().indexOf(""), text.toString().length()));
                } else {
                    ClipboardUtils.copyText(text.toString().substring(text.toString().indexOf(""), text.toString().length()));
                }
            }, centerBean.getCenter_info().getKefu_qq() + "", centerBean.getCenter_info().getKefu_wx() + "", centerBean.getCenter_info().getKefu_phone() + "");
            ThrottleClicks.setThrottleClick(binding.ivKefu, () -> {
                serviceDialog.show();
            });
        });
    }
}
