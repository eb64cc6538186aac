package com.briroza.qww.ui.message;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briroza.qww.R;
import com.next.easytitlebar.view.EasyTitleBar;

/**
 * Fills MessageDetailsActivity's four view fields by id and clears them again. Each lookup throws
 * an exception that names the field if the view is missing or has the wrong type, and unbind may
 * run only once per binding.
 */
public class MessageDetailsActivity_ViewBinding implements Unbinder {
    private MessageDetailsActivity target;

    @UiThread
    public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target) {
        // Uses the activity's whole window as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
        target.messageTitleTv = Utils.findRequiredViewAsType(source, R.id.message_title_tv, "field 'messageTitleTv'", TextView.class);
        target.messageTimeTv = Utils.findRequiredViewAsType(source, R.id.message_time_tv, "field 'messageTimeTv'", TextView.class);
        target.messageDetailsTv = Utils.findRequiredViewAsType(source, R.id.message_details_tv, "field 'messageDetailsTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageDetailsActivity target = this.target;
        // A second unbind fails here instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so the guard above trips on any later call.
        this.target = null;

        target.titleBar = null;
        target.messageTitleTv = null;
        target.messageTimeTv = null;
        target.messageDetailsTv = null;
    }
}
