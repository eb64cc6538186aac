/*
 * Binds ConfirmOrderActivity's order screen, including mode, address, store details, note and
 * phone inputs, item list and payment summary, from the decor view or a given source view. Taps on
 * six views go to one onViewClicked(View) that receives the tapped view. Each of the six is also
 * kept in a view7f field, written once here and read only by unbind. unbind nulls all 31 activity
 * fields, then detaches the six listeners, and throws if called a second time.
 */
package com.briroza.qww.ui.shopcar;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroza.qww.R;
import com.next.easytitlebar.view.EasyTitleBar;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind clears it first and uses it to reject a second call.
   */
  private ConfirmOrderActivity target;

  /**
   * This and the following view7f fields each hold one click target so unbind can remove its
   * listener.
   */
  private View view7f09012b;

  private View view7f09012e;

  private View view7f090133;

  private View view7f090137;

  private View view7f090147;

  private View view7f09013a;

  /**
   * Searches the whole window, so it must run after the activity's content view is set.
   */
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id here must be present in source; a missing one throws IllegalStateException with the
   * quoted description, at bind time.
   */
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // Lookups run in order and any one can throw; on a throw, fields above stay assigned and
    // fields below stay null.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.modeTv = Utils.findRequiredViewAsType(source, R.id.mode_tv, "field 'modeTv'", TextView.class);
    // For views that are both field and click target, the view is found once, cast to the field
    // type, stored for unbind, then given its listener.
    view = Utils.findRequiredView(source, R.id.mode_rl, "field 'modeRl' and method 'onViewClicked'");
    target.modeRl = Utils.castView(view, R.id.mode_rl, "field 'modeRl'", RelativeLayout.class);
    view7f09012b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, the only thing that tells the shared handler which of the six
        // targets was used.
        target.onViewClicked(p0);
      }
    });
    target.orderNameTv = Utils.findRequiredViewAsType(source, R.id.order_name_tv, "field 'orderNameTv'", TextView.class);
    target.orderPhoneTv = Utils.findRequiredViewAsType(source, R.id.order_phone_tv, "field 'orderPhoneTv'", TextView.class);
    target.orderPriceTv = Utils.findRequiredViewAsType(source, R.id.order_price_tv, "field 'orderPriceTv'", TextView.class);
    target.orderAddressTv = Utils.findRequiredViewAsType(source, R.id.order_address_tv, "field 'orderAddressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_address_rl, "field 'orderAddressRl' and method 'onViewClicked'");
    target.orderAddressRl = Utils.castView(view, R.id.order_address_rl, "field 'orderAddressRl'", RelativeLayout.class);
    view7f09012e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addAddressTv = Utils.findRequiredViewAsType(source, R.id.add_address_tv, "field 'addAddressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_address_rl, "field 'addAddressRl' and method 'onViewClicked'");
    target.addAddressRl = Utils.castView(view, R.id.add_address_rl, "field 'addAddressRl'", RelativeLayout.class);
    view7f090133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The store and pickup views that follow are bound as fields only, so taps on them reach no
    // handler from this binding.
    target.zitiTv = Utils.findRequiredViewAsType(source, R.id.ziti_tv, "field 'zitiTv'", TextView.class);
    target.zitiRl = Utils.findRequiredViewAsType(source, R.id.ziti_rl, "field 'zitiRl'", RelativeLayout.class);
    target.storeNameTv = Utils.findRequiredViewAsType(source, R.id.store_name_tv, "field 'storeNameTv'", TextView.class);
    target.storePhoneTv = Utils.findRequiredViewAsType(source, R.id.store_phone_tv, "field 'storePhoneTv'", TextView.class);
    target.storeAdressTv = Utils.findRequiredViewAsType(source, R.id.store_adress_tv, "field 'storeAdressTv'", TextView.class);
    target.storeTimeTv = Utils.findRequiredViewAsType(source, R.id.store_time_tv, "field 'storeTimeTv'", TextView.class);
    target.addressIv = Utils.findRequiredViewAsType(source, R.id.address_iv, "field 'addressIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.selecet_store_tv, "field 'selecetStoreTv' and method 'onViewClicked'");
    target.selecetStoreTv = Utils.castView(view, R.id.selecet_store_tv, "field 'selecetStoreTv'", TextView.class);
    view7f090137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The quoted strings appear only in the exception message when a lookup or cast fails; they do
    // not affect binding.
    target.address_rl = Utils.findRequiredViewAsType(source, R.id.address_rl, "field 'address_rl'", RelativeLayout.class);
    // yuliu_phone_tv must be an EditText in the layout despite the Tv suffix on the field name;
    // otherwise the typed lookup throws.
    target.yuliuPhoneTv = Utils.findRequiredViewAsType(source, R.id.yuliu_phone_tv, "field 'yuliuPhoneTv'", EditText.class);
    target.yuliuRl = Utils.findRequiredViewAsType(source, R.id.yuliu_rl, "field 'yuliuRl'", RelativeLayout.class);
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'orderNumTv'", TextView.class);
    target.psEd = Utils.findRequiredViewAsType(source, R.id.ps_ed, "field 'psEd'", EditText.class);
    // btnOk is a field and a click target, routed like the others to onViewClicked with the tapped
    // view.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    view7f090147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The order info layout, the RecyclerView, the main layout and the two payment text views are
    // fields only, with no listeners.
    target.orderInfoLi = Utils.findRequiredViewAsType(source, R.id.order_info_li, "field 'orderInfoLi'", LinearLayout.class);
    target.infoRc = Utils.findRequiredViewAsType(source, R.id.info_rc, "field 'infoRc'", RecyclerView.class);
    target.main_Li = Utils.findRequiredViewAsType(source, R.id.main_li, "field 'main_Li'", LinearLayout.class);
    target.payNumTv = Utils.findRequiredViewAsType(source, R.id.pay_num_tv, "field 'payNumTv'", TextView.class);
    target.payModeTv = Utils.findRequiredViewAsType(source, R.id.pay_mode_tv, "field 'payModeTv'", TextView.class);
    // tv1 is the last click target; tv3, bound after it, gets no listener.
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    view7f09013a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading and clearing target first makes a second call throw before any view7f field, already
    // null by then, is used.
    ConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments any activity code that reads these fields gets null, so such code
    // must not run after unbind.
    target.titleBar = null;
    target.modeTv = null;
    target.modeRl = null;
    target.orderNameTv = null;
    target.orderPhoneTv = null;
    target.orderPriceTv = null;
    target.orderAddressTv = null;
    target.orderAddressRl = null;
    target.addAddressTv = null;
    target.addAddressRl = null;
    target.zitiTv = null;
    target.zitiRl = null;
    target.storeNameTv = null;
    target.storePhoneTv = null;
    target.storeAdressTv = null;
    target.storeTimeTv = null;
    target.addressIv = null;
    target.selecetStoreTv = null;
    target.address_rl = null;
    target.yuliuPhoneTv = null;
    target.yuliuRl = null;
    target.orderNumTv = null;
    target.psEd = null;
    target.btnOk = null;
    target.orderInfoLi = null;
    target.infoRc = null;
    target.main_Li = null;
    target.payNumTv = null;
    target.payModeTv = null;
    target.tv1 = null;
    target.tv3 = null;

    // Each listener captures target, so it is detached before its holder is nulled; otherwise the
    // view would keep the activity reachable.
    view7f09012b.setOnClickListener(null);
    view7f09012b = null;
    view7f09012e.setOnClickListener(null);
    view7f09012e = null;
    view7f090133.setOnClickListener(null);
    view7f090133 = null;
    view7f090137.setOnClickListener(null);
    view7f090137 = null;
    view7f090147.setOnClickListener(null);
    view7f090147 = null;
    view7f09013a.setOnClickListener(null);
    view7f09013a = null;
  }
}
