package com.briroza.qww.ui.main.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.briroza.qclibrary.AppUtils;
import com.briroza.qclibrary.view.CircleImageView;
import com.briroza.qww.R;
import com.briroza.qww.base.BaseFragment;
import com.briroza.qww.bean.MineBean;
import com.briroza.qww.http.okgo.JsonCallback;
import com.briroza.qww.http.okgo.LzyResponse;
import com.briroza.qww.ui.main.MainActivity;
import com.briroza.qww.ui.mine.AboutActivity;
import com.briroza.qww.ui.mine.ContactActivity;
import com.briroza.qww.ui.mine.HelpActivity;
import com.briroza.qww.ui.mine.InvitationActivity;
import com.briroza.qww.ui.mine.RefundOrderActivity;
import com.briroza.qww.ui.mine.SettingActivity;
import com.briroza.qww.ui.mine.SignActivity;
import com.briroza.qww.ui.mine.UserAddressActivity;
import com.briroza.qww.ui.mine.UserInfoActivity;
import com.briroza.qww.ui.mine.UserOrderActivity;
import com.briroza.qww.ui.mine.UserTeamActivity;
import com.briroza.qww.ui.mine.UserWalletActivity;
import com.briroza.qww.utils.HntUtils;
import com.briroza.qww.utils.ImageLoader;
import com.briroza.qww.utils.SharedPreferencesManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class MineFragment extends BaseFragment {

    @BindView(R.id.user_info_rl)
    RelativeLayout userInfoRl;
    @BindView(R.id.user_order_rl)
    RelativeLayout userOrderRl;
    @BindView(R.id.user_wallet_rl)
    RelativeLayout userWalletRl;
    @BindView(R.id.user_team_rl)
    RelativeLayout userTeamRl;
    @BindView(R.id.contact_rl)
    RelativeLayout contactRl;
    @BindView(R.id.help_rl)
    RelativeLayout helpRl;
    @BindView(R.id.user_head_iv)
    CircleImageView userHeadIv;
    @BindView(R.id.user_member_iv)
    ImageView userMemberIv;
    @BindView(R.id.user_type_tv)
    TextView userTypeTv;
    @BindView(R.id.user_phone_tv)
    TextView userPhoneTv;
    @BindView(R.id.invitation_tv)
    TextView invitationTv;
    @BindView(R.id.daifukuan_tv)
    TextView daifukuanTv;
    @BindView(R.id.daifahuo_tv)
    TextView daifahuoTv;
    @BindView(R.id.daishouhuo_tv)
    TextView daishouhuoTv;
    @BindView(R.id.daiquhuo_tv)
    TextView daiquhuoTv;
    @BindView(R.id.shouhou_tv)
    TextView shouhouTv;
    @BindView(R.id.copy_tv)
    TextView copyTv;
    @BindView(R.id.about_rl)
    RelativeLayout aboutRl;
    @BindView(R.id.setting_rl)
    RelativeLayout settingRl;
    @BindView(R.id.address_rl)
    RelativeLayout addressRl;

    private boolean isFirstOpen = false;

    @Override
    protected boolean onViewCreated() {
        return false;
    }

    @Override
    protected void initEventAndData() {
        if (!SharedPreferencesManager.getToken().isEmpty()) {
            getInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (isFirstOpen) {
            if (!SharedPreferencesManager.getToken().isEmpty()) {
                getInfo();
            } else {
                ((MainActivity) getActivity()).setCheck(0);
            }
        }
    }

    @Override
    public void loadData() {
        super.loadData();

        if (isFirstOpen) {
            if (!SharedPreferencesManager.getToken().isEmpty()) {
                getInfo();
            }
        }
    }

    @OnClick({R.id.qiandao_tv, R.id.user_info_rl, R.id.user_order_rl, R.id.daifukuan_tv, R.id.daifahuo_tv,
            R.id.daishouhuo_tv, R.id.daiquhuo_tv, R.id.shouhou_tv, R.id.address_rl, R.id.invitation_rl, R.id.contact_rl,
            R.id.about_rl, R.id.help_rl, R.id.setting_rl, R.id.user_wallet_rl, R.id.user_team_rl, R.id.copy_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_info_rl:
                startActivity(new Intent(getMActivity(), UserInfoActivity.class));
                break;
            case R.id.user_order_rl:
                startActivity(new Intent(getMActivity(), UserOrderActivity.class).putExtra("type", 0));
                break;
            case R.id.daifukuan_tv:
                startActivity(new Intent(getMActivity(), UserOrderActivity.class).putExtra("type", 1));
                break;
            case R.id.daifahuo_tv:
                startActivity(new Intent(getMActivity(), UserOrderActivity.class).putExtra("type", 2));
                break;
            case R.id.daishouhuo_tv:
                startActivity(new Intent(getMActivity(), UserOrderActivity.class).putExtra("type", 3));
                break;
            case R.id.daiquhuo_tv:
                startActivity(new Intent(getMActivity(), UserOrderActivity.class).putExtra("type", 4));
                break;
            case R.id.shouhou_tv:
                startActivity(new Intent(getMActivity(), RefundOrderActivity.class));
                break;
            case R.id.address_rl:
                startActivity(new Intent(getMActivity(), UserAddressActivity.class));
                break;
            case R.id.qiandao_tv:
                startActivity(new Intent(getMActivity(), SignActivity.class));
                break;
            case R.id.invitation_rl:
                startActivity(new Intent(getMActivity(), InvitationActivity.class));
                break;
            case R.id.user_wallet_rl:
                startActivity(new Intent(getMActivity(), UserWalletActivity.class));
                break;
            case R.id.user_team_rl:
                startActivity(new Intent(getMActivity(), UserTeamActivity.class));
                break;
            case R.id.contact_rl:
                startActivity(new Intent(getMActivity(), ContactActivity.class));
                break;
            case R.id.about_rl:
                startActivity(new Intent(getMActivity(), AboutActivity.class));
                break;
            case R.id.help_rl:
                startActivity(new Intent(getMActivity(), HelpActivity.class));
                break;
            case R.id.setting_rl:
                if (SharedPreferencesManager.getToken().isEmpty()) {
                    HntUtils.logout(getMActivity());
                } else {
                    startActivity(new Intent(getMActivity(), SettingActivity.class));
                }
                break;
            case R.id.copy_tv:
                if (TextUtils.isEmpty(invitationTv.getText().toString().trim())) {
                    Alert("邀请码为空");
                    return;
                }
                AppUtils.copyText(getMActivity(), invitationTv.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    /**
     * 获取用户信息
     */
    private void getInfo() {
        isFirstOpen = true;
        OkGo.<LzyResponse<MineBean.DataBean>>post("https://api.shop.example/api/person/index")
                .params("token", SharedPreferencesManager.getToken())
                .execute(new JsonCallback<LzyResponse<MineBean.DataBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<MineBean.DataBean>> response) {
                        if (response.body().code.equals("200")) {
                            MineBean.DataBean data = response.body().data;
                            initUserInfo(data);
                        }
                    }
                });
    }

    /**
     * 加载用户信息
     */
    private void initUserInfo(MineBean.DataBean data) {
        ImageLoader.cornerWith(getMActivity(), data.getAvatar(), userHeadIv);
        userPhoneTv.setText(data.getMobile());
        invitationTv.setText(data.getInvite_code());

        userMemberIv.setVisibility(View.VISIBLE);
        switch (data.getLevel()) {
            case "-3":
                userMemberIv.setImageResource(R.drawable.youke);
                break;
            case "-2":
                userMemberIv.setImageResource(R.drawable.tag_huiyuan);
                break;
            case "-1":
                userMemberIv.setVisibility(View.GONE);
                break;
            case "0":
                userMemberIv.setImageResource(R.drawable.tag_2ji);
                break;
            case "1":
                userMemberIv.setImageResource(R.drawable.tag_1ji);
                break;
            case "2":
                userMemberIv.setImageResource(R.drawable.tag_city);
                break;
            case "3":
                userMemberIv.setImageResource(R.drawable.tag_zhanlue);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }
}
