package com.briroza.qww.ui.main.fragment;

import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.briroza.qclibrary.view.NoScrollViewPager;
import com.briroza.qww.R;
import com.briroza.qww.base.BaseFragment;
import com.briroza.qww.bean.ReadBean;
import com.briroza.qww.http.okgo.JsonCallback;
import com.briroza.qww.ui.message.OrderMessageFragment;
import com.briroza.qww.ui.message.SystemFragment;
import com.briroza.qww.utils.SharedPreferencesManager;
import com.lzt.tiptextviews.view.TipRadioGroup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.next.easytitlebar.view.EasyTitleBar;

import java.util.ArrayList;

public class MessageFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.order_rb)
    RadioButton orderRb;
    @BindView(R.id.system_rb)
    RadioButton systemRb;
    @BindView(R.id.message_rg)
    TipRadioGroup messageRg;
    @BindView(R.id.message_pager)
    NoScrollViewPager pager;

    private OrderMessageFragment orderMessageFragment;
    private SystemFragment systemFragment;


    @Override
    protected boolean onViewCreated() {
        messageRg.setOnCheckedChangeListener(this);

        orderRb.setChecked(true);
        return false;
    }

    @Override
    protected void initEventAndData() {
        initTitle();
        initPager();

        if (!SharedPreferencesManager.getToken().isEmpty()) {
            getData();
        }
    }

    @Override
    public void loadData() {
        super.loadData();

        if (!SharedPreferencesManager.getToken().isEmpty()) {
            getData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!SharedPreferencesManager.getToken().isEmpty()) {
            getData();
        }
    }

    /**
     * 初始化title
     */
    private void initTitle() {
        titleBar.getBackLayout().setVisibility(View.GONE);
        titleBar.setTitle("消息通知");
    }

    /**
     * 初始化pager
     */
    private void initPager() {
        orderMessageFragment = new OrderMessageFragment();
        systemFragment = new SystemFragment();

        final ArrayList<Fragment> objects = new ArrayList<>();
        objects.add(orderMessageFragment);
        objects.add(systemFragment);

        pager.setScroll(false);
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return objects.get(position);
            }

            @Override
            public int getCount() {
                return objects.size();
            }
        });
    }

    /**
     * 获取消息数量
     */
    private void getData() {
        OkGo.<ReadBean>post("https://api.shop.example/api/Message/count")
                .params("token", SharedPreferencesManager.getToken())
                .execute(new JsonCallback<ReadBean>() {
                    @Override
                    public void onSuccess(Response<ReadBean> response) {
                        if (response.body().getCode().equals("200")) {
                            ReadBean.DataBean data = response.body().getData();
                            Log.d("未读消息", Integer.parseInt(data.getOrder()) + "=====" + Integer.parseInt(data.getSystem()));
                            messageRg.setTipCout(0, Integer.parseInt(data.getOrder()));
                            messageRg.setTipCout(1, Integer.parseInt(data.getSystem()));
                        }
                    }
                });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.order_rb:
                pager.setCurrentItem(0);
                break;
            case R.id.system_rb:
                pager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }
}
