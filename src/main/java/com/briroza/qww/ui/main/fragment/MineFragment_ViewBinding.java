/*
 * Binds MineFragment's profile rows, order-status text views and info views from the root view it
 * is given, and sends taps on seventeen views to one onViewClicked(View) that receives the tapped
 * view. Each clickable view is also held in its own view7f field, written once here and read only
 * by unbind. unbind nulls the fragment's fields, then detaches and drops every held listener. Only
 * the two-argument constructor exists, so the caller must pass the fragment's inflated root view.
 */
package com.briroza.qww.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroza.qclibrary.view.CircleImageView;
import com.briroza.qww.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null and uses that to reject a second
   * call.
   */
  private MineFragment target;

  /**
   * This and the following view7f fields each hold one click target, so that unbind can reach
   * views that have a listener but, in some cases, no fragment field.
   */
  private View view7f090153;

  private View view7f09015a;

  private View view7f090160;

  private View view7f090161;

  private View view7f090164;

  private View view7f090165;

  private View view7f09015b;

  private View view7f09015c;

  private View view7f09015d;

  private View view7f09015e;

  private View view7f09015f;

  private View view7f090159;

  private View view7f090166;

  private View view7f090167;

  private View view7f090163;

  private View view7f090155;

  private View view7f090162;

  /**
   * Every id looked up here must exist in source; a missing one makes findRequiredView throw
   * IllegalStateException with the quoted description, at bind time rather than at first use.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // For a view that is both a field and a click target, the order is: find once, cast to the
    // field type, store in its view7f holder, attach the listener.
    view = Utils.findRequiredView(source, R.id.user_info_rl, "field 'userInfoRl' and method 'onViewClicked'");
    // castView throws if the found view is not a RelativeLayout, naming the field from the quoted
    // text in the message.
    target.userInfoRl = Utils.castView(view, R.id.user_info_rl, "field 'userInfoRl'", RelativeLayout.class);
    view7f090153 = view;
    // All listeners here call the same onViewClicked with the tapped view p0, so which action runs
    // depends only on p0; a new click target needs its own block here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookups run top to bottom and any one can throw; if one does, fields assigned above it stay
    // set and those below stay null.
    view = Utils.findRequiredView(source, R.id.user_order_rl, "field 'userOrderRl' and method 'onViewClicked'");
    target.userOrderRl = Utils.castView(view, R.id.user_order_rl, "field 'userOrderRl'", RelativeLayout.class);
    view7f09015a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_wallet_rl, "field 'userWalletRl' and method 'onViewClicked'");
    target.userWalletRl = Utils.castView(view, R.id.user_wallet_rl, "field 'userWalletRl'", RelativeLayout.class);
    view7f090160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_team_rl, "field 'userTeamRl' and method 'onViewClicked'");
    target.userTeamRl = Utils.castView(view, R.id.user_team_rl, "field 'userTeamRl'", RelativeLayout.class);
    view7f090161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_rl, "field 'contactRl' and method 'onViewClicked'");
    target.contactRl = Utils.castView(view, R.id.contact_rl, "field 'contactRl'", RelativeLayout.class);
    view7f090164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_rl, "field 'helpRl' and method 'onViewClicked'");
    target.helpRl = Utils.castView(view, R.id.help_rl, "field 'helpRl'", RelativeLayout.class);
    view7f090165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views are bound as fields only; they get no listener and so have no view7f
    // holder.
    target.userHeadIv = Utils.findRequiredViewAsType(source, R.id.user_head_iv, "field 'userHeadIv'", CircleImageView.class);
    target.userMemberIv = Utils.findRequiredViewAsType(source, R.id.user_member_iv, "field 'userMemberIv'", ImageView.class);
    target.userTypeTv = Utils.findRequiredViewAsType(source, R.id.user_type_tv, "field 'userTypeTv'", TextView.class);
    target.userPhoneTv = Utils.findRequiredViewAsType(source, R.id.user_phone_tv, "field 'userPhoneTv'", TextView.class);
    target.invitationTv = Utils.findRequiredViewAsType(source, R.id.invitation_tv, "field 'invitationTv'", TextView.class);
    // The next five text views are both fields and click targets, handled exactly like the rows
    // above.
    view = Utils.findRequiredView(source, R.id.daifukuan_tv, "field 'daifukuanTv' and method 'onViewClicked'");
    target.daifukuanTv = Utils.castView(view, R.id.daifukuan_tv, "field 'daifukuanTv'", TextView.class);
    view7f09015b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.daifahuo_tv, "field 'daifahuoTv' and method 'onViewClicked'");
    target.daifahuoTv = Utils.castView(view, R.id.daifahuo_tv, "field 'daifahuoTv'", TextView.class);
    view7f09015c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.daishouhuo_tv, "field 'daishouhuoTv' and method 'onViewClicked'");
    target.daishouhuoTv = Utils.castView(view, R.id.daishouhuo_tv, "field 'daishouhuoTv'", TextView.class);
    view7f09015d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.daiquhuo_tv, "field 'daiquhuoTv' and method 'onViewClicked'");
    target.daiquhuoTv = Utils.castView(view, R.id.daiquhuo_tv, "field 'daiquhuoTv'", TextView.class);
    view7f09015e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouhou_tv, "field 'shouhouTv' and method 'onViewClicked'");
    target.shouhouTv = Utils.castView(view, R.id.shouhou_tv, "field 'shouhouTv'", TextView.class);
    view7f09015f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // copyTv follows the same field-plus-listener pattern and reports its taps through the same
    // handler.
    view = Utils.findRequiredView(source, R.id.copy_tv, "field 'copyTv' and method 'onViewClicked'");
    target.copyTv = Utils.castView(view, R.id.copy_tv, "field 'copyTv'", TextView.class);
    view7f090159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_rl, "field 'aboutRl' and method 'onViewClicked'");
    target.aboutRl = Utils.castView(view, R.id.about_rl, "field 'aboutRl'", RelativeLayout.class);
    view7f090166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_rl, "field 'settingRl' and method 'onViewClicked'");
    target.settingRl = Utils.castView(view, R.id.setting_rl, "field 'settingRl'", RelativeLayout.class);
    view7f090167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_rl, "field 'addressRl' and method 'onViewClicked'");
    target.addressRl = Utils.castView(view, R.id.address_rl, "field 'addressRl'", RelativeLayout.class);
    view7f090163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // qiandao_tv and invitation_rl are click targets only; no fragment field is assigned for them,
    // so view7f090155 and view7f090162 are the only references to them.
    view = Utils.findRequiredView(source, R.id.qiandao_tv, "method 'onViewClicked'");
    view7f090155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invitation_rl, "method 'onViewClicked'");
    view7f090162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reading and clearing target first makes a second call throw "Bindings already cleared." before
   * any view7f field, already null by then, is used.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments any fragment code that reads these fields gets null, so such code
    // must not run after unbind.
    target.userInfoRl = null;
    target.userOrderRl = null;
    target.userWalletRl = null;
    target.userTeamRl = null;
    target.contactRl = null;
    target.helpRl = null;
    target.userHeadIv = null;
    target.userMemberIv = null;
    target.userTypeTv = null;
    target.userPhoneTv = null;
    target.invitationTv = null;
    target.daifukuanTv = null;
    target.daifahuoTv = null;
    target.daishouhuoTv = null;
    target.daiquhuoTv = null;
    target.shouhouTv = null;
    target.copyTv = null;
    target.aboutRl = null;
    target.settingRl = null;
    target.addressRl = null;

    // Listeners are removed before the holders are nulled; each listener captures target, so a
    // listener left attached would keep the fragment reachable from its view.
    view7f090153.setOnClickListener(null);
    view7f090153 = null;
    view7f09015a.setOnClickListener(null);
    view7f09015a = null;
    view7f090160.setOnClickListener(null);
    view7f090160 = null;
    view7f090161.setOnClickListener(null);
    view7f090161 = null;
    view7f090164.setOnClickListener(null);
    view7f090164 = null;
    view7f090165.setOnClickListener(null);
    view7f090165 = null;
    view7f09015b.setOnClickListener(null);
    view7f09015b = null;
    view7f09015c.setOnClickListener(null);
    view7f09015c = null;
    view7f09015d.setOnClickListener(null);
    view7f09015d = null;
    view7f09015e.setOnClickListener(null);
    view7f09015e = null;
    view7f09015f.setOnClickListener(null);
    view7f09015f = null;
    view7f090159.setOnClickListener(null);
    view7f090159 = null;
    view7f090166.setOnClickListener(null);
    view7f090166 = null;
    view7f090167.setOnClickListener(null);
    view7f090167 = null;
    view7f090163.setOnClickListener(null);
    view7f090163 = null;
    view7f090155.setOnClickListener(null);
    view7f090155 = null;
    view7f090162.setOnClickListener(null);
    view7f090162 = null;
  }
}
