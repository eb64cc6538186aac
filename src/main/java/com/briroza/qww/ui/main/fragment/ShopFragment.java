/*
 * Shows the user's shopping cart as a list, keeps a per-row selection map keyed by adapter
 * position, and turns selections into a running total, a checkout count, a checkout launch or a
 * batch delete. getShopCar posts the token to shopCart/index, replaces the adapter data, refills
 * selectMap with false for every position and resets the labels. It runs from initEventAndData
 * when a token exists, and from loadData and onResume only after a first load has set flag.
 * Quantity changes go through addNum to shopCart/add and deletes through deleteCar to
 * shopCart/del, and each success reloads the whole cart, which clears every selection. The
 * select-all box and the row boxes share slecetType so that a row unchecking the select-all box
 * does not clear the other rows.
 */
package com.briroza.qww.ui.main.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briroza.qclibrary.utils.LogUtil;
import com.briroza.qclibrary.view.RoundRectImageView;
import com.briroza.qww.R;
import com.briroza.qww.base.BaseFragment;
import com.briroza.qww.bean.HttpBean;
import com.briroza.qww.bean.TempBean;
import com.briroza.qww.bean.UserShopCarBean;
import com.briroza.qww.http.okgo.DialogCallback;
import com.briroza.qww.http.okgo.JsonCallback;
import com.briroza.qww.http.okgo.LzyResponse;
import com.briroza.qww.ui.main.MainActivity;
import com.briroza.qww.ui.shopcar.ConfirmOrderActivity;
import com.briroza.qww.utils.ImageLoader;
import com.briroza.qww.utils.SharedPreferencesManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.next.easytitlebar.view.EasyTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopFragment extends BaseFragment {


    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.info_rc)
    RecyclerView infoRc;
    @BindView(R.id.go_shop_tv)
    TextView goShopTv;
    @BindView(R.id.noData_li)
    LinearLayout noDataLi;
    @BindView(R.id.shop_cb)
    CheckBox shopCb;
    @BindView(R.id.delete_tv)
    TextView deleteTv;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.goPay_tv)
    TextView goPayTv;
    @BindView(R.id.all_li)
    LinearLayout all_Li;

    private TextView rightText;
    private ShopCarAdapter shopCarAdapter;
    private List<UserShopCarBean.DataBean> data;
    /**
     * Maps adapter position to checked state. getShopCar fills keys 0..size-1 with false, so after
     * a load its size equals the list size, and getSelectPrice, getSelecetData and deleteCar all
     * index the adapter by these keys.
     */
    private Map<Integer, Boolean> selectMap = new HashMap<>();
    /**
     * Set true by the first getShopCar call, so loadData and onResume refetch only after an
     * initial load has been started.
     */
    private boolean flag = false;
    private ArrayList<String> strings;
    /**
     * 0 means an uncheck of the select-all box should clear every row; a row listener sets it to 1
     * only around its own programmatic uncheck, so that uncheck keeps the other rows, then sets it
     * back to 0.
     */
    private int slecetType = 0;

    @Override
    protected void initEventAndData() {
        initShopAdapter();
        // With an empty token no request is sent and flag stays false, so later loadData and
        // onResume calls skip the fetch as well.
        if (!SharedPreferencesManager.getToken().isEmpty()) {
            getShopCar();
        }
    }

    private void initShopAdapter() {
        shopCarAdapter = new ShopCarAdapter();
        infoRc.setAdapter(shopCarAdapter);
        infoRc.setLayoutManager(new LinearLayoutManager(getMActivity(), RecyclerView.VERTICAL, false));
        // Click listeners run for user taps but not for setChecked calls; this one puts slecetType
        // back to 0.
        shopCb.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                slecetType = 0;
            }
        });
        shopCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // selectAll(true) marks every row and redraws the list; the count shown is
                // selectMap.size(), which equals the row count after a load.
                if (isChecked) {
                    shopCarAdapter.selectAll(true);
                    String money = shopCarAdapter.getSelectPrice();
                    moneyTv.setText(money + "cc");
                    goPayTv.setText("结算( " + selectMap.size() + " )");
                } else {

                    // 0 is a user uncheck, so every row is cleared and the count is 0. 1 is a
                    // row's uncheck, so rows keep their state and only the labels refresh.
                    // Example: with 3 rows all checked, unchecking row 2 lands here with 1, and
                    // the row listener then overwrites this count with its own tally of 2.
                    if (slecetType == 0) {
                        shopCarAdapter.selectAll(false);
                        String money = shopCarAdapter.getSelectPrice();
                        moneyTv.setText(money + "cc");
                        goPayTv.setText("结算( 0 )");
                    } else {
                        String money = shopCarAdapter.getSelectPrice();
                        moneyTv.setText(money + "cc");
                        goPayTv.setText("结算( " + selectMap.size() + " )");
                    }

                }
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // Only refetch once getShopCar has run, so the first showing relies on initEventAndData.
        if (flag) {
            if (!SharedPreferencesManager.getToken().isEmpty()) {
                getShopCar();
            }
        }
    }

    /**
     * num is the selected-row count shown in the message; cancel only dismisses, and confirm calls
     * deleteCar only while the list has rows.
     */
    private void showDeleteDialog(String num) {
        new AlertDialog.Builder(getMActivity())
                .setMessage("确认删除这" + num + "个商品吗？")
                .setNeutralButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setNegativeButton("确认删除", new DialogInterface.OnClickListener() {
                                 @Override
                                 public void onClick(DialogInterface dialog, int which) {
                                     if (shopCarAdapter.getData().size() > 0) {
                                         deleteCar();
                                     }
                                 }
                             }

        ).create().show();
    }

    /**
     * The right title view toggles edit mode by comparing its own text: "编辑" shows the delete
     * button and hides the select-all and total row; the other label restores them.
     */
    @Override
    protected boolean onViewCreated() {
        titleBar.getBackLayout().setVisibility(View.GONE);
        rightText = new TextView(getMActivity());
        rightText.setText("编辑");
        titleBar.addRightView(rightText);
        titleBar.getRightLayout(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightText.getText().toString().equals("编辑")) {
                    deleteTv.setVisibility(View.VISIBLE);
                    all_Li.setVisibility(View.GONE);
                    rightText.setText("完成");
                } else {
                    deleteTv.setVisibility(View.GONE);
                    all_Li.setVisibility(View.VISIBLE);
                    rightText.setText("编辑");
                }
            }
        });
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop;
    }


    @OnClick({R.id.goPay_tv, R.id.go_shop_tv, R.id.delete_tv, R.id.money_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goPay_tv:
                infoRc.clearFocus(); // a typed quantity goes to shopCart/add (on focus loss) before the checkout
                // Holds exactly the checked rows, in list order.
                ArrayList<UserShopCarBean.DataBean> dataBeans = shopCarAdapter.getSelecetData();
                Log.d("数据长度", dataBeans.size() + "");
                TempBean tempBean = new TempBean();
                tempBean.setSelecetData(dataBeans);
                // The intent is built before the emptiness check and started only when at least
                // one row is selected. ALL_PRICE is the same string the total label shows, without
                // the "cc" suffix.
                Intent intent = new Intent(getMActivity(), ConfirmOrderActivity.class);
                intent.putExtra("DATA", tempBean);
                intent.putExtra("ORDER_TYPE", 1);
                intent.putExtra("ALL_PRICE", shopCarAdapter.getSelectPrice());
                intent.putExtra("order_no_type", 1);
                if (dataBeans != null && dataBeans.size() > 0) {
                    startActivity(intent);
                } else {
                    Alert("请选择购物车");
                }
                break;
            case R.id.money_tv:
                break;
            case R.id.delete_tv:
                // The dialog shows the number of checked rows; with none checked the user gets a
                // prompt instead.
                if (shopCarAdapter.getSelecetData().size() == 0) {
                    Alert("请选择要删除的购物车");
                } else {
                    showDeleteDialog(shopCarAdapter.getSelecetData().size() + "");

                }

                break;
            case R.id.go_shop_tv:
                ((MainActivity) getMActivity()).setCheck(0);
                break;
        }
    }


    /**
     * Renders cart rows and reads selection from the fragment's selectMap, not from its own state;
     * isAll only records the last selectAll argument.
     */
    private class ShopCarAdapter extends BaseQuickAdapter<UserShopCarBean.DataBean, BaseViewHolder> {
        private boolean isAll = false;

        public ShopCarAdapter() {
            super(R.layout.shop_car_item, new ArrayList<UserShopCarBean.DataBean>());
        }

        /**
         * Writes the same flag for positions 0..size-1 and redraws every row so each convert
         * re-applies its checkbox state.
         */
        private void selectAll(boolean b) {
            isAll = b;
            if (isAll) {
                for (int i = 0; i < getData().size(); i++) {
                    selectMap.put(i, true);
                }
            } else {
                for (int i = 0; i < getData().size(); i++) {
                    selectMap.put(i, false);
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Sums price times num over the positions whose selectMap flag is true; each price must
         * parse as a float and each num as an int. Example: checked rows with price "12.5" and num
         * "2", and price "3" and num "1", give 25 + 3 = 28.0, returned as "28.0". It returns "0"
         * if the map or the list is empty.
         */
        private String getSelectPrice() {
            String data = "0";
            if (selectMap.size() > 0 && getData().size() > 0) {
                float price = 0;
                for (int i = 0; i < selectMap.size(); i++) {
                    if (selectMap.get(i)) {
                        UserShopCarBean.DataBean dataBean = getItem(i);
                        String selectNum = dataBean.getNum();//获取选中的数量
                        price += Float.parseFloat(dataBean.getPrice()) * Integer.parseInt(selectNum);

                    }
                }


                data = String.valueOf(price);


            } else {
                data = "0";
            }
            return data;
        }

        /**
         * Walks the list by index and keeps entries whose flag is true, so every index needs an
         * entry in selectMap, which getShopCar provides after each load.
         */
        public ArrayList<UserShopCarBean.DataBean> getSelecetData() {
            ArrayList<UserShopCarBean.DataBean> dataBeans = new ArrayList<>();
            List<UserShopCarBean.DataBean> data = getData();
            for (int i = 0; i < data.size(); i++) {
                if (selectMap.get(i)) {
                    Log.d("数据长度", data.size() + "");
                    dataBeans.add(data.get(i));
                }
            }
            return dataBeans;
        }

        @Override
        protected void convert(BaseViewHolder helper, UserShopCarBean.DataBean item) {
            CheckBox shopCb = helper.getView(R.id.shop_cb);
            EditText shop_ed = helper.getView(R.id.shop_ed);
            TextView shopPrice_tv = helper.getView(R.id.shopPrice_tv);//正常状态布局
            TextView shopStatus_tv = helper.getView(R.id.shopStatus_tv);//失效状态布局
            RoundRectImageView car_iv = helper.getView(R.id.car_iv);
            ImageLoader.cornerWith(getMActivity(), item.getResource_specs(), car_iv);
            helper.setText(R.id.shop_name_tv, item.getGoods_name());
            helper.setText(R.id.shopPrice_tv, item.getPrice());
            helper.setText(R.id.guige_tv, item.getSpecs_name());

            shop_ed.removeTextChangedListener((TextWatcher) shop_ed.getTag()); // the watcher of the row this view showed before
            // Set while no watcher is attached, so filling the field writes into neither the
            // previous row's item nor this one.
            shop_ed.setText(item.getNum());
            // Quantity at bind time; on focus loss a request goes out only when the stored num
            // differs from it, so leaving an unchanged field sends nothing.
            final String boundNum = item.getNum();
            Boolean selct = selectMap.get(helper.getAdapterPosition());

            // Status "1" shows the price; any other status shows the status label in its place.
            if (item.getStatus().equals("1")) {
                shopPrice_tv.setVisibility(View.VISIBLE);
                shopStatus_tv.setVisibility(View.GONE);
            } else {
                shopPrice_tv.setVisibility(View.GONE);
                shopStatus_tv.setVisibility(View.VISIBLE);
            }
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // An empty field is stored as "0" so the focus handler can catch it.
                    if (s.toString().length() > 0) {
                        item.setNum(s.toString());
                    } else {
                        item.setNum("0");
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            shop_ed.addTextChangedListener(watcher);
            // The watcher is kept in the view's tag so the next convert of this recycled view can
            // remove it first.
            shop_ed.setTag(watcher);


            shop_ed.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        if (item.getNum().equals("0")) { // typed 0, or the field left empty
                            Alert("最低为1");
                            // Setting "1" runs the watcher, which sets num to "1" before the next
                            // check. Example: bound "3", field cleared, num "0", then alert, field
                            // "1", num "1", which differs from "3", so addNum sends "1".
                            shop_ed.setText("1");
                        }
                        if (!item.getNum().equals(boundNum)) {
                            // On success addNum reloads the whole cart, so the selection and the
                            // total reset.
                            addNum(String.valueOf(item.getSpecs_id()), item.getNum(), 0);
                        }
                    }
                }
            });


            shopCb.setChecked(selct);

            shopCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Keyed by the holder's current adapter position, the same key convert read
                    // the checked state from.
                    selectMap.put(helper.getAdapterPosition(), isChecked);
                    String money = shopCarAdapter.getSelectPrice();
                    moneyTv.setText(money + "cc");
                    ShopFragment.this.shopCb.setText("全选");
                    // Counts checked rows over the list size. With all checked, the header box is
                    // checked; otherwise it is unchecked with slecetType 1 so its listener leaves
                    // other rows alone. Example: 3 rows with rows 0 and 2 checked gives 2, not 3,
                    // so the header is unchecked and the label reads "结算( 2 )".
                    int checkedCount = 0;
                    for (int i = 0; i < shopCarAdapter.getData().size(); i++) {
                        if (selectMap.get(i)) {
                            checkedCount += 1;
                        }
                    }
                    if (checkedCount == shopCarAdapter.getData().size()) {
                        // Checking the header runs its listener, which calls selectAll(true);
                        // every flag is already true, so only the redraw and the labels change.
                        ShopFragment.this.shopCb.setChecked(true);
                    } else {
                        // The 1 lasts only for the setChecked call below, whose listener runs
                        // before the reset to 0, and only if the box was checked.
                        slecetType = 1;
                        ShopFragment.this.shopCb.setChecked(false);
                        slecetType = 0;
                    }
                    goPayTv.setText("结算( " + checkedCount + " )");

                }
            });
            helper.getView(R.id.jia_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts from the field text, not the stored num, and counts empty as 0.
                    // Example: field "4" sends 5.
                    String num = shop_ed.getText().toString().trim();
                    int count = Integer.parseInt(num.isEmpty() ? "0" : num) + 1;
                    item.setNum(String.valueOf(count)); // what the focus-loss update sends when the list reloads
                    addNum(String.valueOf(item.getSpecs_id()), String.valueOf(count), 0);
                }
            });
            helper.getView(R.id.jian_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String num = shop_ed.getText().toString().trim();
                    int count = Integer.parseInt(num.isEmpty() ? "0" : num);
                    // Minus stops at 1: a field of "1" or empty only alerts, while "3" sends 2.
                    if (count <= 1) {
                        Alert("最低为1");
                    } else {
                        item.setNum(String.valueOf(count - 1));
                        addNum(String.valueOf(item.getSpecs_id()), String.valueOf(count - 1), 0);
                    }

                }
            });
        }


        /**
         * Sends specs_id with the new absolute quantity, not a difference. Code "200" reloads the
         * cart, any other code shows the server message, and a network error shows the exception
         * message.
         */
        private void addNum(String id, String num, int type) {
            OkGo.<HttpBean>post("https://api.shop.example/api/shopCart/add")
                    .params("token", SharedPreferencesManager.getToken())
                    .params("specs_id", id)
                    .params("type", 0)
                    .params("num", num)
                    .execute(new JsonCallback<HttpBean>() {
                        @Override
                        public void onSuccess(Response<HttpBean> response) {
                            if (response.body().getCode().equals("200")) {
                                getShopCar();
                            } else {
                                Alert(response.body().getMsg());
                            }

                        }

                        @Override
                        public void onError(Response<HttpBean> response) {
                            super.onError(response);
                            Alert(response.getException().getMessage());
                        }
                    });
        }
    }

    /**
     * Joins the ids of checked rows with commas, in HashMap key iteration order; rows with ids 7
     * and 9 checked give "7,9", and with nothing checked an empty id string is sent.
     */
    private void deleteCar() {
        StringBuffer ids = new StringBuffer();
        if (selectMap.size() > 0) {

            for (Integer key : selectMap.keySet()) {
                if (selectMap.get(key)) {
                    UserShopCarBean.DataBean dataBean = shopCarAdapter.getItem(key);
                    if (ids.toString().isEmpty()) {
                        ids.append(dataBean.getId());
                    } else {
                        ids.append("," + dataBean.getId());
                    }
                }
            }
        }
        LogUtil.d("购物车ID====", ids.toString());
        // The server message is shown whatever the code, but only code "200" reloads the cart; a
        // network failure shows a fixed alert.
        OkGo.<HttpBean>post("https://api.shop.example/api/shopCart/del")
                .params("token", SharedPreferencesManager.getToken())
                .params("id", ids.toString())
                .execute(new DialogCallback<HttpBean>(getMActivity()) {
                    @Override
                    public void onSuccess(Response<HttpBean> response) {
                        if (response.body().getCode().equals("200")) {
                            getShopCar();
                        }
                        Alert(response.body().getMsg());
                    }

                    @Override
                    public void onError(Response<HttpBean> response) {
                        super.onError(response);
                        Alert("网络异常");
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (flag) {
            if (!SharedPreferencesManager.getToken().isEmpty()) {
                getShopCar();
            }
        }
    }

    /**
     * flag is set before the request, so even a failed first load enables later refetches from
     * loadData and onResume.
     */
    private void getShopCar() {
        flag = true;
        OkGo.<LzyResponse<List<UserShopCarBean.DataBean>>>post("https://api.shop.example/api/shopCart/index")
                .params("token", SharedPreferencesManager.getToken())
                .execute(new DialogCallback<LzyResponse<List<UserShopCarBean.DataBean>>>(getMActivity()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<UserShopCarBean.DataBean>>> response) {
                        if (response.body().code.equals("200")) {
                            data = response.body().data;
                            // drop selection entries left over from a longer previous list
                            selectMap.clear();
                            // A null list and an empty list both show the empty layout; otherwise
                            // the title count is the list size.
                            if (data != null) {
                                if (data.size() > 0) {

                                    noDataLi.setVisibility(View.GONE);
                                    infoRc.setVisibility(View.VISIBLE);

                                    titleBar.setTitle("购物车(" + data.size() + ")");
                                    for (int i = 0; i < data.size(); i++) {
                                        selectMap.put(i, false);
                                    }
                                } else {
                                    noDataLi.setVisibility(View.VISIBLE);
                                    infoRc.setVisibility(View.GONE);
                                    titleBar.setTitle("购物车(0)");

                                }
                            } else {
                                noDataLi.setVisibility(View.VISIBLE);
                                titleBar.setTitle("购物车(0)");
                                infoRc.setVisibility(View.GONE);
                            }
                            // After the new list is in, the header box is unchecked, all rows are
                            // cleared and the labels reset, so every reload starts with nothing
                            // selected.
                            shopCarAdapter.setNewData(data);
                            shopCb.setChecked(false);
                            shopCarAdapter.selectAll(false);
                            moneyTv.setText("0cc");
                            shopCb.setText("全选");
                            goPayTv.setText("结算( 0 )");


                        } else {
                            Alert(response.body().msg);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<List<UserShopCarBean.DataBean>>> response) {
                        // Errors go only to the base callback; nothing is shown to the user here.
                        super.onError(response);
                    }
                });
    }

}
