/*
 * Binds the AddCardActivity views found under a root view to the activity's fields and sends taps
 * on the add button to onViewClicked. unbind reverses all of this. The constructor must run before
 * unbind, and unbind may run only once: a second call throws because target has already been
 * cleared.
 */
package com.briroza.qww.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroza.qww.R;
import com.next.easytitlebar.view.EasyTitleBar;

public class AddCardActivity_ViewBinding implements Unbinder {
  private AddCardActivity target;

  /**
   * Kept so that unbind can still detach the click listener after the activity's addTv field has
   * been nulled.
   */
  private View addTvView;

  public AddCardActivity_ViewBinding(AddCardActivity target) {
    // Uses the window's decor view as the search root, so every required id must exist somewhere
    // in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public AddCardActivity_ViewBinding(final AddCardActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.nameEd = Utils.findRequiredViewAsType(source, R.id.name_ed, "field 'nameEd'", EditText.class);
    target.cardNumEd = Utils.findRequiredViewAsType(source, R.id.card_num_ed, "field 'cardNumEd'", EditText.class);
    target.bankNameEd = Utils.findRequiredViewAsType(source, R.id.bank_name_ed, "field 'bankNameEd'", EditText.class);
    target.phoneEd = Utils.findRequiredViewAsType(source, R.id.phone_ed, "field 'phoneEd'", EditText.class);
    View view;
    // Looked up untyped first because the same view serves as both the field and the click source;
    // the message names both for the error thrown if the id is absent.
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'addTv' and method 'onViewClicked'");
    target.addTv = Utils.castView(view, R.id.add_tv, "field 'addTv'", TextView.class);
    addTvView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // dispatched, so one burst of taps calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AddCardActivity target = this.target;
    // A null target marks a binding that was already released, so a repeated unbind fails loudly
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.nameEd = null;
    target.cardNumEd = null;
    target.bankNameEd = null;
    target.phoneEd = null;
    target.addTv = null;
    target.nameTv = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    addTvView.setOnClickListener(null);
    addTvView = null;
  }
}
