/*
 * Attaches UserOrderActivity's nine annotated view fields to views under a root view, which is the
 * decor view by default, and nulls them again on unbind. No click listeners are set here; tab
 * changes reach the activity through the RadioGroup listener it registers itself. Each lookup
 * throws when the id is missing or the view has another type, so the layout must provide every id.
 */
package com.briroza.qww.ui.mine;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briroza.qclibrary.view.NoScrollViewPager;
import com.briroza.qww.R;
import com.next.easytitlebar.view.EasyTitleBar;

public class UserOrderActivity_ViewBinding implements Unbinder {
  private UserOrderActivity target;

  public UserOrderActivity_ViewBinding(UserOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserOrderActivity_ViewBinding(UserOrderActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.allRb = Utils.findRequiredViewAsType(source, R.id.all_rb, "field 'allRb'", RadioButton.class);
    target.daifukuanRb = Utils.findRequiredViewAsType(source, R.id.daifukuan_rb, "field 'daifukuanRb'", RadioButton.class);
    target.daifahuoRb = Utils.findRequiredViewAsType(source, R.id.daifahuo_rb, "field 'daifahuoRb'", RadioButton.class);
    target.daishouhuoRb = Utils.findRequiredViewAsType(source, R.id.daishouhuo_rb, "field 'daishouhuoRb'", RadioButton.class);
    target.daiquhuoRb = Utils.findRequiredViewAsType(source, R.id.daiquhuo_rb, "field 'daiquhuoRb'", RadioButton.class);
    target.yiwanchengRb = Utils.findRequiredViewAsType(source, R.id.yiwancheng_rb, "field 'yiwanchengRb'", RadioButton.class);
    target.messageRg = Utils.findRequiredViewAsType(source, R.id.message_rg, "field 'messageRg'", RadioGroup.class);
    target.orderPager = Utils.findRequiredViewAsType(source, R.id.order_pager, "field 'orderPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    UserOrderActivity target = this.target;
    // target is nulled before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.allRb = null;
    target.daifukuanRb = null;
    target.daifahuoRb = null;
    target.daishouhuoRb = null;
    target.daiquhuoRb = null;
    target.yiwanchengRb = null;
    target.messageRg = null;
    target.orderPager = null;
  }
}
