/*
 * Finds SaleActivity's title bar and about_tv by id and assigns them to its fields, failing with
 * the field name if either is missing. unbind clears both fields once and throws if it is called
 * again.
 */
package com.briroza.qww.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briroza.qww.R;
import com.next.easytitlebar.view.EasyTitleBar;

public class SaleActivity_ViewBinding implements Unbinder {
  private SaleActivity target;

  public SaleActivity_ViewBinding(SaleActivity target) {
    // Searches from the window's decor view, so the whole activity layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  public SaleActivity_ViewBinding(SaleActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.aboutTv = Utils.findRequiredViewAsType(source, R.id.about_tv, "field 'aboutTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.aboutTv = null;
  }
}
