/*
 * Shows one progress dialog for the life of a single request. The constructor builds it, onStart
 * shows it and onFinish dismisses it, while JsonCallback does the parsing.
 */
package com.briroza.qww.http.okgo;

import android.app.Activity;
import android.app.ProgressDialog;

import com.lzy.okgo.request.PostRequest;

/**
 * 请求期间显示进度对话框（每个回调一个）
 */
public abstract class DialogCallback<T> extends JsonCallback<T> {

    private final Activity activity;
    private final ProgressDialog dialog;

    public DialogCallback(Activity activity) {
        this.activity = activity;
        dialog = new ProgressDialog(activity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("请求网络中...");
    }

    @Override
    public void onStart(PostRequest<T> request) {
        // A dialog is never shown over an activity that is already finishing.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void onFinish() {
        // Dismisses only while the dialog is showing and the activity still exists, because
        // dismissing against a destroyed activity's window can throw.
        if (dialog.isShowing() && !activity.isDestroyed()) {
            dialog.dismiss();
        }
    }
}
