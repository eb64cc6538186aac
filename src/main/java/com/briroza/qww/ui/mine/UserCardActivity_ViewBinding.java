/*
 * Wires UserCardActivity's annotated views and its add_bank_tv click handler, and undoes both on
 * unbind. add_bank_tv is looked up once, stored in the field after a type check, and given a
 * listener that calls onViewClicked. The view is also kept here so unbind can remove that
 * listener.
 */
package com.briroza.qww.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroza.qww.R;
import com.next.easytitlebar.view.EasyTitleBar;

public class UserCardActivity_ViewBinding implements Unbinder {
  private UserCardActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's field has been nulled.
   */
  private View addBankView;

  public UserCardActivity_ViewBinding(UserCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserCardActivity_ViewBinding(final UserCardActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.infoRc = Utils.findRequiredViewAsType(source, R.id.info_rc, "field 'infoRc'", RecyclerView.class);
    // The message names both the field and the method, since this one view serves both.
    View view = Utils.findRequiredView(source, R.id.add_bank_tv, "field 'addBankTv' and method 'onViewClicked'");
    target.addBankTv = Utils.castView(view, R.id.add_bank_tv, "field 'addBankTv'", TextView.class);
    addBankView = view;
    // DebouncingOnClickListener ignores further clicks until it resets on the main thread, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UserCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.infoRc = null;
    target.addBankTv = null;

    // Removing the listener releases its reference to the activity captured in the constructor.
    addBankView.setOnClickListener(null);
    addBankView = null;
  }
}
