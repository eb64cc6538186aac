/*
 * Finds nine views of a UserTeamActivity under a root view and assigns them to the activity's
 * fields, and unbind sets the same fields back to null. No click listeners are attached here, so
 * the activity wires its radio group and title bar itself.
 */
package com.briroza.qww.ui.mine;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briroza.qclibrary.view.NoScrollViewPager;
import com.briroza.qww.R;
import com.next.easytitlebar.view.EasyTitleBar;

public class UserTeamActivity_ViewBinding implements Unbinder {
    private UserTeamActivity target;

    /**
     * Searches the window's decor view, so the activity's content view must already be set when
     * this runs.
     */
    public UserTeamActivity_ViewBinding(UserTeamActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserTeamActivity_ViewBinding(UserTeamActivity target, View source) {
        this.target = target;

        // Each lookup throws, quoting its field description, if the id is missing or the view has
        // the wrong type; fields assigned before the failing lookup stay set.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
        target.vip1Rb = Utils.findRequiredViewAsType(source, R.id.vip1_rb, "field 'vip1Rb'", RadioButton.class);
        target.vip2Rb = Utils.findRequiredViewAsType(source, R.id.vip2_rb, "field 'vip2Rb'", RadioButton.class);
        target.vip3Rb = Utils.findRequiredViewAsType(source, R.id.vip3_rb, "field 'vip3Rb'", RadioButton.class);
        target.vip4Rb = Utils.findRequiredViewAsType(source, R.id.vip4_rb, "field 'vip4Rb'", RadioButton.class);
        target.vipRg = Utils.findRequiredViewAsType(source, R.id.vip_rg, "field 'vipRg'", RadioGroup.class);
        target.vipPager = Utils.findRequiredViewAsType(source, R.id.vip_pager, "field 'vipPager'", NoScrollViewPager.class);
        target.vip0Rb = Utils.findRequiredViewAsType(source, R.id.vip0_rb, "field 'vip0Rb'", RadioButton.class);
        target.teamMoneyTv = Utils.findRequiredViewAsType(source, R.id.team_money_tv, "field 'teamMoneyTv'", TextView.class);
    }

    @Override
    public void unbind() {
        UserTeamActivity target = this.target;
        // Calling unbind twice throws here, because target was cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBar = null;
        target.vip1Rb = null;
        target.vip2Rb = null;
        target.vip3Rb = null;
        target.vip4Rb = null;
        target.vipRg = null;
        target.vipPager = null;
        target.vip0Rb = null;
        target.teamMoneyTv = null;
    }
}
