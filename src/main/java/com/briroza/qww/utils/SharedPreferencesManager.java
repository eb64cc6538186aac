/*
 * Keeps string settings, including the login token, in one private preferences file reached
 * through utilcode's application context, so Utils must already hold the app before any call.
 */
package com.briroza.qww.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * 应用内的键值存储，没有值时返回 ""
 */
public class SharedPreferencesManager {

    private static SharedPreferences getSp() {
        return Utils.getApp().getSharedPreferences("qww", Context.MODE_PRIVATE);
    }

    public static String getToken() {
        return getValue("qwwtoken");
    }

    public static String getValue(String key) {
        // A key that was never written reads as "", which is also what logout writes, so callers
        // cannot tell the two apart.
        return getSp().getString(key, "");
    }

    public static void setValue(String key, String value) {
        // apply() updates memory at once and writes to disk later, so a getValue right after this
        // already sees the new value.
        getSp().edit().putString(key, value).apply();
    }
}
