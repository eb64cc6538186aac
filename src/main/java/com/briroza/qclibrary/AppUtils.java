/*
 * Static helpers shared by screens: dimming an activity window, trimming trailing zeros from
 * decimal text, copying text with a toast, taking the last four characters of a string, and
 * preparing an image cache folder. Each method stands alone and keeps no state.
 */
package com.briroza.qclibrary;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.Utils;
import com.briroza.qclibrary.utils.ToastUtil;

import java.io.File;

public class AppUtils {

    /**
     * 设置窗口透明度（弹窗显示时变暗，关闭时恢复 1）
     */
    public static void backgroundAlpha(float bgAlpha, Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 去掉小数末尾多余的 0 和小数点，如 "12.50" -> "12.5"，"3.0" -> "3"
     */
    public static String subZeroAndDot(String s) {
        if (s != null && s.indexOf('.') >= 0) {
            // Trailing zeros go first and then a dangling dot, so "10.00" becomes "10." and then
            // "10". The dot check keeps whole numbers such as "100" intact.
            s = s.replaceAll("0+$", "").replaceAll("\\.$", "");
        }
        return s;
    }

    /**
     * 复制到剪贴板
     */
    public static void copyText(Context context, String text) {
        ClipboardUtils.copyText(text);
        ToastUtil.show(context.getApplicationContext(), "复制成功");
    }

    /**
     * 取末尾四位（银行卡尾号）
     */
    public static String getEndStr(String s) {
        if (s == null) {
            return "";
        }
        // Strings of four or fewer characters come back whole.
        return s.length() > 4 ? s.substring(s.length() - 4) : s;
    }

    /**
     * 压缩图片的存放目录
     */
    public static String getPath() {
        File dir = new File(Utils.getApp().getCacheDir(), "luban");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
