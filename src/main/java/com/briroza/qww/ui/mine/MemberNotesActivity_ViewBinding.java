/*
 * Finds MemberNotesActivity's title bar and text view by id in the given root and assigns them to
 * the activity. unbind nulls both fields and throws if it is called a second time.
 */
package com.briroza.qww.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briroza.qww.R;
import com.next.easytitlebar.view.EasyTitleBar;

public class MemberNotesActivity_ViewBinding implements Unbinder {
  private MemberNotesActivity target;

  public MemberNotesActivity_ViewBinding(MemberNotesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberNotesActivity_ViewBinding(MemberNotesActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent or the view is of a different type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberNotesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.text = null;
  }
}
