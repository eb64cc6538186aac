/*
 * Logs the user out by blanking the stored token and then opening the login screen in a new task
 * that replaces every other screen.
 */
package com.briroza.qww.utils;

import android.app.Activity;
import android.content.Intent;

import com.briroza.qww.ui.login.LoginActivity;

public class HntUtils {

    /**
     * 清除登录信息并回到登录页（关闭其他页面）
     */
    public static void logout(Activity activity) {
        SharedPreferencesManager.setValue("qwwtoken", "");
        // NEW_TASK together with CLEAR_TASK finishes every activity in the task, so back from
        // login leaves the app.
        activity.startActivity(new Intent(activity, LoginActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
