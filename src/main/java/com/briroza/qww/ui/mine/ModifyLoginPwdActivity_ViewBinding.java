/*
 * Assigns the title bar, both password fields and next_tv by id, and forwards taps on next_tv to
 * the no-argument onViewClicked through a debouncing listener. The clicked view is stored so that
 * unbind can remove its listener. unbind nulls the fields and throws on a repeated call.
 */
package com.briroza.qww.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroza.qww.R;
import com.next.easytitlebar.view.EasyTitleBar;

public class ModifyLoginPwdActivity_ViewBinding implements Unbinder {
  private ModifyLoginPwdActivity target;

  private View view2131165573;

  public ModifyLoginPwdActivity_ViewBinding(ModifyLoginPwdActivity target) {
    // Uses the window's decor view as the root, so the activity's content must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyLoginPwdActivity_ViewBinding(final ModifyLoginPwdActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.pwdEdit = Utils.findRequiredViewAsType(source, R.id.pwd_edit, "field 'pwdEdit'", EditText.class);
    target.pwdNewEdit = Utils.findRequiredViewAsType(source, R.id.pwdNew_edit, "field 'pwdNewEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onViewClicked'");
    target.nextTv = Utils.castView(view, R.id.next_tv, "field 'nextTv'", TextView.class);
    view2131165573 = view;
    // The debouncing listener drops further taps until the main thread has handled the current
    // one, so a fast double tap does not send two change-password requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ModifyLoginPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.pwdEdit = null;
    target.pwdNewEdit = null;
    target.nextTv = null;

    // Removing the listener drops its reference to the target activity.
    view2131165573.setOnClickListener(null);
    view2131165573 = null;
  }
}
