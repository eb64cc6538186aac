/*
 * Binds SetRealNameActivity's title bar, name field, clear icon and OK button, and sends taps on
 * both the icon and the button to the single onViewClicked method. That method tells the two apart
 * by view id. unbind nulls every field and detaches both listeners, and it may run only once.
 */
package com.briroza.qww.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroza.qww.R;
import com.next.easytitlebar.view.EasyTitleBar;

public class SetRealNameActivity_ViewBinding implements Unbinder {
    private SetRealNameActivity target;

    /**
     * Keeps the clear icon so unbind can detach its listener after the activity's field is nulled.
     */
    private View view7f090076;
    /**
     * Keeps the OK button for the same reason.
     */
    private View view7f090061;

    public SetRealNameActivity_ViewBinding(SetRealNameActivity target) {
        // Searching the decor view covers the whole window, so the activity's content must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public SetRealNameActivity_ViewBinding(final SetRealNameActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
        target.nameEd = Utils.findRequiredViewAsType(source, R.id.name_ed, "field 'nameEd'", EditText.class);
        // This lookup is required; the message names the field and the click method, so a missing
        // clear_iv is easy to trace.
        view = Utils.findRequiredView(source, R.id.clear_iv, "field 'clearIv' and method 'onViewClicked'");
        target.clearIv = Utils.castView(view, R.id.clear_iv, "field 'clearIv'", ImageView.class);
        view7f090076 = view;
        // Both listeners forward the tapped view, so the switch on getId in onViewClicked decides
        // which action runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
        view7f090061 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SetRealNameActivity target = this.target;
        // Calling unbind twice throws instead of touching already cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.nameEd = null;
        target.clearIv = null;
        target.btnOk = null;

        // Detaching both listeners drops the views' references to the activity.
        view7f090076.setOnClickListener(null);
        view7f090076 = null;
        view7f090061.setOnClickListener(null);
        view7f090061 = null;
    }
}
