/*
 * Wires LoginActivity's annotated fields to views in the given root and routes clicks on four of
 * them to onViewClicked. The constructor looks up each required view by id and casts it to the
 * field's type. It keeps the clickable views so unbind can detach their listeners later. unbind
 * clears every field and listener and can be called only once.
 */
package com.briroza.qww.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroza.qww.R;
import com.next.easytitlebar.view.EasyTitleBar;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginBtnView;
  private View registView;
  private View forgetView;
  private View textView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so it must run after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // A required lookup throws an exception naming the field if the id is missing or the view has
    // the wrong type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
    target.pwdEdit = Utils.findRequiredViewAsType(source, R.id.pwd_edit, "field 'pwdEdit'", EditText.class);
    // The description string is the text that appears in that exception.
    View view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", TextView.class);
    // Kept so unbind can remove the listener from this exact view.
    loginBtnView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap sends only one login request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_tv, "field 'registTv' and method 'onViewClicked'");
    target.registTv = Utils.castView(view, R.id.regist_tv, "field 'registTv'", TextView.class);
    registView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_tv, "field 'forgetTv' and method 'onViewClicked'");
    target.forgetTv = Utils.castView(view, R.id.forget_tv, "field 'forgetTv'", TextView.class);
    forgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox gets no click binding here, because its listener is set in initEventAndData.
    target.xieyiCn = Utils.findRequiredViewAsType(source, R.id.xieyi_cn, "field 'xieyiCn'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.text, "field 'text' and method 'onViewClicked'");
    target.text = Utils.castView(view, R.id.text, "field 'text'", TextView.class);
    textView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.phoneEdit = null;
    target.pwdEdit = null;
    target.loginBtn = null;
    target.registTv = null;
    target.forgetTv = null;
    target.xieyiCn = null;
    target.text = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // the activity.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    registView.setOnClickListener(null);
    registView = null;
    forgetView.setOnClickListener(null);
    forgetView = null;
    textView.setOnClickListener(null);
    textView = null;
  }
}
