/*
 * Lists the signed-in user's saved addresses and links to screens for adding and editing them.
 * initEventAndData builds the list adapter and then posts the token to the address endpoint. A
 * reply with code "200" either fills the adapter or, when the list is empty, swaps the list for an
 * empty-state image. The data field holds the last fetched list and is what item clicks read from,
 * and flag makes onResume fetch again once a first fetch has started, so changes made on the add
 * or edit screens show up on return.
 */
package com.briroza.qww.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briroza.qww.R;
import com.briroza.qww.base.BaseActivity;
import com.briroza.qww.bean.UserAddressBean;
import com.briroza.qww.http.okgo.JsonCallback;
import com.briroza.qww.utils.SharedPreferencesManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.next.easytitlebar.view.EasyTitleBar;

import java.util.ArrayList;
import java.util.List;

public class UserAddressActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.noData_iv)
    ImageView noDataIv;
    @BindView(R.id.info_rc)
    RecyclerView infoRc;
    private AddressAdapter addressAdapter;

    @Override
    protected boolean onViewCreated() {
        TextView rightTv = new TextView(this);
        rightTv.setText("添加新地址");
        rightTv.setTextColor(Color.parseColor("#333333"));
        rightTv.setTextSize(14);
        titleBar.addRightView(rightTv);
        // getRightLayout(0) is the first right-side container, which holds the text view added
        // just above; tapping it opens AddAddressActivity.
        titleBar.getRightLayout(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(UserAddressActivity.this, AddAddressActivity.class));
            }
        });
        return false;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_address;
    }

    @Override
    protected void initEventAndData() {
        // The adapter must exist before the fetch, because onSuccess hands its results to
        // addressAdapter.
        createAddressAdapter();
        getMyAdress();
    }

    private void createAddressAdapter() {
        addressAdapter = new AddressAdapter();
        infoRc.setLayoutManager(new LinearLayoutManager(UserAddressActivity.this, LinearLayoutManager.VERTICAL, false));
        infoRc.setAdapter(addressAdapter);
        addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row is read from the data field set by the last successful fetch,
                // and the whole DataBean is passed as the "data" extra to EditAddressActivity.
                UserAddressBean.DataBean dataBean = data.get(position);
                startActivity(new Intent(UserAddressActivity.this, EditAddressActivity.class).putExtra("data", dataBean));
            }
        });
    }

    /**
     * Stays false until the first getMyAdress call; until then onResume does not fetch.
     */
    private boolean flag = false;

    @Override
    protected void onResume() {
        super.onResume();
        if (flag) {
            getMyAdress();
        }
    }

    /**
     * Last address list from a "200" reply, replaced on each successful fetch.
     */
    private List<UserAddressBean.DataBean> data;

    private void getMyAdress() {
        // Set before the request is sent, so it is true even if the request fails.
        flag = true;
        String url = "https://api.shop.example/api/person/address";
        PostRequest request = OkGo.<UserAddressBean>post(url)
                .params("token", SharedPreferencesManager.getToken());
        request.execute(new JsonCallback<UserAddressBean>() {
                            @Override
                            public void onSuccess(Response<UserAddressBean> response) {
                                // Replies with any other code leave the list, the data field and
                                // the visibility as they were.
                                if (response.body().getCode().equals("200")) {
                                    data = response.body().getData();
                                    if (data.size() > 0) {
                                        infoRc.setVisibility(View.VISIBLE);
                                        noDataIv.setVisibility(View.GONE);
                                        addressAdapter.setNewData(data);
                                    } else {
                                        infoRc.setVisibility(View.GONE);
                                        noDataIv.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
        );
    }

    private class AddressAdapter extends BaseQuickAdapter<UserAddressBean.DataBean, BaseViewHolder> {

        public AddressAdapter() {
            // Starts with an empty list, so nothing is drawn until setNewData is called.
            super(R.layout.address_item_view, new ArrayList<UserAddressBean.DataBean>());
        }

        @Override
        protected void convert(BaseViewHolder helper, UserAddressBean.DataBean item) {
            LinearLayout moren_li = helper.getView(R.id.moren_li);
            // Only the string "1" shows the moren_li row and any other value hides it, which
            // matters because row views are recycled.
            if (item.getIs_default().equals("1")) {
                moren_li.setVisibility(View.VISIBLE);
            } else {
                moren_li.setVisibility(View.GONE);
            }
            helper.setText(R.id.name_tv, item.getName());
            helper.setText(R.id.phone_tv, item.getMobile());
            // Parts are joined with no separator, so province "A", city "B", district "C" and
            // detail "D 5" display as "ABCD 5".
            helper.setText(R.id.address_tv, item.getProvince() + item.getCity() + item.getDistrict() + item.getDetail());
        }
    }
}
