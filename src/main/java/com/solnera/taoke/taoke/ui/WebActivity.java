/*
 * Opens a web page given in the "url" intent extra inside a WebView, with the user's tel and id
 * added to its query. Only http or https addresses are opened; anything else closes the screen at
 * once. Page JavaScript gets a "client" object whose pageBack closes the screen, the title bar
 * follows the page title, and links load in the same view. Back first walks the WebView's history
 * and only then leaves.
 */
package com.solnera.taoke.taoke.ui;

import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solnera.taoke.taoke.WebViewBinding;
import com.solnera.taoke.taoke.base.AppGlobals;
import com.solnera.taoke.taoke.base.CommonFullTitleActivity;

import io.dcloud.H5CEA9A4A.R;

import java.util.regex.Pattern;

public class WebActivity extends CommonFullTitleActivity  {
    private WebViewBinding webBinding;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initContent(ViewDataBinding binding) {
        webBinding = (WebViewBinding) binding;
    }

    @Override
    public void initData() {

        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");

        if (TextUtils.isEmpty(url) || !Pattern.matches("^http[s]?://[\\S]*?$", url.toLowerCase())) {

            finish();
        } else {
            loadWebPage(title, withUserQuery(url));
        }
    }

    /** The url with the user's tel and id added to its query, in front of any fragment. */
    private String withUserQuery(String url) {
        return Uri.parse(url).buildUpon().appendQueryParameter("tel", AppGlobals.user.getUser_login())
                .appendQueryParameter("id", AppGlobals.user.getId()).build().toString();
    }

    @Override
    public void initListener() {

    }




    public class ClientBridge {
        @JavascriptInterface
        public void pageBack() {
            finish();
        }
    }

    private void loadWebPage(String title, String url) {

        // Some settings are set twice below and the later call wins: zoom and zoom controls end
        // off, and the cache mode ends as LOAD_DEFAULT.
        final WebSettings settings = webBinding.webView.getSettings();
        settings.setSupportZoom(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setAllowContentAccess(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(false);
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setUseWideViewPort(true);  //将图片调整到适合webView的大小
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        settings.setBuiltInZoomControls(false); // 设置内置的缩放控件
        settings.setSupportZoom(false);         // 设置是否支持缩放。若为false，则该WebView不可缩放
        settings.setDisplayZoomControls(false); // 隐藏原生的缩放控件
        settings.setUseWideViewPort(true);  //将图片调整到适合webView的大小
        settings.setLoadWithOverviewMode(true);

        webBinding.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webBinding.webView.getSettings().setJavaScriptEnabled(true);
        webBinding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Registered before loadUrl, so the page's scripts can reach "client" from the first load.
        webBinding.webView.addJavascriptInterface(new ClientBridge(), "client");
        webBinding.webView.loadUrl(url);
        webBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                setTitleText(title);
            }
        });
        webBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A link ending in "tzkback" closes the screen and is not loaded.
                if (url.endsWith("tzkback")) {
                    finish();
                } else {
                    // only the opened page's own site, over its own scheme, is told who the user is
                    Uri link = Uri.parse(url), page = Uri.parse(getIntent().getStringExtra("url"));
                    boolean ownSite = TextUtils.equals(link.getScheme(), page.getScheme()) && TextUtils.equals(link.getAuthority(), page.getAuthority());
                    view.loadUrl(ownSite ? withUserQuery(url) : url);
                }
                // Returning true means the WebView never navigates by itself; every link goes
                // through the loadUrl above.
                return true;
            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        }
    }

    @Override
    public void onBackPressed() {
        // Covers back requests that don't come through onKeyDown, with the same history-first
        // rule.
        if (webBinding.webView.canGoBack()) {
            webBinding.webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here: it goes back in the page history, or closes the
        // screen when there is none.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webBinding.webView.canGoBack()) {
                webBinding.webView.goBack();
                return true;
            } else {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
