/*
 * Shows a promotion page with a QR code for a link given in the "url" intent extra and a poster
 * image taken from the user's center info. A share icon in the title bar opens a list dialog that
 * sends the link, the app logo and fixed text to WeChat Moments, a WeChat friend or Sina Weibo
 * through JShare. shareListener turns the share outcome into a toast.
 */
package com.solnera.taoke.taoke.ui;

import android.content.res.ColorStateList;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatFavorite;
import cn.jiguang.share.wechat.WechatMoments;
import cn.jiguang.share.weibo.SinaWeibo;

import com.solnera.taoke.taoke.ActivitySpreadBinding;
import com.solnera.taoke.taoke.base.AppGlobals;
import com.solnera.taoke.taoke.base.CommonFullTitleActivity;
import com.solnera.taoke.taoke.base.GlideApp;
import com.solnera.taoke.taoke.bean.CenterBean;
import com.solnera.taoke.taoke.util.ApiClient;
import com.solnera.taoke.taoke.util.DialogFactory;
import com.solnera.taoke.taoke.util.DimenUtils;
import com.solnera.taoke.taoke.util.QrCodeGenerator;
import com.solnera.taoke.taoke.util.ThrottleClicks;
import com.solnera.taoke.taoke.util.ToastUtils;

import io.dcloud.H5CEA9A4A.R;

import java.util.HashMap;

public class SpreadActivity extends CommonFullTitleActivity {


    private ActivitySpreadBinding spreadBinding;
    private android.support.design.widget.BottomSheetDialog shareDialog;
    private String shareUrl;
    private CenterBean centerBean;
    private ShareParams shareParams;
    /**
     * Shared by all three share targets; each outcome only shows a toast.
     */
    PlatActionListener shareListener = new PlatActionListener() {

        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
            ToastUtils.showToast("分享成功");
        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {
            // Error code 40009 from a WeChat platform gives the WeChat prompt, from Sina Weibo the
            // Weibo prompt; every other error gives the generic failure toast.
            ToastUtils.showToast((platform.getName().equals(Wechat.Name) || platform.getName().equals(WechatFavorite.Name)
                    || platform.getName().equals(WechatMoments.Name)) && errorCode == 40009 ? "请安装微信" : (platform.getName().equals(SinaWeibo.Name) && errorCode == 40009) ?
                    "请安装微博" : "分享失败");
            System.out.println(action + " " + errorCode + " " + error.toString());
        }

        @Override
        public void onCancel(Platform platform, int action) {
            ToastUtils.showToast("分享取消");
        }
    };

    /**
     * Tint goes onto the wrapped drawable, so callers must use the returned object and not the one
     * passed in.
     */
    public static Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrappedDrawable, colors);
        return wrappedDrawable;
    }

    @Override
    protected void initContent(ViewDataBinding binding) {
        spreadBinding = (ActivitySpreadBinding) binding;
        setTitleText("我要推广");
        titleBinding.ivRight.setVisibility(View.VISIBLE);
        titleBinding.ivRight.setImageResource(R.mipmap.share);
        // Reads back the share icon set just above and replaces it with a gray-tinted wrapper of
        // it.
        titleBinding.ivRight.setImageDrawable(tintDrawable(titleBinding.ivRight.getDrawable(), ColorStateList.valueOf(Color.GRAY)));
        ThrottleClicks.setThrottleClick(titleBinding.ivRight, () -> {
            // The dialog and the logo bitmap are made on the first tap only; every later share
            // reuses the same bitmap.
            if(shareDialog == null) {
                Bitmap bitmap= BitmapFactory.decodeResource(getResources(),R.mipmap.logo);
                shareDialog = DialogFactory.showStringListDialog(SpreadActivity.this, "分享", (recyclerView, position, view) -> {
                    shareDialog.dismiss();
                    // Positions follow the order of the label array passed below: 0 Moments, 1
                    // WeChat friend, 2 Sina Weibo.
                    switch (position) {
                        case 0:
                            shareParams = new ShareParams();
                            shareParams.setTitle("淘猫折扣省钱购物专家");
                            shareParams.setText("淘猫折扣省钱购物专家，快快点击链接下载试用吧！");
                            shareParams.setShareType(3);
                            // shareUrl is read when the item is tapped, so it holds whatever
                            // initListener stored from the intent.
                            shareParams.setUrl(shareUrl);
                            shareParams.setImageData(bitmap);
                            JShareInterface.share(WechatMoments.Name, shareParams, shareListener);

                            break;
                        case 1:
                            shareParams = new ShareParams();
                            shareParams.setTitle("淘猫折扣省钱购物专家");
                            shareParams.setText("淘猫折扣省钱购物专家，快快点击链接下载试用吧！");
                            shareParams.setShareType(3);
                            shareParams.setUrl(shareUrl);
                            shareParams.setImageData(bitmap);
                            JShareInterface.share(Wechat.Name, shareParams, shareListener);
                            break;
                        case 2:
                            // Unlike the WeChat targets, the Weibo share sets no title.
                            shareParams = new ShareParams();
                            shareParams.setShareType(3);
                            shareParams.setText("淘猫折扣省钱购物专家，快快点击链接下载试用吧！");
                            shareParams.setImageData(bitmap);
                            shareParams.setUrl(shareUrl);
                            JShareInterface.share(SinaWeibo.Name, shareParams, shareListener);
                            break;
                    }
                }, new String[]{"微信朋友圈", "微信好友", "新浪微博"});
            }
            shareDialog.show();
        });
    }

    @Override
    public void initData() {



    }

    @Override
    public void initListener() {
        // The same link is both encoded into the QR code and used by every share.
        shareUrl = getIntent().getStringExtra("url");


        // The QR code is 180 scaled units across; on failure the image view is left empty.
        QrCodeGenerator.generate(shareUrl, DimenUtils.scaleSize(180), new QrCodeGenerator.QrCallback() {
            @Override
            public void onFailure() {
            }

            @Override
            public void onSuccess(Bitmap bitmap) {
                spreadBinding.qrCodeImage.setImageBitmap(bitmap);
            }
        });
        // The callback value is cast to CenterBean, and its poster image name is appended to a
        // fixed base address and loaded with the app context.
        ApiClient.getCenterInfo(bean -> {
            centerBean = (CenterBean) bean;
            GlideApp.with(AppGlobals.context).load("http://poster.example/" + centerBean.getCenter_info().getHaibao_img()).into(spreadBinding.posterImage);

        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_spread;
    }

}
