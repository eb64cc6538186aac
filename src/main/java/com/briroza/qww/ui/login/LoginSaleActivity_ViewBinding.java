/*
 * Assigns LoginSaleActivity's title bar and text view from the given root, with no click handlers.
 * Each lookup is required, so a missing id fails at binding time instead of on first use. unbind
 * nulls both fields and throws if it is called a second time.
 */
package com.briroza.qww.ui.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briroza.qww.R;
import com.next.easytitlebar.view.EasyTitleBar;

public class LoginSaleActivity_ViewBinding implements Unbinder {
  private LoginSaleActivity target;

  @UiThread
  public LoginSaleActivity_ViewBinding(LoginSaleActivity target) {
    // The decor view is the search root, so binding has to come after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginSaleActivity_ViewBinding(LoginSaleActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.aboutTv = Utils.findRequiredViewAsType(source, R.id.about_tv, "field 'aboutTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginSaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.aboutTv = null;
  }
}
