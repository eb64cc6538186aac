/*
 * Shows the fund-detail list for one category. The first newInstance argument is sent as "type" to
 * the dealInfo endpoint once, when the view's data is initialised. A "200" reply replaces the
 * adapter's rows; any other code leaves the list as it is, and this class shows no message. The
 * adapter colours each amount by its price_action flag and labels each row from its type code.
 */
package com.briroza.qww.ui.mine.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briroza.qww.R;
import com.briroza.qww.base.BaseFragment;
import com.briroza.qww.bean.TransacitionBean;
import com.briroza.qww.http.okgo.DialogCallback;
import com.briroza.qww.http.okgo.LzyResponse;
import com.briroza.qww.utils.SharedPreferencesManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 资金明细
 */
public class TransactionFragment extends BaseFragment {

    @BindView(R.id.info_rc)
    RecyclerView infoRc;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private TransactionAdapter transactionAdapter;

    public TransactionFragment() {
        // Required empty public constructor
    }


    /**
     * Arguments go through the bundle so they survive the fragment being re-created.
     */
    public static TransactionFragment newInstance(String param1, String param2) {
        TransactionFragment fragment = new TransactionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean onViewCreated() {
        return false;
    }

    @Override
    protected void initEventAndData() {
        // Without arguments both params stay null, and the request is then sent with a null type.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // The adapter is attached before getData so the reply callback always finds it.
        transactionAdapter = new TransactionAdapter();
        infoRc.setLayoutManager(new LinearLayoutManager(getMActivity()));
        infoRc.setAdapter(transactionAdapter);
        getData();
    }

    private void getData() {
        // Nothing in this class calls this again, so the list is loaded once per initEventAndData.
        OkGo.<LzyResponse<List<TransacitionBean.DataBean>>>post("https://api.shop.example/api/person/dealInfo")
                .params("token", SharedPreferencesManager.getToken())
                .params("type", mParam1)
                .execute(new DialogCallback<LzyResponse<List<TransacitionBean.DataBean>>>(getMActivity()) {

                    @Override
                    public void onSuccess(Response<LzyResponse<List<TransacitionBean.DataBean>>> response) {
                        // No onError is overridden here, so failures get only DialogCallback's own
                        // handling.
                        if (response.body().code.equals("200")) {
                            List<TransacitionBean.DataBean> dataBeans = response.body().data;
                            transactionAdapter.setNewData(dataBeans);
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_transaction;
    }

    /**
     * Starts with an empty list, so convert runs only for rows delivered by setNewData.
     */
    private class TransactionAdapter extends BaseQuickAdapter<TransacitionBean.DataBean, BaseViewHolder> {
        public TransactionAdapter() {
            super(R.layout.transacition_item, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, TransacitionBean.DataBean item) {
            helper.setText(R.id.name_tv, item.getTitle());
            helper.setText(R.id.content_tv, item.getMemo());

            String status = item.getType();
            helper.setText(R.id.money_tv, item.getPrice_text());
            helper.setText(R.id.time_tv, item.getCreate_time());
            // price_action "0" selects the jian colour; every other value selects the jia colour.
            if (item.getPrice_action().equals("0")) {
                helper.setTextColor(R.id.money_tv, getResources().getColor(R.color.jian));
            } else {
                helper.setTextColor(R.id.money_tv, getResources().getColor(R.color.jia));
            }
            // Type codes "0" to "9" map to fixed labels; any other code sets no label on this row.
            if (status.equals("0")) {//购物
                helper.setText(R.id.order_status_tv, "购物");
            } else if (status.equals("1")) {//售后
                helper.setText(R.id.order_status_tv, "售后");
            } else if (status.equals("2")) {//充值
                helper.setText(R.id.order_status_tv, "充值");
            } else if (status.equals("3")) {//提现
                helper.setText(R.id.order_status_tv, "提现");
            } else if (status.equals("4")) {//兑换
                helper.setText(R.id.order_status_tv, "兑换");
            } else if (status.equals("5")) {//销售奖励
                helper.setText(R.id.order_status_tv, "销售奖励");
            } else if (status.equals("6")) {//购物返利
                helper.setText(R.id.order_status_tv, "购物返利");
            } else if (status.equals("7")) {//系统赠送
                helper.setText(R.id.order_status_tv, "系统赠送");
            } else if (status.equals("8")) {//系统扣除
                helper.setText(R.id.order_status_tv, "系统扣除");
            } else if (status.equals("9")) {//日收益
                helper.setText(R.id.order_status_tv, "日收益");
            }

        }
    }
}
