/*
 * Looks up the activity's title bar and list by id and stores them in its fields, then clears them
 * again on unbind; a second unbind throws because target is nulled on the first.
 */
package com.briroza.qww.ui.mine;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briroza.qww.R;
import com.next.easytitlebar.view.EasyTitleBar;

public class RefundOrderActivity_ViewBinding implements Unbinder {
  private RefundOrderActivity target;

  @UiThread
  public RefundOrderActivity_ViewBinding(RefundOrderActivity target) {
    // With no root given, the search starts from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundOrderActivity_ViewBinding(RefundOrderActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.infoRc = Utils.findRequiredViewAsType(source, R.id.info_rc, "field 'infoRc'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RefundOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.infoRc = null;
  }
}
