/*
 * Shows one order, picked by the "orderId" intent extra, and offers the actions that fit its
 * state: pay, cancel, refund, withdraw a refund, remind the seller to ship, confirm receipt,
 * change the delivery address or pickup store, and view tracking. initEventAndData builds five
 * popup windows and starts four requests. The order-info reply fills the bound layout views and
 * the views inside the logistics popup, then chooses which panels and buttons are visible from the
 * refund_status and status codes. Clicks arrive through onViewClicked, which opens a popup or
 * dialog or sends a request at once. A few fields carry data between steps: reasonType and
 * reasonStr decide what the reason popup sends, storeBean and address carry the chosen store or
 * address into the edit request, and order_no and pay_price carry order-info data into payment.
 * Most actions that get a 200 code show the server message and finish the activity instead of
 * reloading it.
 */
package com.briroza.qww.ui.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.briroza.qww.bean.ContactBean;
import com.briroza.qww.bean.HttpBean;
import com.briroza.qww.bean.OrderInfoBean;
import com.briroza.qww.bean.ReFundBean;
import com.briroza.qww.bean.ShopStoreBean;
import com.briroza.qww.bean.UserAddressBean;
import com.briroza.qww.http.okgo.DialogCallback;
import com.briroza.qww.http.okgo.JsonCallback;
import com.briroza.qww.utils.ImageLoader;
import com.briroza.qww.utils.SharedPreferencesManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.next.easytitlebar.view.EasyTitleBar;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsActivity extends BaseActivity implements PayPwdView.InputCallBack {

    /**
     * Request code for the SelectAddressActivity launch in showAddressDialog; onActivityResult
     * acts only when this code comes back together with RESULT_OK.
     */
    private static final int EDITADDRESS_CODES = 300;
    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.order_info_li)
    LinearLayout orderInfoLi;
    //收货按钮
    @BindView(R.id.shouhuo_tv)
    TextView shouhuoTv;
    @BindView(R.id.store_name_tv)
    TextView storeNameTv;
    @BindView(R.id.store_phone_tv)
    TextView storePhoneTv;
    @BindView(R.id.store_adress_tv)
    TextView storeAdressTv;
    @BindView(R.id.store_time_tv)
    TextView storeTimeTv;
    //退款
    @BindView(R.id.tuikuan_tv)
    TextView tuikuan_tv;
    //退货按钮
    @BindView(R.id.tuihuo_tv)
    TextView tuihuoTv;
    //修改配送方式
    @BindView(R.id.xiugaimendian_tv)
    TextView xiugaimendianTv;
    //修改收货地址
    @BindView(R.id.xiugai_tv)
    TextView xiugaiTv;
    //取消订单
    @BindView(R.id.quxiao_tv)
    TextView quxiaoTv;
    //付款
    @BindView(R.id.fukuan_tv)
    TextView fukuanTv;
    //购买数量
    @BindView(R.id.order_num_tv)
    TextView orderNumTv;
    //实付款
    @BindView(R.id.pay_price_tv)
    TextView payPriceTv;
    //物流
    @BindView(R.id.wuliu_tv)
    TextView wuliuTv;
    //订单金额
    @BindView(R.id.order_price_tv)
    TextView orderPriceTv;
    //物流布局
    @BindView(R.id.kuaidi_rl)
    RelativeLayout kuaidiRl;
    @BindView(R.id.order_name_tv)
    TextView orderNameTv;
    @BindView(R.id.guige_tv)
    TextView guigeTv;
    @BindView(R.id.order_iv)
    RoundRectImageView orderIv;
    @BindView(R.id.order_no_tv)
    TextView order_no_tv;
    @BindView(R.id.createTime_tv)
    TextView createTime_tv;
    @BindView(R.id.chengjiao_tv)
    TextView chengjiaoTv;
    @BindView(R.id.chexiao_tv)
    TextView chexiaoTv;
    @BindView(R.id.address_iv)
    ImageView addressIv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.order_phone_tv)
    TextView orderPhoneTv;
    @BindView(R.id.order_address_tv)
    TextView orderAddressTv;
    @BindView(R.id.address_rl)
    RelativeLayout addressRl;
    @BindView(R.id.kuaitime_tv)
    TextView kuaitimeTv;
    @BindView(R.id.kuaidi_tv)
    TextView kuaidiTv;
    @BindView(R.id.kuaidi_iv)
    ImageView kuaidiIv;
    @BindView(R.id.fahuotime_tv)
    TextView fahuotimeTv;
    @BindView(R.id.ziti_rl)
    RelativeLayout zitiRl;
    @BindView(R.id.ps_tv)
    TextView psTv;
    @BindView(R.id.ziti_tv)
    TextView zitiTv;
    @BindView(R.id.selecet_store_tv)
    TextView selecetStoreTv;
    @BindView(R.id.order_address_rl)
    RelativeLayout orderAddressRl;
    @BindView(R.id.daifahuo_staus_tv)
    TextView daifahuoStausTv;
    @BindView(R.id.daifahuo_li)
    LinearLayout daifahuoLi;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.main_li)
    LinearLayout mainLi;
    @BindView(R.id.delete_tv)
    TextView deleteTv;
    @BindView(R.id.daifukuan_li)
    LinearLayout daifukuanLi;
    @BindView(R.id.isshouhuo_tv)
    TextView isshouhuoTv;
    @BindView(R.id.daifukuan_staus_tv)
    TextView daifukuanStausTv;
    @BindView(R.id.daifukuan_staus_time_tv)
    TextView daifukuanStausTimeTv;
    @BindView(R.id.yiwancheng_li)
    LinearLayout yiwanchengLi;
    @BindView(R.id.tuihuo_li)
    LinearLayout tuihuoLi;
    @BindView(R.id.yiquhuo_tv)
    TextView yiquhuoTv;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.shangjia_tv)
    TextView shangjiaTv;
    @BindView(R.id.shifukuan_rl)
    RelativeLayout shifukuan_rl;
    @BindView(R.id.fukuantime_tv)
    TextView fukuantime_tv;
    @BindView(R.id.tixing_tv)
    TextView tixingTv;
    @BindView(R.id.good_price_tv)
    TextView good_price_tv;
    @BindView(R.id.yuliu_rl)
    RelativeLayout yuliuRl;
    @BindView(R.id.yuliu_phone_tv)
    TextView yuliuPhoneTv;
    @BindView(R.id.zaici_tv)
    TextView zaiciTv;
    /**
     * The store list inside the store popup, found in initStoreView; it is not a bound view
     * because it lives in the popup's own inflated layout.
     */
    private RecyclerView store_rc;
    /**
     * Read once from the intent and sent as the "id" parameter by most order requests; it stays
     * null if the extra is absent, which onActivityResult checks before editing the address.
     */
    private String orderId;
    /**
     * Bottom popup listing pickup stores; a row tap sends the store change and closes it.
     */
    private PopupWindow storeWindow;
    /**
     * Address returned by SelectAddressActivity; null until onActivityResult sets it, and read
     * only by modifyAddress.
     */
    private UserAddressBean.DataBean address;
    //原因列表选中位置
    int selecetIndex = 0;
    /**
     * Created in createStroeAdapter while the store popup is built, so it exists before
     * getShopStore's reply calls setNewData on it.
     */
    private StoreAdapter storeAdapter;
    /**
     * Compared with each row's adapter position in StoreAdapter.convert to choose between the two
     * row backgrounds; starting at 0 gives the first store the distinct drawable.
     */
    private int storeIndex = 0;
    /**
     * Store picked by the last row tap; modifyStore reads its id, address and mobile, so it must
     * be set before that request is built.
     */
    private ShopStoreBean.DataBean storeBean;
    /**
     * Centered popup holding the tracking header views below and the trace list; opened from
     * either the tracking button or the courier row.
     */
    private PopupWindow wuliuWindow;
    //物流图片
    private RoundRectImageView wuliu_iv;
    //物流状态
    private TextView wuliu_status_tv;
    // 收货地址
    private TextView wuliuaddress_tv;
    //商品名字
    private TextView name_tv;
    //物流id
    private TextView kuaidi_tv;
    /**
     * Holds the trace entries; getOrderInfo replaces its data with the reply's traces list on each
     * success.
     */
    private WuliuAdapter wuliuAdapter;
    //原因
    private RecyclerView reason_rc;
    //原因就是checkbox的选一个
    private ReasonAdapter reasonAdapter;
    /**
     * Reason text sent as refund_reason_wap by both refundOrder and cancelOrder. It stays empty
     * until getReason receives a non-empty list, then becomes that list's first entry to match the
     * default selection at index 0, and it changes on each row tap.
     */
    private String reasonStr = "";
    //退款就是0，取消1
    private int reasonType = 0;
    /**
     * One bottom popup shared by the refund and cancel flows; refundOrder and cancelOrder dismiss
     * it only after a 200 reply.
     */
    private PopupWindow reasonWindow;
    //支付弹框
    private PopupWindow payWindow;
    //联系人
    private PopupWindow tuiWindow;
    /**
     * Balance text inside the pay popup, written each time showPayWindow opens it.
     */
    private TextView user_balance_tv;
    /**
     * Price text inside the pay popup; it is separate from the bound payPriceTv, which shows the
     * server's pay_price on the page.
     */
    private TextView pay_price_tv;
    /**
     * Order number from the order-info reply; pay sends it, so payment before that reply arrives
     * sends null.
     */
    private String order_no;
    /**
     * Product of the reply's num and price as a string, e.g. num "2" and price "9.5" give "19.0";
     * shown in the pay popup and, passed through AppUtils.subZeroAndDot, in the PayFragment text.
     */
    private String pay_price;
    /**
     * The reply's user_pay_money, shown as the balance in the pay popup.
     */
    private String user_pay_money;
    //联系方式
    private TextView contact_phone_tv;
    /**
     * Contact popup text views, filled by getInfo's reply with the mobile, WeChat and QQ values
     * behind fixed labels.
     */
    private TextView contact_wechat_tv;
    private TextView contact_qq_tv;

    @Override
    protected boolean onViewCreated() {
        return false;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details;
    }

    /**
     * Runs the setup in a fixed order: the order id first, because getOrderInfo sends it; then
     * every popup, because the replies to getInfo, getReason and getOrderInfo write into views and
     * adapters those popups own. The requests are asynchronous, so even getInfo, started before
     * its popup is built, gets its reply after this method has returned.
     */
    @Override
    protected void initEventAndData() {
        orderId = getIntent().getStringExtra("orderId");
        getInfo();
        //创建物流窗口view
        createWuliuWindow();
        //创建退款原因窗口
        createReasonWindow();
        //创建联系人窗口
        createTuihuoWindow();
        //创建支付弹框
        createPayWindow();
        //创建选择门店
        createStoreWindow();
        // These three requests run independently; the store list and reasons are loaded for every
        // order even if its state never shows the buttons that use them.
        getShopStore();
        getReason();
        getOrderInfo();
    }

    /**
     * Asks the seller to ship the order with the given id. A 200 code is silent; any other code
     * shows the server message, and a transport failure shows the exception message after the base
     * callback's own error handling.
     */
    private void warn(String id) {
        OkGo.<HttpBean>post("https://api.shop.example/api/order/warn")
                .params("id", id)
                .params("token", SharedPreferencesManager.getToken())
                .execute(new DialogCallback<HttpBean>(this) {
                    @Override
                    public void onSuccess(Response<HttpBean> response) {
                        if (!response.body().getCode().equals("200")) {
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

    /**
     * Confirmation for the picked-up button of a self-pickup order; only the neutral "确认" button
     * sends getGoods, the negative button just closes the dialog.
     */
    private void showQuhuo() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage("是否确认收货")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNeutralButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Appending an empty string turns a null orderId into the text "null"
                        // instead of passing null.
                        getGoods(orderId + "");
                    }
                }).create();
        dialog.show();
    }


    /**
     * Marks a picked-up order as received through a different endpoint than receiving, which
     * serves the courier flow.
     */
    private void getGoods(String id) {
        OkGo.<HttpBean>post("https://api.shop.example/api/order/getGoods")
                .params("id", id)
                .params("token", SharedPreferencesManager.getToken())
                .execute(new DialogCallback<HttpBean>(this) {
                    @Override
                    public void onSuccess(Response<HttpBean> response) {
                        // The server message is shown for every reply; only code 200 also closes
                        // the screen, so a rejected request leaves the page as it was.
                        Alert(response.body().getMsg());
                        if (response.body().getCode().equals("200")) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<HttpBean> response) {
                        super.onError(response);
                        Alert(response.getException().getMessage());
                    }
                });
    }

    /**
     * Builds the customer-service contact popup once; it is shown by the return-goods button and
     * only displays text, with its ok button just dismissing it.
     */
    private void createTuihuoWindow() {
        // Width is the display width less 120 px, e.g. 1080 gives 960, leaving a margin around the
        // centered window; height follows the content.
        int ww = this.getWindowManager().getDefaultDisplay().getWidth();
        tuiWindow = new PopupWindow(ww - 120, ViewGroup.LayoutParams.WRAP_CONTENT);
        View tuiView = LayoutInflater.from(OrderDetailsActivity.this).inflate(R.layout.contact_window_view, null);
        contact_phone_tv = tuiView.findViewById(R.id.contact_phone_tv);
        contact_wechat_tv = tuiView.findViewById(R.id.contact_wechat_tv);
        contact_qq_tv = tuiView.findViewById(R.id.contact_qq_tv);
        TextView btn_ok = tuiView.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tuiWindow.dismiss();
            }
        });
        tuiWindow.setContentView(tuiView);
        tuiWindow.setBackgroundDrawable(new BitmapDrawable());
        // Every show of this popup dims the activity to 0.5 alpha, so the dismiss listener
        // restores 1.0 however the popup closes.
        tuiWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.backgroundAlpha(1f, OrderDetailsActivity.this);
            }
        });
    }

    /**
     * Centers the contact popup over mainLi and dims the screen; the dimming is undone by the
     * dismiss listener set in createTuihuoWindow.
     */
    private void showTuiWindow() {
        tuiWindow.showAtLocation(mainLi, Gravity.CENTER, 0, 0);
        AppUtils.backgroundAlpha(0.5f, this);
    }

    /**
     * Loads the service contact details with no token. Only a 200 reply changes anything, and it
     * writes into the contact popup's text views, which createTuihuoWindow has assigned by the
     * time the reply arrives.
     */
    private void getInfo() {
        OkGo.<ContactBean>post("https://api.shop.example/api/order/contactWay")
                .execute(new DialogCallback<ContactBean>(this) {
                    @Override
                    public void onSuccess(Response<ContactBean> response) {
                        if (response.body().getCode().equals("200")) {
                            ContactBean.DataBean data = response.body().getData();
                            contact_phone_tv.setText("客服电话:" + data.getMobile());
                            contact_qq_tv.setText("客服QQ:" + data.getQq());
                            contact_wechat_tv.setText("客服微信:" + data.getWx());
                        }
                    }
                });
    }

    /**
     * Shows the logistics popup with whatever getOrderInfo last wrote into it; before that reply
     * the popup views keep their layout defaults.
     */
    private void showWuliuWindow() {
        wuliuWindow.showAtLocation(mainLi, Gravity.CENTER, 0, 0);
        AppUtils.backgroundAlpha(0.5f, this);
    }

    /**
     * Loads the refund and cancel reasons. It uses JsonCallback, which takes no activity, unlike
     * the requests built with DialogCallback(this).
     */
    private void getReason() {
        OkGo.<ReFundBean>post("https://api.shop.example/api/order/refundReason")
                .params("token", SharedPreferencesManager.getToken())
                .execute(new JsonCallback<ReFundBean>() {
                    @Override
                    public void onSuccess(Response<ReFundBean> response) {
                        if (response.body().getCode().equals("200")) {
                            List<String> data = response.body().getData();
                            // The first reason becomes the default only for a non-empty list,
                            // matching selecetIndex's start value of 0; an empty or null list
                            // leaves reasonStr empty.
                            if (data != null && data.size() > 0) {
                                reasonStr = data.get(0);
                            }
                            // The adapter is created only here, so reason_rc has no adapter until
                            // a 200 reply arrives, and reason_rc must already be found by
                            // createReasonWindow.
                            reasonAdapter = new ReasonAdapter();
                            reasonAdapter.setNewData(data);
                            reason_rc.setLayoutManager(new LinearLayoutManager(OrderDetailsActivity.this, LinearLayoutManager.VERTICAL, false));
                            reason_rc.setAdapter(reasonAdapter);
                        }
                    }
                });
    }

    /**
     * Called by PayFragment's password view once input is complete, because showPayDialog
     * registers this activity as its callback; the password goes straight to pay.
     */
    @Override
    public void onInputFinish(String password) {
        pay(password);
    }

    /**
     * Single-choice list of reason strings; the selection lives in the activity's selecetIndex and
     * reasonStr, not in the adapter.
     */
    private class ReasonAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public ReasonAdapter() {
            super(R.layout.reason_item_view, new ArrayList<>());
        }

        @Override
        protected void convert(final BaseViewHolder helper, final String item) {
            final CheckBox reason_cb = helper.getView(R.id.reason_cb);
            helper.setText(R.id.title_tv, item);
            // With the checkbox not clickable, a tap on it falls through to the row listener
            // below, so selection always goes through selecetIndex.
            reason_cb.setClickable(false);
            // Only while the list is computing layout is the check state set, and then in a
            // runnable posted to the list, comparing selecetIndex with the row's layout position
            // at the time the runnable runs.
            if (reason_rc.isComputingLayout()) {
                reason_rc.post(new Runnable() {
                    @Override
                    public void run() {
                        if (selecetIndex == helper.getLayoutPosition()) {
                            reason_cb.setChecked(true);
                        } else {
                            reason_cb.setChecked(false);
                        }
                    }
                });
            }
            // A tap records both the position and the text, so reasonStr always holds the label
            // the user last tapped; notifyDataSetChanged rebinds all rows.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selecetIndex = helper.getLayoutPosition();
                    reasonStr = item;
                    notifyDataSetChanged();
                }
            });
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Type 0 warns that the address may be changed once and offers to open SelectAddressActivity
     * for a result; any other type only shows the given message with a dismiss button, as
     * modifyAddress does with a rejected change.
     */
    private void showAddressDialog(int type, String message) {
        if (type == 0) {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setMessage("收货地址只可更改一次")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setNeutralButton("去更改", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Started for a result so onActivityResult receives the chosen address
                            // under EDITADDRESS_CODES.
                            startActivityForResult(new Intent(OrderDetailsActivity.this, SelectAddressActivity.class), EDITADDRESS_CODES);
                        }
                    }).create();
            dialog.show();
        } else {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setMessage(message)
                    .setNeutralButton("知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();
            dialog.show();
        }


    }


    /**
     * Builds the tracking popup once and keeps its header views in fields, so getOrderInfo can
     * fill them whether or not the popup is showing.
     */
    private void createWuliuWindow() {
        // The popup is sized from the display less fixed margins, e.g. a 1080 by 1920 display
        // gives 930 by 1670.
        int ww = this.getWindowManager().getDefaultDisplay().getWidth();
        int wh = this.getWindowManager().getDefaultDisplay().getHeight();
        wuliuWindow = new PopupWindow(ww - 150, wh - 250);
        View wuliuView = LayoutInflater.from(OrderDetailsActivity.this).inflate(R.layout.logistics_window_view, null);
        wuliu_iv = wuliuView.findViewById(R.id.wuliu_iv);
        wuliu_status_tv = wuliuView.findViewById(R.id.wuliu_status_tv);
        wuliuaddress_tv = wuliuView.findViewById(R.id.address_tv);
        name_tv = wuliuView.findViewById(R.id.name_tv);
        kuaidi_tv = wuliuView.findViewById(R.id.kuaidi_tv);
        RecyclerView wuliuRecycler = wuliuView.findViewById(R.id.wuliu_rc);
        wuliuWindow.setContentView(wuliuView);
        // Focusable lets the popup take input; the empty BitmapDrawable gives it a background, and
        // the dismiss listener restores the alpha that showWuliuWindow lowered.
        wuliuWindow.setFocusable(true);
        wuliuWindow.setBackgroundDrawable(new BitmapDrawable());
        wuliuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.backgroundAlpha(1f, OrderDetailsActivity.this);
            }
        });
        wuliuAdapter = new WuliuAdapter();
        wuliuRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        wuliuRecycler.setAdapter(wuliuAdapter);
    }

    /**
     * Loads the order and renders it. The shared fields for payment are set first, then the shared
     * header views, then the pickup or delivery block, and last the visibility of panels and
     * buttons from the refund and order status codes; any code other than 200 leaves the page
     * unchanged.
     */
    private void getOrderInfo() {
        OkGo.<OrderInfoBean>post("https://api.shop.example/api/order/info")
                .params("token", SharedPreferencesManager.getToken())
                .params("id", orderId)
                .execute(new DialogCallback<OrderInfoBean>(this) {
                    @Override
                    public void onSuccess(Response<OrderInfoBean> response) {
                        if (response.body().getCode().equals("200")) {
                            OrderInfoBean.DataBean data = response.body().getData();
                            // These three fields are what the pay popup, PayFragment and pay use
                            // later; payment started before this reply uses nulls.
                            order_no = data.getOrder_no();
                            user_pay_money = data.getUser_pay_money();
                            Log.d("我的余额", user_pay_money);
                            // Both num and price are parsed as doubles, so a missing or
                            // non-numeric value throws here; the same product is computed again
                            // below for orderPriceTv.
                            pay_price = String.valueOf(Double.parseDouble(data.getNum()) * Double.parseDouble(data.getPrice()));
                            name_tv.setText(data.getGoods_name());
                            // Courier name and tracking number joined by a colon, e.g. a courier
                            // name and "12345" become "name:12345".
                            kuaidi_tv.setText(data.getDelivery_name() + ":" + data.getDelivery_no());
                            wuliu_status_tv.setText(data.getState_text());
                            wuliuaddress_tv.setText(data.getAddress());
                            // The same spec image is loaded twice, once into the popup's thumbnail
                            // and once into the page's thumbnail.
                            ImageLoader.cornerWith(OrderDetailsActivity.this, data.getResource_specs(), wuliu_iv);
                            List<OrderInfoBean.DataBean.TracesBean> traces = data.getTraces();
                            wuliuAdapter.setNewData(traces);
                            ImageLoader.cornerWith(OrderDetailsActivity.this, data.getResource_specs(), orderIv);
                            orderNameTv.setText(data.getGoods_name());
                            guigeTv.setText(data.getSpecs_name());
                            good_price_tv.setText(AppUtils.subZeroAndDot(data.getPrice()) + "cc");
                            orderNumTv.setText("× " + data.getNum());
                            payPriceTv.setText(data.getPay_price());
                            // The order amount is the product num times price shown with "cc",
                            // while payPriceTv above shows the server's pay_price as received.
                            orderPriceTv.setText(AppUtils.subZeroAndDot(String.valueOf(Double.parseDouble(data.getNum()) * Double.parseDouble(data.getPrice()))) + "cc");
                            order_no_tv.setText("订单编号:" + data.getOrder_no());
                            createTime_tv.setText("创建时间:" + data.getCreate_time());
                            psTv.setText(data.getRemark());
                            // Read before the timestamps so the switch below can decide which of
                            // those timestamp views stay visible.
                            String status = data.getStatus();
                            fahuotimeTv.setText("发货时间：" + data.getDelivery_time());
                            fukuantime_tv.setText("付款时间：" + data.getPay_time());
                            chengjiaoTv.setText("成交时间:" + data.getFinish_time());
                            // Dispatching type "0" is courier delivery and shows the recipient
                            // block; any other value is treated as self-pickup, shows the store
                            // block with the reserved phone and hides the shipping time.
                            if (data.getDispatching_type().equals("0")) {
                                zitiRl.setVisibility(View.GONE);
                                addressRl.setVisibility(View.VISIBLE);
                                addressTv.setText(data.getUsername());
                                orderAddressTv.setText(data.getAddress());
                                orderPhoneTv.setText(data.getMobile());
                            } else {
                                zitiRl.setVisibility(View.VISIBLE);
                                addressRl.setVisibility(View.GONE);
                                storeNameTv.setText(data.getShop_name());
                                storePhoneTv.setText(data.getShop_mobile());
                                storeAdressTv.setText(data.getShop_address());
                                storeTimeTv.setText(data.getShop_time());
                                yuliuPhoneTv.setText(data.getMobile());
                                //自提不显示发货时间，只显示付款时间
                                fahuotimeTv.setVisibility(View.GONE);
                            }
                            // Only with refund_status "0" does the order status drive the layout;
                            // refund statuses "1" to "3" set only a few views and leave the rest
                            // as the layout file defines them, and any other refund value changes
                            // nothing.
                            if (data.getRefund_status().equals("0")) {
                                // Each case sets its own views explicitly because this reply is
                                // rendered once per screen; an unknown status leaves the layout
                                // defaults.
                                switch (status) {
                                    // Awaiting payment: shows pay and cancel and hides the
                                    // paid-amount row, refund button and timestamps; the
                                    // address-change button shown depends on dispatching type, the
                                    // store button for pickup and the address button for courier.
                                    case "0":
                                        //待付款
                                        //待发货li隐藏
                                        chengjiaoTv.setVisibility(View.GONE);
                                        tuihuoLi.setVisibility(View.GONE);
                                        yiwanchengLi.setVisibility(View.VISIBLE);
                                        daifukuanLi.setVisibility(View.VISIBLE);
                                        daifahuoLi.setVisibility(View.GONE);
                                        daifukuanStausTv.setText("等待买家付款");
                                        daifukuanStausTimeTv.setText(data.getStatus_remark());
                                        xiugaimendianTv.setVisibility(View.GONE);
                                        quxiaoTv.setVisibility(View.VISIBLE);
                                        fukuanTv.setVisibility(View.VISIBLE);
                                        shifukuan_rl.setVisibility(View.GONE);
                                        fukuantime_tv.setVisibility(View.GONE);
                                        tuikuan_tv.setVisibility(View.GONE);
                                        fahuotimeTv.setVisibility(View.GONE);
                                        yiwanchengLi.setVisibility(View.GONE);
                                        //判断是否自取，0快递 1上门自取
                                        if (data.getDispatching_type().equals("0")) {
                                            xiugaimendianTv.setVisibility(View.GONE);
                                            xiugaiTv.setVisibility(View.VISIBLE);
                                        } else {
                                            xiugaimendianTv.setVisibility(View.VISIBLE);
                                            xiugaiTv.setVisibility(View.GONE);
                                        }
                                        break;
                                    // Paid and awaiting shipment: shows the paid amount, payment
                                    // time, the remind-to-ship button and the refund button, and
                                    // hides both change buttons since the order can no longer be
                                    // edited.
                                    case "1":
                                        //待发货
                                        chengjiaoTv.setVisibility(View.GONE);
                                        tuihuoLi.setVisibility(View.GONE);
                                        fukuantime_tv.setVisibility(View.VISIBLE);
                                        daifukuanLi.setVisibility(View.GONE);
                                        daifahuoLi.setVisibility(View.VISIBLE);
                                        daifahuoStausTv.setText("买家已付款，等待发货");
                                        shifukuan_rl.setVisibility(View.VISIBLE);
                                        tixingTv.setVisibility(View.VISIBLE);
                                        tuikuan_tv.setVisibility(View.VISIBLE);
                                        fahuotimeTv.setVisibility(View.GONE);
                                        yiwanchengLi.setVisibility(View.GONE);
                                        xiugaiTv.setVisibility(View.GONE);
                                        xiugaimendianTv.setVisibility(View.GONE);
                                        break;
                                    // Shipped: shows the return panel, the courier row, the
                                    // tracking and receive buttons, and the server's status title
                                    // and remark.
                                    case "2":
                                        //待收货
                                        //完成隐藏 已退货li显示
                                        tuihuoLi.setVisibility(View.VISIBLE);
                                        tuikuan_tv.setVisibility(View.GONE);
                                        daifahuoStausTv.setText("卖家已发货");
                                        daifahuoLi.setVisibility(View.GONE);
                                        daifukuanLi.setVisibility(View.VISIBLE);
                                        daifukuanStausTv.setText(data.getStatus_title());
                                        daifukuanStausTimeTv.setText(data.getStatus_remark());
                                        chengjiaoTv.setVisibility(View.GONE);
                                        daifahuoLi.setVisibility(View.VISIBLE);
                                        kuaidiRl.setVisibility(View.VISIBLE);
                                        wuliuTv.setVisibility(View.VISIBLE);
                                        yiwanchengLi.setVisibility(View.GONE);
                                        shouhuoTv.setVisibility(View.VISIBLE);
                                        wuliuTv.setVisibility(View.VISIBLE);
                                        shouhuoTv.setVisibility(View.VISIBLE);
                                        xiugaiTv.setVisibility(View.GONE);
                                        xiugaimendianTv.setVisibility(View.GONE);
                                        // The courier row shows the first trace entry's time and
                                        // station; with no traces it keeps its layout text.
                                        if (data.getTraces() != null && data.getTraces().size() > 0) {
                                            kuaitimeTv.setText(data.getTraces().get(0).getAcceptTime());
                                            kuaidiTv.setText(data.getTraces().get(0).getAcceptStation());
                                        }
                                        break;
                                    // Awaiting pickup at the store: shows the return panel and the
                                    // picked-up button, which goes through showQuhuo, and hides
                                    // refund and shipping time.
                                    case "3":
                                        //等待上门取货
                                        chengjiaoTv.setVisibility(View.GONE);
                                        //退货li显示  待付款li隐藏
                                        tuihuoLi.setVisibility(View.VISIBLE);
                                        tuikuan_tv.setVisibility(View.GONE);
                                        daifukuanLi.setVisibility(View.GONE);
                                        daifahuoLi.setVisibility(View.VISIBLE);
                                        yiquhuoTv.setVisibility(View.VISIBLE);
                                        yiwanchengLi.setVisibility(View.GONE);
                                        daifahuoStausTv.setText("等待买家上门取货");
                                        fahuotimeTv.setVisibility(View.GONE);
                                        xiugaiTv.setVisibility(View.GONE);
                                        xiugaimendianTv.setVisibility(View.GONE);
                                        break;
                                    // Completed: only the completed panel and the deal time stay
                                    // visible, and every action button in this switch is hidden.
                                    case "4":
                                        //4已完成
                                        //退货隐藏 完成li显示
                                        tuihuoLi.setVisibility(View.GONE);
                                        tuikuan_tv.setVisibility(View.GONE);
                                        daifukuanLi.setVisibility(View.GONE);
                                        daifahuoLi.setVisibility(View.GONE);
                                        yiquhuoTv.setVisibility(View.GONE);
                                        yiwanchengLi.setVisibility(View.VISIBLE);
                                        chengjiaoTv.setVisibility(View.VISIBLE);
                                        xiugaiTv.setVisibility(View.GONE);
                                        xiugaimendianTv.setVisibility(View.GONE);
                                        break;
                                    // Failed trade: reuses the shipment status panel with a
                                    // failure text and hides every action, the deal time and the
                                    // completed panel.
                                    case "5":
                                        //交易失败
                                        tuihuoLi.setVisibility(View.GONE);
                                        tuikuan_tv.setVisibility(View.GONE);
                                        daifukuanLi.setVisibility(View.GONE);
                                        daifahuoLi.setVisibility(View.VISIBLE);
                                        yiquhuoTv.setVisibility(View.GONE);
                                        yiwanchengLi.setVisibility(View.GONE);
                                        chengjiaoTv.setVisibility(View.GONE);
                                        daifahuoStausTv.setText("交易失败");
                                        xiugaiTv.setVisibility(View.GONE);
                                        xiugaimendianTv.setVisibility(View.GONE);
                                        break;
                                }
                            } else if (data.getRefund_status().equals("1")) {
                                // Refund pending: the withdraw button chexiaoTv is shown and the
                                // refund button hidden, so the only action offered is
                                // removeRefund.
                                daifahuoStausTv.setText("等待商家处理中");
                                createTime_tv.setVisibility(View.VISIBLE);
                                order_no_tv.setVisibility(View.VISIBLE);
                                fukuantime_tv.setVisibility(View.VISIBLE);
                                chengjiaoTv.setVisibility(View.GONE);
                                tuikuan_tv.setVisibility(View.GONE);
                                chexiaoTv.setVisibility(View.VISIBLE);
                            } else if (data.getRefund_status().equals("2")) {
                                // Refund approved: shows the order number and times, and hides
                                // refund, shipping time and deal time.
                                daifahuoStausTv.setText("退款已通过");
                                createTime_tv.setVisibility(View.VISIBLE);
                                order_no_tv.setVisibility(View.VISIBLE);
                                fukuantime_tv.setVisibility(View.VISIBLE);
                                tuikuan_tv.setVisibility(View.GONE);
                                fahuotimeTv.setVisibility(View.GONE);
                                chengjiaoTv.setVisibility(View.GONE);
                            } else if (data.getRefund_status().equals("3")) {
                                // Refund refused: the refund button keeps whatever visibility the
                                // layout gives it, since this branch does not touch it.
                                daifahuoStausTv.setText("拒绝退款");
                                createTime_tv.setVisibility(View.VISIBLE);
                                order_no_tv.setVisibility(View.VISIBLE);
                                fukuantime_tv.setVisibility(View.VISIBLE);
                                chengjiaoTv.setVisibility(View.GONE);
                            }

                        }
                    }
                });
    }

    /**
     * Full-width bottom popup for choosing a pickup store; it is built once and its list is filled
     * by getShopStore.
     */
    private void createStoreWindow() {
        storeWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(this).inflate(R.layout.selecet_store_view, null);
        storeWindow.setContentView(view);
        storeWindow.setBackgroundDrawable(new BitmapDrawable());
        storeWindow.setFocusable(true);
        // initStoreView needs the inflated view to find the list and close icon, and it also
        // creates storeAdapter.
        initStoreView(view);
        storeWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.backgroundAlpha(1f, OrderDetailsActivity.this);
            }
        });
    }

    /**
     * Loads the store list for the store popup; storeAdapter must already exist, which
     * createStoreWindow ensures by running earlier in initEventAndData.
     */
    private void getShopStore() {
        OkGo.<ShopStoreBean>post("https://api.shop.example/api/index/shop")
                .params("token", SharedPreferencesManager.getToken())
                .execute(new DialogCallback<ShopStoreBean>(this) {
                    @Override
                    public void onSuccess(Response<ShopStoreBean> response) {
                        if (response.body().getCode().equals("200")) {
                            List<ShopStoreBean.DataBean> data = response.body().getData();
                            storeAdapter.setNewData(data);
                        }
                    }
                });
    }

    /**
     * Finds the store list and close icon; the adapter is created here so the list has it before
     * any data arrives.
     */
    private void initStoreView(View view) {
        store_rc = view.findViewById(R.id.store_rc);
        // Needs store_rc set on the line above, since the adapter is attached to it.
        createStroeAdapter();
        ImageView close_iv = view.findViewById(R.id.close_iv);
        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (storeWindow.isShowing()) {
                    storeWindow.dismiss();
                }
            }
        });
    }

    /**
     * Tapping a store sends the change at once, with no confirmation, then closes the popup.
     */
    private void createStroeAdapter() {
        storeAdapter = new StoreAdapter();
        store_rc.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        store_rc.setAdapter(storeAdapter);
        storeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<ShopStoreBean.DataBean> data = storeAdapter.getData();
                // The position indexes the adapter's current data, so it matches the row tapped as
                // long as the list was not replaced in between.
                storeBean = data.get(position);
                // storeBean must be set before this call, because modifyStore reads it while
                // building the request.
                modifyStore(orderId + "");
                if (storeWindow.isShowing()) {
                    storeWindow.dismiss();
                }
            }
        });
    }

    /**
     * Uses the same address-edit endpoint as modifyAddress, sending the store's id, address and
     * mobile as the new address but no username.
     */
    private void modifyStore(String id) {
        OkGo.<HttpBean>post("https://api.shop.example/api/order/editAddress")
                .params("token", SharedPreferencesManager.getToken())
                .params("id", id)
                .params("address_id", storeBean.getId())
                .params("address", storeBean.getAddress())
                .params("edit_address_mobile", storeBean.getMobile())
                .execute(new DialogCallback<HttpBean>(this) {
                    @Override
                    public void onSuccess(Response<HttpBean> response) {
                        Alert(response.body().getMsg());
                        if (response.body().getCode().equals("200")) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<HttpBean> response) {
                        super.onError(response);
                        Alert(response.getException().getMessage());
                    }
                });
    }

    /**
     * Opens the store picker at the bottom and dims the screen, skipping if it is already open so
     * the dim is not applied twice.
     */
    private void showStoreWindow() {
        if (!storeWindow.isShowing()) {
            storeWindow.showAtLocation(mainLi, Gravity.BOTTOM, 0, 0);
            AppUtils.backgroundAlpha(0.5f, this);
        }
    }


    /**
     * Renders each trace entry as its station text and time, in the order the order-info reply
     * lists them.
     */
    private class WuliuAdapter extends BaseQuickAdapter<OrderInfoBean.DataBean.TracesBean, BaseViewHolder> {
        public WuliuAdapter() {
            super(R.layout.wuliu_item_view, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderInfoBean.DataBean.TracesBean item) {
            helper.setText(R.id.content_tv, item.getAcceptStation());
            helper.setText(R.id.time_tv, item.getAcceptTime());
        }
    }

    /**
     * Each store row shows name, opening hours, phone and address, with labels prefixed to hours
     * and phone.
     */
    private class StoreAdapter extends BaseQuickAdapter<ShopStoreBean.DataBean, BaseViewHolder> {
        public StoreAdapter() {
            super(R.layout.selecet_store_item, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, ShopStoreBean.DataBean item) {
            // The row whose adapter position equals storeIndex gets the stroe_buxuan drawable and
            // all other rows get store_xuan_sp.
            if (storeIndex == helper.getAdapterPosition()) {
                helper.itemView.setBackground(getResources().getDrawable(R.drawable.stroe_buxuan));
            } else {
                helper.itemView.setBackground(getResources().getDrawable(R.drawable.store_xuan_sp));
            }
            helper.setText(R.id.store_name_tv, item.getName());
            helper.setText(R.id.store_time_tv, "营业时间 " + item.getTime());
            helper.setText(R.id.store_phone_tv, "商家电话 " + item.getMobile());
            helper.setText(R.id.store_adress_tv, item.getAddress());
        }
    }

    /**
     * One handler for every action button; each case only opens a dialog or popup or sends one
     * request, and which buttons can be tapped is decided by getOrderInfo's visibility rules.
     */
    @OnClick({R.id.wuliu_tv, R.id.shouhuo_tv, R.id.tuikuan_tv, R.id.tuihuo_tv, R.id.xiugaimendian_tv, R.id.xiugai_tv,
            R.id.fukuan_tv, R.id.quxiao_tv, R.id.kuaidi_rl, R.id.tixing_tv, R.id.yiquhuo_tv, R.id.chexiao_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chexiao_tv:
                //撤销退款
                removeRefund();
                break;
            case R.id.yiquhuo_tv:
                showQuhuo();
                break;
            case R.id.quxiao_tv:
                //取消
                reasonType = 1;
                // reasonType is set before the shared reason popup opens, so its ok button sends a
                // cancel; the refund case sets it to 0 the same way.
                showReasonWindow();
                break;
            case R.id.xiugaimendian_tv:
                showStoreWindow();
                break;
            case R.id.xiugai_tv:
                showAddressDialog(0, "");
                break;
            // The courier row and the tracking button open the same popup.
            case R.id.kuaidi_rl:
                showWuliuWindow();
                break;
            case R.id.wuliu_tv:
                showWuliuWindow();
                break;
            case R.id.tuihuo_tv:
                showTuiWindow();
                break;
            case R.id.tuikuan_tv:
                //退款
                reasonType = 0;
                // Refund uses the same reason popup and selection as cancel.
                showReasonWindow();
                break;
            // The receive button of the courier flow; the pickup flow uses yiquhuo_tv and
            // showQuhuo instead.
            case R.id.shouhuo_tv:
                showReceiving(orderId);
                break;
            // The pay popup shows the balance and the price computed in getOrderInfo, so both are
            // null before that reply arrives.
            case R.id.fukuan_tv:
                //弹出支付
                showPayWindow(user_pay_money, pay_price);
                break;
            case R.id.tixing_tv:
                //提醒发货
                warn(orderId);
                break;
        }
    }

    /**
     * Confirmation for receiving a shipped order; the neutral button cancels and the negative
     * "确认收货" button sends receiving.
     */
    private void showReceiving(String id) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage("是否确认收货")
                .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("确认收货", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Uses the id captured when the dialog was built, which onViewClicked
                        // passed as orderId.
                        receiving(id);

                    }
                }).create();
        dialog.show();
    }

    /**
     * Confirms receipt of a shipped order; only a 200 code closes the screen, and no onError
     * override is given, so failures get only the base callback's handling.
     */
    private void receiving(String id) {
        OkGo.<HttpBean>post("https://api.shop.example/api/order/takeGoods")
                .params("token", SharedPreferencesManager.getToken())
                .params("id", id)
                .execute(new DialogCallback<HttpBean>(this) {
                    @Override
                    public void onSuccess(Response<HttpBean> response) {
                        Alert(response.body().getMsg());
                        if (response.body().getCode().equals("200")) {
                            finish();
                        }
                    }
                });
    }

    /**
     * Checks whether a pay password exists before paying: code 200 opens the password entry, code
     * "1" asks the user to set one first, and any other code does nothing visible.
     */
    private void isSettingPaypassword() {
        OkGo.<HttpBean>post("https://api.shop.example/api/order/isSettingPayPassword")
                .params("token", SharedPreferencesManager.getToken())
                .execute(new DialogCallback<HttpBean>(this) {
                    @Override
                    public void onSuccess(Response<HttpBean> response) {

                        if (response.body().getCode().equals("200")) {
                            showPayDialog();
                        } else if (response.body().getCode().equals("1")) {
                            showPasswordDialog();
                        }
                    }
                });
    }

    /**
     * Opens PayFragment with the amount text; the entered password comes back through
     * onInputFinish and then pay.
     */
    private void showPayDialog() {
        //支付弹窗
        Bundle args = new Bundle();
        // The amount is pay_price passed through AppUtils.subZeroAndDot, e.g. "19.0" before that
        // step, followed by " cc".
        args.putString("extra_content", "支付：" + AppUtils.subZeroAndDot(pay_price) + " cc");
        PayFragment payFragment = new PayFragment();
        payFragment.setArguments(args);
        // Registering this activity is what routes the finished password to onInputFinish.
        payFragment.setPaySuccessCallBack(this);
        payFragment.show(getSupportFragmentManager(), "Pay");
    }

    /**
     * Pays for the order by number with the given password and order_no_type 0; a 200 reply closes
     * the screen, any other code only shows the message.
     */
    private void pay(String password) {
        OkGo.<HttpBean>post("https://api.shop.example/api/order/pay")
                .params("token", SharedPreferencesManager.getToken())
                .params("order_no_type", 0)
                .params("order_no", order_no)
                .params("pay_password", password)
                .execute(new DialogCallback<HttpBean>(this) {
                    @Override
                    public void onSuccess(Response<HttpBean> response) {
                        Alert(response.body().getMsg());
                        if (response.body().getCode().equals("200")) {
                            finish();
                        }
                    }
                });
    }

    /**
     * Built with the framework android.app.AlertDialog rather than the appcompat one used
     * elsewhere; "去设置" opens SetPayPasswordActivity and closes the dialog without continuing the
     * payment.
     */
    private void showPasswordDialog() {
        android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(this)
                .setMessage("为确保您的账户安全" + "\n" + "请您先设置支付密码")
                .setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNeutralButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(OrderDetailsActivity.this, SetPayPasswordActivity.class));
                        dialog.dismiss();
                    }
                }).create();
        dialog.show();


    }

    /**
     * Builds the full-width bottom pay popup once; it shows only amounts and hands off to the
     * password check.
     */
    private void createPayWindow() {
        payWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View payView = LayoutInflater.from(OrderDetailsActivity.this).inflate(R.layout.pay_window_view, null);
        payWindow.setFocusable(true);
        payWindow.setBackgroundDrawable(new BitmapDrawable());
        payWindow.setContentView(payView);
        // Finds the two text views showPayWindow writes, so it must run before any call to
        // showPayWindow.
        initPayView(payView);
        payWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.backgroundAlpha(1f, OrderDetailsActivity.this);
            }
        });

    }

    /**
     * Fills the pay popup before showing it. Callers pass user_pay_money as user_balance.
     */
    private void showPayWindow(String user_balance, String price) {
        // Both values are written on every open, so the popup always shows the latest order-info
        // data.
        user_balance_tv.setText(user_balance);
        pay_price_tv.setText(price);
        payWindow.showAtLocation(mainLi, Gravity.BOTTOM, 0, 0);
        AppUtils.backgroundAlpha(0.5f, this);
    }

    /**
     * The close icon only dismisses the popup; the pay button starts the password check and leaves
     * the popup open behind the dialog.
     */
    private void initPayView(View view) {
        pay_price_tv = view.findViewById(R.id.pay_price_tv);
        user_balance_tv = view.findViewById(R.id.user_balance_tv);
        View close_iv = view.findViewById(R.id.close_iv);
        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payWindow.dismiss();
            }
        });
        TextView pay_tv = view.findViewById(R.id.pay_tv);

        pay_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Payment never goes straight to pay from here; it first passes through the
                // server's password check.
                isSettingPaypassword();
            }
        });
    }

    /**
     * Builds the reason popup, with ok sending the request chosen by reasonType and the close icon
     * dismissing it.
     */
    private void createReasonWindow() {
        reasonWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View reasonView = LayoutInflater.from(OrderDetailsActivity.this).inflate(R.layout.reason_window_view, null);
        // The reason list is found here but gets its adapter only when getReason succeeds.
        reason_rc = reasonView.findViewById(R.id.reason_rc);
        reasonView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One window serves both the refund and cancel flows, and reasonType picks the
                // endpoint. The window is not dismissed here; a 200 reply closes it and the screen.
                if (reasonType == 0) {
                    refundOrder();
                } else {
                    //取消订单
                    cancelOrder(orderId);
                }
            }
        });
        // The isShowing check keeps dismiss from running the alpha reset on a popup that is
        // already closed.
        reasonView.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reasonWindow.isShowing()) {
                    reasonWindow.dismiss();
                }
            }
        });
        reasonWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.backgroundAlpha(1f, OrderDetailsActivity.this);
            }
        });
        reasonWindow.setContentView(reasonView);
        reasonWindow.setBackgroundDrawable(new BitmapDrawable());
        // Focusable lets the popup take input while it is open.
        reasonWindow.setFocusable(true);
    }

    /**
     * Guards against a null window and against showing twice, which would dim the screen again.
     */
    private void showReasonWindow() {
        if (reasonWindow != null && !reasonWindow.isShowing()) {
            reasonWindow.showAtLocation(mainLi, Gravity.BOTTOM, 0, 0);
            AppUtils.backgroundAlpha(0.5f, this);
        }

    }

    /**
     * Withdraws a pending refund for this order; reachable only from chexiao_tv, which
     * getOrderInfo shows for refund_status "1".
     */
    private void removeRefund() {
        OkGo.<HttpBean>post("https://api.shop.example/api/order/removeRefund")
                .params("token", SharedPreferencesManager.getToken())
                .params("id", orderId)
                .execute(new DialogCallback<HttpBean>(this) {
                    @Override
                    public void onSuccess(Response<HttpBean> response) {
                        Alert(response.body().getMsg());
                        if (response.body().getCode().equals("200")) {
                            finish();
                        }
                    }
                });


    }

    /**
     * Requests a refund with the selected reason; if reasons never loaded, reasonStr is sent
     * empty.
     */
    private void refundOrder() {
        OkGo.<HttpBean>post("https://api.shop.example/api/order/refund")
                .params("token", SharedPreferencesManager.getToken())
                .params("refund_reason_wap", reasonStr)
                .params("id", orderId)
                .execute(new DialogCallback<HttpBean>(this) {
                    @Override
                    public void onSuccess(Response<HttpBean> response) {
                        Alert(response.body().getMsg());
                        if (response.body().getCode().equals("200")) {
                            // The popup is dismissed before finish so its dismiss listener can
                            // restore the screen alpha.
                            reasonWindow.dismiss();
                            finish();
                        }
                    }
                });


    }

    /**
     * Cancels the order with the selected reason; a failure leaves the reason popup open so the
     * user can retry or close it.
     */
    private void cancelOrder(String id) {
        OkGo.<HttpBean>post("https://api.shop.example/api/order/cancel")
                .params("token", SharedPreferencesManager.getToken())
                .params("id", id)
                .params("refund_reason_wap", reasonStr)
                .execute(new DialogCallback<HttpBean>(this) {
                    @Override
                    public void onSuccess(Response<HttpBean> response) {
                        Alert(response.body().getMsg());
                        if (response.body().getCode().equals("200")) {
                            reasonWindow.dismiss();
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<HttpBean> response) {
                        super.onError(response);
                        Alert(response.getException().getMessage());
                    }
                });

    }

    /**
     * Sends the address chosen in SelectAddressActivity, joining province, city, district and
     * detail into one string without separators; a rejected change shows the server message again
     * in a one-button dialog.
     */
    private void modifyAddress(String id) {
        OkGo.<HttpBean>post("https://api.shop.example/api/order/editAddress")
                .params("token", SharedPreferencesManager.getToken())
                .params("id", id)
                .params("username", address.getName())
                .params("address_id", address.getId())
                .params("address", address.getProvince() + address.getCity() + address.getDistrict() + address.getDetail())
                .params("edit_address_mobile", address.getMobile())
                .execute(new DialogCallback<HttpBean>(this) {
                    @Override
                    public void onSuccess(Response<HttpBean> response) {
                        Alert(response.body().getMsg());
                        if (response.body().getCode().equals("200")) {
                            finish();
                        } else {
                            // A non-200 reply shows the message twice, once through Alert and once
                            // in the type 1 dialog.
                            showAddressDialog(1, response.body().getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<HttpBean> response) {
                        super.onError(response);
                        Alert(response.getException().getMessage());
                    }
                });
    }

    /**
     * Handles only the address picker result: a null intent, another request code or a result
     * other than RESULT_OK is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == EDITADDRESS_CODES && resultCode == RESULT_OK) {
                // The address comes back as a serializable extra under "ADDRESS"; if it or orderId
                // is null, an error message is shown and no request is sent.
                address = (UserAddressBean.DataBean) data.getSerializableExtra("ADDRESS");
                if (address != null && orderId != null) {
                    modifyAddress(orderId);
                } else {
                    Alert("修改地址异常");
                }
            }
        }

    }

}
