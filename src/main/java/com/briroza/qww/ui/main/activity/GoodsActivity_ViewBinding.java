/*
 * Wires GoodsActivity's fields and click handling to views found in its layout. The constructor
 * looks up each required view, casts it to the field's type and stores it on the target. The back
 * button and the cart and buy buttons also get a debouncing listener that passes the clicked view
 * to onViewClicked, so that method must tell the three apart by view. unbind clears every field
 * and detaches those three listeners, and a second call throws because target is already null.
 */
package com.briroza.qww.ui.main.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroza.qclibrary.view.MyBanner;
import com.briroza.qww.R;

public class GoodsActivity_ViewBinding implements Unbinder {
  private GoodsActivity target;

  /**
   * Kept only so that unbind can remove back_iv's listener; the next two fields serve home_car_tv
   * and home_buy_tv the same way.
   */
  private View view7f09012b;

  private View view7f090130;

  private View view7f090131;

  public GoodsActivity_ViewBinding(GoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsActivity_ViewBinding(final GoodsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view7f09012b = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodBanner = Utils.findRequiredViewAsType(source, R.id.goodBanner, "field 'goodBanner'", MyBanner.class);
    target.bannerPositionTv = Utils.findRequiredViewAsType(source, R.id.banner_position_tv, "field 'bannerPositionTv'", TextView.class);
    target.goodPriceTv = Utils.findRequiredViewAsType(source, R.id.good_price_tv, "field 'goodPriceTv'", TextView.class);
    target.goodTitleTv = Utils.findRequiredViewAsType(source, R.id.good_title_tv, "field 'goodTitleTv'", TextView.class);
    target.homeWeb = Utils.findRequiredViewAsType(source, R.id.home_web, "field 'homeWeb'", WebView.class);
    view = Utils.findRequiredView(source, R.id.home_car_tv, "field 'homeCarTv' and method 'onViewClicked'");
    target.homeCarTv = Utils.castView(view, R.id.home_car_tv, "field 'homeCarTv'", TextView.class);
    view7f090130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_buy_tv, "field 'homeBuyTv' and method 'onViewClicked'");
    target.homeBuyTv = Utils.castView(view, R.id.home_buy_tv, "field 'homeBuyTv'", TextView.class);
    view7f090131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // main_Li gets no listener, so no view is saved for it.
    target.main_Li = Utils.findRequiredViewAsType(source, R.id.main_li, "field 'main_Li'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.goodBanner = null;
    target.bannerPositionTv = null;
    target.goodPriceTv = null;
    target.goodTitleTv = null;
    target.homeWeb = null;
    target.homeCarTv = null;
    target.homeBuyTv = null;
    target.main_Li = null;

    // The listeners are removed here as well, because each anonymous listener still refers to the
    // target.
    view7f09012b.setOnClickListener(null);
    view7f09012b = null;
    view7f090130.setOnClickListener(null);
    view7f090130 = null;
    view7f090131.setOnClickListener(null);
    view7f090131 = null;
  }
}
