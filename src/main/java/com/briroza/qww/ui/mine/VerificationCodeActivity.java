/*
 * Runs the SMS check that guards four account actions. The intent's "type" extra picks the prompt
 * text and what happens once the code is accepted: 0 adds a card, 1 unbinds a card, 2 sets the pay
 * password, 3 resets the login password. Tapping get-code posts the sendSms request with the
 * stored token, and only a "200" reply makes sendCode start a one-second countdown that keeps that
 * button disabled. Tapping OK posts the typed code to checkSms. On "200" it either opens the next
 * screen and finishes, or, for type 1, calls deleteCard with the card id from the "id" extra. The
 * countdown subscription is shared between sendCode and onDestroy.
 */
package com.briroza.qww.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briroza.qww.R;
import com.briroza.qww.base.BaseActivity;
import com.briroza.qww.bean.HttpBean;
import com.briroza.qww.bean.MineBean;
import com.briroza.qww.http.okgo.DialogCallback;
import com.briroza.qww.http.okgo.JsonCallback;
import com.briroza.qww.http.okgo.LzyResponse;
import com.briroza.qww.utils.SharedPreferencesManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.next.easytitlebar.view.EasyTitleBar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 验证码页面
 */
public class VerificationCodeActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.code_tv)
    TextView codeTv;
    @BindView(R.id.clear_iv)
    ImageView clearIv;
    @BindView(R.id.getCode_tv)
    TextView getCodeTv;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    @BindView(R.id.code_edit)
    EditText codeEdit;
    @BindView(R.id.text)
    TextView text;

    /**
     * Length of the countdown in one-second ticks; sendCode subtracts the tick index from it to
     * get the seconds left.
     */
    private final int CODE_TIME_COUNT = 60;
    /**
     * Countdown subscription set by sendCode. It is null until a code has been sent, and it is
     * disposed either when the count runs out or in onDestroy.
     */
    private Disposable disposable;
    /**
     * Selects the follow-up after a passed check; read from the "type" extra, and it is 0 when the
     * extra is absent.
     */
    private int type;
    /**
     * Card to unbind, taken from the "id" extra; it is only checked and sent when type is 1.
     */
    private String cardId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verification_code;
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
        type = getIntent().getIntExtra("type", 0);
        // Type 0 and any value outside 1–3 keep the prompt text that the layout already has.
        if (type == 1) {
            text.setText("解绑银行卡需要短信验证");
        } else if (type == 2) {
            text.setText("重设密码需要短信验证");
        } else if (type == 3) {
            text.setText("重设登录密码需要短信验证");
        }
        cardId = getIntent().getStringExtra("id");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.clear_iv, R.id.getCode_tv, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear_iv:
                codeEdit.setText("");
                break;
            case R.id.getCode_tv:
                getCode();
                break;
            case R.id.btn_ok:
                // Only emptiness is checked here; the server decides whether the code is right.
                if (codeEdit.getText().toString().isEmpty()) {
                    Alert("请输入验证码");
                    return;
                }
                checkCode();
                break;
        }
    }

    private void sendCode() {
        getCodeTv.setClickable(false);//设置不可点击
        // interval with delay 0 emits 0, 1, 2, ... on the main thread, the first tick at once, so
        // the views can be touched directly. Example: tick 0 shows "60s", tick 59 shows "1s", and
        // tick 60 gives count 0 and restores the button, about 60 seconds after sending.
        disposable = Observable
                .interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(final Long num) throws Exception {
                        //倒计时60*1秒后结束
                        long count = CODE_TIME_COUNT - num;
                        if (count <= 0) {//重新获取
                            getCodeTv.setText("重新获取");
                            codeTv.setVisibility(View.GONE);
                            getCodeTv.setClickable(true);//设置可点击
                            // By tick 60 subscribe has long returned, so the field already holds
                            // this very subscription.
                            disposable.dispose();//解除订阅
                            return;
                        }
                        codeTv.setVisibility(View.VISIBLE);
                        getCodeTv.setClickable(false);
                        getCodeTv.setText(count + "s");
                    }
                });
    }

    private void getCode() {
        // The reply's data is shown as the number the code went to. The countdown starts only
        // after this success, so a failed send leaves the button clickable.
        OkGo.<HttpBean>post("https://api.shop.example/api/person/sendSms").params("token", SharedPreferencesManager.getToken()).execute(new DialogCallback<HttpBean>(this) {
            @Override
            public void onSuccess(Response<HttpBean> response) {
                if (response.body().getCode().equals("200")) {
                    codeTv.setText("短信验证码已发送至" + response.body().getData());
                    sendCode();
                } else {
                    Alert(response.body().getMsg());
                }
            }

            @Override
            public void onError(Response<HttpBean> response) {
                super.onError(response);
                Alert(response.getException().getMessage());
            }
        });
    }

    private void checkCode() {
        // Sends the typed code with the token; the follow-up chosen by type runs only after the
        // server answers "200".
        OkGo.<HttpBean>post("https://api.shop.example/api/person/checkSms").params("verify_code", codeEdit.getText().toString()).params("token", SharedPreferencesManager.getToken()).execute(new DialogCallback<HttpBean>(this) {
            @Override
            public void onSuccess(Response<HttpBean> response) {
                if (response.body().getCode().equals("200")) {
                    // Types 0, 2 and 3 open their next screen and then fall through to finish().
                    // Type 1 returns early, so the screen stays open until the unbind request
                    // ends.
                    if (type == 0) {
                        startActivity(new Intent(VerificationCodeActivity.this, AddCardActivity.class));
                    } else if (type == 1) {
                        // A missing or empty card id stops here with an alert, before any unbind
                        // request is sent.
                        if (cardId == null || cardId.isEmpty()) {
                            Alert("银行卡异常");
                            return;
                        }
                        // deleteCard closes the screen once the card is unbound, and leaves it open
                        // on a failure.
                        deleteCard();
                        return;
                    } else if (type == 2) {
                        startActivity(new Intent(VerificationCodeActivity.this, SetPayPasswordActivity.class));
                    } else if (type == 3) {
                        startActivity(new Intent(VerificationCodeActivity.this, ModifyLoginPwdActivity.class));
                    }
                    // Also reached for types outside 0–3, which simply close the screen without
                    // opening another.
                    finish();
                } else {
                    Alert(response.body().getMsg());
                }
            }

            @Override
            public void onError(Response<HttpBean> response) {
                super.onError(response);
                Alert(response.getException().getMessage());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stop the countdown so it no longer touches the views
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    //解绑银行卡
    private void deleteCard() {
        // Posts the token and cardId. The server's message is shown for any parsed reply, and the
        // screen closes only when the code is "200".
        OkGo.<HttpBean>post("https://api.shop.example/api/person/accountDel")
                .params("token", SharedPreferencesManager.getToken())
                .params("id", cardId)
                .execute(new DialogCallback<HttpBean>(this) {
                    @Override
                    public void onSuccess(Response<HttpBean> response) {
                        Alert(response.body().getMsg());
                        if (response.body().getCode().equals("200")) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<HttpBean> response) {
                        super.onError(response);
                        Alert("网络错误");
                    }
                });
    }

    //获取手机号码
    private void getInfo() {
        // Loads the profile and, on "200", writes the mobile number into the sent-to text; other
        // codes change nothing, and no error handler is overridden.
        OkGo.<LzyResponse<MineBean.DataBean>>post("https://api.shop.example/api/person/index").params("token", SharedPreferencesManager.getToken()).execute(new JsonCallback<LzyResponse<MineBean.DataBean>>() {


            @Override
            public void onSuccess(Response<LzyResponse<MineBean.DataBean>> response) {
                if (response.body().code.equals("200")) {
                    MineBean.DataBean dataBean = response.body().data;
                    codeTv.setText("短信验证码已发送至" + dataBean.getMobile());
                }
            }
        });
    }
}
