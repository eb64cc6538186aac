/*
 * Adds a bank card. A tap on add_tv checks the four text fields in order, and addCard runs only
 * when none is empty after trimming. addCard posts the trimmed values with the stored token. Every
 * reply shows the server message, a "200" code closes the activity, and a failed request also
 * shows the exception message.
 */
package com.briroza.qww.ui.mine;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.briroza.qww.R;
import com.briroza.qww.base.BaseActivity;
import com.briroza.qww.bean.HttpBean;
import com.briroza.qww.http.okgo.DialogCallback;
import com.briroza.qww.utils.SharedPreferencesManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.next.easytitlebar.view.EasyTitleBar;

/**
 * 添加银行卡
 */
public class AddCardActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.name_ed)
    EditText nameEd;
    @BindView(R.id.card_num_ed)
    EditText cardNumEd;
    @BindView(R.id.bank_name_ed)
    EditText bankNameEd;
    @BindView(R.id.phone_ed)
    EditText phoneEd;
    @BindView(R.id.add_tv)
    TextView addTv;
    @BindView(R.id.name_tv)
    TextView nameTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_card;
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

    }

    @OnClick(R.id.add_tv)
    public void onViewClicked() {
        // Checks stop at the first blank field; for example, with the holder name filled and the
        // card number blank, only the card-number prompt appears.
        if (nameEd.getText().toString().trim().isEmpty()) {
            Alert("请输入持卡人姓名");
            return;
        }
        if (cardNumEd.getText().toString().trim().isEmpty()) {
            Alert("请输入银行卡号");
            return;
        }
        if (bankNameEd.getText().toString().trim().isEmpty()) {
            Alert("请输入开户银行");
            return;
        }
        if (phoneEd.getText().toString().trim().isEmpty()) {
            Alert("请输入手机号码");
            return;
        }
        // Reached only after all four checks pass on this tap.
        addCard();
    }

    private void addCard() {
        // addCard trims the fields again instead of receiving checked values, so it relies on
        // being called straight after the checks; the card number is sent as bank_code and the
        // phone as mobile.
        OkGo.<HttpBean>post("https://api.shop.example/api/person/accountAdd")
                .params("token", SharedPreferencesManager.getToken())
                .params("name", nameEd.getText().toString().trim())
                .params("bank_code", cardNumEd.getText().toString().trim())
                .params("bank_name", bankNameEd.getText().toString().trim())
                .params("mobile", phoneEd.getText().toString().trim())
                .execute(new DialogCallback<HttpBean>(this) {
                    @Override
                    public void onSuccess(Response<HttpBean> response) {
                        // Shown for every reply, success or not; finishing depends on the code
                        // alone.
                        Alert(response.body().getMsg());
                        if (response.body().getCode().equals("200")) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<HttpBean> response) {
                        // The parent callback handles the error first, then the exception message
                        // is shown to the user.
                        super.onError(response);
                        Alert(response.getException().getMessage());
                    }
                });
    }
}
