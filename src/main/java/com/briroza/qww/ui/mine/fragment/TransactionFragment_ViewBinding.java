/*
 * Assigns TransactionFragment's info_rc RecyclerView from the root view it is given and nulls it
 * on unbind, which throws if called twice. With no click targets, there are no listeners to
 * detach.
 */
package com.briroza.qww.ui.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briroza.qww.R;

public class TransactionFragment_ViewBinding implements Unbinder {
  private TransactionFragment target;

  /**
   * info_rc must be a RecyclerView in the source view, or the typed lookup throws at bind time.
   */
  public TransactionFragment_ViewBinding(TransactionFragment target, View source) {
    this.target = target;

    target.infoRc = Utils.findRequiredViewAsType(source, R.id.info_rc, "field 'infoRc'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TransactionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoRc = null;
  }
}
