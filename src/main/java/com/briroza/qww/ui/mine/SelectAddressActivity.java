/*
 * Address picker. It loads the user's saved addresses with the stored token into a vertical list,
 * and tapping a row returns that address to the caller as the "ADDRESS" extra with RESULT_OK. A
 * title-bar action opens AddAddressActivity. The flag set by the first load makes every later
 * resume reload the list, so a newly added address appears on return. An empty list swaps the list
 * view for the no-data image.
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

/**
 * 选择收货地址
 */
public class SelectAddressActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.noData_iv)
    ImageView noDataIv;
    @BindView(R.id.info_rc)
    RecyclerView infoRc;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_address;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    protected boolean onViewCreated() {
        TextView addAddressView = new TextView(this);
        addAddressView.setText("添加新地址");
        addAddressView.setTextColor(Color.parseColor("#333333"));
        addAddressView.setTextSize(14);
        titleBar.addRightView(addAddressView);
        // The listener goes on the title bar's right layout at index 0, not on the TextView
        // itself.
        titleBar.getRightLayout(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SelectAddressActivity.this,AddAddressActivity.class));
            }
        });
        return false;
    }

    private AddressAdapter addressAdapter;
    @Override
    protected void initEventAndData() {
        // The adapter is attached before the request starts, so a fast response always has a list
        // to fill.
        createAddressAdapter();
        getMyAdress();
    }

    private void createAddressAdapter() {
        addressAdapter = new AddressAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        infoRc.setLayoutManager(linearLayoutManager);
        infoRc.setAdapter(addressAdapter);
        addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are looked up in the data field from the latest response, which is the same
                // list the adapter was given.
                UserAddressBean.DataBean dataBean = data.get(position);
                // The chosen address is put into the intent that started this screen and handed
                // back with setResult, and then the screen closes.
                Intent intent = getIntent();
                intent.putExtra("ADDRESS",dataBean);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    private class AddressAdapter extends BaseQuickAdapter<UserAddressBean.DataBean, BaseViewHolder> {
        public AddressAdapter() {
            // Starts with an empty list; rows arrive only through setNewData after a successful
            // load.
            super(R.layout.address_item_view, new ArrayList<UserAddressBean.DataBean>());
        }

        @Override
        protected void convert(BaseViewHolder helper, UserAddressBean.DataBean item) {


            LinearLayout morenLi = helper.getView(R.id.moren_li);

            // Only an is_default value of "1" shows the default badge, and any other value hides
            // it; both branches are needed because row views are reused.
            if (item.getIs_default().equals("1")) {
                morenLi.setVisibility(View.VISIBLE);
            }else {
                morenLi.setVisibility(View.GONE);
            }
            helper.setText(R.id.name_tv, item.getName());
            helper.setText(R.id.phone_tv, item.getMobile());
            // The four parts are joined with no separator, so province "A", city "B", district "C"
            // and detail "D" show as "ABCD".
            helper.setText(R.id.address_tv, item.getProvince()+item.getCity()+item.getDistrict()+item.getDetail());
        }
    }
    /**
     * Stays false until a load has started once, so onResume reloads only after that first load.
     */
    private boolean flag = false;
    @Override
    protected void onResume() {
        super.onResume();
        if(flag){
            getMyAdress();
        }
    }

    private List<UserAddressBean.DataBean> data;
    private void getMyAdress() {
        flag = true;
        PostRequest request = OkGo.post("https://api.coupon.example/api/person/address");
        request.params("token", SharedPreferencesManager.getToken());
        request.execute(new JsonCallback<UserAddressBean>() {
            @Override
            public void onSuccess(Response<UserAddressBean> response) {
                if (response.body().getCode().equals("200")) {
                    data = response.body().getData();
                    // With zero addresses the adapter keeps whatever rows it had, and only the
                    // visibility switch changes.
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
        });
    }
}
