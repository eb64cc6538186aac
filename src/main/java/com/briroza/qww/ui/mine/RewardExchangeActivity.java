/*
 * Screen for converting reward balance. It reads the remaining balance and the exchange rate from
 * the launch extras. The user can type an amount or fill in the whole balance, and the amount is
 * posted with the stored token. The server message is always shown, and the screen closes only
 * when the reply code is "200".
 */
package com.briroza.qww.ui.mine;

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
import com.briroza.qww.http.okgo.DialogCallback;
import com.briroza.qww.utils.SharedPreferencesManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.next.easytitlebar.view.EasyTitleBar;

/**
 * 奖励金兑换
 */
public class RewardExchangeActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.shengyu_tv)
    TextView shengyuTv;
    @BindView(R.id.moneyfu_tv)
    TextView moneyfuTv;
    @BindView(R.id.money_ed)
    EditText moneyEd;
    @BindView(R.id.clear_iv)
    ImageView clearIv;
    @BindView(R.id.all_tv)
    TextView allTv;
    @BindView(R.id.chaoxian_tv)
    TextView chaoxianTv;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    @BindView(R.id.txt)
    TextView txt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reward_exchange;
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
        // The balance is kept in a field so that a later all_tv click can copy the same string
        // into the amount box.
        rebate_money = getIntent().getStringExtra("rebate_money");
        shengyuTv.setText("剩余可兑换"+rebate_money);
        // The rate extra follows a fixed "1:" prefix, so an extra of "10" is shown as "兑换比例 1:10".
        txt.setText("兑换比例 1:"+getIntent().getStringExtra("rebate_exchange_rate"));
    }

    /**
     * Holds the raw "rebate_money" extra as text; it is never parsed as a number here.
     */
    private String rebate_money;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.clear_iv, R.id.all_tv, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear_iv:
                moneyEd.setText("");
                break;
            case R.id.all_tv:
                moneyEd.setText(rebate_money);
                break;
            case R.id.btn_ok:
                // Only emptiness is checked before sending, so a blank or spaces-only entry stops
                // here with an alert.
                if(moneyEd.getText().toString().trim().isEmpty()){
                    Alert("请输入兑换金额");
                    return;
                }
                cash();
                break;
        }
    }

    private void cash() {
        PostRequest  request = OkGo.post("https://api.coupon.example/api/person/rebateConvert");
        request.params("token", SharedPreferencesManager.getToken());
        // The untrimmed box text is sent as the amount; the trim above affects only the emptiness
        // check.
        request.params("rebate_money", moneyEd.getText().toString());
        request.execute(new DialogCallback<HttpBean>(RewardExchangeActivity.this) {
            @Override
            public void onSuccess(Response<HttpBean> response) {
                Alert(response.body().getMsg());
                // The code is compared as a string, so only exactly "200" closes the screen; any
                // other code leaves the user on the form after the message.
                if(response.body().getCode().equals("200")){
                    finish();
                }
            }
        });
    }
}
