/*
 * ImageView that clips its drawing to a shape path. The path is rebuilt through buildClip whenever
 * the size changes. onDraw clips the canvas to the path around the normal image drawing and
 * restores the canvas state afterwards. Subclasses change the shape by overriding buildClip.
 */
package com.briroza.qclibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角矩形图片
 */
public class RoundRectImageView extends ImageView {

    private final Path clipPath = new Path();

    public RoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 裁剪区域，子类可改为其他形状
     */
    protected void buildClip(Path path, int w, int h) {
        // The corner radius is 6 dp, e.g. 18 pixels at density 3.
        float r = 6 * getResources().getDisplayMetrics().density;
        path.addRoundRect(new RectF(0, 0, w, h), r, r, Path.Direction.CW);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        buildClip(clipPath, w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(count);
    }
}
