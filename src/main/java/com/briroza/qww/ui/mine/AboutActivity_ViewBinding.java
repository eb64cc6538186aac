/*
 * Assigns AboutActivity's title bar and the WebView stored in the field contentTv from views found
 * by id in the source view; unbind nulls both and throws if called again. The one-argument
 * constructor searches the decor view, so it must run after the content view is set.
 */
package com.briroza.qww.ui.mine;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briroza.qww.R;
import com.next.easytitlebar.view.EasyTitleBar;

/**
 * Also serves HelpActivity, which extends AboutActivity: ButterKnife falls back to the superclass binding.
 */
public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", WebView.class);
  }

  /**
   * Because target is cleared first, calling unbind twice throws instead of silently nulling the
   * fields again.
   */
  @Override
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.contentTv = null;
  }
}
