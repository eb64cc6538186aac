/*
 * Screen on the activity_cash layout that, when its data setup runs, posts the stored token to the
 * extract-page endpoint through a dialog callback. On a "200" code it reads the response body's
 * data.
 */
package com.briroza.qww.ui.mine;

import com.briroza.qww.R;
import com.briroza.qww.base.BaseActivity;
import com.briroza.qww.bean.CashBean;
import com.briroza.qww.http.okgo.DialogCallback;
import com.briroza.qww.utils.SharedPreferencesManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class CashActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash;
    }

    @Override
    protected int getScreenMode() {
        // Same 0 mode that the other screens in this package return.
        return 0;
    }

    @Override
    protected boolean onViewCreated() {
        return false;
    }

    @Override
    protected void initEventAndData() {
        getCash();
    }

    private void getCash() {
        OkGo.<CashBean>post("https://api.shop.example/api/person/extractPage")
                .params("token", SharedPreferencesManager.getToken())
                .execute(new DialogCallback<CashBean>(this) {
                    @Override
                    public void onSuccess(Response<CashBean> response) {
                        // The code is compared as a string, so a null body or null code throws
                        // NullPointerException here.
                        if (response.body().getCode().equals("200")) {
                            response.body().getData();
                        }
                    }
                });
    }
}
