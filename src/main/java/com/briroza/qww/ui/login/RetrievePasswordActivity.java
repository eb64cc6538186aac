/*
 * Password recovery, first step: the user enters an account phone number and an SMS code. The code
 * button checks the phone field and posts it to the SMS endpoint; a "200" body code starts a
 * 60-second countdown on that button. The Disposable for that countdown is kept in disposable and
 * released in onDestroy. The next button checks both fields and posts them to the check endpoint,
 * and on "200" it opens RebuildActivity with the code and phone as extras, then closes itself.
 */
package com.briroza.qww.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.briroza.qww.http.okgo.DialogCallback;
import com.briroza.qww.http.okgo.JsonCallback;
import com.briroza.qww.http.okgo.LzyResponse;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.next.easytitlebar.view.EasyTitleBar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class RetrievePasswordActivity extends BaseActivity {

    /**
     * Subscription of the running countdown, disposed by its own last tick or by onDestroy,
     * whichever comes first.
     */
    private Disposable disposable;
    /**
     * Countdown length in seconds; tick 0 shows "60s" and tick 60 resets the button.
     */
    private final int CODE_TIME_COUNT = 60;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_retrieve_password;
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires onViewClicked from the decor view, so the layout
        // must already be set when this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initEventAndData() {

    }

    @OnClick({R.id.getCode_tv, R.id.next_tv,R.id.clearCode_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clearCode_iv:
                codeEdit.setText("");
                break;
            case R.id.getCode_tv:
                if(phoneEd.getText().toString().trim().isEmpty()){
                    Alert("请输入账号");
                    return;
                }
                getCode();
                break;
            case R.id.next_tv:
                if(TextUtils.isEmpty(codeEdit.getText().toString().trim())){
                    Alert("请输入验证码");
                    return;
                }
                if(phoneEd.getText().toString().trim().isEmpty()){
                    Alert("请输入账号");
                    return;
                }
                checkCode();
                break;
        }
    }

    /**
     * 检查验证码
     */
    private void checkCode(){
        // Uses JsonCallback with no dialog and defines no onError, so failures are left to that
        // callback. The server msg is shown for every parsed response, success included, and only
        // "200" moves on.
        OkGo.<HttpBean>post("https://api.coupon-service.example/api/auth/checkSms")
                .params("mobile",phoneEd.getText().toString().trim())
                .params("verify_code",codeEdit.getText().toString().trim())
                .execute(new JsonCallback<HttpBean>() {
                    @Override
                    public void onSuccess(Response<HttpBean> response) {
                        Alert(response.body().getMsg());
                        if(response.body().getCode().equals("200")){
                            // Code and phone are read again from the fields when the response
                            // arrives and passed as the "code" and "phone" extras; finishing takes
                            // this step off the back stack.
                            startActivity(new Intent(RetrievePasswordActivity.this,RebuildActivity.class)
                            .putExtra("code",codeEdit.getText().toString().trim()).putExtra("phone",phoneEd.getText().toString().trim()));
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Disables the button and starts interval on the main thread from 0: ticks 0 to 59 show 60s
     * down to 1s, and tick 60 gives 0, which restores "重新获取", re-enables the button and disposes
     * the subscription.
     */
    private void sendCode() {

        getCodeTv.setClickable(false);
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).
                subscribe(time -> {
                    if ((CODE_TIME_COUNT - time) <= 0) {
                        getCodeTv.setText("重新获取");
                        getCodeTv.setClickable(true);
                        disposable.dispose();
                    } else {
                        getCodeTv.setClickable(false);
                        getCodeTv.setText(CODE_TIME_COUNT - time + "s");
                    }

                });
    }

    private void getCode() {
        // The phone check happens in onViewClicked before this call. Only a "200" body code starts
        // the countdown; other codes show the server msg and the button stays clickable.
        OkGo.<LzyResponse>post("https://api.coupon-service.example/api/auth/sendSms")
                .params("mobile", phoneEd.getText().toString().trim())
                .execute(new DialogCallback<LzyResponse>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                        if (response.body().code.equals("200")) {
                            //开始倒计时
                            sendCode();
                        } else {
                            Alert(response.body().msg);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse> response) {
                        super.onError(response);
                        Alert(response.getException().getMessage());
                    }
                });
    }


    /**
     * Package-visible so RetrievePasswordActivity_ViewBinding can assign and clear them; titleBar,
     * codeTv and nextTv are bound but not read in this class.
     */
    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.code_tv)
    TextView codeTv;
    @BindView(R.id.code_edit)
    EditText codeEdit;
    @BindView(R.id.clearCode_iv)
    ImageView clearCodeIv;
    @BindView(R.id.getCode_tv)
    TextView getCodeTv;
    @BindView(R.id.next_tv)
    TextView nextTv;
    @BindView(R.id.phone_ed)
    EditText phoneEd;
}
