// Stand-in for the TipTextViews library, written for this app: a RadioGroup with a red count badge on its buttons.
package com.lzt.tiptextviews.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

public class TipRadioGroup extends RadioGroup {
    private final SparseIntArray tips = new SparseIntArray();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TipRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /** Shows count on the index-th child's badge; a count below 1 hides it. */
    public void setTipCout(int index, int count) {
        tips.put(index, count);
        invalidate();
    }

    public int getTipCount(int index) {
        return tips.get(index);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float dp = getResources().getDisplayMetrics().density;
        float radius = 8 * dp;
        paint.setTextSize(10 * dp);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < tips.size(); i++) {
            View child = getChildAt(tips.keyAt(i));
            int count = tips.valueAt(i);
            if (child == null || count < 1 || child.getVisibility() != VISIBLE) continue;
            float cx = child.getRight() - radius - 2 * dp;
            float cy = child.getTop() + radius + 2 * dp;
            paint.setColor(0xFFE6001A);
            canvas.drawCircle(cx, cy, radius, paint);
            paint.setColor(0xFFFFFFFF);
            canvas.drawText(String.valueOf(count), cx, cy - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }
}
