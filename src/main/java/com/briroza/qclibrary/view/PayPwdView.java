/*
 * Custom view that keeps up to six entered characters in a buffer and draws them as dots inside a
 * row of six boxes. The keypad calls add and delete, and each change triggers a redraw. Reaching
 * six characters fires the callback with the full string.
 */
package com.briroza.qclibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 六位支付密码框，输入的数字显示为圆点，输满六位回调 InputCallBack
 */
public class PayPwdView extends View {

    private static final int LENGTH = 6;
    private final StringBuilder password = new StringBuilder();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private InputCallBack inputCallBack;

    public PayPwdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInputCallBack(InputCallBack inputCallBack) {
        this.inputCallBack = inputCallBack;
    }

    public void add(String number) {
        // Input beyond six characters is dropped, so the callback cannot fire again until a delete
        // frees a slot.
        if (password.length() < LENGTH) {
            password.append(number);
            invalidate();
            if (password.length() == LENGTH && inputCallBack != null) {
                inputCallBack.onInputFinish(password.toString());
            }
        }
    }

    public void delete() {
        if (password.length() > 0) {
            password.deleteCharAt(password.length() - 1);
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height equals one box width, so the boxes are square: a 600-pixel width gives six
        // 100-pixel boxes.
        setMeasuredDimension(width, width / LENGTH);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float box = getWidth() / (float) LENGTH;
        float h = getHeight();
        paint.setColor(Color.parseColor("#CCCCCC"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        // The border is inset by one pixel so the 2-pixel stroke is not half cut off at the view
        // edge.
        canvas.drawRect(1, 1, getWidth() - 1, h - 1, paint);
        for (int i = 1; i < LENGTH; i++) {
            canvas.drawLine(box * i, 0, box * i, h, paint);
        }
        paint.setColor(Color.parseColor("#333333"));
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < password.length(); i++) {
            // Dot i sits at the centre of box i with a radius of one eighth of the height, e.g.
            // 12.5 for a 100-pixel row.
            canvas.drawCircle(box * i + box / 2, h / 2, h / 8, paint);
        }
    }

    public interface InputCallBack {
        void onInputFinish(String password);
    }
}
