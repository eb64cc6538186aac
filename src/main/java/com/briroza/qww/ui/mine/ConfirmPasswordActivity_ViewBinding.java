/*
 * Finds ConfirmPasswordActivity's input row, confirm button, title bar, hint text and six password
 * boxes under a root view, assigns them to the activity's fields and forwards confirm clicks to
 * OnClick; unbind reverses this once. Every lookup is required, so a missing id throws at bind
 * time.
 */
package com.briroza.qww.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroza.qww.R;
import com.next.easytitlebar.view.EasyTitleBar;

public class ConfirmPasswordActivity_ViewBinding implements Unbinder {
  private ConfirmPasswordActivity target;

  /**
   * Held so that unbind can remove the click listener after bt_tv has been nulled.
   */
  private View bt_tvView;

  public ConfirmPasswordActivity_ViewBinding(ConfirmPasswordActivity target) {
    // Defaults the search root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmPasswordActivity_ViewBinding(final ConfirmPasswordActivity target, View source) {
    this.target = target;

    target.input_ll = Utils.findRequiredViewAsType(source, R.id.input_ll, "field 'input_ll'", LinearLayout.class);
    View view;
    // Fetched untyped once so that the same view serves both the bt_tv field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'bt_tv' and method 'OnClick'");
    target.bt_tv = Utils.castView(view, R.id.btn_ok, "field 'bt_tv'", TextView.class);
    bt_tvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so OnClick's switch sees btn_ok's id.
        target.OnClick(p0);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBars, "field 'titleBar'", EasyTitleBar.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    // Collects the boxes in tv_pass1 to tv_pass6 order, and the activity's indices 0-5 depend on
    // this order; each lookup is required, so none is null and the filter removes nothing.
    target.pswTextViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_pass1, "field 'pswTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_pass2, "field 'pswTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_pass3, "field 'pswTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_pass4, "field 'pswTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_pass5, "field 'pswTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_pass6, "field 'pswTextViews'", TextView.class));
  }

  @Override
  public void unbind() {
    ConfirmPasswordActivity target = this.target;
    // A cleared target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.input_ll = null;
    target.bt_tv = null;
    target.titleBar = null;
    target.text = null;
    target.pswTextViews = null;

    // Detaching the listener drops its reference to the activity.
    bt_tvView.setOnClickListener(null);
    bt_tvView = null;
  }
}
