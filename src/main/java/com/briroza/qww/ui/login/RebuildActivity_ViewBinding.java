/*
 * Binds RebuildActivity's title bar, two password fields and next button from the given root, and
 * routes debounced clicks on the button to onViewClicked. The button view is kept so unbind can
 * remove its listener. unbind also clears all fields and throws if the bindings were already
 * cleared.
 */
package com.briroza.qww.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroza.qww.R;
import com.next.easytitlebar.view.EasyTitleBar;

public class RebuildActivity_ViewBinding implements Unbinder {
  private RebuildActivity target;

  private View nextView;

  @UiThread
  public RebuildActivity_ViewBinding(RebuildActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RebuildActivity_ViewBinding(final RebuildActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.pwdEdit = Utils.findRequiredViewAsType(source, R.id.pwd_edit, "field 'pwdEdit'", EditText.class);
    target.pwdNewEdit = Utils.findRequiredViewAsType(source, R.id.pwdNew_edit, "field 'pwdNewEdit'", EditText.class);
    // The button is looked up once as a plain View, so the same instance both gets the listener
    // and is cast into the nextTv field.
    View view = Utils.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onViewClicked'");
    target.nextTv = Utils.castView(view, R.id.next_tv, "field 'nextTv'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no arguments here, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RebuildActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.pwdEdit = null;
    target.pwdNewEdit = null;
    target.nextTv = null;

    // Detaching the listener drops its reference to the activity before the view field is
    // released.
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
