/*
 * Shows the user's wallet balances and routes taps on its rows to the recharge, exchange, rebate,
 * transaction and reward screens. initEventAndData fetches the wallet once. A successful reply
 * fills the four amount views and also saves the rebate amount and exchange rate, which
 * onViewClicked later passes to the exchange screen. Until that reply arrives, those two fields
 * are null.
 */
package com.briroza.qww.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briroza.qww.R;
import com.briroza.qww.base.BaseActivity;
import com.briroza.qww.bean.UserWalletBean;
import com.briroza.qww.http.okgo.DialogCallback;
import com.briroza.qww.utils.SharedPreferencesManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.next.easytitlebar.view.EasyTitleBar;

public class UserWalletActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.user_balance_tv)
    TextView userBalanceTv;
    @BindView(R.id.chongzhi_tv)
    TextView chongzhiTv;
    @BindView(R.id.balance_li)
    LinearLayout balanceLi;
    @BindView(R.id.fanli_tv)
    TextView fanliTv;
    @BindView(R.id.rebate_li)
    LinearLayout rebateLi;
    @BindView(R.id.jiangli_tv)
    TextView jiangliTv;
    @BindView(R.id.reward_rl)
    RelativeLayout rewardRl;
    @BindView(R.id.exchange_rl)
    RelativeLayout exchangeRl;
    @BindView(R.id.transaction_rl)
    RelativeLayout transactionRl;
    @BindView(R.id.recharge_tv)
    TextView rechargeTv;
    /**
     * Both values are copied from the last successful wallet reply and forwarded as intent extras;
     * they stay null until then.
     */
    private String rebate_money;
    private String rebate_exchange_rate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_wallet;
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
        getWallte();
    }

    @OnClick({R.id.user_balance_tv, R.id.balance_li, R.id.fanli_tv, R.id.rebate_li, R.id.reward_rl, R.id.exchange_rl, R.id.transaction_rl, R.id.recharge_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recharge_tv:
                startActivity(new Intent(UserWalletActivity.this,PayActivity.class));
                break;
            case R.id.exchange_rl:
                // The extras carry the values cached by getWallte, so opening the exchange screen
                // before the request succeeds sends null for both keys.
                startActivity(new Intent(UserWalletActivity.this,RewardExchangeActivity.class)
                        .putExtra("rebate_money",rebate_money)
                        .putExtra("rebate_exchange_rate",rebate_exchange_rate));
                break;
            case R.id.rebate_li:
                startActivity(new Intent(UserWalletActivity.this,RebateDetailsActivity.class));
                break;
            case R.id.transaction_rl:
                startActivity(new Intent(UserWalletActivity.this,TransactionDetailsActivity.class));
                break;
            case R.id.reward_rl:
                startActivity(new Intent(UserWalletActivity.this,UserRewardActivity.class));
                break;
        }
    }



    private void getWallte() {
        // DialogCallback is built with this activity. Only a "200" code updates state; any other
        // code leaves the cached values and the views unchanged.
        OkGo.<UserWalletBean>post("https://api.shop.example/api/person/wallet")
                .params("token", SharedPreferencesManager.getToken())
                .execute(new DialogCallback<UserWalletBean>(UserWalletActivity.this) {
                    @Override
                    public void onSuccess(Response<UserWalletBean> response) {
                        if (response.body().getCode().equals("200")) {
                            UserWalletBean.DataBean data = response.body().getData();
                            // Cached before initViewData, so the exchange extras and the displayed
                            // rebate text come from the same reply.
                            rebate_money = data.getRebate_money();
                            rebate_exchange_rate = data.getRebate_exchange_rate();
                            initViewData(data);
                        }
                    }
                });

    }

    private void initViewData(UserWalletBean.DataBean data) {
        // Amounts arrive as strings and are shown unformatted: total goes to the balance view,
        // pay_money to chongzhiTv, rebate_money to fanliTv and award_money to jiangliTv.
        userBalanceTv.setText(data.getTotal());
        chongzhiTv.setText(data.getPay_money());
        fanliTv.setText(data.getRebate_money());
        jiangliTv.setText(data.getAward_money());
    }
}
