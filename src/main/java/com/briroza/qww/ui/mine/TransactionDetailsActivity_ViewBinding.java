/*
 * Connects TransactionDetailsActivity's annotated view fields to the views in its layout and later
 * clears them. The constructor looks up each view by id under a root view and assigns it to the
 * matching field, and unbind nulls the same fields and can succeed only once.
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

public class TransactionDetailsActivity_ViewBinding implements Unbinder {
  private TransactionDetailsActivity target;

  public TransactionDetailsActivity_ViewBinding(TransactionDetailsActivity target) {
    // With no root given, the search starts at the activity window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TransactionDetailsActivity_ViewBinding(TransactionDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.allRb = Utils.findRequiredViewAsType(source, R.id.all_rb, "field 'allRb'", RadioButton.class);
    target.gouwuRb = Utils.findRequiredViewAsType(source, R.id.gouwu_rb, "field 'gouwuRb'", RadioButton.class);
    target.chongzhiRb = Utils.findRequiredViewAsType(source, R.id.chongzhi_rb, "field 'chongzhiRb'", RadioButton.class);
    target.jiangliRb = Utils.findRequiredViewAsType(source, R.id.jiangli_rb, "field 'jiangliRb'", RadioButton.class);
    target.fanliRb = Utils.findRequiredViewAsType(source, R.id.fanli_rb, "field 'fanliRb'", RadioButton.class);
    target.transactionRg = Utils.findRequiredViewAsType(source, R.id.transaction_rg, "field 'transactionRg'", RadioGroup.class);
    target.detailsPager = Utils.findRequiredViewAsType(source, R.id.details_pager, "field 'detailsPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    TransactionDetailsActivity target = this.target;
    // The target is cleared before the fields, so a second unbind finds null and throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views.
    target.titleBar = null;
    target.allRb = null;
    target.gouwuRb = null;
    target.chongzhiRb = null;
    target.jiangliRb = null;
    target.fanliRb = null;
    target.transactionRg = null;
    target.detailsPager = null;
  }
}
