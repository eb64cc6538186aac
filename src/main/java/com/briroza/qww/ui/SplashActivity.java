/*
 * Shows a splash layout for three seconds, then opens GuideActivity on the first launch and
 * MainActivity on later ones. The check reads "qwwfirst_open" from SharedPreferencesManager and
 * writes "1" when the guide is opened, so the guide appears only once. The delayed task is posted
 * on MyHandler and cancelled in onDestroy.
 */
package com.briroza.qww.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.briroza.qww.R;
import com.briroza.qww.base.BaseActivity;
import com.briroza.qww.ui.main.MainActivity;
import com.briroza.qww.ui.main.activity.GuideActivity;
import com.briroza.qww.utils.SharedPreferencesManager;

import java.lang.ref.WeakReference;

public class SplashActivity extends BaseActivity {
    private MyHandler myHandler;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected void initEventAndData() {
        myHandler = new MyHandler(this);
        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Any non-empty stored value counts as already opened, and a missing or empty
                // value sends the user to the guide.
                if (!TextUtils.isEmpty(SharedPreferencesManager.getValue("qwwfirst_open"))) {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                } else {
                    startActivity(new Intent(SplashActivity.this, GuideActivity.class));
                    SharedPreferencesManager.setValue("qwwfirst_open","1");
                }
                // finish removes the splash from the back stack, so pressing back on the next
                // screen does not return here.
                finish();
            }
        }, 3000);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null drops every pending callback, so the delayed navigation never runs after
        // the activity is destroyed.
        myHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected boolean onViewCreated() {
        return false;
    }

    /**
     * The class is static, so it holds no implicit reference to the activity, which it keeps only
     * through a WeakReference. handleMessage is empty, so the handler is used only for
     * postDelayed.
     */
    static class MyHandler extends Handler {

        WeakReference weakReference;

        public MyHandler(SplashActivity activity) {
            weakReference = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
        }
    }
}
