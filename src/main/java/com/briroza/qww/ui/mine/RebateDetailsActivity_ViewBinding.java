/*
 * Looks up RebateDetailsActivity's title bar and text view under a root, by default the window's
 * decor view, assigns both as required views, and clears them in unbind.
 */
package com.briroza.qww.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briroza.qww.R;
import com.next.easytitlebar.view.EasyTitleBar;

public class RebateDetailsActivity_ViewBinding implements Unbinder {
  private RebateDetailsActivity target;

  public RebateDetailsActivity_ViewBinding(RebateDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RebateDetailsActivity_ViewBinding(RebateDetailsActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    RebateDetailsActivity target = this.target;
    // unbind may run once; a second call throws because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.text = null;
  }
}
