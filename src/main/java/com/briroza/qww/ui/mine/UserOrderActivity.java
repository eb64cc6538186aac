/*
 * Shows six order lists in a pager, with the page following a radio group of status tabs.
 * initEventAndData builds six OrderFragment instances, each given its page index as text, and
 * attaches them through a FragmentPagerAdapter. It then checks the tab matching the Intent extra
 * "type" (0 to 5, default 0). That check fires onCheckedChanged, which moves the pager to the same
 * index. Tab order and page order must therefore stay aligned.
 */
package com.briroza.qww.ui.mine;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.briroza.qclibrary.view.NoScrollViewPager;
import com.briroza.qww.R;
import com.briroza.qww.base.BaseActivity;
import com.briroza.qww.ui.mine.fragment.OrderFragment;
import com.next.easytitlebar.view.EasyTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的 - 我的订单
 */

public class UserOrderActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.all_rb)
    RadioButton allRb;
    @BindView(R.id.daifukuan_rb)
    RadioButton daifukuanRb;
    @BindView(R.id.daifahuo_rb)
    RadioButton daifahuoRb;
    @BindView(R.id.daishouhuo_rb)
    RadioButton daishouhuoRb;
    @BindView(R.id.daiquhuo_rb)
    RadioButton daiquhuoRb;
    @BindView(R.id.yiwancheng_rb)
    RadioButton yiwanchengRb;
    @BindView(R.id.message_rg)
    RadioGroup messageRg;
    @BindView(R.id.order_pager)
    NoScrollViewPager orderPager;

    /**
     * Value of the "type" extra; any value outside 0 to 5 matches no case and leaves the all tab
     * checked.
     */
    private int type;//从哪个页面进入

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_order;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    protected boolean onViewCreated() {

        // The tab is checked before the listener is attached, so this initial check does not call
        // onCheckedChanged.
        allRb.setChecked(true);
        messageRg.setOnCheckedChangeListener(this);
        return false;
    }

    @Override
    protected void initEventAndData() {
        type=getIntent().getIntExtra("type",0);
        final List<Fragment> fragments = new ArrayList<>();
        for (int j = 0; j < 6; j++) {
            // The first argument is the index as text, for example "3" for the fourth page; the
            // second argument is always empty.
            fragments.add(OrderFragment.newInstance(j + "", ""));
        }
        // ViewPager treats limits below 1 as 1, so neighboring pages are still kept alive.
        orderPager.setOffscreenPageLimit(0);
        orderPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });

        // Example: type 3 checks daishouhuoRb, and the change event moves the pager to page 3.
        // Type 0 re-checks a tab that is already checked, so no event fires and the pager stays at
        // page 0.
        switch (type){
            case 0://全部订单
                allRb.setChecked(true);
                break;
            case 1://待付款
                daifukuanRb.setChecked(true);
                break;
            case 2://待发货
                daifahuoRb.setChecked(true);
                break;
            case 3://待收货
                daishouhuoRb.setChecked(true);
                break;
            case 4://待取货
                daiquhuoRb.setChecked(true);
                break;
            case 5://已完成
                yiwanchengRb.setChecked(true);
                break;
        }

    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Maps each tab id to the pager index that initEventAndData gave its fragment.
        switch (i) {
            case R.id.all_rb:
                orderPager.setCurrentItem(0);
                break;
            case R.id.daifukuan_rb:
                orderPager.setCurrentItem(1);
                break;
            case R.id.daifahuo_rb:
                orderPager.setCurrentItem(2);
                break;
            case R.id.daishouhuo_rb:
                orderPager.setCurrentItem(3);
                break;
            case R.id.daiquhuo_rb:
                orderPager.setCurrentItem(4);
                break;
            case R.id.yiwancheng_rb:
                orderPager.setCurrentItem(5);
                break;
        }
    }
}
