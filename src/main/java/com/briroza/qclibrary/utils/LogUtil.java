/*
 * Forwards to android.util.Log only while LOG_DEBUG is true; as it is false, every call does
 * nothing.
 */
package com.briroza.qclibrary.utils;

import android.util.Log;

public class LogUtil {
    public static final boolean LOG_DEBUG = false;

    public static void d(String tag, String msg){
        if (LOG_DEBUG){
            Log.d(tag, msg+"");
        }
    }

    public static void e(String tag, String msg){
        if (LOG_DEBUG){
            // Null messages are dropped here and in i, while d logs them as "null".
            if (msg!=null) {
                Log.e(tag, msg + "");
            }
        }
    }

    public static void i(String tag, String msg){
        if (LOG_DEBUG) {
            if (msg != null) {
                Log.i(tag, msg + "");
            }
        }
    }
}
