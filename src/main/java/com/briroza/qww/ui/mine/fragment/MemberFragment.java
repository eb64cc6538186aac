/*
 * Lists the user's team members at one level, which is given as the first newInstance argument and
 * sent as "level" to the teams endpoint. initEventAndData reads the arguments, sets up the list
 * adapter, loads once, and wires pull-to-refresh to repeat the same load. Each "200" reply
 * replaces the adapter's whole list and switches between the list and the empty-state image.
 * Errors and other codes show an alert and keep the previous rows.
 */
package com.briroza.qww.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briroza.qclibrary.view.CircleImageView;
import com.briroza.qww.R;
import com.briroza.qww.base.BaseFragment;
import com.briroza.qww.bean.UserTeamBean;
import com.briroza.qww.http.okgo.DialogCallback;
import com.briroza.qww.utils.ImageLoader;
import com.briroza.qww.utils.SharedPreferencesManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class MemberFragment extends BaseFragment {
    @BindView(R.id.info_rc)
    RecyclerView infoRc;
    @BindView(R.id.noData_iv)
    ImageView noDataIv;
    @BindView(R.id.refrash_view)
    SwipeRefreshLayout refrashView;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private MemberAdapter memberAdapter;

    public MemberFragment() {
        // Required empty public constructor
    }


    /**
     * Stores both strings in the arguments bundle rather than in fields, so they survive the
     * fragment being re-created; initEventAndData reads them back.
     */
    public static MemberFragment newInstance(String param1, String param2) {
        MemberFragment fragment = new MemberFragment();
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
        // Without arguments both params stay null, and the request then goes out with a null
        // level.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // The adapter must exist before getTeam runs, since the reply callback writes into it.
        initAdapter();
        getTeam();
        refrashView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getTeam();
            }
        });
    }

    private void initAdapter() {
        memberAdapter = new MemberAdapter();
        infoRc.setLayoutManager(new LinearLayoutManager(getMActivity(), LinearLayoutManager.VERTICAL, false));
        infoRc.setAdapter(memberAdapter);
    }

    /**
     * Each call replaces the list instead of appending to it, so the first load and every refresh
     * behave alike.
     */
    private void getTeam() {
        OkGo.<UserTeamBean>post("https://api.shop.example/api/person/teams")
                .params("token", SharedPreferencesManager.getToken())
                .params("level", mParam1)
                .execute(new DialogCallback<UserTeamBean>(getMActivity()) {

                    @Override
                    public void onSuccess(Response<UserTeamBean> response) {
                        // The refresh spinner is stopped first so that it clears whatever code the
                        // server returns.
                        refrashView.setRefreshing(false);
                        if (response.body().getCode().equals("200")) {
                            List<UserTeamBean.DataBeanX.DataBean> dataBeans = response.body().getData().getData();
                            memberAdapter.setNewData(dataBeans);
                            // Example: zero members hides the list and shows the no-data image;
                            // one or more members does the opposite.
                            if (dataBeans.size() > 0) {
                                infoRc.setVisibility(View.VISIBLE);
                                noDataIv.setVisibility(View.GONE);
                            } else {
                                infoRc.setVisibility(View.GONE);
                                noDataIv.setVisibility(View.VISIBLE);
                            }
                        } else {
                            Alert(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<UserTeamBean> response) {
                        super.onError(response);
                        // Errors must also end the spinner, or a failed pull-to-refresh would keep
                        // spinning.
                        refrashView.setRefreshing(false);
                        Alert(response.getException().getMessage());
                    }
                });
    }

    /**
     * Starts with an empty list, so rows appear only after setNewData. convert fills one row from
     * one member: name, avatar through ImageLoader, phone, expenses money and register time.
     */
    private class MemberAdapter extends BaseQuickAdapter<UserTeamBean.DataBeanX.DataBean, BaseViewHolder> {
        public MemberAdapter() {
            super(R.layout.member_item_view, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, UserTeamBean.DataBeanX.DataBean item) {
            CircleImageView imageView = helper.getView(R.id.member_head_iv);
            helper.setText(R.id.member_name_tv, item.getReal_name());
            ImageLoader.cornerWith(getMActivity(), item.getAvatar(), imageView);
            helper.setText(R.id.member_phone_tv, item.getMobile());
            helper.setText(R.id.money_tv, item.getExpenses_money());
            helper.setText(R.id.member_time_tv, item.getRegister_time());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_member;
    }

}
