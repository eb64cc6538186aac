/*
 * Binds SearchActivity's keyword EditText and result RecyclerView by id, and routes taps on the
 * search_tv view to the activity's no-argument onViewClicked. The tapped view is kept in
 * searchTvView so unbind can detach its listener later. unbind clears target first, so a second
 * call throws instead of running twice.
 */
package com.briroza.qww.ui.main.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroza.qww.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View searchTvView;

  /**
   * Searches the whole window, so it works only after the activity's content view is set;
   * findRequiredView throws when an id is missing.
   */
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.keywordEd = Utils.findRequiredViewAsType(source, R.id.keyword_ed, "field 'keywordEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_tv, "method 'onViewClicked'");
    searchTvView = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still being
    // handled, so a quick double tap runs one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.searchRc = Utils.findRequiredViewAsType(source, R.id.search_rc, "field 'searchRc'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keywordEd = null;
    target.searchRc = null;

    searchTvView.setOnClickListener(null);
    searchTvView = null;
  }
}
