/*
 * Finds SelectAddressActivity's title bar, no-data image and list by id and stores them in its
 * fields. It fails with the quoted field name if a view is absent or has the wrong type. There are
 * no click bindings, so unbind only clears the three fields and throws on a second call.
 */
package com.briroza.qww.ui.mine;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briroza.qww.R;
import com.next.easytitlebar.view.EasyTitleBar;

public class SelectAddressActivity_ViewBinding implements Unbinder {
  private SelectAddressActivity target;

  public SelectAddressActivity_ViewBinding(SelectAddressActivity target) {
    // Uses the window's decor view as the search root, so the whole window's layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public SelectAddressActivity_ViewBinding(SelectAddressActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.noData_iv, "field 'noDataIv'", ImageView.class);
    target.infoRc = Utils.findRequiredViewAsType(source, R.id.info_rc, "field 'infoRc'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.noDataIv = null;
    target.infoRc = null;
  }
}
