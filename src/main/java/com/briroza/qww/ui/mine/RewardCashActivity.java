/*
 * Lets the user withdraw their balance to a bank card. On start, two requests go out: one fills in
 * the first saved card, and the other loads the withdrawable balance and the fee rate. A text
 * watcher recomputes the fee and an over-balance warning on every edit. Pressing OK checks that an
 * amount and a card are present, then asks the server whether a pay password exists, and either
 * opens a PayFragment keypad or prompts the user to set one. The keypad returns the password
 * through onInputFinish, which sends the withdrawal with the chosen card's id. dataBean, dataMoney
 * and rateDouble are shared between the replies, the watcher and the submit path.
 */
package com.briroza.qww.ui.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briroza.qclibrary.AppUtils;
import com.briroza.qclibrary.fragment.PayFragment;
import com.briroza.qclibrary.view.PayPwdView;
import com.briroza.qww.R;
import com.briroza.qww.base.BaseActivity;
import com.briroza.qww.bean.BankCardBean;
import com.briroza.qww.bean.CashBean;
import com.briroza.qww.bean.HttpBean;
import com.briroza.qww.http.okgo.DialogCallback;
import com.briroza.qww.utils.SharedPreferencesManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.next.easytitlebar.view.EasyTitleBar;

import java.util.List;

public class RewardCashActivity extends BaseActivity implements PayPwdView.InputCallBack {


    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.bank_name_tv)
    TextView bankNameTv;
    @BindView(R.id.selece_bank_tv)
    TextView seleceBankTv;
    @BindView(R.id.bank_cl)
    ConstraintLayout bankCl;
    @BindView(R.id.cash_tv)
    TextView cashTv;
    @BindView(R.id.money_ed)
    EditText moneyEd;
    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.chaoxian_tv)
    TextView chaoxianTv;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    @BindView(R.id.feilv_tv)
    TextView feilv_tv;
    /**
     * Kept so a failed withdrawal reply can dismiss the keypad that sent it.
     */
    private PayFragment fragment;
    /**
     * Card used for the withdrawal. It is set from the first card in getBankCard's reply or from
     * the card picked in UserCardActivity, and is null until either happens, which btn_ok checks.
     */
    private BankCardBean.DataBean dataBean;
    double curruntMoney = 0;
    double money = 0;
    /**
     * Fee rate as a fraction; it is 0 until getCash replies, so any fee computed before then shows
     * as 0.
     */
    private double rateDouble;


    /**
     * Withdrawable balance as text from the server. It starts at "0" so parseDouble works before
     * the reply, and it is what the all-money button copies into the input.
     */
    private String dataMoney = "0";

    @Override
    protected boolean onViewCreated() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reward_cash;
    }

    @Override
    protected void initEventAndData() {
        // Neither request waits for the other; their replies set separate fields, and getCash also
        // recomputes the fee for whatever has been typed by then.
        getBankCard();
        getCash();

        moneyEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() == 0) {
//                    不能直接将字符串变为double类型
                    curruntMoney = 0;

                } else {
                    // The leading "0" reads a lone "." (a decimal amount begun with its point) as 0.
                    curruntMoney = Double.parseDouble("0" + s);
                }

                // Worked example: typing 200 with a rate of 0.01 gives money 2.0, and the label
                // shows ¥2.0 at a rate of 1.0%.
                money = curruntMoney * rateDouble;

                // Compares the parsed input with the parsed balance string; before getCash replies
                // dataMoney is "0", so any positive amount shows the warning.
                if (curruntMoney > Double.parseDouble(dataMoney)) {
                    chaoxianTv.setVisibility(View.VISIBLE);
                } else {
                    chaoxianTv.setVisibility(View.GONE);
                }
                // rateDouble * 100 turns the fraction into a percentage; both numbers print in
                // Java's default double format, so 2 shows as 2.0.
                String str = "额外扣除¥" + money + "服务费(费率" + rateDouble * 100 + "%)";

                feilv_tv.setText(str);


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    private void getBankCard() {
        PostRequest request = OkGo.post("https://api.shop.example/api/person/accountIndex")
                .params("token", SharedPreferencesManager.getToken());
        request.execute(new DialogCallback<BankCardBean>(this) {
            @Override
            public void onSuccess(Response<BankCardBean> response) {
                // Non-200 codes leave the card views as they are.
                if (response.body().getCode().equals("200")) {
                    List<BankCardBean.DataBean> dataBeanList = response.body().getData();
                    if (dataBeanList != null && dataBeanList.size() > 0) {
                        // With several saved cards, the first in the list becomes the default;
                        // bank_cl lets the user pick another.
                        dataBean = dataBeanList.get(0);
                        String bankName = dataBean.getBank_name();
                        bankNameTv.setText(bankName + "(" + AppUtils.getEndStr(dataBean.getBank_code_text()) + ")");
                        seleceBankTv.setVisibility(View.GONE);
                    } else {
                        // No card: the name shows 无 and the select prompt appears. dataBean is not
                        // set here, so until a card is picked btn_ok stops at the card check.
                        bankNameTv.setText("无");
                        seleceBankTv.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }


    private void getCash() {
        PostRequest request = OkGo.post("https://api.shop.example/api/person/extractPage")
                .params("token", SharedPreferencesManager.getToken());
        request.execute(new DialogCallback<CashBean>(this) {
            @Override
            public void onSuccess(Response<CashBean> response) {
                if (response.body().getCode().equals("200")) {

                    CashBean.DataBean dataBean = response.body().getData();
                    // Stored for the over-balance check and the all-money button.
                    dataMoney = dataBean.getMoney();

                    String cashString = "剩余可提现余额" + dataBean.getMoney();
                    cashTv.setText(cashString);
                    String rate = dataBean.getRate();
                    rateDouble = Double.parseDouble(rate);
                    // Recomputed here because the user may have typed an amount while rateDouble
                    // was still 0.
                    money = curruntMoney * rateDouble;
                    String str = "额外扣除¥" + money + "服务费(费率" + rateDouble * 100 + "%)";
                    feilv_tv.setText(str);


                }
            }
        });
    }


    /**
     * PayFragment reports the entered password back through onInputFinish on this activity. The
     * pad shows the amount typed, which cash() sends.
     */
    private void showPayWindow() {
        String money = "提现：¥ " + moneyEd.getText();
        Bundle bundle = new Bundle();
        bundle.putString("extra_content", money);
        fragment = new PayFragment();
        fragment.setArguments(bundle);
        fragment.setPaySuccessCallBack(this);
        fragment.show(getSupportFragmentManager(), "Pay");

    }

    /**
     * Only the 去设置 button leads on, opening SetPayPasswordActivity; nothing here retries the
     * withdrawal afterwards, so the user presses OK again.
     */
    private void showPasswordDialog() {
        new AlertDialog.Builder(this)
                .setMessage("为确保您的账户安全\n请您先设置支付密码")
                .setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .setNeutralButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        startActivity(new Intent(RewardCashActivity.this, SetPayPasswordActivity.class));
                        dialogInterface.dismiss();
                    }
                })
                .create().show();

    }


    private void isSettingPaypassword() {
        PostRequest request = OkGo.post("https://api.shop.example/api/order/isSettingPayPassword")//
                .params("token", SharedPreferencesManager.getToken());//
        request.execute(new DialogCallback<HttpBean>(this) {
            @Override
            public void onSuccess(Response<HttpBean> response) {
                // Code 200 means a password is set, so the keypad opens; code 1 leads to the
                // set-password prompt; any other code does nothing here.
                if (response.body().getCode().equals("200")) {
                    showPayWindow();
                } else if (response.body().getCode().equals("1")) {
                    showPasswordDialog();
                }

            }
        });
    }

//用户操作

    @OnClick({R.id.bank_cl, R.id.cash_tv, R.id.close_iv, R.id.btn_ok, R.id.all_money_tv})
    public void onViewClicked(View view) {
        // cash_tv is bound to this handler but has no case, so its clicks have no effect.
        switch (view.getId()) {
            case R.id.bank_cl:
                // Request code 201 is matched in onActivityResult, where the picked card replaces
                // dataBean.
                startActivityForResult(new Intent(this, UserCardActivity.class).putExtra("type", 1), 201);
                break;
            case R.id.all_money_tv:
                // Setting the text fires the watcher, which recomputes the fee and the warning for
                // the full balance.
                moneyEd.setText(dataMoney);
                break;
            case R.id.close_iv:
                // Clearing the text also fires the watcher, which resets curruntMoney to 0.
                moneyEd.setText("");
                break;
            case R.id.btn_ok:

                // Only whether the trimmed text is empty is checked here; cash() sends the
                // untrimmed text.
                if (moneyEd.getText().toString().trim().isEmpty()) {
                    Alert("请输入提现金额");
                    return;
                }
                if (dataBean == null) {
                    Alert("请选择银行卡");
                    return;
                }
                isSettingPaypassword();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            // Counts as a pick only for request 201 with result code 0 and non-null data; the card
            // is read from the serializable "data" extra.
            if (requestCode == 201 && resultCode == 0) {
                dataBean = (BankCardBean.DataBean) data.getSerializableExtra("data");
                bankNameTv.setText(dataBean.getBank_name() + "(" + AppUtils.getEndStr(dataBean.getBank_code_text()) + ")");
                seleceBankTv.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onInputFinish(String psd) {
        // Called once the keypad holds a full password, which goes straight into the withdrawal
        // request.
        cash(psd);

    }

    private void cash(String pwd) {

        // Sends the selected card's id, the password, and the amount exactly as typed.
        PostRequest request = OkGo.post("https://api.shop.example/api/person/extract")//
                .params("token", SharedPreferencesManager.getToken())
                .params("id", dataBean.getId())
                .params("pay_password", pwd)
                .params("extract_money", moneyEd.getText().toString());//
        request.execute(new DialogCallback<HttpBean>(this) {
            @Override
            public void onSuccess(Response<HttpBean> response) {
                // The server's message is shown whatever the outcome; success closes the screen,
                // while failure only closes the keypad, so the form stays filled in.
                Alert(response.body().getMsg());
                if (response.body().getCode().equals("200")) {
                    finish();
                } else {
                    fragment.dismiss();
                }
            }
        });
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }
}
