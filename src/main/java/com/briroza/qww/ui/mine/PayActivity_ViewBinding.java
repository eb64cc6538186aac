/*
 * Connects PayActivity's annotated fields to the views under a root and routes clicks on
 * max_price_tv, other_ed, btn_ok and tishi_tv to its onViewClicked, then undoes it all in unbind.
 * The one-argument constructor uses the window's decor view as root. Every lookup goes through the
 * required-view helpers, so a missing id or a wrong view type stops binding. unbind may run once:
 * it clears the target, nulls each field and removes the four click listeners.
 */
package com.briroza.qww.ui.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroza.qww.R;
import com.next.easytitlebar.view.EasyTitleBar;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * view2131165542 and the three fields after it keep the clickable views so unbind can remove
   * their listeners.
   */
  private View view2131165542;

  private View view2131165601;

  private View view2131165320;

  private View view2131165755;

  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.gl = Utils.findRequiredViewAsType(source, R.id.gl, "field 'gl'", GridLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.ccTv = Utils.findRequiredViewAsType(source, R.id.cc_tv, "field 'ccTv'", TextView.class);
    // Clickable views are found as plain views first and then cast, so one object receives both
    // the field and a debounced listener forwarding to onViewClicked.
    view = Utils.findRequiredView(source, R.id.max_price_tv, "field 'maxPriceTv' and method 'onViewClicked'");
    target.maxPriceTv = Utils.castView(view, R.id.max_price_tv, "field 'maxPriceTv'", TextView.class);
    view2131165542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_ed, "field 'otherEd' and method 'onViewClicked'");
    target.otherEd = Utils.castView(view, R.id.other_ed, "field 'otherEd'", EditText.class);
    view2131165601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payRg = Utils.findRequiredViewAsType(source, R.id.pay_rg, "field 'payRg'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    view2131165320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tishi_tv is forwarded too, but onViewClicked has no case for its id, so its clicks change
    // nothing.
    view = Utils.findRequiredView(source, R.id.tishi_tv, "field 'tishiTv' and method 'onViewClicked'");
    target.tishiTv = Utils.castView(view, R.id.tishi_tv, "field 'tishiTv'", TextView.class);
    view2131165755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wechatRb = Utils.findRequiredViewAsType(source, R.id.wechat_rb, "field 'wechatRb'", RadioButton.class);
    target.alyRb = Utils.findRequiredViewAsType(source, R.id.aly_rb, "field 'alyRb'", RadioButton.class);
    // Order cb1 to cb5 fixes cbes indexes 0 to 4, which PayActivity matches to the server's amount
    // list.
    target.cbes = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.cb1, "field 'cbes'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.cb2, "field 'cbes'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.cb3, "field 'cbes'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.cb4, "field 'cbes'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.cb5, "field 'cbes'", CheckBox.class));
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind stops here instead of touching already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gl = null;
    target.titleBar = null;
    target.ccTv = null;
    target.maxPriceTv = null;
    target.otherEd = null;
    target.payRg = null;
    target.btnOk = null;
    target.tishiTv = null;
    target.wechatRb = null;
    target.alyRb = null;
    target.cbes = null;

    // Removing the listeners drops their references to the activity.
    view2131165542.setOnClickListener(null);
    view2131165542 = null;
    view2131165601.setOnClickListener(null);
    view2131165601 = null;
    view2131165320.setOnClickListener(null);
    view2131165320 = null;
    view2131165755.setOnClickListener(null);
    view2131165755 = null;
  }
}
