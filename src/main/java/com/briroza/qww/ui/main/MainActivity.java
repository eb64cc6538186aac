/*
 * Hosts four tab fragments in one container and switches between them with a radio group.
 * initEventAndData looks up each fragment by its tab tag, creates and adds only the ones not
 * found, and hides all of them in one transaction. It then attaches the listener and checks the
 * first button, which shows tab 0. onCheckedChanged maps the checked button to its child index,
 * shows that fragment and hides the rest, so the array order must match the order of the radio
 * buttons.
 */
package com.briroza.qww.ui.main;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.briroza.qclibrary.utils.AppManager;
import com.briroza.qww.R;
import com.briroza.qww.base.BaseActivity;
import com.briroza.qww.ui.main.fragment.HomeFragment;
import com.briroza.qww.ui.main.fragment.MessageFragment;
import com.briroza.qww.ui.main.fragment.MineFragment;
import com.briroza.qww.ui.main.fragment.ShopFragment;

/**
 * 首页：底部四个标签，首页、购物车、消息、我的
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.main_rg)
    RadioGroup mainRg;

    /**
     * Filled in initEventAndData and indexed by radio button position, so its size must match the
     * four buttons.
     */
    private final Fragment[] fragments = new Fragment[4];

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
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
        //标签页只添加一次（重建时沿用已有的），先全部隐藏，由选中的标签显示
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // Reusing tagged fragments after the activity is recreated keeps duplicate copies from
            // piling up in main_fl.
            fragments[i] = manager.findFragmentByTag("tab" + i);
            if (fragments[i] == null) {
                fragments[i] = i == 0 ? new HomeFragment() : i == 1 ? new ShopFragment()
                        : i == 2 ? new MessageFragment() : new MineFragment();
                transaction.add(R.id.main_fl, fragments[i], "tab" + i);
            }
            transaction.hide(fragments[i]);
        }
        transaction.commit();
        mainRg.setOnCheckedChangeListener(this);
        // Runs after the listener is attached, so the check fires onCheckedChanged and shows tab
        // 0.
        setCheck(0);
    }

    /**
     * 选中标签，0 = 首页
     */
    public void setCheck(int index) {
        ((RadioButton) mainRg.getChildAt(index)).setChecked(true);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Index among the group's children; for example, the third button gives 2, which shows
        // MessageFragment.
        int index = group.indexOfChild(group.findViewById(checkedId));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // Back exits the whole app through AppManager instead of only finishing this activity.
        AppManager.AppExit(getApplicationContext());
    }
}
