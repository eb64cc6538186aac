/*
 * Binds SignActivity's back icon, day grid, month label and check-in text to the views in its
 * layout. Taps on the back icon and the check-in text both go to onViewClicked, which tells them
 * apart by view id. unbind nulls the four fields and detaches both listeners, and it may run only
 * once.
 */
package com.briroza.qww.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroza.qww.R;

public class SignActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards marks the binding as cleared.
     */
    private SignActivity target;

    /**
     * Kept so unbind can detach the back icon's listener.
     */
    private View view7f090076;
    /**
     * Kept so unbind can detach the check-in text's listener.
     */
    private View view7f09006a;

    public SignActivity_ViewBinding(SignActivity target) {
        // Searching the decor view covers the whole window, so the activity's content must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public SignActivity_ViewBinding(final SignActivity target, View source) {
        this.target = target;

        View view;
        // Required lookup; the message names the field and the click method, so a missing back_iv
        // is easy to trace.
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
        target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
        view7f090076 = view;
        // The debouncing listener drops rapid repeat taps and forwards the tapped view to the
        // activity's switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The grid and the month label are looked up only; they get no listeners.
        target.signRc = Utils.findRequiredViewAsType(source, R.id.sign_rc, "field 'signRc'", RecyclerView.class);
        target.mouthTv = Utils.findRequiredViewAsType(source, R.id.mouth_tv, "field 'mouthTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sign_tv, "field 'signTv' and method 'onViewClicked'");
        target.signTv = Utils.castView(view, R.id.sign_tv, "field 'signTv'", TextView.class);
        view7f09006a = view;
        // With debouncing, a fast double tap on the check-in text sends one request, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SignActivity target = this.target;
        // A second unbind throws instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIv = null;
        target.signRc = null;
        target.mouthTv = null;
        target.signTv = null;

        // Removing both listeners drops the views' references back to the activity.
        view7f090076.setOnClickListener(null);
        view7f090076 = null;
        view7f09006a.setOnClickListener(null);
        view7f09006a = null;
    }
}
