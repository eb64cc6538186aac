/*
 * Loads one rich-text document from the server and shows it as HTML in a text view.
 * initEventAndData starts the request when the screen opens, and DialogCallback shows progress
 * while it runs. The id parameter is fixed at 1, so this screen always shows the same document.
 */
package com.briroza.qww.ui.login;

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
import com.next.easytitlebar.view.EasyTitleBar;

public class LoginSaleActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.about_tv)
    TextView aboutTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_sale;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    protected void initEventAndData() {

        getRichText();

    }

    @Override
    protected boolean onViewCreated() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void getRichText() {

        OkGo.<HttpBean>post("https://api.shop-host.example/api/auth/richText")
                .params("id", 1)
                .execute(new DialogCallback<HttpBean>(LoginSaleActivity.this) {
                    @Override
                    public void onSuccess(Response<HttpBean> response) {
                        // Only a "200" code updates the text. Any other code leaves the view as
                        // laid out, with no alert.
                        if (response.body().getCode().equals("200")){
                            String data = response.body().getData();
                            // Html.fromHtml turns the markup into styled text, so tags in the data
                            // render as formatting instead of appearing literally.
                            aboutTv.setText(Html.fromHtml(data));
                        }

                    }
                })
        ;

    }

}
