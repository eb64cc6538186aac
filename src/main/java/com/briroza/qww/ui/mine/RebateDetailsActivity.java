/*
 * Shows a rich-text page: on start it posts id 6 to the server's rich-text endpoint and renders
 * the returned HTML in a text view below the title bar.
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

public class RebateDetailsActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.text)
    TextView text;

    @Override
    protected boolean onViewCreated() {
        return false;
    }

    @Override
    protected void initEventAndData() {
        getRichText();
    }

    /**
     * Only a code "200" reply fills the text; other codes leave it unchanged. The data string goes
     * through Html.fromHtml, so its tags become styling rather than showing as text.
     */
    private void getRichText() {
        PostRequest<HttpBean> request = OkGo.<HttpBean>post("https://api.shop-rebate.example/api/auth/richText")
                .params("id",6);
        request.execute(new DialogCallback<HttpBean>(this) {
            @Override
            public void onSuccess(Response<HttpBean> response) {
                if(response.body().getCode().equals("200")){
                    String data = response.body().getData();
                    text.setText(Html.fromHtml(data));
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rebate_details;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills titleBar and text through RebateDetailsActivity_ViewBinding, where both are
        // required views.
        ButterKnife.bind(this);
    }
}
