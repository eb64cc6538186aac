/*
 * Assigns UserAddressActivity's three annotated view fields from its layout and clears them on
 * unbind. Each lookup is by id and type and throws if the view is missing or of another class, and
 * unbind works once and then throws.
 */
package com.briroza.qww.ui.mine;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briroza.qww.R;
import com.next.easytitlebar.view.EasyTitleBar;

public class UserAddressActivity_ViewBinding implements Unbinder {
  private UserAddressActivity target;

  public UserAddressActivity_ViewBinding(UserAddressActivity target) {
    // Uses the activity window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public UserAddressActivity_ViewBinding(UserAddressActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.noData_iv, "field 'noDataIv'", ImageView.class);
    target.infoRc = Utils.findRequiredViewAsType(source, R.id.info_rc, "field 'infoRc'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserAddressActivity target = this.target;
    // Clearing target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.noDataIv = null;
    target.infoRc = null;
  }
}
