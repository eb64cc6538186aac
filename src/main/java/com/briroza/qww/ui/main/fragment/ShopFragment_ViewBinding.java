/*
 * Binds ShopFragment's annotated view fields to views in the inflated layout and routes clicks on
 * four of them to its onViewClicked. Each view given a click listener is also kept in its own
 * field so unbind can detach it later. findRequiredView and findRequiredViewAsType throw when a
 * view is missing or has the wrong type, so the layout must contain every id used here. unbind may
 * run only once: it nulls the fragment's fields, clears the listeners, and a second call throws
 * IllegalStateException.
 */
package com.briroza.qww.ui.main.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroza.qww.R;
import com.next.easytitlebar.view.EasyTitleBar;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  /**
   * These four fields exist only so unbind can remove the click listeners they carry.
   */
  private View view7f0700f6;

  private View view7f0700d3;

  private View view7f070179;

  private View view7f0700f5;

  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.infoRc = Utils.findRequiredViewAsType(source, R.id.info_rc, "field 'infoRc'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.go_shop_tv, "field 'goShopTv' and method 'onViewClicked'");
    target.goShopTv = Utils.castView(view, R.id.go_shop_tv, "field 'goShopTv'", TextView.class);
    view7f0700f6 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding to
    // onViewClicked; the other three clickable views are wired the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noDataLi = Utils.findRequiredViewAsType(source, R.id.noData_li, "field 'noDataLi'", LinearLayout.class);
    target.shopCb = Utils.findRequiredViewAsType(source, R.id.shop_cb, "field 'shopCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.delete_tv, "field 'deleteTv' and method 'onViewClicked'");
    target.deleteTv = Utils.castView(view, R.id.delete_tv, "field 'deleteTv'", TextView.class);
    view7f0700d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.money_tv, "field 'moneyTv' and method 'onViewClicked'");
    target.moneyTv = Utils.castView(view, R.id.money_tv, "field 'moneyTv'", TextView.class);
    view7f070179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goPay_tv, "field 'goPayTv' and method 'onViewClicked'");
    target.goPayTv = Utils.castView(view, R.id.goPay_tv, "field 'goPayTv'", TextView.class);
    view7f0700f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.all_Li = Utils.findRequiredViewAsType(source, R.id.all_li, "field 'all_Li'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopFragment target = this.target;
    // Target is cleared below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.infoRc = null;
    target.goShopTv = null;
    target.noDataLi = null;
    target.shopCb = null;
    target.deleteTv = null;
    target.moneyTv = null;
    target.goPayTv = null;
    target.all_Li = null;

    // Removing the listeners drops their references to the fragment along with the field
    // references.
    view7f0700f6.setOnClickListener(null);
    view7f0700f6 = null;
    view7f0700d3.setOnClickListener(null);
    view7f0700d3 = null;
    view7f070179.setOnClickListener(null);
    view7f070179 = null;
    view7f0700f5.setOnClickListener(null);
    view7f0700f5 = null;
  }
}
