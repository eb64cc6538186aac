/*
 * Binds SettingActivity's title bar, two text labels, two setting rows and logout text to the
 * views in its layout. Taps on the pay-password row, the login-password row and the logout text
 * all go to one onViewClicked method, which chooses the action by view id. unbind nulls the six
 * fields and detaches the three listeners, and it may run only once.
 */
package com.briroza.qww.ui.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroza.qww.R;
import com.next.easytitlebar.view.EasyTitleBar;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards means the binding is cleared.
     */
    private SettingActivity target;

    /**
     * Kept so unbind can detach the pay-password row's listener.
     */
    private View view7f090125;
    /**
     * Kept so unbind can detach the login-password row's listener.
     */
    private View view7f0900f7;
    /**
     * Kept so unbind can detach the logout text's listener.
     */
    private View view7f09012c;

    public SettingActivity_ViewBinding(SettingActivity target) {
        // Searching the decor view covers the whole window, so the activity's content must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // The title bar and the two labels are looked up only; they get no listeners.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
        target.payPwdTv = Utils.findRequiredViewAsType(source, R.id.payPwd_tv, "field 'payPwdTv'", TextView.class);
        // Required lookup; the message names the field and the click method, so a missing row is
        // easy to trace.
        view = Utils.findRequiredView(source, R.id.payPwd_rl, "field 'payPwdRl' and method 'onViewClicked'");
        target.payPwdRl = Utils.castView(view, R.id.payPwd_rl, "field 'payPwdRl'", RelativeLayout.class);
        view7f090125 = view;
        // Each debouncing listener drops rapid repeat taps and passes the tapped view on, so the
        // activity's switch sees the row's own id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.loginPwdTv = Utils.findRequiredViewAsType(source, R.id.loginPwd_tv, "field 'loginPwdTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.loginPwd_rl, "field 'loginPwdRl' and method 'onViewClicked'");
        target.loginPwdRl = Utils.castView(view, R.id.loginPwd_rl, "field 'loginPwdRl'", RelativeLayout.class);
        view7f0900f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.quitLogin_tv, "field 'quitLoginTv' and method 'onViewClicked'");
        target.quitLoginTv = Utils.castView(view, R.id.quitLogin_tv, "field 'quitLoginTv'", TextView.class);
        view7f09012c = view;
        // A tap on the logout text reaches onViewClicked the same way, and the activity's switch
        // routes it to the logout call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // A second unbind throws instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.payPwdTv = null;
        target.payPwdRl = null;
        target.loginPwdTv = null;
        target.loginPwdRl = null;
        target.quitLoginTv = null;

        // All three listeners are removed, so none of the views keeps a reference to the activity.
        view7f090125.setOnClickListener(null);
        view7f090125 = null;
        view7f0900f7.setOnClickListener(null);
        view7f0900f7 = null;
        view7f09012c.setOnClickListener(null);
        view7f09012c = null;
    }
}
