/*
 * Connects RewardExchangeActivity's view fields to the layout and routes clicks on clear_iv,
 * all_tv and btn_ok to its onViewClicked method. Each lookup fails fast with the quoted field name
 * if the view is missing or has the wrong type. The three clickable views are kept in fields so
 * that unbind can detach their listeners after it clears every view field on the activity.
 */
package com.briroza.qww.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroza.qww.R;
import com.next.easytitlebar.view.EasyTitleBar;

public class RewardExchangeActivity_ViewBinding implements Unbinder {
  private RewardExchangeActivity target;

  private View view7f0700ac;

  private View view7f070088;

  private View view7f070061;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * window.
   */
  public RewardExchangeActivity_ViewBinding(RewardExchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RewardExchangeActivity_ViewBinding(final RewardExchangeActivity target, View source) {
    this.target = target;

    // Reused as a scratch reference for each clickable view, from lookup through cast to listener
    // setup.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.shengyuTv = Utils.findRequiredViewAsType(source, R.id.shengyu_tv, "field 'shengyuTv'", TextView.class);
    target.moneyfuTv = Utils.findRequiredViewAsType(source, R.id.moneyfu_tv, "field 'moneyfuTv'", TextView.class);
    target.moneyEd = Utils.findRequiredViewAsType(source, R.id.money_ed, "field 'moneyEd'", EditText.class);
    // Clickable views are first found as plain views, so the same reference can be cast into the
    // field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.clear_iv, "field 'clearIv' and method 'onViewClicked'");
    target.clearIv = Utils.castView(view, R.id.clear_iv, "field 'clearIv'", ImageView.class);
    view7f0700ac = view;
    // DebouncingOnClickListener drops rapid repeated taps, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_tv, "field 'allTv' and method 'onViewClicked'");
    target.allTv = Utils.castView(view, R.id.all_tv, "field 'allTv'", TextView.class);
    view7f070061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.chaoxianTv = Utils.findRequiredViewAsType(source, R.id.chaoxian_tv, "field 'chaoxianTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    view7f070088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
  }

  @Override
  public void unbind() {
    RewardExchangeActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing, because the first call nulls
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.shengyuTv = null;
    target.moneyfuTv = null;
    target.moneyEd = null;
    target.clearIv = null;
    target.allTv = null;
    target.chaoxianTv = null;
    target.btnOk = null;
    target.txt = null;

    // Removing the listeners means the views no longer hold references back to the activity
    // through these callbacks.
    view7f0700ac.setOnClickListener(null);
    view7f0700ac = null;
    view7f070061.setOnClickListener(null);
    view7f070061 = null;
    view7f070088.setOnClickListener(null);
    view7f070088 = null;
  }
}
