/*
 * Binds GuideActivity's pager field and routes taps on start_tv to onViewClicked. That method
 * takes no view, because only one view uses it. unbind nulls the pager and detaches the listener,
 * and calling it twice throws because the target is already cleared.
 */
package com.briroza.qww.ui.main.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroza.qww.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  /**
   * Held only so that unbind can detach start_tv's listener, since the activity has no field for
   * that view.
   */
  private View startTvView;

  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.guideVp = Utils.findRequiredViewAsType(source, R.id.guide_vp, "field 'guideVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.start_tv, "method 'onViewClicked'");
    startTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideVp = null;

    startTvView.setOnClickListener(null);
    startTvView = null;
  }
}
