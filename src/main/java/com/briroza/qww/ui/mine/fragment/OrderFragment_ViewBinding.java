/*
 * Looks up OrderFragment's list, main container and empty-state image under the given source view
 * and stores them in its fields. Binding throws when a view is missing or has a different type.
 * unbind nulls the fields so the fragment stops holding views, and it may be called only once.
 */
package com.briroza.qww.ui.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briroza.qww.R;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    target.infoRc = Utils.findRequiredViewAsType(source, R.id.info_rc, "field 'infoRc'", RecyclerView.class);
    target.mainLi = Utils.findRequiredViewAsType(source, R.id.main_li, "field 'mainLi'", LinearLayout.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.noData_iv, "field 'noDataIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderFragment target = this.target;
    // Guards against a second unbind after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoRc = null;
    target.mainLi = null;
    target.noDataIv = null;
  }
}
