/*
 * Connects HomeFragment's annotated fields to views in its inflated layout. It also sends taps on
 * the search row to onViewClicked through a debouncing listener. unbind clears every one of these
 * links and may run only once.
 */
package com.briroza.qww.ui.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroza.qww.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View searchRlView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks search_rl; the message names both the field and the method bound
    // to it.
    view = Utils.findRequiredView(source, R.id.search_rl, "field 'searchRl' and method 'onViewClicked'");
    target.searchRl = Utils.castView(view, R.id.search_rl, "field 'searchRl'", RelativeLayout.class);
    // The view is kept so unbind can remove its click listener later.
    searchRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeRc = Utils.findRequiredViewAsType(source, R.id.home_rc, "field 'homeRc'", RecyclerView.class);
    target.refrashView = Utils.findRequiredViewAsType(source, R.id.refrash_view, "field 'refrashView'", SwipeRefreshLayout.class);
    target.mainLi = Utils.findRequiredViewAsType(source, R.id.main_li, "field 'mainLi'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchRl = null;
    target.homeRc = null;
    target.refrashView = null;
    target.mainLi = null;

    // Removing the listener breaks the view's reference to the fragment through the click
    // callback.
    searchRlView.setOnClickListener(null);
    searchRlView = null;
  }
}
