/*
 * Finds the withdrawal screen's views by id, stores them in the activity's fields, and routes
 * clicks on five of them to onViewClicked, which switches on the clicked view's id. Each clickable
 * view is also kept in its own field so unbind can detach its listener later. unbind also nulls
 * the activity's fields and fails if called twice.
 */
package com.briroza.qww.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroza.qww.R;
import com.next.easytitlebar.view.EasyTitleBar;

public class RewardCashActivity_ViewBinding implements Unbinder {
  private RewardCashActivity target;

  /**
   * Held so unbind can remove the listeners; the activity's fields would not cover all_money_tv,
   * which has no field there.
   */
  private View bankClView;
  private View cashTvView;
  private View closeIvView;
  private View btnOkView;
  private View allMoneyTvView;

  @UiThread
  public RewardCashActivity_ViewBinding(RewardCashActivity target) {
    // Defaults the search root to the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardCashActivity_ViewBinding(final RewardCashActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.bankNameTv = Utils.findRequiredViewAsType(source, R.id.bank_name_tv, "field 'bankNameTv'", TextView.class);
    target.seleceBankTv = Utils.findRequiredViewAsType(source, R.id.selece_bank_tv, "field 'seleceBankTv'", TextView.class);
    // Clickable views are found once and then cast, so the same instance gets both the field and
    // the listener; the description names the field and the method for the error raised if the id
    // is absent.
    view = Utils.findRequiredView(source, R.id.bank_cl, "field 'bankCl' and method 'onViewClicked'");
    target.bankCl = Utils.castView(view, R.id.bank_cl, "field 'bankCl'", ConstraintLayout.class);
    bankClView = view;
    // Each listener is a ButterKnife DebouncingOnClickListener, which drops repeat clicks that
    // arrive before the first has been handled; it passes on the clicked view, whose id
    // onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cash_tv, "field 'cashTv' and method 'onViewClicked'");
    target.cashTv = Utils.castView(view, R.id.cash_tv, "field 'cashTv'", TextView.class);
    cashTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.moneyEd = Utils.findRequiredViewAsType(source, R.id.money_ed, "field 'moneyEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    closeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chaoxianTv = Utils.findRequiredViewAsType(source, R.id.chaoxian_tv, "field 'chaoxianTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.feilv_tv = Utils.findRequiredViewAsType(source, R.id.feilv_tv, "field 'feilv_tv'", TextView.class);
    // all_money_tv has a click handler but no field, so it is kept only in allMoneyTvView.
    view = Utils.findRequiredView(source, R.id.all_money_tv, "method 'onViewClicked'");
    allMoneyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RewardCashActivity target = this.target;
    // target is nulled before anything else, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.bankNameTv = null;
    target.seleceBankTv = null;
    target.bankCl = null;
    target.cashTv = null;
    target.moneyEd = null;
    target.closeIv = null;
    target.chaoxianTv = null;
    target.btnOk = null;
    target.feilv_tv = null;

    // The anonymous listeners capture the activity, so detaching them stops the views from holding
    // it.
    bankClView.setOnClickListener(null);
    bankClView = null;
    cashTvView.setOnClickListener(null);
    cashTvView = null;
    closeIvView.setOnClickListener(null);
    closeIvView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    allMoneyTvView.setOnClickListener(null);
    allMoneyTvView = null;
  }
}
