/*
 * Binds SetPayPasswordActivity's input row, confirm button and six digit boxes to the views in its
 * layout, and sends taps on the confirm button to the activity's OnClick method. The one-argument
 * constructor searches the activity's whole window, so the layout must already be in place. unbind
 * reverses every assignment and detaches the listener, and it may run only once.
 */
package com.briroza.qww.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroza.qww.R;

public class SetPayPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null after that marks the binding as cleared.
     */
    private SetPayPasswordActivity target;

    /**
     * Keeps the button itself so unbind can still detach its listener after the activity's field
     * has been nulled.
     */
    private View view7f090061;

    public SetPayPasswordActivity_ViewBinding(SetPayPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SetPayPasswordActivity_ViewBinding(final SetPayPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.input_ll = Utils.findRequiredViewAsType(source, R.id.input_ll, "field 'input_ll'", LinearLayout.class);
        // The lookup is required, so a layout without btn_ok fails here, and the message names
        // both the field and the click method.
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'bt_tv' and method 'OnClick'");
        target.bt_tv = Utils.castView(view, R.id.btn_ok, "field 'bt_tv'", TextView.class);
        view7f090061 = view;
        // The debouncing listener drops rapid repeat taps, so a quick double tap calls OnClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        // The list follows the order written here, so index 0 is tv_pass1 and index 5 is tv_pass6;
        // every lookup is required, so the list should hold all six.
        target.pswTextViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_pass1, "field 'pswTextViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_pass2, "field 'pswTextViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_pass3, "field 'pswTextViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_pass4, "field 'pswTextViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_pass5, "field 'pswTextViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_pass6, "field 'pswTextViews'", TextView.class));
    }

    @Override
    public void unbind() {
        SetPayPasswordActivity target = this.target;
        // A second unbind fails here instead of silently nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.input_ll = null;
        target.bt_tv = null;
        target.pswTextViews = null;

        // Removing the listener drops the button's reference back to the activity.
        view7f090061.setOnClickListener(null);
        view7f090061 = null;
    }
}
