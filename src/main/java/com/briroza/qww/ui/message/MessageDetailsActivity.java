/*
 * Shows one message's title, content and time taken from the launching Intent, and tells the
 * server that this message has been read. The extras "title", "con", "time" and "id" use the same
 * keys SystemFragment puts when it opens this screen, so a rename must change both sides. onCreate
 * binds the view fields through ButterKnife, and initEventAndData fills them and posts the read
 * request.
 */
package com.briroza.qww.ui.message;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briroza.qww.R;
import com.briroza.qww.base.BaseActivity;
import com.briroza.qww.http.okgo.JsonCallback;
import com.briroza.qww.utils.SharedPreferencesManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.next.easytitlebar.view.EasyTitleBar;

public class MessageDetailsActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.message_title_tv)
    TextView messageTitleTv;
    @BindView(R.id.message_time_tv)
    TextView messageTimeTv;
    @BindView(R.id.message_details_tv)
    TextView messageDetailsTv;


    @Override
    protected void initEventAndData() {
        // A missing extra makes getStringExtra return null, and the TextView then shows nothing.
        messageTitleTv.setText(getIntent().getStringExtra("title"));
        messageDetailsTv.setText(getIntent().getStringExtra("con"));
        messageTimeTv.setText(getIntent().getStringExtra("time"));

        // Sent every time this screen is filled, using the "id" extra as a string; SystemFragment
        // does not send its own read request on tap.
        read(getIntent().getStringExtra("id"));
    }

    /**
     * POSTs the stored token and the given id to the read endpoint; OkGo runs it asynchronously,
     * so this returns at once.
     */
    private void read(String id) {
        OkGo.<String>post("https://api.coupon.example/api/Message/read")
                .params("token", SharedPreferencesManager.getToken())
                .params("id", id)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {

                    }
                });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(this) builds MessageDetailsActivity_ViewBinding, which searches the
        // window's decor view, so it must follow whatever sets the content view and precede any
        // use of the bound fields.
        ButterKnife.bind(this);
    }


    @Override
    protected boolean onViewCreated() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain titleBar, message_title_tv, message_time_tv and
        // message_details_tv, or the binding throws.
        return R.layout.activity_message_details;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }
}
