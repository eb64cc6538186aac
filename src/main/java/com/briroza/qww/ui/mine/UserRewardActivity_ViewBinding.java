/*
 * Looks up the views of a UserRewardActivity inside a root view, stores them in the activity's
 * fields, and sends clicks on five of them to the activity's single onViewClicked method. The
 * constructor does every lookup at once and fails fast if a required id is absent. unbind reverses
 * this by nulling the activity's fields and detaching each listener. The private view fields exist
 * only so unbind can reach the clicked views again, including sale_tv, which has no activity
 * field.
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

public class UserRewardActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared to null by unbind; the null value marks the bindings as
     * already released.
     */
    private UserRewardActivity target;

    private View view7f090080;
    private View view7f090402;
    private View view7f090229;
    private View view7f090133;
    private View view7f090740;

    /**
     * Uses the window's decor view as the root, so every id below is searched across the whole
     * activity layout; the window's content must already be set.
     */
    public UserRewardActivity_ViewBinding(UserRewardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserRewardActivity_ViewBinding(final UserRewardActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
        // The description string is quoted in the exception thrown when the id is missing, and
        // castView then checks that the found view really is a TextView.
        view = Utils.findRequiredView(source, R.id.all_money_tv, "field 'allMoneyTv' and method 'onViewClicked'");
        target.allMoneyTv = Utils.castView(view, R.id.all_money_tv, "field 'allMoneyTv'", TextView.class);
        view7f090080 = view;
        // All clickable views share one handler, so onViewClicked must branch on the view's id;
        // the debouncing wrapper drops a repeat click that arrives before the previous one has
        // finished dispatching.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ketixian_tv, "field 'ketixianTv' and method 'onViewClicked'");
        target.ketixianTv = Utils.castView(view, R.id.ketixian_tv, "field 'ketixianTv'", TextView.class);
        view7f090402 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tixianzhong_tv, "field 'tixianzhongTv' and method 'onViewClicked'");
        target.tixianzhongTv = Utils.castView(view, R.id.tixianzhong_tv, "field 'tixianzhongTv'", TextView.class);
        view7f090229 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cash_rl, "field 'cashRl' and method 'onViewClicked'");
        target.cashRl = Utils.castView(view, R.id.cash_rl, "field 'cashRl'", RelativeLayout.class);
        view7f090133 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
        // sale_tv is found only to attach the click handler; the view is kept in view7f090740 and
        // nowhere else.
        view = Utils.findRequiredView(source, R.id.sale_tv, "method 'onViewClicked'");
        view7f090740 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserRewardActivity target = this.target;
        // A second unbind call reaches this check and throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBar = null;
        target.allMoneyTv = null;
        target.ketixianTv = null;
        target.tixianzhongTv = null;
        target.cashRl = null;
        target.text = null;

        // Each anonymous handler captures target, so removing the listeners breaks the link from
        // each view back to the activity.
        view7f090080.setOnClickListener(null);
        view7f090080 = null;
        view7f090402.setOnClickListener(null);
        view7f090402 = null;
        view7f090229.setOnClickListener(null);
        view7f090229 = null;
        view7f090133.setOnClickListener(null);
        view7f090133 = null;
        view7f090740.setOnClickListener(null);
        view7f090740 = null;
    }
}
