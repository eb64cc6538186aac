/*
 * Base screen that fixes the setup order for every subclass. It sets the layout, optionally goes
 * full screen, binds views with ButterKnife, hooks the title bar's back area to finish, and then
 * calls onViewCreated and initEventAndData. Binding happens before both hooks, so bound views are
 * ready inside them.
 */
package com.briroza.qww.base;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.briroza.qclibrary.utils.ToastUtil;
import com.briroza.qww.R;
import com.next.easytitlebar.view.EasyTitleBar;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // 2 全屏，0 普通窗口
        if (getScreenMode() == 2) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        ButterKnife.bind(this);
        // The instanceof check skips layouts without an EasyTitleBar under this id, including
        // layouts where the id is missing.
        View titleBar = findViewById(R.id.titleBar);
        if (titleBar instanceof EasyTitleBar) {
            ((EasyTitleBar) titleBar).getBackLayout().setOnClickListener(v -> finish());
        }
        onViewCreated();
        initEventAndData();
    }

    protected abstract int getLayoutId();

    protected abstract int getScreenMode();

    protected abstract boolean onViewCreated();

    protected abstract void initEventAndData();

    public void Alert(String msg) {
        if (msg != null) {
            ToastUtil.show(getApplicationContext(), msg);
        }
    }
}
