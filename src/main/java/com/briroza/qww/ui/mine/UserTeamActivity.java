/*
 * Shows the user's team: a title bar with a help entry, a team performance total fetched from the
 * server, and five member lists in a pager that only the radio group moves between. onViewCreated
 * wires the title bar and the radio listener. initEventAndData starts the request and builds the
 * pages. onCheckedChanged maps each radio id to a page index. The fragments list is created once
 * and kept for the adapter, which reads it by position.
 */
package com.briroza.qww.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briroza.qclibrary.view.NoScrollViewPager;
import com.briroza.qww.R;
import com.briroza.qww.base.BaseActivity;
import com.briroza.qww.bean.UserTeamBean;
import com.briroza.qww.http.okgo.JsonCallback;
import com.briroza.qww.ui.mine.fragment.MemberFragment;
import com.briroza.qww.utils.SharedPreferencesManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.next.easytitlebar.view.EasyTitleBar;

import java.util.ArrayList;

public class UserTeamActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.vip1_rb)
    RadioButton vip1Rb;
    @BindView(R.id.vip2_rb)
    RadioButton vip2Rb;
    @BindView(R.id.vip3_rb)
    RadioButton vip3Rb;
    @BindView(R.id.vip4_rb)
    RadioButton vip4Rb;
    @BindView(R.id.vip_rg)
    RadioGroup vipRg;
    @BindView(R.id.vip_pager)
    NoScrollViewPager vipPager;
    @BindView(R.id.vip0_rb)
    RadioButton vip0Rb;
    @BindView(R.id.team_money_tv)
    TextView teamMoneyTv;
    /**
     * Holds the five member pages in pager order; it is filled in initEventAndData before the
     * adapter is set, so getItem and getCount always see the full list.
     */
    private ArrayList<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_team;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    protected boolean onViewCreated() {
        // Checked before the listener is attached, so this initial check does not reach
        // onCheckedChanged; the pager starts at page 0 through initEventAndData instead.
        vip0Rb.setChecked(true);
        vipRg.setOnCheckedChangeListener(this);
        TextView tv = new TextView(this);
        tv.setText("会员成员");
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setTextSize(14);
        Drawable drawable = getResources().getDrawable(R.drawable.wenhao);
        tv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        titleBar.addRightView(tv);
        // getRightLayout(0) is taken to be the slot that holds the text view added just above;
        // tapping it opens MemberNotesActivity.
        titleBar.getRightLayout(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(UserTeamActivity.this,MemberNotesActivity.class));
            }
        });
        return false;
    }



    /**
     * Posts the stored token with level 0. On a "200" code it writes the total into teamMoneyTv
     * after a yuan-sign prefix; any other code, or a transport error, shows the message through
     * Alert. The callback arrives asynchronously, so the total can appear after the pages are
     * built.
     */
    private void getTeam(){
        OkGo.<UserTeamBean>post("https://api.shop.example/api/person/teams")
                .params("token", SharedPreferencesManager.getToken())
                .params("level", 0)
                .execute(new JsonCallback<UserTeamBean>() {
                    @Override
                    public void onSuccess(Response<UserTeamBean> response) {
                        if(response.body().getCode().equals("200")){
                            teamMoneyTv.setText("团队总业绩: ¥" + response.body().getData().getTeam_total_price());
                            return ;
                        }
                        Alert(response.body().getMsg());
                    }

                    @Override
                    public void onError(Response<UserTeamBean> response) {
                        super.onError(response);
                        Alert(response.getException().getMessage());
                    }
                });
    }

    @Override
    protected void initEventAndData() {
        getTeam();
        fragments = new ArrayList<>();
        for(int i = 0; i < 5; i++){
            // i-1 is computed before the string concatenation, so the five pages get the first
            // arguments "-1", "0", "1", "2" and "3"; page 0, selected by vip0Rb, therefore
            // receives "-1".
            MemberFragment memberFragment = MemberFragment.newInstance(i-1 + "", "");
            fragments.add(memberFragment);
        }
        vipPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        vipPager.setCurrentItem(0);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Radio ids map one to one onto pages 0 to 4; an id with no case leaves the current page
        // unchanged.
        switch (checkedId){
            case R.id.vip0_rb:
                vipPager.setCurrentItem(0);
                break;
            case R.id.vip1_rb:
                vipPager.setCurrentItem(1);
                break;
            case R.id.vip2_rb:
                vipPager.setCurrentItem(2);
                break;
            case R.id.vip3_rb:
                vipPager.setCurrentItem(3);
                break;
            case R.id.vip4_rb:
                vipPager.setCurrentItem(4);
                break;
        }
    }
}
