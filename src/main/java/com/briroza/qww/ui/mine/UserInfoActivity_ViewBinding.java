/*
 * Attaches UserInfoActivity's annotated view fields to views found under a root view and wires the
 * four row clicks to onViewClicked. The one-argument constructor uses the activity's decor view as
 * the root. Each clickable row is looked up once and stored both in the activity field and in a
 * private field here. That private copy lets unbind remove the listener after the activity's
 * fields are nulled. unbind can run once per instance.
 */
package com.briroza.qww.ui.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroza.qclibrary.view.CircleImageView;
import com.briroza.qww.R;
import com.next.easytitlebar.view.EasyTitleBar;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * Private references to the clickable rows, kept so unbind can clear their listeners
   * independently of the activity's fields.
   */
  private View userHeadRlClick;
  private View userNameRlClick;
  private View userPhoneRlClick;
  private View userBankRlClick;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so the layout and the field types must match.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.userHeadIv = Utils.findRequiredViewAsType(source, R.id.user_head_iv, "field 'userHeadIv'", CircleImageView.class);
    // The row is looked up as a plain View first because the same view serves both the field and
    // the click listener; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.user_head_rl, "field 'userHeadRl' and method 'onViewClicked'");
    target.userHeadRl = Utils.castView(view, R.id.user_head_rl, "field 'userHeadRl'", RelativeLayout.class);
    userHeadRlClick = view;
    // The debouncing listener filters out rapid repeat clicks, so a quick double tap does not open
    // the popup or a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_name_rl, "field 'userNameRl' and method 'onViewClicked'");
    target.userNameRl = Utils.castView(view, R.id.user_name_rl, "field 'userNameRl'", RelativeLayout.class);
    userNameRlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.userPhoneTv = Utils.findRequiredViewAsType(source, R.id.user_phone_tv, "field 'userPhoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_phone_rl, "field 'userPhoneRl' and method 'onViewClicked'");
    target.userPhoneRl = Utils.castView(view, R.id.user_phone_rl, "field 'userPhoneRl'", RelativeLayout.class);
    userPhoneRlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.userBankTv = Utils.findRequiredViewAsType(source, R.id.user_bank_tv, "field 'userBankTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_bank_rl, "field 'userBankRl' and method 'onViewClicked'");
    target.userBankRl = Utils.castView(view, R.id.user_bank_rl, "field 'userBankRl'", RelativeLayout.class);
    userBankRlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // Clearing target first makes any second call to unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.userHeadIv = null;
    target.userHeadRl = null;
    target.userNameTv = null;
    target.userNameRl = null;
    target.userPhoneTv = null;
    target.userPhoneRl = null;
    target.userBankTv = null;
    target.userBankRl = null;

    // Removing each listener drops the reference from the view back to the activity through the
    // anonymous listener.
    userHeadRlClick.setOnClickListener(null);
    userHeadRlClick = null;
    userNameRlClick.setOnClickListener(null);
    userNameRlClick = null;
    userPhoneRlClick.setOnClickListener(null);
    userPhoneRlClick = null;
    userBankRlClick.setOnClickListener(null);
    userBankRlClick = null;
  }
}
