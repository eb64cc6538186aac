/*
 * Shows the user's bank cards in a list, with ways to add a card, unbind one, or pick one for a
 * caller. getBankCard posts the token to the account endpoint and, on code "200", replaces the
 * adapter rows with the returned cards; flag makes onResume repeat the fetch once the first one
 * has started. Adding and unbinding both open VerificationCodeActivity, told apart by the int
 * extra "type": 0 to add, or 1 with the card id to unbind. When this activity was itself started
 * with "type" 1, tapping a card returns it to the caller and closes the screen.
 */
package com.briroza.qww.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briroza.qww.R;
import com.briroza.qww.base.BaseActivity;
import com.briroza.qww.bean.BankCardBean;
import com.briroza.qww.http.okgo.DialogCallback;
import com.briroza.qww.utils.SharedPreferencesManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.next.easytitlebar.view.EasyTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 银行卡管理
 */
public class UserCardActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.info_rc)
    RecyclerView infoRc;
    @BindView(R.id.add_bank_tv)
    TextView addBankTv;
    private CardAdapter cardAdapter;

    @Override
    protected void initEventAndData() {
        initAdapter();
        getBankCard();
    }

    private void initAdapter() {
        cardAdapter = new CardAdapter();
        infoRc.setLayoutManager(new LinearLayoutManager(UserCardActivity.this, LinearLayoutManager.VERTICAL, false));
        infoRc.setAdapter(cardAdapter);
        cardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a "type" extra the default 0 applies and a tap does nothing; only 1
                // turns the list into a picker.
                int type = getIntent().getIntExtra("type", 0);
                if (type == 1) {
                    // Reads from the adapter's current rows, so the position matches what is on
                    // screen.
                    BankCardBean.DataBean dataBean = cardAdapter.getData().get(position);
                    // getIntent returns the intent that started this activity; the chosen card is
                    // added to it as "data" and sent back with result code 0 before finish.
                    Intent intent = getIntent();
                    intent.putExtra("data", dataBean);
                    setResult(0, intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields and the @OnClick handler are wired only by this call.
        ButterKnife.bind(this);
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_card;
    }

    @Override
    protected boolean onViewCreated() {
        return false;
    }

    @OnClick(R.id.add_bank_tv)
    public void onViewClicked() {
        // Sends "type" 0, while the unbind button in each row sends 1 plus an id, so both paths
        // share one target screen.
        startActivity(new Intent(UserCardActivity.this,VerificationCodeActivity.class)
                .putExtra("type",0));
    }

    /**
     * Becomes true at the first getBankCard call, after which every onResume fetches again.
     */
    private boolean flag = false;

    @Override
    protected void onResume() {
        super.onResume();
        if (flag) {
            getBankCard();
        }
    }

    private void getBankCard() {
        flag = true;
        String url = "https://api.shop.example/api/person/accountIndex";
        PostRequest postRequest = OkGo.<BankCardBean>post(url)
                .params("token", SharedPreferencesManager.getToken());
        postRequest.execute(new DialogCallback<BankCardBean>(UserCardActivity.this) {
                                @Override
                                public void onSuccess(Response<BankCardBean> response) {
                                    // Replies with other codes leave the current rows in place.
                                    if (response.body().getCode().equals("200")) {
                                        List<BankCardBean.DataBean> data = response.body().getData();
                                        // setNewData makes the returned list the adapter's rows,
                                        // which is the list that item clicks read through getData.
                                        cardAdapter.setNewData(data);
                                    }
                                }
                            }
        );
    }

    private class CardAdapter extends BaseQuickAdapter<BankCardBean.DataBean, BaseViewHolder> {

        public CardAdapter() {
            super(R.layout.bank_card_item, new ArrayList<BankCardBean.DataBean>());
        }

        @Override
        protected void convert(BaseViewHolder helper, final BankCardBean.DataBean item) {
            helper.setText(R.id.bank_name_tv, item.getBank_name());
            helper.setText(R.id.bank_num_tv, item.getBank_code_text());
            helper.getView(R.id.unBind_tv)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The card id is sent as a string, so id 42 arrives as "42". Each bind
                            // sets a new listener, replacing the one left from the row's previous
                            // card.
                            startActivity(new Intent(UserCardActivity.this,VerificationCodeActivity.class)
                                    .putExtra("type",1)
                                    .putExtra("id",String.valueOf(item.getId())));

                        }
                    });
        }
    }
}
