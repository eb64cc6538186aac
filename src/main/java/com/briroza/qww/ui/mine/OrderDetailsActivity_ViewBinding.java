/*
 * Wires an OrderDetailsActivity to its layout. The constructor looks up each widget field by
 * resource id and stores it on the activity, then attaches a click listener to twelve of those
 * views, all forwarding to the activity's single onViewClicked(View) method. Each clickable view
 * is also kept in a private field of this binder, so unbind() can detach the listeners after it
 * has already nulled the activity's fields. The binder holds the activity in target from
 * construction until unbind(), which may run only once. Construction must follow inflation of the
 * layout, because every lookup is required and fails on a missing id.
 */
package com.briroza.qww.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroza.qclibrary.view.RoundRectImageView;
import com.briroza.qww.R;
import com.next.easytitlebar.view.EasyTitleBar;

/**
 * Implements butterknife's Unbinder, so the owner releases every binding made here with one call
 * to unbind().
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind(), which treats null here as
   * the sign that the bindings were already cleared.
   */
  private OrderDetailsActivity target;

  /**
   * Each view7f... field holds one view that received a click listener in the constructor.
   * unbind() reads these to remove the listeners, because by then the activity's own fields are
   * already null.
   */
  private View view7f0801e6;

  private View view7f080256;

  private View view7f080145;

  private View view7f080307;

  private View view7f08012c;

  private View view7f0802c7;

  private View view7f0801f0;

  private View view7f08014e;

  private View view7f080314;

  private View view7f080130;

  private View view7f080132;

  private View view7f08014c;

  /**
   * Binds against the window's decor view, so any id anywhere in the activity's content can be
   * found. The window must already hold the inflated layout, or the first required lookup throws.
   */
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds target against an explicit source view, which scopes the lookups to that subtree. Every
   * id below must exist inside source.
   */
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the id under source and casts the view to the given class. A
    // missing id or a wrong type throws IllegalStateException with the quoted field description in
    // its message, so a layout change shows up at binding time rather than as a later
    // NullPointerException.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.daifukuanStausTv = Utils.findRequiredViewAsType(source, R.id.daifukuan_staus_tv, "field 'daifukuanStausTv'", TextView.class);
    target.daifukuanStausTimeTv = Utils.findRequiredViewAsType(source, R.id.daifukuan_staus_time_tv, "field 'daifukuanStausTimeTv'", TextView.class);
    target.daifukuanLi = Utils.findRequiredViewAsType(source, R.id.daifukuan_li, "field 'daifukuanLi'", LinearLayout.class);
    target.daifahuoStausTv = Utils.findRequiredViewAsType(source, R.id.daifahuo_staus_tv, "field 'daifahuoStausTv'", TextView.class);
    target.daifahuoLi = Utils.findRequiredViewAsType(source, R.id.daifahuo_li, "field 'daifahuoLi'", LinearLayout.class);
    target.zitiTv = Utils.findRequiredViewAsType(source, R.id.ziti_tv, "field 'zitiTv'", TextView.class);
    target.selecetStoreTv = Utils.findRequiredViewAsType(source, R.id.selecet_store_tv, "field 'selecetStoreTv'", TextView.class);
    target.storeNameTv = Utils.findRequiredViewAsType(source, R.id.store_name_tv, "field 'storeNameTv'", TextView.class);
    target.storePhoneTv = Utils.findRequiredViewAsType(source, R.id.store_phone_tv, "field 'storePhoneTv'", TextView.class);
    target.storeAdressTv = Utils.findRequiredViewAsType(source, R.id.store_adress_tv, "field 'storeAdressTv'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.storeTimeTv = Utils.findRequiredViewAsType(source, R.id.store_time_tv, "field 'storeTimeTv'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.zitiRl = Utils.findRequiredViewAsType(source, R.id.ziti_rl, "field 'zitiRl'", RelativeLayout.class);
    target.yuliuPhoneTv = Utils.findRequiredViewAsType(source, R.id.yuliu_phone_tv, "field 'yuliuPhoneTv'", TextView.class);
    target.yuliuRl = Utils.findRequiredViewAsType(source, R.id.yuliu_rl, "field 'yuliuRl'", RelativeLayout.class);
    target.addressIv = Utils.findRequiredViewAsType(source, R.id.address_iv, "field 'addressIv'", ImageView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.orderPhoneTv = Utils.findRequiredViewAsType(source, R.id.order_phone_tv, "field 'orderPhoneTv'", TextView.class);
    target.orderAddressTv = Utils.findRequiredViewAsType(source, R.id.order_address_tv, "field 'orderAddressTv'", TextView.class);
    target.orderAddressRl = Utils.findRequiredViewAsType(source, R.id.order_address_rl, "field 'orderAddressRl'", RelativeLayout.class);
    target.addressRl = Utils.findRequiredViewAsType(source, R.id.address_rl, "field 'addressRl'", RelativeLayout.class);
    // The cast targets RoundRectImageView, so the layout must declare that widget or a subclass at
    // order_iv. A plain ImageView there would fail the cast.
    target.orderIv = Utils.findRequiredViewAsType(source, R.id.order_iv, "field 'orderIv'", RoundRectImageView.class);
    target.orderNameTv = Utils.findRequiredViewAsType(source, R.id.order_name_tv, "field 'orderNameTv'", TextView.class);
    target.guigeTv = Utils.findRequiredViewAsType(source, R.id.guige_tv, "field 'guigeTv'", TextView.class);
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'orderNumTv'", TextView.class);
    target.good_price_tv = Utils.findRequiredViewAsType(source, R.id.good_price_tv, "field 'good_price_tv'", TextView.class);
    target.orderPriceTv = Utils.findRequiredViewAsType(source, R.id.order_price_tv, "field 'orderPriceTv'", TextView.class);
    target.payPriceTv = Utils.findRequiredViewAsType(source, R.id.pay_price_tv, "field 'payPriceTv'", TextView.class);
    target.psTv = Utils.findRequiredViewAsType(source, R.id.ps_tv, "field 'psTv'", TextView.class);
    target.orderInfoLi = Utils.findRequiredViewAsType(source, R.id.order_info_li, "field 'orderInfoLi'", LinearLayout.class);
    // Clickable views use a two-step form. findRequiredView fetches the untyped View once, and
    // that one reference serves both the typed field and the listener. Its description names the
    // method as well as the field.
    view = Utils.findRequiredView(source, R.id.xiugai_tv, "field 'xiugaiTv' and method 'onViewClicked'");
    target.xiugaiTv = Utils.castView(view, R.id.xiugai_tv, "field 'xiugaiTv'", TextView.class);
    // Kept here in addition to target.xiugaiTv, because unbind() clears the target fields before
    // it detaches listeners.
    view7f0801e6 = view;
    // The anonymous listener captures the final parameter target, not this.target, so it keeps the
    // activity reachable until unbind() removes it. DebouncingOnClickListener drops clicks that
    // arrive before its posted re-enable has run on the main thread, which stops a double tap from
    // reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view in this binder calls the same handler. The clickedView argument is
        // the only thing that tells the twelve sources apart.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiugaimendian_tv, "field 'xiugaimendianTv' and method 'onViewClicked'");
    target.xiugaimendianTv = Utils.castView(view, R.id.xiugaimendian_tv, "field 'xiugaimendianTv'", TextView.class);
    view7f080256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.quxiao_tv, "field 'quxiaoTv' and method 'onViewClicked'");
    target.quxiaoTv = Utils.castView(view, R.id.quxiao_tv, "field 'quxiaoTv'", TextView.class);
    view7f080145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tixing_tv, "field 'tixingTv' and method 'onViewClicked'");
    target.tixingTv = Utils.castView(view, R.id.tixing_tv, "field 'tixingTv'", TextView.class);
    view7f080307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fukuan_tv, "field 'fukuanTv' and method 'onViewClicked'");
    target.fukuanTv = Utils.castView(view, R.id.fukuan_tv, "field 'fukuanTv'", TextView.class);
    view7f08012c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.wuliu_tv, "field 'wuliuTv' and method 'onViewClicked'");
    target.wuliuTv = Utils.castView(view, R.id.wuliu_tv, "field 'wuliuTv'", TextView.class);
    view7f0802c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouhuo_tv, "field 'shouhuoTv' and method 'onViewClicked'");
    target.shouhuoTv = Utils.castView(view, R.id.shouhuo_tv, "field 'shouhuoTv'", TextView.class);
    view7f0801f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // isshouhuoTv sits between clickable views but gets no listener. It therefore has no stored
    // view field, and unbind() only nulls it on the activity.
    target.isshouhuoTv = Utils.findRequiredViewAsType(source, R.id.isshouhuo_tv, "field 'isshouhuoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yiquhuo_tv, "field 'yiquhuoTv' and method 'onViewClicked'");
    target.yiquhuoTv = Utils.castView(view, R.id.yiquhuo_tv, "field 'yiquhuoTv'", TextView.class);
    view7f08014e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.zaiciTv = Utils.findRequiredViewAsType(source, R.id.zaici_tv, "field 'zaiciTv'", TextView.class);
    target.shangjiaTv = Utils.findRequiredViewAsType(source, R.id.shangjia_tv, "field 'shangjiaTv'", TextView.class);
    target.deleteTv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'deleteTv'", TextView.class);
    target.order_no_tv = Utils.findRequiredViewAsType(source, R.id.order_no_tv, "field 'order_no_tv'", TextView.class);
    target.createTime_tv = Utils.findRequiredViewAsType(source, R.id.createTime_tv, "field 'createTime_tv'", TextView.class);
    target.shifukuan_rl = Utils.findRequiredViewAsType(source, R.id.shifukuan_rl, "field 'shifukuan_rl'", RelativeLayout.class);
    target.fukuantime_tv = Utils.findRequiredViewAsType(source, R.id.fukuantime_tv, "field 'fukuantime_tv'", TextView.class);
    // The field name keeps its underscore form to match the activity's field tuikuan_tv. The
    // quoted description only affects the text of an error message.
    view = Utils.findRequiredView(source, R.id.tuikuan_tv, "field 'tuikuan_tv' and method 'onViewClicked'");
    target.tuikuan_tv = Utils.castView(view, R.id.tuikuan_tv, "field 'tuikuan_tv'", TextView.class);
    view7f080314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.kuaidiIv = Utils.findRequiredViewAsType(source, R.id.kuaidi_iv, "field 'kuaidiIv'", ImageView.class);
    target.kuaidiTv = Utils.findRequiredViewAsType(source, R.id.kuaidi_tv, "field 'kuaidiTv'", TextView.class);
    // A RelativeLayout, not a TextView, is clickable here. castView checks the type against
    // RelativeLayout, so switching that container in the layout to another layout class breaks
    // binding.
    view = Utils.findRequiredView(source, R.id.kuaidi_rl, "field 'kuaidiRl' and method 'onViewClicked'");
    target.kuaidiRl = Utils.castView(view, R.id.kuaidi_rl, "field 'kuaidiRl'", RelativeLayout.class);
    view7f080130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.kuaitimeTv = Utils.findRequiredViewAsType(source, R.id.kuaitime_tv, "field 'kuaitimeTv'", TextView.class);
    target.fahuotimeTv = Utils.findRequiredViewAsType(source, R.id.fahuotime_tv, "field 'fahuotimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tuihuo_tv, "field 'tuihuoTv' and method 'onViewClicked'");
    target.tuihuoTv = Utils.castView(view, R.id.tuihuo_tv, "field 'tuihuoTv'", TextView.class);
    view7f080132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tuihuoLi = Utils.findRequiredViewAsType(source, R.id.tuihuo_li, "field 'tuihuoLi'", LinearLayout.class);
    target.yiwanchengLi = Utils.findRequiredViewAsType(source, R.id.yiwancheng_li, "field 'yiwanchengLi'", LinearLayout.class);
    target.chengjiaoTv = Utils.findRequiredViewAsType(source, R.id.chengjiao_tv, "field 'chengjiaoTv'", TextView.class);
    target.mainLi = Utils.findRequiredViewAsType(source, R.id.main_li, "field 'mainLi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.chexiao_tv, "field 'chexiaoTv' and method 'onViewClicked'");
    target.chexiaoTv = Utils.castView(view, R.id.chexiao_tv, "field 'chexiaoTv'", TextView.class);
    view7f08014c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Releases in three steps: take and clear target, null every bound field on the activity, then
   * detach each stored listener.
   */
  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // Guards against a second call. target becomes null on the first call, so a repeated unbind()
    // throws instead of clearing an activity that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binder drops its reference to the activity. The local copy keeps the
    // activity reachable for the rest of the method.
    this.target = null;

    // After this block the activity's view fields are null, so activity code that runs after
    // unbind() and touches them gets a NullPointerException unless it checks first.
    target.titleBar = null;
    target.daifukuanStausTv = null;
    target.daifukuanStausTimeTv = null;
    target.daifukuanLi = null;
    target.daifahuoStausTv = null;
    target.daifahuoLi = null;
    target.zitiTv = null;
    target.selecetStoreTv = null;
    target.storeNameTv = null;
    target.storePhoneTv = null;
    target.storeAdressTv = null;
    target.tv1 = null;
    target.storeTimeTv = null;
    target.tv3 = null;
    target.zitiRl = null;
    target.yuliuPhoneTv = null;
    target.yuliuRl = null;
    target.addressIv = null;
    target.addressTv = null;
    target.orderPhoneTv = null;
    target.orderAddressTv = null;
    target.orderAddressRl = null;
    target.addressRl = null;
    target.orderIv = null;
    target.orderNameTv = null;
    target.guigeTv = null;
    target.orderNumTv = null;
    target.good_price_tv = null;
    target.orderPriceTv = null;
    target.payPriceTv = null;
    target.psTv = null;
    target.orderInfoLi = null;
    target.xiugaiTv = null;
    target.xiugaimendianTv = null;
    target.quxiaoTv = null;
    target.tixingTv = null;
    target.fukuanTv = null;
    target.wuliuTv = null;
    target.shouhuoTv = null;
    target.isshouhuoTv = null;
    target.yiquhuoTv = null;
    target.zaiciTv = null;
    target.shangjiaTv = null;
    target.deleteTv = null;
    target.order_no_tv = null;
    target.createTime_tv = null;
    target.shifukuan_rl = null;
    target.fukuantime_tv = null;
    target.tuikuan_tv = null;
    target.kuaidiIv = null;
    target.kuaidiTv = null;
    target.kuaidiRl = null;
    target.kuaitimeTv = null;
    target.fahuotimeTv = null;
    target.tuihuoTv = null;
    target.tuihuoLi = null;
    target.yiwanchengLi = null;
    target.chengjiaoTv = null;
    target.mainLi = null;
    target.chexiaoTv = null;

    // Passing null removes the anonymous listener and, with it, its captured reference to the
    // activity. The stored field is then cleared so the binder holds no views either. All twelve
    // stored views are handled the same way.
    view7f0801e6.setOnClickListener(null);
    view7f0801e6 = null;
    view7f080256.setOnClickListener(null);
    view7f080256 = null;
    view7f080145.setOnClickListener(null);
    view7f080145 = null;
    view7f080307.setOnClickListener(null);
    view7f080307 = null;
    view7f08012c.setOnClickListener(null);
    view7f08012c = null;
    view7f0802c7.setOnClickListener(null);
    view7f0802c7 = null;
    view7f0801f0.setOnClickListener(null);
    view7f0801f0 = null;
    view7f08014e.setOnClickListener(null);
    view7f08014e = null;
    view7f080314.setOnClickListener(null);
    view7f080314 = null;
    view7f080130.setOnClickListener(null);
    view7f080130 = null;
    view7f080132.setOnClickListener(null);
    view7f080132 = null;
    view7f08014c.setOnClickListener(null);
    // The last pair mirrors the last listener attached in the constructor. A new clickable view
    // needs a stored field, an assignment with a listener in the constructor, and a matching pair
    // here.
    view7f08014c = null;
  }
}
