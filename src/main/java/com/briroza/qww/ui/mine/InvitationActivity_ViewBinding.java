/*
 * Binds InvitationActivity's view fields by id from a root view and sends clicks on copy_tv and
 * btn_ok to onViewClicked through debouncing listeners. The two clickable views are kept in fields
 * so that unbind can detach their listeners. unbind clears every bound field and may run only
 * once.
 */
package com.briroza.qww.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroza.qww.R;
import com.next.easytitlebar.view.EasyTitleBar;

public class InvitationActivity_ViewBinding implements Unbinder {
  private InvitationActivity target;

  private View view2131165373;

  private View view2131165320;

  public InvitationActivity_ViewBinding(InvitationActivity target) {
    // The one-argument form uses the window's decor view as the root, so the activity's content
    // must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public InvitationActivity_ViewBinding(final InvitationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when an id is missing from the layout or belongs to a different
    // view type, so layout changes must keep these ids and types.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.textTv = Utils.findRequiredViewAsType(source, R.id.text_tv, "field 'textTv'", TextView.class);
    target.invitationTv = Utils.findRequiredViewAsType(source, R.id.invitation_tv, "field 'invitationTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copy_tv, "field 'copyTv' and method 'onViewClicked'");
    target.copyTv = Utils.castView(view, R.id.copy_tv, "field 'copyTv'", TextView.class);
    // Kept so that unbind can remove this listener later.
    view2131165373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons share onViewClicked, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.qaIv = Utils.findRequiredViewAsType(source, R.id.qa_iv, "field 'qaIv'", ImageView.class);
    target.downRl = Utils.findRequiredViewAsType(source, R.id.down_rl, "field 'downRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    view2131165320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvitationActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.textTv = null;
    target.invitationTv = null;
    target.copyTv = null;
    target.qaIv = null;
    target.downRl = null;
    target.btnOk = null;

    view2131165373.setOnClickListener(null);
    view2131165373 = null;
    view2131165320.setOnClickListener(null);
    view2131165320 = null;
  }
}
