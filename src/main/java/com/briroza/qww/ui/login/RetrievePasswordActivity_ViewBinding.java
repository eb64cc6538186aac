/*
 * Connects RetrievePasswordActivity's @BindView fields and onViewClicked to views found by id, and
 * undoes this in unbind. clearCode_iv, getCode_tv and next_tv are each kept in their own View
 * field and given a DebouncingOnClickListener that forwards to target.onViewClicked. titleBar,
 * codeTv, phoneEd and codeEdit are only assigned to fields. unbind clears all of these and may run
 * only once.
 */
package com.briroza.qww.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroza.qww.R;
import com.next.easytitlebar.view.EasyTitleBar;

public class RetrievePasswordActivity_ViewBinding implements Unbinder {
  private RetrievePasswordActivity target;

  private View view7f0700a9;

  private View view7f0700f2;

  private View view7f070185;

  public RetrievePasswordActivity_ViewBinding(RetrievePasswordActivity target) {
    // Searches the activity's decor view, so the layout must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RetrievePasswordActivity_ViewBinding(final RetrievePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when its id is absent or the view has another type, so a layout
    // missing any of these views fails at bind time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.codeTv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'codeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clearCode_iv, "field 'clearCodeIv' and method 'onViewClicked'");
    target.clearCodeIv = Utils.castView(view, R.id.clearCode_iv, "field 'clearCodeIv'", ImageView.class);
    view7f0700a9 = view;
    // The debouncing listener filters a click that follows another too quickly, so a double tap on
    // the code or next button reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.getCode_tv, "field 'getCodeTv' and method 'onViewClicked'");
    target.getCodeTv = Utils.castView(view, R.id.getCode_tv, "field 'getCodeTv'", TextView.class);
    view7f0700f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onViewClicked'");
    target.nextTv = Utils.castView(view, R.id.next_tv, "field 'nextTv'", TextView.class);
    view7f070185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneEd = Utils.findRequiredViewAsType(source, R.id.phone_ed, "field 'phoneEd'", EditText.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'codeEdit'", EditText.class);
  }

  @Override
  public void unbind() {
    RetrievePasswordActivity target = this.target;
    // A second unbind throws instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.codeTv = null;
    target.clearCodeIv = null;
    target.getCodeTv = null;
    target.nextTv = null;
    target.phoneEd = null;
    target.codeEdit = null;

    // Removing the listeners stops these views from holding a reference to the unbound activity.
    view7f0700a9.setOnClickListener(null);
    view7f0700a9 = null;
    view7f0700f2.setOnClickListener(null);
    view7f0700f2 = null;
    view7f070185.setOnClickListener(null);
    view7f070185 = null;
  }
}
