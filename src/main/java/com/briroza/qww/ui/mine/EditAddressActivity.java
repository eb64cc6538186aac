/*
 * Reuses AddAddressActivity's form and save flow to edit an existing address. initEventAndData
 * fills every field from the "data" extra and records its id. createRequest then targets the edit
 * endpoint with that id added, and onViewClicked appends the same parameters as for a new address.
 */
package com.briroza.qww.ui.mine;

import com.briroza.qww.bean.HttpBean;
import com.briroza.qww.bean.UserAddressBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

/**
 * 编辑收货地址，extra "data" 为要修改的地址
 */
public class EditAddressActivity extends AddAddressActivity {
    private String id;

    @Override
    protected void initEventAndData() {
        titleBar.setTitle("编辑收货地址");
        UserAddressBean.DataBean data = (UserAddressBean.DataBean) getIntent().getSerializableExtra("data");
        // Concatenating with "" turns whatever getId returns into a String; createRequest reads
        // id, so this method must have run before the save tap.
        id = "" + data.getId();
        nameEd.setText(data.getName());
        phoneEd.setText(data.getMobile());
        provinceEd.setText(data.getProvince());
        cityEd.setText(data.getCity());
        districtEd.setText(data.getDistrict());
        detailEd.setText(data.getDetail());
        // The switch is on only when the value is exactly "1"; any other value, including null,
        // leaves it off.
        defaultSw.setChecked("1".equals(data.getIs_default()));
    }

    @Override
    protected PostRequest<HttpBean> createRequest() {
        return OkGo.<HttpBean>post("https://api.shop.example/api/person/addressEdit")
                .params("id", id);
    }
}
