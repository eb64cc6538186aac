// Stand-in for the EasyTitleBar library, written for this app: a title bar with a back arrow, a centred title and right views.
package com.next.easytitlebar.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class EasyTitleBar extends RelativeLayout {
    private final LinearLayout backLayout;
    private final LinearLayout rightLayout;
    private final TextView titleView;

    public EasyTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        int pad = (int) (12 * dp);
        setBackgroundColor(Color.WHITE);
        setMinimumHeight((int) (48 * dp));

        backLayout = new LinearLayout(context);
        backLayout.setGravity(Gravity.CENTER_VERTICAL);
        backLayout.setPadding(pad, 0, pad, 0);
        TextView arrow = new TextView(context);
        arrow.setText("<");
        arrow.setTextSize(20);
        arrow.setTextColor(0xFF333333);
        backLayout.addView(arrow);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, (int) (48 * dp));
        lp.addRule(ALIGN_PARENT_LEFT);
        addView(backLayout, lp);

        titleView = new TextView(context);
        titleView.setTextSize(17);
        titleView.setTextColor(0xFF333333);
        titleView.setSingleLine(true);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(titleView, lp);

        rightLayout = new LinearLayout(context);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        rightLayout.setPadding(pad, 0, pad, 0);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, (int) (48 * dp));
        lp.addRule(ALIGN_PARENT_RIGHT);
        addView(rightLayout, lp);

        // Only title_text is read from XML; the library's other styling attributes are ignored,
        // and the colours and sizes above are fixed.
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("title_text".equals(attrs.getAttributeName(i))) {
                int res = attrs.getAttributeResourceValue(i, 0);
                titleView.setText(res != 0 ? context.getString(res) : attrs.getAttributeValue(i));
            }
        }
    }

    public LinearLayout getBackLayout() {
        return backLayout;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void addRightView(View view) {
        rightLayout.addView(view);
    }

    /** The index-th view given to addRightView. */
    public View getRightLayout(int index) {
        return rightLayout.getChildAt(index);
    }
}
