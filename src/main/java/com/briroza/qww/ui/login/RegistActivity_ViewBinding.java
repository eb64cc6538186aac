/*
 * Connects RegistActivity's @BindView fields and its onViewClicked handler to views found by id,
 * and undoes this in unbind. The constructor looks up each view under a root and assigns the typed
 * field. For getCode_tv, regist_tv and protocolStr it also keeps the view in its own View field
 * and installs a DebouncingOnClickListener that forwards to target.onViewClicked. unbind clears
 * the same fields and listeners, and it may run only once.
 */
package com.briroza.qww.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroza.qww.R;

public class RegistActivity_ViewBinding implements Unbinder {
  private RegistActivity target;

  private View view7f0700f2;

  private View view7f0701d1;

  private View view7f0701bb;

  public RegistActivity_ViewBinding(RegistActivity target) {
    // Uses the activity's decor view as the search root, so the layout must already be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw when an id is absent or the view has
    // another type, so a layout that drops one of these ids fails here, at bind time.
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'codeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getCode_tv, "field 'getCodeTv' and method 'onViewClicked'");
    target.getCodeTv = Utils.castView(view, R.id.getCode_tv, "field 'getCodeTv'", TextView.class);
    view7f0700f2 = view;
    // The debouncing listener filters a click that follows another too quickly, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.invitationCodeEdit = Utils.findRequiredViewAsType(source, R.id.invitation_code_edit, "field 'invitationCodeEdit'", EditText.class);
    target.invitationTv = Utils.findRequiredViewAsType(source, R.id.invitation_tv, "field 'invitationTv'", TextView.class);
    target.pwdEdit = Utils.findRequiredViewAsType(source, R.id.pwd_edit, "field 'pwdEdit'", EditText.class);
    target.pwdNewEdit = Utils.findRequiredViewAsType(source, R.id.pwdNew_edit, "field 'pwdNewEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.regist_tv, "field 'registTv' and method 'onViewClicked'");
    target.registTv = Utils.castView(view, R.id.regist_tv, "field 'registTv'", TextView.class);
    view7f0701d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // protocolStr has no field on the target; its view is kept only so unbind can detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.protocolStr, "method 'onViewClicked'");
    view7f0701bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegistActivity target = this.target;
    // A second unbind throws instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEdit = null;
    target.codeEdit = null;
    target.getCodeTv = null;
    target.invitationCodeEdit = null;
    target.invitationTv = null;
    target.pwdEdit = null;
    target.pwdNewEdit = null;
    target.registTv = null;

    // Removing the listeners stops these views from holding a reference to the unbound activity.
    view7f0700f2.setOnClickListener(null);
    view7f0700f2 = null;
    view7f0701d1.setOnClickListener(null);
    view7f0701d1 = null;
    view7f0701bb.setOnClickListener(null);
    view7f0701bb = null;
  }
}
