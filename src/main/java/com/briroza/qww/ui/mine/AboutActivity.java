/*
 * Shows a rich-text page in a WebView. initEventAndData sets the title and calls getRichText with
 * a numeric id. getRichText posts that id and, when the reply code is "200", loads the returned
 * HTML into the WebView; any other code shows the server message through Alert. Subclasses reuse
 * the same screen by overriding initEventAndData to pass a different title and id.
 */
package com.briroza.qww.ui.mine;

import android.webkit.WebView;

import butterknife.BindView;

import com.briroza.qww.R;
import com.briroza.qww.base.BaseActivity;
import com.briroza.qww.bean.HttpBean;
import com.briroza.qww.http.okgo.DialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.next.easytitlebar.view.EasyTitleBar;

/**
 * 关于我们，页面与联系我们相同
 */
public class AboutActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.content_tv)
    WebView contentTv;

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
        titleBar.setTitle("关于我们");
        // 2 is the id sent for this page; HelpActivity overrides this method and sends 4 instead.
        getRichText(2);
    }

    /**
     * Protected so subclasses can call it from their own initEventAndData; DialogCallback receives
     * this activity, and only onSuccess is overridden here.
     */
    protected void getRichText(int id) {
        OkGo.<HttpBean>post("https://api.shop.example/api/auth/richText")
                .params("id", id)
                .execute(new DialogCallback<HttpBean>(this) {
                    @Override
                    public void onSuccess(Response<HttpBean> response) {
                        // The code is compared as the string "200", so a reply with any other
                        // value, including "0", takes the Alert branch.
                        if (response.body().getCode().equals("200")) {
                            // With null base and history URLs the HTML loads as data, so relative
                            // links inside it resolve against about:blank.
                            contentTv.loadDataWithBaseURL(null, response.body().getData(), "text/html", "UTF-8", null);
                        } else {
                            Alert(response.body().getMsg());
                        }
                    }
                });
    }
}
