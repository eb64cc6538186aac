/*
 * Shows the activity_pay_status layout as a static screen with no views, events or data of its
 * own, in screen mode 0.
 */
package com.briroza.qww.ui.mine;

import com.briroza.qww.R;
import com.briroza.qww.base.BaseActivity;

public class PayStatusActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_status;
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

    }
}
