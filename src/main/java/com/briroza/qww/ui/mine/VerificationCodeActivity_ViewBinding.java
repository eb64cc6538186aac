/*
 * Connects VerificationCodeActivity's annotated fields to views and routes clicks on the clear,
 * get-code and OK views to its onViewClicked. The constructor looks up every view under a source
 * view and throws when one is missing or has the wrong type. It keeps each clickable view in a
 * field so that unbind can detach its listener later. unbind may run only once; it empties the
 * activity's view fields, removes the listeners and drops the target reference.
 */
package com.briroza.qww.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroza.qww.R;
import com.next.easytitlebar.view.EasyTitleBar;

public class VerificationCodeActivity_ViewBinding implements Unbinder {
  private VerificationCodeActivity target;

  private View view7f0700ac;

  private View view7f0700f2;

  private View view7f070088;

  /**
   * Uses the window's decor view as the source, so the activity's layout must already be set when
   * this runs.
   */
  public VerificationCodeActivity_ViewBinding(VerificationCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerificationCodeActivity_ViewBinding(final VerificationCodeActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.codeTv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'codeTv'", TextView.class);
    // The description string only feeds the error message raised when the view is missing or of
    // another type.
    view = Utils.findRequiredView(source, R.id.clear_iv, "field 'clearIv' and method 'onViewClicked'");
    target.clearIv = Utils.castView(view, R.id.clear_iv, "field 'clearIv'", ImageView.class);
    view7f0700ac = view;
    // All three listeners forward to the same onViewClicked, which tells the views apart by their
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.getCode_tv, "field 'getCodeTv' and method 'onViewClicked'");
    target.getCodeTv = Utils.castView(view, R.id.getCode_tv, "field 'getCodeTv'", TextView.class);
    view7f0700f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    view7f070088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'codeEdit'", EditText.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    VerificationCodeActivity target = this.target;
    // A second unbind throws here instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.codeTv = null;
    target.clearIv = null;
    target.getCodeTv = null;
    target.btnOk = null;
    target.codeEdit = null;
    target.text = null;

    // Removing the listeners drops their references to the target, so the views no longer hold the
    // activity.
    view7f0700ac.setOnClickListener(null);
    view7f0700ac = null;
    view7f0700f2.setOnClickListener(null);
    view7f0700f2 = null;
    view7f070088.setOnClickListener(null);
    view7f070088 = null;
  }
}
