/*
 * Assigns ContactActivity's title bar and WebView from a root view, throwing if either id is
 * missing, and nulls both fields in unbind. No listeners are registered, so unbind only clears the
 * fields and guards against a second call.
 */
package com.briroza.qww.ui.mine;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briroza.qww.R;
import com.next.easytitlebar.view.EasyTitleBar;

public class ContactActivity_ViewBinding implements Unbinder {
  private ContactActivity target;

  public ContactActivity_ViewBinding(ContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContactActivity_ViewBinding(ContactActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", WebView.class);
  }

  @Override
  public void unbind() {
    ContactActivity target = this.target;
    // Throws if unbind already ran, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.contentTv = null;
  }
}
