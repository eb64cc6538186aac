/*
 * Loads the address from the "URL" intent extra into a WebView and copies each page's reported
 * title into the title bar. The back key first walks back through pages visited inside the WebView
 * and closes the activity only when that history is empty.
 */
package com.briroza.qww.ui.main.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.briroza.qww.R;
import com.briroza.qww.base.BaseActivity;
import com.next.easytitlebar.view.EasyTitleBar;

/**
 * 网页，打开 extra "URL"，页面内的链接仍在本页打开
 */
public class WebActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    protected boolean onViewCreated() {
        return false;
    }

    @Override
    protected void initEventAndData() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                titleBar.setTitle(title);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("URL"));
    }

    @Override
    public void onBackPressed() {
        // Example: open a page, follow two links, then press back three times; the first two
        // presses return through the pages and the third closes the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
