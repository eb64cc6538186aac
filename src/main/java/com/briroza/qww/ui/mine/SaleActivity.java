/*
 * Sale description screen. It posts a request for the rich-text entry with the fixed id 8. When
 * the reply code is "200", it renders the returned HTML string into about_tv; any other reply
 * leaves the text view as laid out.
 */
package com.briroza.qww.ui.mine;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briroza.qww.R;
import com.briroza.qww.base.BaseActivity;
import com.briroza.qww.bean.HttpBean;
import com.briroza.qww.http.okgo.DialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.next.easytitlebar.view.EasyTitleBar;

/**
 * 销售说明页，展示富文本内容
 */
public class SaleActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.about_tv)
    TextView aboutTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sale;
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
        // The text is fetched each time the screen's data is initialised; nothing is cached
        // between visits.
        getRichText();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void getRichText() {
        PostRequest request = OkGo.post("https://api.coupon.example/api/auth/richText");
        // The id is sent as an integer parameter and selects which server-held text comes back.
        request.params("id", 8);
        request.execute(new DialogCallback<HttpBean>(SaleActivity.this) {
            @Override
            public void onSuccess(Response<HttpBean> response) {
                if (response.body().getCode().equals("200")) {
                    String data =  response.body().getData();
                    // Html.fromHtml turns the markup into styled text, so tags such as paragraphs
                    // and bold show formatted rather than as raw markup.
                    aboutTv.setText(Html.fromHtml(data));
                }

            }
        });
    }
}
