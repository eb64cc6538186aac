/*
 * Collects a phone number and password, checks them and the agreement checkbox, then posts them to
 * the login endpoint through OkGo. On a "200" code the returned token is saved under "qwwtoken"
 * and MainActivity replaces this screen, while any other code shows the server message. The
 * "action" extra decides whether this screen is the entry gate (0: no back button, and back exits
 * the app) or was opened from elsewhere. ButterKnife binds the views and clicks in onCreate, and
 * the static activity field exposes the live instance.
 */
package com.briroza.qww.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briroza.qclibrary.utils.AppManager;
import com.briroza.qww.R;
import com.briroza.qww.base.BaseActivity;
import com.briroza.qww.http.okgo.DialogCallback;
import com.briroza.qww.ui.main.MainActivity;
import com.briroza.qww.utils.SharedPreferencesManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.next.easytitlebar.view.EasyTitleBar;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.phone_edit)
    EditText phoneEdit;
    @BindView(R.id.pwd_edit)
    EditText pwdEdit;
    @BindView(R.id.login_btn)
    TextView loginBtn;
    @BindView(R.id.regist_tv)
    TextView registTv;
    @BindView(R.id.forget_tv)
    TextView forgetTv;
    @BindView(R.id.xieyi_cn)
    CheckBox xieyiCn;
    @BindView(R.id.text)
    TextView text;
    /**
     * Mirrors the checkbox and is the only agreement check before login. It starts false, so the
     * box must be ticked first.
     */
    private boolean xieyiFlag=false;
    private int action;
    /**
     * Points at the most recently initialised instance and is cleared in onDestroy.
     */
    public static Activity activity;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    protected void initEventAndData() {
        activity=this;
        // A missing extra yields 0, which is treated as the entry case.
        action = getIntent().getIntExtra("action", 0);
        if (action == 0) {
            titleBar.getBackLayout().setVisibility(View.GONE);
        }

        xieyiCn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                xieyiFlag=isChecked;
            }
        });
    }

    @Override
    protected boolean onViewCreated() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // super already finishes the activity, and the branch then either closes the whole app
        // through AppManager or calls finish again.
        super.onBackPressed();
        if (action == 0) {
            AppManager.AppExit(getApplicationContext());
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing only when the field still refers to this instance keeps a newer LoginActivity's
        // reference intact if an older one is destroyed later.
        if (activity == this) {
            activity = null;
        }
    }

    @OnClick({R.id.login_btn, R.id.regist_tv, R.id.forget_tv,R.id.text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_btn:
                // The checks run in the order phone, password, agreement. The first failure shows
                // its alert and stops, so no request is sent.
                if (phoneEdit.getText().toString().trim().isEmpty()){
                    Alert("手机号为空");
                    return;
                }
                if (pwdEdit.getText().toString().trim().isEmpty()){
                    Alert("密码为空");
                    return;
                }

                if (!xieyiFlag){
                    Alert("请同意登录协议");
                    return;
                }
                login();

                break;
            case R.id.regist_tv:
                startActivity(new Intent(this, RegistActivity.class));
                break;
            case R.id.forget_tv:
                startActivity(new Intent(this, RetrievePasswordActivity.class));
                break;
            case R.id.text:
                startActivity(new Intent(this, LoginSaleActivity.class));
                break;
        }
    }

    /**
     * Both fields are trimmed before sending, so leading or trailing spaces never reach the
     * server.
     */
    private void login(){
             OkGo.<String>post("https://api.shop-host.example/api/auth/login")
                     .params("mobile",phoneEdit.getText().toString().trim())
                     .params("password",pwdEdit.getText().toString().trim())
                     .execute(new DialogCallback<String>(LoginActivity.this) {
                                 @Override
                                 public void onSuccess(Response<String> response) {
                                     try {
                                         // The body is parsed by hand, the code is compared as the
                                         // string "200", and the token is read from data.token.
                                         JSONObject jsonObject = new JSONObject(response.body());
                                         if (jsonObject.getString("code").equals("200")) {
                                             String token = jsonObject.getJSONObject("data").getString("token");
                                             SharedPreferencesManager.setValue("qwwtoken", token);
                                             startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                             finish();
                                         }else {
                                             Alert(jsonObject.getString("msg"));
                                         }

                                     } catch (JSONException e) {
                                         // A malformed body or a missing key ends up here and
                                         // shows a generic failure alert instead of crashing.
                                         e.printStackTrace();
                                         Alert("登录失败");
                                     }



                                 }

                                 @Override
                                 public void onError(Response<String> response) {
                                     super.onError(response);
                                     // Network or HTTP failures show the exception's own message
                                     // after the base callback's handling.
                                     Alert(response.getException().getMessage());
                                 }
                             }
                     );
    }

}
