package com.briroza.qclibrary.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

public class ToastUtil {

    /**
     * One shared Toast is reused, so a new message replaces the visible text instead of queueing.
     * The Context of the first call is kept in this static field.
     */
    private static Toast mToast;

    /**
     * Toast not delay
     *
     * @param context  上下文环境
     * @param message  内容
     */
    public static void show(final Context context, String message)
    {
        if (mToast == null) {
            mToast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(message);
        }
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }

    /**
     * Toast not delay
     *
     * @param context
     *            上下文环境
     * @param resid
     *            内容ID
     */
    public static void show(Context context, int resid) {
        if (mToast == null) {
            mToast = Toast.makeText(context, resid, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(resid);
        }
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }

    /**
     * Toast not delay
     *
     * @param context
     *            上下文环境
     * @param text
     *            内容
     */
    public static void showImg(Context context, String text, int ImgRsource) {
        if (mToast == null) {
            mToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(text);
        }

        // The cast assumes the default toast view is a LinearLayout. The image an earlier call added
        // to that reused view is replaced. Gravity is whatever an earlier show call set.
        LinearLayout toastView = (LinearLayout) mToast.getView();
        toastView.removeView(toastView.findViewWithTag("img"));
        ImageView img = new ImageView(context);
        img.setTag("img");
        img.setImageResource(ImgRsource);
        toastView.addView(img);

        mToast.show();
    }
}
