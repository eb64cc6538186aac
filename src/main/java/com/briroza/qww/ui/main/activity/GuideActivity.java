/*
 * Shows a swipeable intro of three pages and moves to the main screen when start is tapped. The
 * pages are plain TextViews built in code from two parallel arrays. The loop runs over GUIDE_TEXT
 * and indexes GUIDE_COLOR with the same counter, so both arrays must keep the same length.
 */
package com.briroza.qww.ui.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.briroza.qww.R;
import com.briroza.qww.base.BaseActivity;
import com.briroza.qww.ui.main.MainActivity;
import com.briroza.qww.ui.main.adapter.GuidePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页，点击“立即体验”进入首页
 */
public class GuideActivity extends BaseActivity {
    @BindView(R.id.guide_vp)
    ViewPager guideVp;

    private static final String[] GUIDE_TEXT = {"精选好物 一站购齐", "下单便捷 送货到家", "签到邀请 奖励多多"};
    private static final String[] GUIDE_COLOR = {"#E8382F", "#FF8A00", "#2BA245"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected boolean onViewCreated() {
        return false;
    }

    @Override
    protected void initEventAndData() {
        List<View> views = new ArrayList<>();
        for (int i = 0; i < GUIDE_TEXT.length; i++) {
            TextView page = new TextView(this);
            page.setText(GUIDE_TEXT[i]);
            page.setTextSize(24);
            page.setTextColor(Color.WHITE);
            page.setGravity(Gravity.CENTER);
            // parseColor accepts the #RRGGBB strings above and throws IllegalArgumentException for
            // a malformed entry.
            page.setBackgroundColor(Color.parseColor(GUIDE_COLOR[i]));
            views.add(page);
        }
        guideVp.setAdapter(new GuidePagerAdapter(views));
    }

    @OnClick(R.id.start_tv)
    public void onViewClicked() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the guide from the back stack, so pressing back on the main screen
        // does not return here.
        finish();
    }
}
