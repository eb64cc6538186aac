/*
 * Finishes every open activity through the utility library's activity tracking, which leaves no
 * screens on the stack.
 */
package com.briroza.qclibrary.utils;

import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;

public class AppManager {

    /**
     * 退出应用：关闭所有页面
     */
    public static void AppExit(Context context) {
        ActivityUtils.finishAllActivities();
    }
}
