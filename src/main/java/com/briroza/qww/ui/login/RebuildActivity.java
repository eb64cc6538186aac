/*
 * Final step of password recovery: takes the phone number and verification code passed in the
 * Intent, has the user enter a new password twice, and posts all three to the retrieve-password
 * endpoint. A click on the next button runs the checks in onViewClicked, and only a fully valid
 * form reaches modifyPwd.
 */
package com.briroza.qww.ui.login;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briroza.qww.R;
import com.briroza.qww.base.BaseActivity;
import com.briroza.qww.http.okgo.DialogCallback;
import com.briroza.qww.http.okgo.LzyResponse;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.next.easytitlebar.view.EasyTitleBar;

public class RebuildActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.pwd_edit)
    EditText pwdEdit;
    @BindView(R.id.pwdNew_edit)
    EditText pwdNewEdit;
    @BindView(R.id.next_tv)
    TextView nextTv;
    private String code;
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rebuild;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    protected void initEventAndData() {

        // Both extras are read once here. If the caller did not supply them they stay null, and
        // the click handler refuses to send.
        code = getIntent().getStringExtra("code");
        phone = getIntent().getStringExtra("phone");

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


    @OnClick(R.id.next_tv)
    public void onViewClicked() {
        if (pwdEdit.getText().toString().isEmpty()) {
            Alert("请输入密码");
            return;
        }
        if (pwdNewEdit.getText().toString().isEmpty()) {
            Alert("请输入确认密码");
            return;
        }

        // A space anywhere in either field is rejected, so the trims in the next comparison never
        // change the values.
        if (pwdEdit.getText().toString().contains(" ") || pwdNewEdit.getText().toString().contains(" ")) {
            Alert("密码不能有空格");
            return;
        }

        // For example, "abc1" and "abc2" stop here with a mismatch alert.
        if (!pwdEdit.getText().toString().trim().equals(pwdNewEdit.getText().toString().trim())) {
            Alert("密码不一致");
            return;
        }

        // Code and phone are checked after the password fields, so a bad Intent is reported only
        // once the form itself is valid.
        if (code==null||code.isEmpty()){
            Alert("验证码异常");
            return;
        }
        if (phone==null|| phone.isEmpty()){
            Alert("手机号异常");
            return;
        }
        modifyPwd();
    }

    private void modifyPwd() {
        OkGo.<LzyResponse>post("https://api.shop-host.example/api/auth/retrievePass")
                .params("mobile", phone)
                .params("password", pwdEdit.getText().toString())
                .params("verify_code", code)
                .execute(new DialogCallback<LzyResponse>(RebuildActivity.this) {
                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                        // On "200" the activity finishes. The server message is shown in both
                        // cases, so success and failure each give feedback.
                        if (response.body().code.equals("200")){
                            finish();
                        }

                        Alert(response.body().msg);
                    }

                    @Override
                    public void onError(Response<LzyResponse> response) {
                        super.onError(response);
                        Alert(response.getException().getMessage());
                    }
                }
                )
        ;

    }

}
