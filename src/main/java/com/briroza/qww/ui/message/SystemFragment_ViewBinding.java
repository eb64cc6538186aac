package com.briroza.qww.ui.message;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briroza.qww.R;

/**
 * Looks up SystemFragment's info_rc RecyclerView in the given view tree and clears it on unbind. A
 * missing or wrongly typed view throws an exception naming infoRc, and a second unbind throws
 * IllegalStateException.
 */
public class SystemFragment_ViewBinding implements Unbinder {
    private SystemFragment target;

    @UiThread
    public SystemFragment_ViewBinding(SystemFragment target, View source) {
        this.target = target;

        target.infoRc = Utils.findRequiredViewAsType(source, R.id.info_rc, "field 'infoRc'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SystemFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled first so the check above catches repeated calls.
        this.target = null;

        target.infoRc = null;
    }
}
