/*
 * Collects a shipping address from six text fields and a default switch. On the save tap each
 * field is checked in form order, and the request from createRequest is posted with the stored
 * token and the values. Every reply shows the server message; only a "200" code finishes the
 * activity, otherwise the form stays open for another try. EditAddressActivity reuses all of this
 * by prefilling the fields and overriding createRequest.
 */
package com.briroza.qww.ui.mine;

import android.widget.EditText;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.briroza.qww.R;
import com.briroza.qww.base.BaseActivity;
import com.briroza.qww.bean.HttpBean;
import com.briroza.qww.http.okgo.DialogCallback;
import com.briroza.qww.utils.SharedPreferencesManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.next.easytitlebar.view.EasyTitleBar;

/**
 * 添加收货地址
 */
public class AddAddressActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.name_ed)
    EditText nameEd;
    @BindView(R.id.phone_ed)
    EditText phoneEd;
    @BindView(R.id.province_ed)
    EditText provinceEd;
    @BindView(R.id.city_ed)
    EditText cityEd;
    @BindView(R.id.district_ed)
    EditText districtEd;
    @BindView(R.id.detail_ed)
    EditText detailEd;
    @BindView(R.id.default_sw)
    Switch defaultSw;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    protected boolean onViewCreated() {
        return false;
    }

    /**
     * Empty on purpose so that a new address starts with blank fields; EditAddressActivity
     * overrides it to fill them.
     */
    @Override
    protected void initEventAndData() {

    }

    /**
     * 新地址的请求，编辑页改为带 id 的编辑请求
     */
    protected PostRequest<HttpBean> createRequest() {
        // A new request is built on every call, so parameters added in onViewClicked never carry
        // over from an earlier tap.
        return OkGo.<HttpBean>post("https://api.shop.example/api/person/addressAdd");
    }

    @OnClick(R.id.save_tv)
    public void onViewClicked() {
        // Every value is trimmed before it is checked and before it is sent, so input made only of
        // spaces counts as empty.
        String name = nameEd.getText().toString().trim();
        String mobile = phoneEd.getText().toString().trim();
        String province = provinceEd.getText().toString().trim();
        String city = cityEd.getText().toString().trim();
        String district = districtEd.getText().toString().trim();
        String detail = detailEd.getText().toString().trim();
        // Checks stop at the first empty field in form order; for example, with both name and
        // phone blank, only the consignee prompt is shown.
        if (name.isEmpty()) {
            Alert("请输入收货人");
            return;
        }
        // Only emptiness is checked here; no format check is applied to the phone number.
        if (mobile.isEmpty()) {
            Alert("请输入手机号码");
            return;
        }
        if (province.isEmpty()) {
            Alert("请输入省份");
            return;
        }
        if (city.isEmpty()) {
            Alert("请输入城市");
            return;
        }
        if (district.isEmpty()) {
            Alert("请输入区县");
            return;
        }
        if (detail.isEmpty()) {
            Alert("请输入详细地址");
            return;
        }
        // The token is read when the request is sent, and is_default is "1" when the switch is on
        // and "0" otherwise.
        createRequest()
                .params("token", SharedPreferencesManager.getToken())
                .params("name", name)
                .params("mobile", mobile)
                .params("province", province)
                .params("city", city)
                .params("district", district)
                .params("detail", detail)
                .params("is_default", defaultSw.isChecked() ? "1" : "0")
                .execute(new DialogCallback<HttpBean>(this) {
                    @Override
                    public void onSuccess(Response<HttpBean> response) {
                        // The message is shown for every reply, success or not; only a code equal
                        // to "200" closes the screen.
                        Alert(response.body().getMsg());
                        if (response.body().getCode().equals("200")) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<HttpBean> response) {
                        // The DialogCallback's own error handling runs first, then the exception
                        // message is shown as well.
                        super.onError(response);
                        Alert(response.getException().getMessage());
                    }
                });
    }
}
