/*
 * Shows the user's reward balance: total amount, withdrawable amount, amount being withdrawn and a
 * title text, fetched once through a token-authenticated post in initEventAndData. The withdraw
 * row and the sale_tv view open other screens; the amount views accept taps but do nothing.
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
import com.briroza.qww.bean.RewardBean;
import com.briroza.qww.http.okgo.DialogCallback;
import com.briroza.qww.utils.SharedPreferencesManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.next.easytitlebar.view.EasyTitleBar;

/**
 * 我的 - 个人中心 - 奖励金
 */

public class UserRewardActivity extends BaseActivity {


    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.all_money_tv)
    TextView allMoneyTv;
    @BindView(R.id.tixianzhong_tv)
    TextView tixianzhongTv;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.cash_rl)
    RelativeLayout cashRl;
    @BindView(R.id.ketixian_tv)
    TextView ketixianTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_reward;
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
        getData();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields after super.onCreate returns; the Unbinder that bind returns
        // is not kept.
        ButterKnife.bind(this);
    }

    private void getData() {
        // DialogCallback is bound to this activity; the parsed RewardBean arrives in onSuccess.
        OkGo.<RewardBean>post("https://api.shop.example/api/person/reward").params("token", SharedPreferencesManager.getToken())
                .execute(new DialogCallback<RewardBean>(this) {


                    @Override
                    public void onSuccess(Response<RewardBean> response) {
                        // Only code "200" fills the views, each from the string the server
                        // returned. Any other code leaves the layout's defaults in place.
                        if (response.body().getCode().equals("200")) {
                            RewardBean.DataBean data = response.body().getData();

                            allMoneyTv.setText(data.getTotal());
                            ketixianTv.setText(data.getUsable_money());
                            tixianzhongTv.setText(data.getExtract_money());
                            text.setText(data.getExtract_title());
                        }
                    }
                });
    }

    /**
     * sale_tv has no field but must still exist in the layout for the click binding. The three
     * amount ids match no case below, so tapping them has no effect.
     */
    @OnClick({R.id.all_money_tv, R.id.ketixian_tv, R.id.tixianzhong_tv, R.id.cash_rl, R.id.sale_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cash_rl:
                startActivity(new Intent(this,RewardCashActivity.class));
                break;
            case R.id.sale_tv:
                startActivity(new Intent(this,SaleActivity.class));
                break;
        }
    }

}
