/*
 * Binds the views of a UserWalletActivity from a root view into the activity's fields and routes
 * clicks on eight of them to the activity's single onViewClicked method. chongzhiTv and jiangliTv
 * are bound as fields only and get no listener. Each clickable view is also kept in a private
 * field so unbind can detach its listener after nulling the activity's fields. The field names do
 * not follow the order in which the views are bound, so read each pairing from its assignment.
 */
package com.briroza.qww.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroza.qww.R;
import com.next.easytitlebar.view.EasyTitleBar;

public class UserWalletActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses the null state to reject a second call.
     */
    private UserWalletActivity target;

    /**
     * Each of these fields holds one clickable view and is used only by unbind. The constructor's
     * assignments decide which view each field holds; for example, view7f090080 holds
     * user_balance_tv.
     */
    private View view7f090080;
    private View view7f090138;
    private View view7f090189;
    private View view7f09018d;
    private View view7f090402;
    private View view7f0903ac;
    private View view7f09070d;
    private View view7f090740;

    /**
     * Binds against the window's decor view, which covers the whole activity layout; the content
     * view must be set first.
     */
    public UserWalletActivity_ViewBinding(UserWalletActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserWalletActivity_ViewBinding(final UserWalletActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field through the description string, when the
        // id is absent or the view is not an EasyTitleBar; fields bound earlier stay assigned.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
        view = Utils.findRequiredView(source, R.id.user_balance_tv, "field 'userBalanceTv' and method 'onViewClicked'");
        target.userBalanceTv = Utils.castView(view, R.id.user_balance_tv, "field 'userBalanceTv'", TextView.class);
        view7f090080 = view;
        // The debouncing listener ignores a second click that arrives while one is still being
        // dispatched, then forwards to onViewClicked, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Field only: a tap on chongzhiTv reaches no handler from this binding.
        target.chongzhiTv = Utils.findRequiredViewAsType(source, R.id.chongzhi_tv, "field 'chongzhiTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.balance_li, "field 'balanceLi' and method 'onViewClicked'");
        target.balanceLi = Utils.castView(view, R.id.balance_li, "field 'balanceLi'", LinearLayout.class);
        view7f090189 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fanli_tv, "field 'fanliTv' and method 'onViewClicked'");
        target.fanliTv = Utils.castView(view, R.id.fanli_tv, "field 'fanliTv'", TextView.class);
        view7f090138 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rebate_li, "field 'rebateLi' and method 'onViewClicked'");
        target.rebateLi = Utils.castView(view, R.id.rebate_li, "field 'rebateLi'", LinearLayout.class);
        view7f09018d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Like chongzhiTv, jiangliTv is displayed but is not clickable through this binding.
        target.jiangliTv = Utils.findRequiredViewAsType(source, R.id.jiangli_tv, "field 'jiangliTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.reward_rl, "field 'rewardRl' and method 'onViewClicked'");
        target.rewardRl = Utils.castView(view, R.id.reward_rl, "field 'rewardRl'", RelativeLayout.class);
        view7f09070d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.exchange_rl, "field 'exchangeRl' and method 'onViewClicked'");
        target.exchangeRl = Utils.castView(view, R.id.exchange_rl, "field 'exchangeRl'", RelativeLayout.class);
        view7f090402 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.transaction_rl, "field 'transactionRl' and method 'onViewClicked'");
        target.transactionRl = Utils.castView(view, R.id.transaction_rl, "field 'transactionRl'", RelativeLayout.class);
        view7f0903ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rechargeTv is the clickable view that onViewClicked sends to the pay screen.
        view = Utils.findRequiredView(source, R.id.recharge_tv, "field 'rechargeTv' and method 'onViewClicked'");
        target.rechargeTv = Utils.castView(view, R.id.recharge_tv, "field 'rechargeTv'", TextView.class);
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
        UserWalletActivity target = this.target;
        // Guards against a repeated unbind, which would otherwise call setOnClickListener on view
        // fields that were already nulled.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBar = null;
        target.userBalanceTv = null;
        target.chongzhiTv = null;
        target.balanceLi = null;
        target.fanliTv = null;
        target.rebateLi = null;
        target.jiangliTv = null;
        target.rewardRl = null;
        target.exchangeRl = null;
        target.transactionRl = null;
        target.rechargeTv = null;

        // Listeners are removed after the activity's fields are nulled; each anonymous handler
        // captures target, so detaching them stops the views from keeping the activity reachable.
        view7f090080.setOnClickListener(null);
        view7f090080 = null;
        view7f090189.setOnClickListener(null);
        view7f090189 = null;
        view7f090138.setOnClickListener(null);
        view7f090138 = null;
        view7f09018d.setOnClickListener(null);
        view7f09018d = null;
        view7f09070d.setOnClickListener(null);
        view7f09070d = null;
        view7f090402.setOnClickListener(null);
        view7f090402 = null;
        view7f0903ac.setOnClickListener(null);
        view7f0903ac = null;
        view7f090740.setOnClickListener(null);
        view7f090740 = null;
    }
}
