/*
 * Registration screen where the user enters a phone number, an invite code, a password twice and
 * an SMS code. Tapping the code button posts the phone number to the SMS endpoint and, on a "200"
 * body code, runs a once-per-second countdown on that button. Tapping register runs local checks,
 * then posts all fields to the register endpoint. A successful register stores the returned token,
 * closes LoginActivity.activity if it is set and opens MainActivity. ButterKnife.bind in onCreate
 * fills the view fields, and the countdown Disposable is shared between sendCode and onDestroy.
 */
package com.briroza.qww.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briroza.qww.R;
import com.briroza.qww.base.BaseActivity;
import com.briroza.qww.http.okgo.DialogCallback;
import com.briroza.qww.http.okgo.LzyResponse;
import com.briroza.qww.ui.main.MainActivity;
import com.briroza.qww.ui.main.activity.WebActivity;
import com.briroza.qww.utils.SharedPreferencesManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistActivity extends BaseActivity {
    /**
     * Holds the SMS code typed by the user; regist reads it, and the register branch of
     * onViewClicked checks it for emptiness.
     */
    @BindView(R.id.code_edit)
    EditText codeEdit;
    /**
     * Subscription of the running countdown: the tick lambda disposes it on reaching zero, and
     * onDestroy disposes it if it is still live, so no tick touches the views of a destroyed
     * activity.
     */
    private Disposable disposable;
    /**
     * Countdown length in seconds: ticks are numbered from 0, so the button shows 60s down to 1s
     * and resets on tick 60.
     */
    private final int CODE_TIME_COUNT = 60;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist;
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
        // ButterKnife.bind searches this window's decor view, so the layout must already be in
        // place when it runs; it fills every @BindView field and wires onViewClicked, and until
        // then those fields are null.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * The button is made unclickable at once, then interval emits 0 immediately and every second
     * after on the main thread. Tick 0 shows "60s" and tick 59 shows "1s"; tick 60 gives 60 - 60 =
     * 0, which restores the "重新获取" label, makes the button clickable again and ends the
     * subscription.
     */
    private void sendCode() {

        getCodeTv.setClickable(false);
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).
                subscribe (time -> {
                    if ((CODE_TIME_COUNT - time) <= 0) {
                        getCodeTv.setText("重新获取");
                        getCodeTv.setClickable(true);
                        disposable.dispose();
                    } else {
                        // Set again on every tick so the button stays disabled for the whole
                        // countdown.
                        getCodeTv.setClickable(false);
                        getCodeTv.setText(CODE_TIME_COUNT - time + "s");
                    }

                });
    }

    /**
     * 获取验证码
     */
    private void getCode(){
        // Sends the trimmed phone text. Only a body code equal to "200" starts the countdown; any
        // other code shows the server msg and leaves the button clickable for another try.
        OkGo.<LzyResponse>post("https://api.coupon-service.example/api/auth/sendSms")
                .params("mobile",phoneEdit.getText().toString().trim())
                .execute(new DialogCallback<LzyResponse>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                        if(response.body().code.equals("200")){
                            //开始倒计时
                            sendCode();
                        }else {
                            Alert(response.body().msg);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse> response) {
                        super.onError(response);
                        // The exception message is shown as-is after DialogCallback's own error
                        // handling has run.
                        Alert(response.getException().getMessage());
                    }
                });
    }

    /**
     * 注册
     */
    private void regist(){
        // The body is read as a raw String and parsed with JSONObject so that the nested
        // data.token can be read directly.
        OkGo.<String>post("https://api.coupon-service.example/api/auth/register")
                .params("mobile",phoneEdit.getText().toString().trim())
                .params("password",pwdEdit.getText().toString().trim())
                .params("invite_code",invitationCodeEdit.getText().toString())
                .params("verify_code",codeEdit.getText().toString().trim())
                .execute(new DialogCallback<String>(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject respJson = new JSONObject(response.body());
                            // On "200" the token is saved under "qwwtoken" before any screen
                            // change, so it is already stored when MainActivity starts.
                            if(respJson.getString("code").equals("200")){
                                SharedPreferencesManager.setValue("qwwtoken",respJson.getJSONObject("data").getString("token"));
                                // The static LoginActivity.activity may be null, so it is checked
                                // before it is finished; finishing it keeps the login screen out
                                // of the back stack behind MainActivity.
                                if (LoginActivity.activity != null) {
                                    LoginActivity.activity.finish();
                                }
                                startActivity(new Intent(RegistActivity.this,MainActivity.class));
                                finish();
                            }else {
                                Alert(respJson.getString("msg"));
                            }

                        } catch (JSONException e) {
                            // A body that is not JSON, or one that lacks code, msg, data or token,
                            // ends here with the generic failure alert.
                            e.printStackTrace();
                            Alert("注册失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Alert(response.getException().getMessage());
                    }
                });
    }


    /**
     * One handler serves the three clickable views, and the switch routes them by id.
     */
    @OnClick({R.id.getCode_tv, R.id.regist_tv,R.id.protocolStr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getCode_tv:
                getCode();
                break;
            case R.id.protocolStr:
                startActivity(new Intent(this, WebActivity.class).putExtra("URL","http://203.0.113.8:12363/user_agreement.html"));
                break;
            case R.id.regist_tv:
                // Checks run in this order and stop at the first failure: phone, invite code,
                // empty password, trimmed length 6 to 20, spaces, empty confirmation, SMS code,
                // match; regist runs only after all of them pass.
                if(phoneEdit.getText().toString().trim().isEmpty()){
                    Alert("请输入手机号");
                    return;
                }
                if(invitationCodeEdit.getText().toString().trim().isEmpty()){
                    Alert("请输入邀请码");
                    return;
                }
                if(pwdEdit.getText().toString().trim().isEmpty()){
                    Alert("请输入密码");
                    return;
                }
                if(pwdEdit.getText().toString().trim().length() < 6){
                    Alert("密码最低长度为6");
                    return;
                }
                if(pwdEdit.getText().toString().trim().length() > 20){
                    Alert("密码最大长度为20");
                    return;
                }
                // Tested on the untrimmed text, so " abc123 " passes the trimmed length check as 6
                // characters yet is rejected here; the confirmation field is checked as well.
                if(pwdEdit.getText().toString().contains(" ") || pwdNewEdit.getText().toString().contains(" ")){
                    Alert("密码不能包含空格");
                    return;
                }

                if(pwdNewEdit.getText().toString().trim().isEmpty()){
                    Alert("请输入确认密码");
                    return;
                }
                if(codeEdit.getText().toString().trim().isEmpty()){
                    Alert("请输入验证码");
                    return;
                }
                // Compared after trimming, although neither field can still hold a space at this
                // point.
                if(!pwdEdit.getText().toString().trim().equals(pwdNewEdit.getText().toString().trim())){
                    Alert("密码不一致");
                    return;
                }
                regist();
                break;
        }
    }

    /**
     * These fields are package-visible because RegistActivity_ViewBinding assigns them directly
     * and nulls them in unbind; invitationTv and registTv are bound but not read in this class.
     */
    @BindView(R.id.phone_edit)
    EditText phoneEdit;
    @BindView(R.id.getCode_tv)
    TextView getCodeTv;
    @BindView(R.id.invitation_code_edit)
    EditText invitationCodeEdit;
    @BindView(R.id.invitation_tv)
    TextView invitationTv;
    @BindView(R.id.pwd_edit)
    EditText pwdEdit;
    @BindView(R.id.pwdNew_edit)
    EditText pwdNewEdit;
    @BindView(R.id.regist_tv)
    TextView registTv;
}
