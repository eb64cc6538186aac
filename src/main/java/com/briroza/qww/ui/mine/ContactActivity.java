/*
 * Shows a rich-text contact page: it posts id 3 to the rich-text endpoint and, on a "200" reply,
 * loads the returned string as HTML into the content WebView. The WebView is configured for
 * scripts, wide viewport and zoom before the load. After each page finishes, a script is injected
 * that shrinks any image wider than the page body down to the body's width.
 */
package com.briroza.qww.ui.mine;

import android.os.Build;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briroza.qww.R;
import com.briroza.qww.base.BaseActivity;
import com.briroza.qww.bean.HttpBean;
import com.briroza.qww.http.okgo.DialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.next.easytitlebar.view.EasyTitleBar;

public class ContactActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.content_tv)
    WebView  contentTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact;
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
        getRichText();
    }

    private void getRichText() {

        // Sends a fixed id of 3; the reply's data string is used directly as the page HTML.
        OkGo.<HttpBean>post("https://api.shop.example/api/auth/richText")
                .params("id",3)
                .execute(new DialogCallback<HttpBean>(this) {
                    @Override
                    public void onSuccess(Response<HttpBean> response) {
                        // Any other code leaves the WebView empty and unconfigured.
                        if (response.body().getCode().equals("200")) {
                            String html = response.body().getData();
                            initWebInfo(html);
                        }
                    }
                });
    }

    private void initWebInfo(String html) {
        WebSettings webSettings = contentTv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // A wide viewport together with overview mode scales the page to fit the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        // TEXT_AUTOSIZING exists only from KitKat on; older releases fall back to SINGLE_COLUMN.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        }
        //允许WebView使用File协议
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setDomStorageEnabled(true);
        // Resources referenced by the HTML are fetched from the network rather than the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAppCacheEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);
        // With a null base URL the HTML loads with no origin, so relative links in it do not
        // resolve to a server.
        contentTv.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);// 载入网页显示


        contentTv.setWebChromeClient(new WebChromeClient() {
        });
        contentTv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                // Returns the default answer, which lets this WebView load the URL itself.
                return super.shouldOverrideUrlLoading(webView, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) { //页面加载完成
                super.onPageFinished(view, url);
                //重新设置图片的宽度
                view.loadUrl("javascript:function ResizeImages() {var myimg,oldwidth;var maxwidth = document.body.clientWidth;for(i=0;i <document.images.length;i++){myimg = document.images[i];if(myimg.width > maxwidth){oldwidth = myimg.width;myimg.width = maxwidth;}}}");
                view.loadUrl("javascript:ResizeImages();");
            }

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills titleBar and contentTv from the layout through the binding class.
        ButterKnife.bind(this);
    }
}
