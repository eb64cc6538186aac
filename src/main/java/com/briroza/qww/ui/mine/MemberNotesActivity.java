/*
 * Loads one rich-text entry (id 5) from the server when the screen starts and shows it as HTML in
 * a single TextView. onCreate binds the views with ButterKnife, then initEventAndData runs
 * getRichText. Its DialogCallback shows the response body's data through Html.fromHtml, but only
 * when the code string is "200".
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
import com.next.easytitlebar.view.EasyTitleBar;

/**
 * 描述：会员须知
 **/
public class MemberNotesActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.text)
    TextView text;

    @Override
    protected void initEventAndData() {
        getRichText();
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
    protected int getLayoutId() {
        return R.layout.activity_member_notes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The text field must be bound before the request's callback writes to it.
        ButterKnife.bind(this);
    }


    /*获取富文本*/
    private void getRichText() {
        OkGo.<HttpBean>post("https://api.shop.example/api/auth/richText")
                .params("id", 5)//id
                .execute(new DialogCallback<HttpBean>(this) {
                    @Override
                    public void onSuccess(Response<HttpBean> response) {
                        // Any code other than "200" leaves the text empty and shows no message.
                        if (response.body().getCode().equals("200")) {
                            String data = response.body().getData();
                            // The server's markup is turned into styled text before it is
                            // displayed, so tags appear as formatting rather than as raw
                            // characters.
                            text.setText(Html.fromHtml(data));
                        }
                    }
                });

    }
}
