/*
 * Keeps the parent's clipped drawing and swaps the shape for a circle centred in the view, with a
 * radius of half the shorter side, e.g. 60 for a 200x120 view.
 */
package com.briroza.qclibrary.view;

import android.content.Context;
import android.graphics.Path;
import android.util.AttributeSet;

/**
 * 圆形图片（头像）
 */
public class CircleImageView extends RoundRectImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void buildClip(Path path, int w, int h) {
        path.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }
}
