/*
 * Lets the user confirm a checkout of the cart items passed in the starting Intent, choose express
 * delivery to a saved address or pickup at a store, create the order on the server and pay it from
 * their balance with a payment password. initEventAndData reads the Intent extras, fills the item
 * list, builds the popup windows and starts three requests: the store list, the user's reserved
 * phone and the address list. The OK button runs createOrder, whose reply keeps the order ids and
 * opens the pay sheet. The sheet's pay button checks that a payment password exists, then shows
 * PayFragment, which hands the password back through onInputFinish to pay. modeType, addressBean
 * and storeBean are shared state that the popup windows change and createOrder reads.
 */
package com.briroza.qww.ui.shopcar;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briroza.qclibrary.AppUtils;
import com.briroza.qclibrary.fragment.PayFragment;
import com.briroza.qclibrary.view.PayPwdView;
import com.briroza.qclibrary.view.RoundRectImageView;
import com.briroza.qww.R;
import com.briroza.qww.base.BaseActivity;
import com.briroza.qww.bean.CreateOrderBean;
import com.briroza.qww.bean.HttpBean;
import com.briroza.qww.bean.MineBean;
import com.briroza.qww.bean.ShopStoreBean;
import com.briroza.qww.bean.TempBean;
import com.briroza.qww.bean.UserAddressBean;
import com.briroza.qww.bean.UserShopCarBean;
import com.briroza.qww.http.okgo.DialogCallback;
import com.briroza.qww.http.okgo.JsonCallback;
import com.briroza.qww.http.okgo.LzyResponse;
import com.briroza.qww.ui.mine.AddAddressActivity;
import com.briroza.qww.ui.mine.OrderDetailsActivity;
import com.briroza.qww.ui.mine.PayActivity;
import com.briroza.qww.ui.mine.SetPayPasswordActivity;
import com.briroza.qww.utils.ImageLoader;
import com.briroza.qww.utils.SharedPreferencesManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.next.easytitlebar.view.EasyTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Implements PayPwdView.InputCallBack so that PayFragment can pass the entered password back
 * through onInputFinish.
 */
public class ConfirmOrderActivity extends BaseActivity implements PayPwdView.InputCallBack {
    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.mode_tv)
    TextView modeTv;
    @BindView(R.id.mode_rl)
    RelativeLayout modeRl;
    @BindView(R.id.order_name_tv)
    TextView orderNameTv;
    @BindView(R.id.order_phone_tv)
    TextView orderPhoneTv;
    @BindView(R.id.order_price_tv)
    TextView orderPriceTv;
    @BindView(R.id.order_address_tv)
    TextView orderAddressTv;
    @BindView(R.id.order_address_rl)
    RelativeLayout orderAddressRl;
    @BindView(R.id.add_address_tv)
    TextView addAddressTv;
    @BindView(R.id.add_address_rl)
    RelativeLayout addAddressRl;
    @BindView(R.id.ziti_tv)
    TextView zitiTv;
    @BindView(R.id.ziti_rl)
    RelativeLayout zitiRl;
    @BindView(R.id.store_name_tv)
    TextView storeNameTv;
    @BindView(R.id.store_phone_tv)
    TextView storePhoneTv;
    @BindView(R.id.store_adress_tv)
    TextView storeAdressTv;
    @BindView(R.id.store_time_tv)
    TextView storeTimeTv;
    @BindView(R.id.address_iv)
    ImageView addressIv;
    @BindView(R.id.selecet_store_tv)
    TextView selecetStoreTv;
    @BindView(R.id.address_rl)
    RelativeLayout address_rl;
    @BindView(R.id.yuliu_phone_tv)
    EditText yuliuPhoneTv;
    @BindView(R.id.yuliu_rl)
    RelativeLayout yuliuRl;
    @BindView(R.id.order_num_tv)
    TextView orderNumTv;
    @BindView(R.id.ps_ed)
    EditText psEd;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    /**
     * Replaced on each showPayWindow() call; showYuEDialog dismisses it before leaving for the
     * top-up screen.
     */
    private PayFragment payFragment;
    @BindView(R.id.order_info_li)
    LinearLayout orderInfoLi;
    @BindView(R.id.info_rc)
    RecyclerView infoRc;
    @BindView(R.id.main_li)
    LinearLayout main_Li;
    @BindView(R.id.pay_num_tv)
    TextView payNumTv;
    @BindView(R.id.pay_mode_tv)
    TextView payModeTv;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv3)
    TextView tv3;
    /**
     * Radio images in the mode window; chooseImage swaps their drawables to mark the ticked mode.
     */
    private ImageView ziqu_iv,kuaidi_iv;
    /**
     * Total price from the Intent, used only for the price label; the pay sheet shows the total
     * returned by createOrder instead.
     */
    private String all_price;
    /**
     * Delivery address in use: the first one getAddress returns or the one tapped in the address
     * window. It stays null while the user has no address, and createOrder refuses express mode in
     * that case.
     */
    private UserAddressBean.DataBean addressBean;
    private ImageView close_iv;
    private OrderAdapter orderAdapter;
    /**
     * Items chosen for this order, taken from the TempBean in the Intent; they fill the item list
     * and idArray.
     */
    private ArrayList<UserShopCarBean.DataBean> selecetData;
    //1自取，0快递
    private int modeType=0;
    // the mode ticked in the mode window; OK makes it modeType
    private int chooseType=0;
    /**
     * Built once during setup and reused each time they are shown; each one's dismiss listener
     * restores the background alpha.
     */
    private PopupWindow modeWindow,storeWindow,payWindow,addressWindow;
    private View line;
    private RecyclerView store_rc;
    private StoreAdapter storeAdapter;
    private TextView user_balance_tv,pay_price_tv,pay_tv;
    private RecyclerView address_rc;
    private AddressAdapter addressAdapter;
    /**
     * Ids of the selected cart items, sent as a JSON array string in shop_cart_goods; items with
     * ids 5 and 9 give [5,9].
     */
    private JSONArray idArray;
    private ShopStoreBean.DataBean storeBean;
    /**
     * Turns true in initEventAndData so that onResume reloads addresses only after setup has run.
     */
    private boolean isFirstOpen=false;
    /**
     * Order number type from the Intent, default 0, sent unchanged with the pay request.
     */
    private int order_no_type;

    /**
     * Builds the mode window and lays the page out for the starting mode 0, express delivery; the
     * mode window has to exist before showModeWindow can run.
     */
    @Override
    protected boolean onViewCreated() {
        createModeWindow();
        chooseModeType();
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    private void createOrderAdapter() {

        orderAdapter=new OrderAdapter();
        infoRc.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,false));
        infoRc.setAdapter(orderAdapter);
    }

    /**
     * Shows the address card in place of the add-address row and closes the address window if it
     * is open, so one tap on an address both selects it and closes the list. The address parts are
     * joined with no separator.
     */
    private void setViewAddress(UserAddressBean.DataBean dataBean) {
        orderNameTv.setText(dataBean.getName());
        orderPhoneTv.setText(dataBean.getMobile());
        orderAddressTv.setText(dataBean.getProvince()+dataBean.getCity()+dataBean.getDistrict()+dataBean.getDetail());
        orderAddressRl.setVisibility(View.VISIBLE);
        addAddressRl.setVisibility(View.GONE);
        if (addressWindow!=null&&addressWindow.isShowing()){
            addressWindow.dismiss();
        }
    }

    /**
     * Loads the user's addresses. A non-empty list selects its first entry, replacing any earlier
     * choice, and fills the address window; an empty list shows the add-address row and leaves the
     * window's old list as it is. Codes other than 200 change nothing.
     */
    private void getAddress() {
        OkGo.<UserAddressBean>post("https://api.coupon-shop.example/api/person/address")
                .params("token", SharedPreferencesManager.getToken())
                .execute(new JsonCallback<UserAddressBean>() {
                    @Override
                    public void onSuccess(Response<UserAddressBean> response) {
                        if (response.body().getCode().equals("200")){
                            List<UserAddressBean.DataBean> data = response.body().getData();
                            if (data.size()>0) {
                                addressBean = data.get(0);
                                setViewAddress(addressBean);
                                addressAdapter.setNewData(data);
                            }else {
                                orderAddressRl.setVisibility(View.GONE);
                                addAddressRl.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads addresses on resumes after setup, such as the return from AddAddressActivity, so
        // a newly added address appears; the reload selects the first address again.
        if (isFirstOpen) {
            getAddress();
        }
    }

    /**
     * Prefills the reserved-phone field with the user's mobile2; createOrder checks and sends that
     * field in pickup mode.
     */
    private void getInfo() {
        OkGo.<LzyResponse<MineBean.DataBean>>post("https://api.coupon-shop.example/api/person/index")
                .params("token", SharedPreferencesManager.getToken())
                .execute(new JsonCallback<LzyResponse<MineBean.DataBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<MineBean.DataBean>> response) {
                        if (response.body().code.equals("200")){
                            String mobile2 = response.body().data.getMobile2();
                            yuliuPhoneTv.setText(mobile2);
                        }
                    }
                });
    }

    /**
     * Lays the page out for modeType: 0 shows the delivery address block, any other value hides it
     * and shows the store block and the reserved-phone row, and the mode label follows the choice.
     */
    private void chooseModeType() {
        if (modeType==0){
            address_rl.setVisibility(View.VISIBLE);
            zitiRl.setVisibility(View.GONE);
            yuliuRl.setVisibility(View.GONE);
            modeTv.setText("平台包邮");

        }else {
            address_rl.setVisibility(View.GONE);
            zitiRl.setVisibility(View.VISIBLE);
            yuliuRl.setVisibility(View.VISIBLE);
            modeTv.setText("门店自取");
        }

    }

    /**
     * type 0 marks the express image as selected and 1 marks the pickup image, matching modeType.
     */
    private void chooseImage(int type) {
        if (type==0){
            ziqu_iv.setImageResource(R.drawable.btn_radio);
            kuaidi_iv.setImageResource(R.drawable.btn_radio_sel);

        }else {
            ziqu_iv.setImageResource(R.drawable.btn_radio_sel);
            kuaidi_iv.setImageResource(R.drawable.btn_radio);
        }
    }

    /**
     * Reads the order input from the Intent, fills the item list, builds the store, address and
     * pay windows and starts the store, profile and address requests.
     */
    @Override
    protected void initEventAndData() {
        isFirstOpen=true;
        // Starts as an empty bean (id 0, which createOrder refuses), so storeBean is not null before
        // the store list arrives. getShopStore replaces it with the first store once the list loads.
        storeBean=new ShopStoreBean.DataBean();
        //商品数据
        TempBean tempBean= (TempBean) getIntent().getSerializableExtra("DATA");


        all_price=getIntent().getStringExtra("ALL_PRICE");
        if (all_price!=null&&!all_price.isEmpty()){

            // The price label is set only when ALL_PRICE is present and non-empty.
            orderPriceTv.setText(all_price+"cc");
        }

        // order_type, specs_id and buy_num go unchanged to createOrder as create_order_type,
        // specs_id and num; getStringExtra returns null for an absent extra, which replaces the
        // empty-string defaults.
        order_type=getIntent().getIntExtra("ORDER_TYPE",0);
        specs_id=getIntent().getStringExtra("specs_id");
        buy_num=getIntent().getStringExtra("buy_num");

        order_no_type=getIntent().getIntExtra("order_no_type",0);

        selecetData= tempBean.getSelecetData();
        // The item count label and idArray are only set for a non-empty selection.
        if (selecetData!=null&&selecetData.size()>0){
            payNumTv.setText("×"+selecetData.size());
            idArray=new JSONArray();
            for (int i = 0; i < selecetData.size(); i++) {
                int id = selecetData.get(i).getId();
                idArray.put(id);
            }
        }


        // The adapters and windows are built before the requests start, because the request
        // callbacks fill storeAdapter and addressAdapter.
        createOrderAdapter();
        orderAdapter.setNewData(selecetData);

        createStoreWindow();
        createAddressWindow();
        getShopStore();
        getInfo();
        getAddress();
        // The pay window has to exist before createOrder's reply calls
        // showPayWindow(String,String).
        createPayWindow();
    }

    /**
     * Loads the pickup stores. A non-empty list makes its first store current and shows it; the
     * list goes to the store window even when empty or null. Codes other than 200 change nothing.
     */
    private void getShopStore() {
        OkGo.<ShopStoreBean>post("https://api.coupon-shop.example/api/index/shop")
                .params("token", SharedPreferencesManager.getToken())
                .execute(new DialogCallback<ShopStoreBean>(this) {
                    @Override
                    public void onSuccess(Response<ShopStoreBean> response) {
                        if (response.body().getCode().equals("200")){
                            List<ShopStoreBean.DataBean> data = response.body().getData();
                            if (data!=null&&data.size()>0){
                                storeBean = data.get(0);
                                setStoreView(storeBean);
                            }
                            storeAdapter.setNewData(data);
                        }
                    }
                });
    }

    private void setStoreView(ShopStoreBean.DataBean dataBean){
        // Guards the null case, though both callers pass a store taken from a list.
        if (dataBean!=null){
            storeNameTv.setText(dataBean.getName());
            storePhoneTv.setText("商家电话："+dataBean.getMobile());
            storeAdressTv.setText(dataBean.getAddress());
            storeTimeTv.setText(dataBean.getTime());
        }
    }

    /**
     * Builds the bottom sheet for picking a store; initView wires its list and close icon, and the
     * dismiss listener restores the alpha that showStoreWindow lowers to 0.5, however the sheet
     * closes.
     */
    private void createStoreWindow() {
        storeWindow =new PopupWindow(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        View view= LayoutInflater.from(this).inflate(R.layout.selecet_store_view,null);
        storeWindow.setContentView(view);
        storeWindow.setBackgroundDrawable(new BitmapDrawable());
        storeWindow.setFocusable(true);
        initView(view);
        storeWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.backgroundAlpha(1f, ConfirmOrderActivity.this);
            }
        });
    }
    private void showStoreWindow() {

        // The isShowing check keeps a second tap from showing the sheet again and dimming twice.
        if (!storeWindow.isShowing()){
            storeWindow.showAtLocation(main_Li, Gravity.BOTTOM, 0, 0);
            AppUtils.backgroundAlpha(0.5f, this);
        }
    }

    /**
     * Builds the address bottom sheet in the same way as the store sheet; initAddressView wires
     * its list and close icon.
     */
    private void createAddressWindow() {
        addressWindow =new PopupWindow(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        View view= LayoutInflater.from(this).inflate(R.layout.selecet_address_view,null);
        addressWindow.setContentView(view);
        addressWindow.setBackgroundDrawable(new BitmapDrawable());
        addressWindow.setFocusable(true);
        initAddressView(view);
        addressWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.backgroundAlpha(1f, ConfirmOrderActivity.this);
            }
        });
    }
    private void showAddresssWindow() {

        if (!addressWindow.isShowing()){
            addressWindow.showAtLocation(main_Li, Gravity.BOTTOM, 0, 0);
            AppUtils.backgroundAlpha(0.5f, this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order;
    }



    @Override
    protected int getScreenMode() {
        return 0;
    }

    @OnClick({R.id.mode_rl, R.id.order_address_rl, R.id.add_address_rl,R.id.btn_ok,R.id.selecet_store_tv,R.id.tv1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mode_rl:
                showModeWindow();
                break;
            case R.id.order_address_rl:
                showAddresssWindow();
                break;
            case R.id.add_address_rl:
                // No result is read back; the new address comes in when onResume reloads the list.
                startActivity(new Intent(this,AddAddressActivity.class));
                break;
            case R.id.selecet_store_tv:
                showStoreWindow();
                break;
            case R.id.btn_ok:
                createOrder();
                break;
        }
    }

    /**
     * address_id is rewritten by createOrder from the current mode, so the values set by the list
     * taps are overwritten before sending.
     */
    private int order_type;
    private String specs_id="";
    private String buy_num="";
    private String address_id="";

    /**
     * Checks the choice for the current mode before posting. Express needs an address and sends
     * its phone and id; pickup needs a store with a non-zero id and a reserved phone of at least
     * 11 characters. address_id carries either the address id or the store id, and the server
     * tells them apart by type.
     */
    private void createOrder() {

        String phone="";
        if (modeType==0){
            if(addressBean==null){
                Alert("请选择收货地址");
                return;
            }
            phone=addressBean.getMobile();
            address_id=""+addressBean.getId();
        }else {
            if (storeBean==null||storeBean.getId()==0){
                Alert("请选择门店");
                return;
            }
            phone=yuliuPhoneTv.getText().toString();
            // Only the length is checked: a 10-character entry is refused, while any 11 or more
            // characters pass.
            if (phone.length()<11){
                Alert("手机号格式不对");
                return;
            }
            address_id=""+storeBean.getId();
        }
        // store pickup may be chosen without any delivery address
        String address="";
        String username="";
        // In pickup mode the address and name are still sent whenever an address was loaded; with
        // none they go as empty strings.
        if (addressBean!=null){
            address=addressBean.getProvince()+addressBean.getCity()+addressBean.getDistrict()+addressBean.getDetail();
            username=addressBean.getName();
        }
        OkGo.<CreateOrderBean>post("https://api.coupon-shop.example/api/order/createOrder")
                .params("token", SharedPreferencesManager.getToken())
                .params("type",modeType)
                .params("mobile",phone)
                .params("address",address)
                .params("address_id",address_id)
                .params("username",username)
                .params("remark",psEd.getText().toString().trim())
                .params("create_order_type",order_type)
                .params("shop_cart_goods",idArray.toString())
                .params("specs_id",specs_id)
                .params("num",buy_num)
                .execute(new DialogCallback<CreateOrderBean>(this) {
                    @Override
                    public void onSuccess(Response<CreateOrderBean> response) {
                        // On 200 the order id and unified order number are kept for the abandon
                        // path and for pay, then the pay sheet shows the balance and total from
                        // the reply; any other code shows the server message.
                        if (response.body().getCode().equals("200")){
                            orderID = response.body().getData().getId();
                            unified_order_no = response.body().getData().getUnified_order_no();
                            showPayWindow(response.body().getData().getUser_money(),response.body().getData().getTotal());
                        }else {
                            Alert(response.body().getMsg());
                        }
                    }
                });
    }
    /**
     * Code 200 means a payment password exists and opens the password sheet; code 1 asks the user
     * to set one first; other codes do nothing.
     */
    private void isSettingPaypassword() {
        OkGo.<HttpBean>post("https://api.coupon-shop.example/api/order/isSettingPayPassword")
                .params("token", SharedPreferencesManager.getToken())
                .execute(new DialogCallback<HttpBean>(this) {
                    @Override
                    public void onSuccess(Response<HttpBean> response) {
                        if (response.body().getCode().equals("200")){
                            showPayWindow();

                        }else if (response.body().getCode().equals("1")){
                            showPasswordDialog();
                        }
                    }
                });
    }


    /**
     * Takes the amount from pay_price_tv, so it relies on showPayWindow(String,String) having
     * filled it. Each call makes a new PayFragment whose callback is this activity.
     */
    private void showPayWindow() {

        Bundle bundle = new Bundle();
        bundle.putString("extra_content", "支付：" + pay_price_tv.getText());
        payFragment = new PayFragment();
        payFragment.setArguments(bundle);
        payFragment.setPaySuccessCallBack(ConfirmOrderActivity.this);
        payFragment.show(getSupportFragmentManager(), "Pay");
    }



    /**
     * Shown when pay returns code 2. Giving up only closes the dialog and leaves the password
     * sheet open; top-up closes the sheet, opens PayActivity and finishes this screen.
     */
    private void showYuEDialog(){
        new AlertDialog.Builder(this)
                .setTitle("付款失败")
                .setMessage("余额不足,无法完成购买")
                .setNegativeButton("放弃",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNeutralButton("余额充值", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        payFragment.dismiss();
                        startActivity(new Intent(ConfirmOrderActivity.this,PayActivity.class));
                        finish();
                    }
                })
                .create()
                .show();
    }

    /**
     * Shown when isSettingPaypassword gets code 1; the setting choice opens SetPayPasswordActivity
     * and this screen stays, so the user can tap pay again on return.
     */
    private void showPasswordDialog(){
        new android.app.AlertDialog.Builder(this)
                .setMessage("为确保您的账户安全\n请您先设置支付密码")
                .setNegativeButton("放弃",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNeutralButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(ConfirmOrderActivity.this,SetPayPasswordActivity.class));
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }
    /**
     * Order id from createOrder's reply; showFinishDialog opens the order details with it when
     * payment is abandoned.
     */
    private String orderID;
    /**
     * Not focusable and not closed by outside touches, so the sheet stays up until the user leaves
     * through showFinishDialog or the screen finishes.
     */
    private void createPayWindow() {

        payWindow = new PopupWindow(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(this).inflate(R.layout.pay_window_view,null);
        payWindow.setFocusable(false);
        payWindow.setOutsideTouchable(false);
        payWindow.setContentView(view);

        initPayView(view);
        payWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.backgroundAlpha(1.0f, ConfirmOrderActivity.this);
            }
        });
    }

    /**
     * Confirms leaving the pay sheet: giving up closes it and opens the created order's details
     * before finishing, while continuing keeps the sheet open.
     */
    private void showFinishDialog(){
        new AlertDialog.Builder(this)
                .setMessage("是否放弃付款")
                .setNegativeButton("放弃",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        payWindow.dismiss();
                        startActivity(new Intent(ConfirmOrderActivity.this, OrderDetailsActivity.class).putExtra("orderId",orderID));
                        finish();
                    }
                })
                .setNeutralButton("继续付款", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * Unified order number from createOrder's reply, sent as order_no in pay.
     */
    private String unified_order_no;
    /**
     * Fills the balance and amount labels, then shows the sheet at the bottom and dims the
     * background to 0.5.
     */
    private void showPayWindow(String userBalance,String price) {
        user_balance_tv.setText(AppUtils.subZeroAndDot(userBalance)+" cc");
        pay_price_tv.setText(AppUtils.subZeroAndDot(price)+" cc");
        payWindow.showAtLocation(main_Li, Gravity.BOTTOM, 0, 0);

        AppUtils.backgroundAlpha(0.5f, this);

    }

    /**
     * Wires the pay sheet: the close icon goes through showFinishDialog and the pay button starts
     * the password check.
     */
    private void initPayView(View view) {
        pay_price_tv = view.findViewById(R.id.pay_price_tv);
        view.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFinishDialog();
            }
        });
        user_balance_tv = view.findViewById(R.id.user_balance_tv);

        pay_tv = view.findViewById(R.id.pay_tv);
        pay_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSettingPaypassword();
            }
        });

    }

    /**
     * Pays the created order with the entered password. On 200 the screen opens the order details
     * with the returned data as orderId and finishes.
     */
    private void pay(String password){
        OkGo.<HttpBean>post("https://api.coupon-shop.example/api/order/pay")
                .params("token", SharedPreferencesManager.getToken())
                .params("order_no_type", order_no_type)
                .params("order_no",unified_order_no)
                .params("pay_password",password)
                .execute(new DialogCallback<HttpBean>(this) {
                    @Override
                    public void onSuccess(Response<HttpBean> response) {
                        // Code "2" means the balance is too low, and any other code but "200"
                        // carries a message to show. On "200" its data is passed on as the order id.
                        if (response.body().getCode().equals("2")){
                            showYuEDialog();
                        }else if (!response.body().getCode().equals("200")) {
                            Alert(response.body().getMsg());
                        } else {
                                startActivity(new Intent(ConfirmOrderActivity.this,OrderDetailsActivity.class).putExtra("orderId",response.body().getData()));
                                finish();

                        }

                    }
                });
    }

    /**
     * Called with the finished password entry from PayFragment, which got this activity as its
     * callback in showPayWindow().
     */
    @Override
    public void onInputFinish(String password) {
        pay(password);
    }

    /**
     * The window is created only if missing, but each call inflates and wires a new content view,
     * replacing the image fields.
     */
    private void createModeWindow() {
        if (modeWindow==null){
            modeWindow=new PopupWindow(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        modeWindow.setFocusable(true);
        modeWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.backgroundAlpha(1f, ConfirmOrderActivity.this);
            }
        });
        modeWindow.setBackgroundDrawable(new BitmapDrawable());
        View view= LayoutInflater.from(this).inflate(R.layout.confirm_order_window,null);
        initModeView(view);
        modeWindow.setContentView(view);
    }

    /**
     * Resets the draft chooseType to the applied modeType, so closing the window without OK drops
     * the tick.
     */
    private void showModeWindow() {
        chooseType=modeType;
        chooseImage(modeType);
        AppUtils.backgroundAlpha(0.5f, this);
        modeWindow.showAtLocation(main_Li, Gravity.BOTTOM, 0, 0);

    }

    private void initModeView(View view) {
        close_iv = view.findViewById(R.id.close_iv);
        ziqu_iv = view.findViewById(R.id.ziqu_iv);
        TextView okBtn = view.findViewById(R.id.btn_ok);
        kuaidi_iv = view.findViewById(R.id.kuaidi_iv);
        line = view.findViewById(R.id.line);

        ziqu_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the window shows the choice; the OK button makes it the order's mode and
                // lays the page out for it.
                chooseType=1;
                chooseImage(chooseType);
            }
        });
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only OK applies the draft and redraws the page for it.
                modeType=chooseType;
                chooseModeType();
                if (modeWindow.isShowing()) {
                    modeWindow.dismiss();
                }
            }
        });
        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing leaves modeType unchanged.
                if (modeWindow.isShowing()){
                    modeWindow.dismiss();
                }
            }
        });
        kuaidi_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseType=0;
                chooseImage(chooseType);
            }
        });
    }
    /**
     * Wires the store sheet's list and its close icon.
     */
    private void initView(View view) {
        store_rc = view.findViewById(R.id.store_rc);

        createStroeAdapter();

        ImageView close=view.findViewById(R.id.close_iv);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (storeWindow.isShowing()){
                    storeWindow.dismiss();
                }
            }
        });

    }
    private void initAddressView(View view) {
        address_rc=view.findViewById(R.id.address_rc);

        createAddressAdapter();

        ImageView close=view.findViewById(R.id.close_iv);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addressWindow.isShowing()){
                    addressWindow.dismiss();
                }
            }
        });

    }

    /**
     * A tap makes the store current, shows it on the page and closes the sheet.
     */
    private void createStroeAdapter() {
        storeAdapter=new StoreAdapter();
        store_rc.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,false));
        store_rc.setAdapter(storeAdapter);
        storeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                List<ShopStoreBean.DataBean> data = storeAdapter.getData();
                storeBean = data.get(position);
                address_id=""+storeBean.getId();
                setStoreView(storeBean);
                if (storeWindow.isShowing()){
                    storeWindow.dismiss();
                }
            }
        });
    }

    /**
     * A tap makes the address current; setViewAddress shows it and closes the sheet.
     */
    private void createAddressAdapter() {
        addressAdapter=new AddressAdapter();
        address_rc.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,false));
        address_rc.setAdapter(addressAdapter);
        addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                addressBean = addressAdapter.getData().get(position);
                address_id=""+addressBean.getId();
                setViewAddress(addressBean);
            }
        });
    }

    /**
     * Lists the ordered items with image, name, spec, count and price.
     */
    private class OrderAdapter extends BaseQuickAdapter<UserShopCarBean.DataBean, BaseViewHolder> {

        public OrderAdapter() {
            super(R.layout.con_order_item, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder holder, UserShopCarBean.DataBean item) {
            RoundRectImageView orderIv = holder.getView(R.id.order_iv);
            ImageLoader.cornerWith(ConfirmOrderActivity.this,item.getResource_specs(),orderIv);
            holder.setText(R.id.order_name_tv,item.getGoods_name());
            holder.setText(R.id.guige_tv,item.getSpecs_name());
            holder.setText(R.id.order_num_tv,item.getNum());
            holder.setText(R.id.price_tv,item.getPrice()+"cc");
        }
    }

    /**
     * Lists the pickup stores with name, opening hours, phone and address.
     */
    private class StoreAdapter extends BaseQuickAdapter<ShopStoreBean.DataBean, BaseViewHolder> {

        public StoreAdapter() {
            super(R.layout.selecet_store_item, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder holder, ShopStoreBean.DataBean item) {

            holder.setText(R.id.store_name_tv,item.getName());
            holder.setText(R.id.store_time_tv,"营业时间 "+item.getTime());
            holder.setText(R.id.store_phone_tv,"商家电话 "+item.getMobile());
            holder.setText(R.id.store_adress_tv,item.getAddress());
        }
    }
    /**
     * Lists the user's addresses; the default marker shows only when is_default is the string "1".
     */
    private class AddressAdapter extends BaseQuickAdapter<UserAddressBean.DataBean, BaseViewHolder> {

        public AddressAdapter() {
            super(R.layout.address_item_view, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder holder, UserAddressBean.DataBean item) {

            LinearLayout morenLi = holder.getView(R.id.moren_li);
            if (item.getIs_default().equals("1")){
                morenLi.setVisibility(View.VISIBLE);
            }else {
                morenLi.setVisibility(View.GONE);
            }
            holder.setText(R.id.name_tv,item.getName());
            holder.setText(R.id.phone_tv,item.getMobile());
            holder.setText(R.id.address_tv,item.getProvince()+item.getCity()+item.getDistrict()+item.getDetail());
        }
    }
}
