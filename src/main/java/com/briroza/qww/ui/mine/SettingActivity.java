/*
 * Loads the person/setting record when the screen starts, remembers whether a pay password exists
 * and opens the matching flow when a row is tapped. getSetting stores set_pay_password, and
 * onViewClicked later reads it to pick SetPayPasswordActivity for "0" or VerificationCodeActivity
 * with type 2 for "1". The login-password row always opens VerificationCodeActivity with type 3,
 * and the logout text hands over to HntUtils.logout.
 */
package com.briroza.qww.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briroza.qww.R;
import com.briroza.qww.base.BaseActivity;
import com.briroza.qww.bean.SettingBean;
import com.briroza.qww.http.okgo.DialogCallback;
import com.briroza.qww.utils.HntUtils;
import com.briroza.qww.utils.SharedPreferencesManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.next.easytitlebar.view.EasyTitleBar;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.payPwd_tv)
    TextView payPwdTv;
    @BindView(R.id.payPwd_rl)
    RelativeLayout payPwdRl;
    @BindView(R.id.loginPwd_tv)
    TextView loginPwdTv;
    @BindView(R.id.loginPwd_rl)
    RelativeLayout loginPwdRl;
    @BindView(R.id.quitLogin_tv)
    TextView quitLoginTv;
    /**
     * Stays empty until the setting reply arrives; while it is empty, or holds anything other than
     * "0" or "1", tapping the pay-password row does nothing.
     */
    private String set_pay_password="";

    @Override
    protected boolean onViewCreated() {
        return false;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initEventAndData() {
        // The setting fetch starts as soon as the screen's data setup runs, so the row usually has
        // its state before the first tap.
        getSetting();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({ R.id.payPwd_rl, R.id.loginPwd_rl, R.id.quitLogin_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.payPwd_rl:
                // Example: a reply of "0" opens the page for setting a new pay password, and "1"
                // opens verification with type 2.
                if (set_pay_password.equals("0")){
                    startActivity(new Intent(this,SetPayPasswordActivity.class));
                }else if (set_pay_password.equals("1")){
                    startActivity(new Intent(this,VerificationCodeActivity.class).putExtra("type",2));
                }
                break;
            case R.id.loginPwd_rl:
                // Type 3 tells the verification screen this is the login-password flow; it does
                // not depend on the setting reply.
                startActivity(new Intent(this,VerificationCodeActivity.class).putExtra("type",3));
                break;
            case R.id.quitLogin_tv:
                HntUtils.logout(this);
                break;
        }
    }


    /**
     * 获取个人设定
     */
    private void getSetting() {
        // Only the stored token is sent; the reply carries set_pay_password inside its data
        // object.
        PostRequest<SettingBean> request = OkGo.<SettingBean>post("https://api.coupon-server.example/api/person/setting")
                .params("token", SharedPreferencesManager.getToken());
        request.execute(new DialogCallback<SettingBean>(this) {
            @Override
            public void onSuccess(Response<SettingBean> response) {
                // Any code other than "200" leaves the stored flag and the label unchanged.
                if (response.body().getCode().equals("200")) {
                    set_pay_password = response.body().getData().getSet_pay_password();
                    if (set_pay_password.equals("0")){
                        payPwdTv.setText("未设置");
                    }else if (set_pay_password.equals("1")){
                        // When a password is already set, the label is cleared; when it is not
                        // set, it shows the not-set text above.
                        payPwdTv.setText("");
                    }

                }
            }

        });
    }


}
