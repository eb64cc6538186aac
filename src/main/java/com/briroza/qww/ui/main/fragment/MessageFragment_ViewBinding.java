package com.briroza.qww.ui.main.fragment;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briroza.qclibrary.view.NoScrollViewPager;
import com.briroza.qww.R;
import com.lzt.tiptextviews.view.TipRadioGroup;
import com.next.easytitlebar.view.EasyTitleBar;

public class MessageFragment_ViewBinding implements Unbinder {
    private MessageFragment target;

    public MessageFragment_ViewBinding(MessageFragment target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
        target.orderRb = Utils.findRequiredViewAsType(source, R.id.order_rb, "field 'orderRb'", RadioButton.class);
        target.systemRb = Utils.findRequiredViewAsType(source, R.id.system_rb, "field 'systemRb'", RadioButton.class);
        target.messageRg = Utils.findRequiredViewAsType(source, R.id.message_rg, "field 'messageRg'", TipRadioGroup.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.message_pager, "field 'pager'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        MessageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.orderRb = null;
        target.systemRb = null;
        target.messageRg = null;
        target.pager = null;
    }
}
