/*
 * Shows one screen of transaction lists split into five pages, with one page per radio button.
 * initEventAndData builds five TransactionFragment instances, each created with a different first
 * argument, and gives them to a pager in a fixed order. onCheckedChanged maps each radio button id
 * to the page index at the same position, so the button order and the fragment order must stay
 * aligned. onViewCreated checks the first button and the pager is set to page 0, so the screen
 * opens on the fragment built with "*".
 */
package com.briroza.qww.ui.mine;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briroza.qclibrary.view.NoScrollViewPager;
import com.briroza.qww.R;
import com.briroza.qww.base.BaseActivity;
import com.briroza.qww.ui.mine.fragment.TransactionFragment;
import com.next.easytitlebar.view.EasyTitleBar;

import java.util.ArrayList;

public class TransactionDetailsActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.all_rb)
    RadioButton allRb;
    @BindView(R.id.gouwu_rb)
    RadioButton gouwuRb;
    @BindView(R.id.chongzhi_rb)
    RadioButton chongzhiRb;
    @BindView(R.id.jiangli_rb)
    RadioButton jiangliRb;
    @BindView(R.id.fanli_rb)
    RadioButton fanliRb;
    @BindView(R.id.transaction_rg)
    RadioGroup transactionRg;
    @BindView(R.id.details_pager)
    NoScrollViewPager detailsPager;

    @Override
    protected boolean onViewCreated() {
        // Checking the button before the listener is attached means onCheckedChanged does not run
        // for this first state; the matching page is chosen by setCurrentItem(0) in
        // initEventAndData instead.
        allRb.setChecked(true);
        transactionRg.setOnCheckedChangeListener(this);
        return false;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transaction_details;
    }

    @Override
    protected void initEventAndData() {
        detailsPager.setScroll(false);
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Index i is the page position: 0 gets "*", 1 gets "0", 2 gets "2", 3 gets "5" and 4 gets
        // "6". These positions must match the indexes used in onCheckedChanged.
        for (int i = 0; i < 5; i++) {
            switch (i) {
                case 0:
                    fragments.add(TransactionFragment.newInstance("*", ""));
                    break;
                case 1:
                    fragments.add(TransactionFragment.newInstance("0", ""));
                    break;
                case 2:
                    fragments.add(TransactionFragment.newInstance("2", ""));
                    break;
                case 3:
                    fragments.add(TransactionFragment.newInstance("5", ""));
                    break;
                case 4:
                    fragments.add(TransactionFragment.newInstance("6", ""));
                    break;
            }
        }
        // The adapter only hands out the prebuilt list, so getCount is 5 and position 4 returns
        // the fragment created with "6".
        detailsPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        detailsPager.setCurrentItem(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this call fills them.
        ButterKnife.bind(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // For example, checking chongzhi_rb selects page 2, the fragment created with "2". Any
        // other id falls to default and leaves the page unchanged.
        switch (i) {
            case R.id.all_rb:
                detailsPager.setCurrentItem(0);
                break;
            case R.id.gouwu_rb:
                detailsPager.setCurrentItem(1);
                break;
            case R.id.chongzhi_rb:
                detailsPager.setCurrentItem(2);
                break;
            case R.id.jiangli_rb:
                detailsPager.setCurrentItem(3);
                break;
            case R.id.fanli_rb:
                detailsPager.setCurrentItem(4);
                break;
            default:
                break;
        }
    }
}
