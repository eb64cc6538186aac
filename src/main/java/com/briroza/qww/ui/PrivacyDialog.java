/*
 * Shows a consent dialog that embeds a web page and keeps the user there until they choose.
 * onCreateView inflates the layout and caches its views, onStart resizes the root to nearly full
 * screen, and onViewCreated wires the buttons and loads the page. Agreeing stores "isFirst" as
 * false through SPUtils and closes the dialog, while refusing exits the whole app. The two link
 * buttons open WebActivity with the page address in the "URL" extra.
 */
package com.briroza.qww.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.briroza.qww.R;
import com.briroza.qww.ui.main.activity.WebActivity;

public class PrivacyDialog extends DialogFragment {
    //隐私政策
    private TextView agree,privacy,user,refuse;
    private WebView web;
    private View root;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the fragment builds its Dialog, or the theme is not
        // applied.
        setStyle(STYLE_NORMAL, R.style.MyDialog);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.dialog_privacy, container, false);
        web = root.findViewById(R.id.web);
        agree = root.findViewById(R.id.agree);
        refuse = root.findViewById(R.id.refuse);
        user = root.findViewById(R.id.user);
        privacy = root.findViewById(R.id.privacy);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs after onCreateView, so root is already inflated and attached, and its params
        // are resized in place. On a 1080 px wide screen at density 3, 36 dp is 108 px, so the
        // width becomes 972 px.
        ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
        layoutParams.width = ScreenUtils.getAppScreenWidth() - ConvertUtils.dp2px(36);
        layoutParams.height = ScreenUtils.getAppScreenHeight() - ConvertUtils.dp2px(200);
        root.setLayoutParams(layoutParams);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With cancel disabled, back presses and outside taps do nothing, so the agree and refuse
        // buttons are the only ways out.
        setCancelable(false);
        initWebView();
        agree.setOnClickListener(v->{
            // The flag is written before dismiss, so it is stored even though the dialog closes
            // right away.
            SPUtils.getInstance().put("isFirst",false);
            dismiss();
        });
        refuse.setOnClickListener(v -> AppUtils.exitApp());
        user.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), WebActivity.class).putExtra("URL", "http://203.0.113.8:12363/user_agreement.html"));
        });
        privacy.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), WebActivity.class).putExtra("URL","http://203.0.113.8:12363/"));
        });
    }

    /**
     * 初始化webView的状态
     */
    private void initWebView() {
        //获取webview的设置
        WebSettings settings = web.getSettings();
        //让javascript可用
        settings.setJavaScriptEnabled(true);
        //让页面适应屏幕
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //以概览模式加载页面
        settings.setLoadWithOverviewMode(true);

        //防止页面跳转到系统浏览器
        web.setWebViewClient(new WebViewClient() {
            // Returning true marks the URL as handled here, and loading it in the same view keeps
            // every followed link inside the dialog.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //链接在当前webView中打开，不进入系统浏览器
                web.loadUrl(url);
                return true;
            }
        });
        //加载网址
        web.loadUrl("http://203.0.113.8:12363/");

    }

}
