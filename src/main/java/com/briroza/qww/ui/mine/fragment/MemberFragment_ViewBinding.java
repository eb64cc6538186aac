/*
 * Binds MemberFragment's list, empty-state image and refresh layout by looking each one up under
 * the given source view. The lookup throws if a view is missing or has a different type. unbind
 * nulls the three fields so the fragment stops holding those views, and it may run only once.
 */
package com.briroza.qww.ui.mine.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briroza.qww.R;

public class MemberFragment_ViewBinding implements Unbinder {
  private MemberFragment target;

  public MemberFragment_ViewBinding(MemberFragment target, View source) {
    this.target = target;

    target.infoRc = Utils.findRequiredViewAsType(source, R.id.info_rc, "field 'infoRc'", RecyclerView.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.noData_iv, "field 'noDataIv'", ImageView.class);
    target.refrashView = Utils.findRequiredViewAsType(source, R.id.refrash_view, "field 'refrashView'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MemberFragment target = this.target;
    // A second unbind throws here because target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoRc = null;
    target.noDataIv = null;
    target.refrashView = null;
  }
}
