/*
 * Lets a signed-in user change the login password. A tap on next_tv runs onViewClicked, which
 * checks the two fields locally and only then calls setPwd. setPwd posts the token with the old
 * and new passwords, shows the server's message, and closes the screen when the code is "200".
 */
package com.briroza.qww.ui.mine;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briroza.qww.R;
import com.briroza.qww.base.BaseActivity;
import com.briroza.qww.bean.HttpBean;
import com.briroza.qww.http.okgo.DialogCallback;
import com.briroza.qww.utils.SharedPreferencesManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.next.easytitlebar.view.EasyTitleBar;

/**
 * 描述：修改登录密码
 **/
public class ModifyLoginPwdActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.pwd_edit)
    EditText pwdEdit;
    @BindView(R.id.pwdNew_edit)
    EditText pwdNewEdit;
    @BindView(R.id.next_tv)
    TextView nextTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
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
        return R.layout.activity_modify_login_pwd;
    }

    @Override
    protected void initEventAndData() {

    }


    @OnClick(R.id.next_tv)
    public void onViewClicked() {
        // The checks run in order and stop at the first failure, so only one alert shows per tap.
        if (pwdEdit.getText().toString().isEmpty()) {
            Alert("请输入原密码");
            return;
        }
        if (pwdNewEdit.getText().toString().isEmpty()) {
            Alert("请输入新密码");
            return;
        }

        // A space anywhere in either password is rejected; the fields are not trimmed, so "abc "
        // fails here rather than being sent.
        if (pwdEdit.getText().toString().contains(" ") || pwdNewEdit.getText().toString().contains(" ")) {
            Alert("密码不能有空格");
            return;
        }

        setPwd();
    }

    /*修改密码*/
    private void setPwd() {
        OkGo.<HttpBean>post("https://api.shop.example/api/auth/changePassword")
                .params("token", SharedPreferencesManager.getToken())//token
                .params("old_password", pwdEdit.getText().toString())
                .params("new_password", pwdNewEdit.getText().toString())
                .execute(new DialogCallback<HttpBean>(this) {
                    @Override
                    public void onSuccess(Response<HttpBean> response) {
                        // The server's message is shown for every response, success or not, before
                        // the code decides whether the screen finishes.
                        Alert(response.body().getMsg());
                        if (response.body().getCode().equals("200")) {
                            finish();
                        }
                    }
                });
    }
}
