/*
 * Shows a paged list of the user's orders, filtered by a status code taken from the fragment
 * argument, and lets the user act on each order from its row. initEventAndData builds the pay,
 * store, logistics and reason popups, starts the first getOrder request, and fetches refund
 * reasons and stores; OrderAdapter then binds each row's buttons according to the order's status.
 * A row click saves the target order in shared fields such as itemId and order_no, then opens a
 * popup or dialog, and when the chosen action's request succeeds the list reloads through
 * getOrder(page, limit, 0). Payment runs in this order: pay popup, password-check request,
 * PayFragment pad, onInputFinish, then pay.
 */
package com.briroza.qww.ui.mine.fragment;

import android.app.Activity;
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
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briroza.qclibrary.AppUtils;
import com.briroza.qclibrary.fragment.PayFragment;
import com.briroza.qclibrary.view.PayPwdView;
import com.briroza.qclibrary.view.RoundRectImageView;
import com.briroza.qww.R;
import com.briroza.qww.base.BaseFragment;
import com.briroza.qww.bean.HttpBean;
import com.briroza.qww.bean.ReFundBean;
import com.briroza.qww.bean.ShopStoreBean;
import com.briroza.qww.bean.TempBean;
import com.briroza.qww.bean.UserAddressBean;
import com.briroza.qww.bean.UserOrderBean;
import com.briroza.qww.bean.UserShopCarBean;
import com.briroza.qww.http.okgo.DialogCallback;
import com.briroza.qww.http.okgo.JsonCallback;
import com.briroza.qww.ui.mine.OrderDetailsActivity;
import com.briroza.qww.ui.mine.PayActivity;
import com.briroza.qww.ui.mine.SelectAddressActivity;
import com.briroza.qww.ui.mine.SetPayPasswordActivity;
import com.briroza.qww.ui.shopcar.ConfirmOrderActivity;
import com.briroza.qww.utils.ImageLoader;
import com.briroza.qww.utils.SharedPreferencesManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements PayPwdView.InputCallBack so the PayFragment pad created in showPayWindow() hands the
 * typed password back to onInputFinish.
 */
public class OrderFragment extends BaseFragment implements PayPwdView.InputCallBack {

    @BindView(R.id.info_rc)
    RecyclerView infoRc;
    @BindView(R.id.noData_iv)
    ImageView noDataIv;
    @BindView(R.id.main_li)
    LinearLayout mainLi;

    /**
     * Read from the arguments in initEventAndData and mapped there into type.
     */
    private String mParam1;
    private String mParam2;
    public static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Sent as the "status" parameter of every order request; stays "*" unless initEventAndData
     * maps mParam1 to a status code.
     */
    private String type = "*";

    private OrderAdapter orderAdapter;
    /**
     * Zero-based and raised by one on each load-more. Reloads after an action pass this current
     * page with types 0; getOrder then fetches every page loaded so far, from the first.
     */
    private int page = 0;
    /**
     * Rows per block; a reload multiplies it by the number of pages loaded, as shown in getOrder.
     */
    private int limit = 20;
    private ReasonAdapter reasonAdapter;
    private PopupWindow reasonWindow;
    private RecyclerView reason_rc;
    /**
     * Stays false until getOrder first runs, so loadData and onResume cannot request orders before
     * initEventAndData has set up type and the adapter.
     */
    private boolean flag = false;
    /**
     * Filled by getReason with one false entry per reason index, for example {0:false, 1:false,
     * 2:false} for three reasons.
     */
    private Map<Integer, Boolean> seleteMap = null;
    /**
     * Id of the order whose row last opened the reason, store, address or pick-up flow.
     * cancelOrder, modifyStore, getGoods and modifyAddress read it when the follow-up step runs,
     * so it must be set before the popup or dialog opens. Its default of 0 is rejected in
     * onActivityResult.
     */
    private int itemId;
    private TextView pay_price_tv, user_balance_tv;
    private TextView pay_tv;
    /**
     * Store chosen in the store popup; set just before modifyStore, which reads its id, address
     * and mobile.
     */
    private ShopStoreBean.DataBean storeBean;
    /**
     * Order number of the row whose pay button was last tapped, sent by pay() once the password is
     * entered.
     */
    private String order_no;
    private PopupWindow payWindow;
    private PopupWindow storeWindow;
    private StoreAdapter storeAdapter;
    private RecyclerView store_rc;
    /**
     * Adapter position of the highlighted store row; StoreAdapter compares each bound row with it.
     */
    private int storeIndex = 0;
    /**
     * Address returned by SelectAddressActivity; modifyAddress reads its fields.
     */
    private UserAddressBean.DataBean address;
    /**
     * Request code that ties the SelectAddressActivity launch in showAddressDialog to the branch
     * in onActivityResult.
     */
    private static final int EDITADDRESS_CODE = 111;

    private WuliuAdapter wuliuAdapter;
    private PopupWindow wuliuWindow;
    private RoundRectImageView wuliuIv;
    private TextView wuliu_name_tv;
    private TextView kuaidi_tv;
    private TextView wuliu_status_tv;

    /**
     * Only a param1 of "0" to "5" changes the status filter in initEventAndData; any other value
     * leaves type as "*".
     */
    public static OrderFragment newInstance(String param1, String param2) {
        OrderFragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * wuliuAdapter and wuliuWindow exist only after createWuliuWindow has run from
     * initEventAndData. The window's dismiss listener undoes the 0.5 dim set here.
     */
    private void showWuliuWindow(List<UserOrderBean.DataBeanX.DataBean.TracesBean> traces) {
        wuliuAdapter.setNewData(traces);
        wuliuWindow.showAtLocation(mainLi, Gravity.CENTER, 0, 0);
        AppUtils.backgroundAlpha(0.5f, getMActivity());
    }

    private void createWuliuWindow() {
        // The popup is sized from the display in pixels, 150 narrower and 250 shorter; for
        // example, a 1080 by 2340 display gives a 930 by 2090 window.
        int width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        wuliuWindow = new PopupWindow(width - 150, getActivity().getWindowManager().getDefaultDisplay().getHeight()-250);
        View view = LayoutInflater.from(getMActivity()).inflate(R.layout.logistics_window_view, null);
        RecyclerView wuliu_rc = view.findViewById(R.id.wuliu_rc);
        // These header views are kept in fields so the logistics click in OrderAdapter can fill
        // them before showWuliuWindow.
        wuliuIv = view.findViewById(R.id.wuliu_iv);
        wuliu_name_tv = view.findViewById(R.id.name_tv);
        kuaidi_tv = view.findViewById(R.id.kuaidi_tv);
        wuliu_status_tv = view.findViewById(R.id.wuliu_status_tv);
        wuliuWindow.setContentView(view);
        wuliuWindow.setFocusable(true);
        wuliuWindow.setBackgroundDrawable(new BitmapDrawable());
        wuliuAdapter = new WuliuAdapter();
        wuliu_rc.setLayoutManager(new LinearLayoutManager(getMActivity(), LinearLayoutManager.VERTICAL, false));
        wuliu_rc.setAdapter(wuliuAdapter);
        // Each show method dims the activity to 0.5, and this listener restores 1.0 however the
        // window closes.
        wuliuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.backgroundAlpha(1.0f, getMActivity());
            }
        });
    }

    /**
     * Needs reason_rc, so it must run after createReasonWindow. If the reply code is not "200",
     * reasonAdapter stays null, showReasonWindow returns early, and the cancel popup never opens.
     */
    private void getReason() {
        OkGo.<ReFundBean>post("https://api.shop.example/api/order/refundReason")
                .params("token", SharedPreferencesManager.getToken())
                .execute(new JsonCallback<ReFundBean>() {
                    @Override
                    public void onSuccess(Response<ReFundBean> response) {
                        if (response.body().getCode().equals("200")) {
                            seleteMap = new HashMap<>();
                            List<String> data = response.body().getData();
                            // One map entry per reason, keyed by list index.
                            for (int i = 0; i < data.size(); i++) {
                                seleteMap.put(i, false);
                            }
                            // A new adapter is built for each successful reply and bound to
                            // reason_rc together with its layout manager.
                            reasonAdapter = new ReasonAdapter();
                            reasonAdapter.setNewData(data);
                            reason_rc.setLayoutManager(new LinearLayoutManager(getMActivity(), LinearLayoutManager.VERTICAL, false));
                            reason_rc.setAdapter(reasonAdapter);
                        }
                    }
                });
    }


    @Override
    public void loadData() {
        super.loadData();
        // A reload with types 0 fetches every page loaded so far, so a refresh keeps the rows the
        // user has already scrolled through.
        if (flag) {
            getOrder(page, limit, 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the fragment reloads the same range of pages, so the list picks up changes
        // made elsewhere, such as after PayActivity or OrderDetailsActivity.
        if (flag) {
            getOrder(page, limit, 0);
        }
    }

    @Override
    protected void initEventAndData() {
        // The arguments come from newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // The pay, store and logistics windows are built first. getShopStore below writes into
        // storeAdapter, which createStoreWindow creates.
        createPayWindow();
        createStoreWindow();
        createWuliuWindow();
        Log.d("当前页type", mParam1);
        // Maps the argument to the server status code. For example, "3" requests status "2", the
        // same code that OrderAdapter's case "2" renders.
        switch (mParam1) {
            case "0":
                type = "*";
                break;
            case "1":
                type = "0";
                break;
            case "2":
                type = "1";
                break;
            case "3":
                type = "2";
                break;
            case "4":
                type = "3";
                break;
            case "5":
                type = "4";
                break;
        }
        // Only the request starts here; the reply handler reads orderAdapter, which is assigned
        // below.
        getOrder(page, limit, 0);
        // createReasonWindow must come before getReason because the reasons reply binds into
        // reason_rc.
        createReasonWindow();
        getReason();
        getShopStore();
        orderAdapter = new OrderAdapter();
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserOrderBean.DataBeanX.DataBean dataBean = orderAdapter.getData().get(position);
                // The details screen receives the order id as a string.
                startActivity(new Intent(getMActivity(), OrderDetailsActivity.class).putExtra("orderId", "" + dataBean.getId()));
            }
        });
        infoRc.setLayoutManager(new LinearLayoutManager(getMActivity(), LinearLayoutManager.VERTICAL, false));
        infoRc.setAdapter(orderAdapter);

        orderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page goes up before the request, so the first load-more asks for page 1.
                // After two load-mores page is 2, and a later reload asks for 60 rows starting at
                // page 0.
                page++;
                getOrder(page, limit, 1);
            }
        });
    }


    /**
     * types 0 replaces the adapter contents and any other value appends. The page and limit
     * parameters shadow the fields of the same name. A null or empty reload hides the list and
     * shows the no-data image.
     */
    private void getOrder(int page, int limit, int types) {
        flag = true;
        // A reload (types 0) asks for every page loaded so far in one request, from the first.
        int size = types == 0 ? (page + 1) * limit : limit;
        // For example, with page 2 and limit 20, types 0 sends limit 60 and page 0, while a
        // load-more at page 2 sends limit 20 and page 2.
        OkGo.<UserOrderBean>post("https://api.shop.example/api/order/index")
                .params("token", SharedPreferencesManager.getToken())
                .params("status", type)
                .params("limit", size)
                .params("page", types == 0 ? 0 : page)
                .execute(new DialogCallback<UserOrderBean>(getMActivity()) {
                    @Override
                    public void onSuccess(Response<UserOrderBean> response) {
                        // Any other code leaves the list and the no-data image untouched and only
                        // ends load-more below.
                        if (response.body().getCode().equals("200")) {
                            List<UserOrderBean.DataBeanX.DataBean> data = response.body().getData().getData();
                            // A load-more that returns no rows keeps the current list showing;
                            // only a reload switches to the no-data image.
                            if (data != null && data.size() > 0) {
                                infoRc.setVisibility(View.VISIBLE);
                                noDataIv.setVisibility(View.GONE);
                            } else if (types == 0) {
                                infoRc.setVisibility(View.GONE);
                                noDataIv.setVisibility(View.VISIBLE);
                            }
                            if (types == 0) {
                                orderAdapter.setNewData(data);
                            } else {
                                orderAdapter.addData(data);
                            }
                            // A full page may have more after it, so load-more stays on.
                            if (data != null && data.size() >= size) {
                                // With size 60, a reply of 60 rows arrives here, while 45 rows
                                // falls through to loadMoreEnd.
                                orderAdapter.loadMoreComplete();
                                return;
                            }
                        }
                        // Runs for every other reply, so the load-more footer always leaves its
                        // loading state once a reply arrives.
                        orderAdapter.loadMoreEnd();
                    }
                });
    }

    /**
     * The type parameter shadows the status-filter field. 0 shows the one-time change prompt; any
     * other value shows msg with a single dismiss button.
     */
    private void showAddressDialog(int type, String msg) {
        if (type == 0) {
            new AlertDialog.Builder(getMActivity())
                    .setMessage("收货地址只可更改一次")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).setNeutralButton("去更改", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Intent intent = new Intent(getMActivity(), SelectAddressActivity.class);
                    // The picked address comes back through onActivityResult under
                    // EDITADDRESS_CODE, where itemId names the order to change.
                    startActivityForResult(intent, EDITADDRESS_CODE);
                }})
                    .create().show();
        } else {
            new AlertDialog.Builder(getMActivity())
                    .setMessage(msg)
                    .setNeutralButton("知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).create().show();
        }
    }

    /**
     * btn_ok cancels the order held in itemId using the reason at selecetIndex; the popup stays
     * open until cancelOrder succeeds.
     */
    private void createReasonWindow() {
        reasonWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(getMActivity()).inflate(R.layout.reason_window_view, null);
        reason_rc = view.findViewById(R.id.reason_rc);
        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelOrder(itemId);
            }
        });
        // The close button dismisses the popup, and the dismiss listener below restores the
        // background.
        view.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (reasonWindow.isShowing()) {
                    reasonWindow.dismiss();
                }
            }
        });
        reasonWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.backgroundAlpha(1.0f, getMActivity());
            }
        });
        reasonWindow.setContentView(view);
        reasonWindow.setBackgroundDrawable(new BitmapDrawable());
        reasonWindow.setFocusable(true);
    }


    /**
     * Each opening starts with the first reason selected, whatever was picked last time. Until the
     * reasons have loaded there is nothing to pick, and the window stays closed.
     */
    private void showReasonWindow() {
        if (reasonAdapter == null) {
            return;
        }
        selecetIndex = 0;
        reasonAdapter.notifyDataSetChanged();
        if (reasonWindow != null && !reasonWindow.isShowing()) {
            reasonWindow.showAtLocation(infoRc, Gravity.BOTTOM, 0, 0);
            AppUtils.backgroundAlpha(0.5f, getMActivity());
        }
    }

    /**
     * The PayFragment pad calls this when a password has been typed.
     */
    @Override
    public void onInputFinish(String pwd) {
        pay(pwd);
    }

    /**
     * order_no_type 0 is sent together with the order_no saved by the last pay-button tap.
     */
    private void pay(String pwd) {
        OkGo.<HttpBean>post("https://api.shop.example/api/order/pay")
                .params("token", SharedPreferencesManager.getToken())
                .params("order_no_type", 0)
                .params("order_no", order_no)
                .params("pay_password", pwd)
                .execute(new DialogCallback<HttpBean>(getMActivity()) {
                    @Override
                    public void onSuccess(Response<HttpBean> response) {
                        // The server message is shown for every reply before the code is checked.
                        Alert(response.body().getMsg());
                        if (response.body().getCode().equals("200")) {
                            String data = response.body().getData();
                            // fragment is set, because this reply can only follow a password from
                            // the pad that showPayWindow() created. On success, the reply's data
                            // is passed on as the id for the details screen.
                            fragment.dismiss();
                            payWindow.dismiss();
                            startActivity(new Intent(getMActivity(), OrderDetailsActivity.class).putExtra("orderId", data));
                        } else if (response.body().getCode().equals("2")) {
                            showYuEDialog();
                        }
                    }
                });
    }

    private void showYuEDialog() {
        new AlertDialog.Builder(getMActivity())
                .setTitle("付款失败")
                .setMessage("余额不足,无法完成购买")
                .setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).setNeutralButton("余额充值", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Closes the password pad before opening the recharge screen.
                fragment.dismiss();
                startActivity(new Intent(getMActivity(), PayActivity.class));
            }
        }).create().show();
    }


    /**
     * The store list is wired up in initStoreView; getShopStore fills it later.
     */
    private void createStoreWindow() {
        storeWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(getMActivity()).inflate(R.layout.selecet_store_view, null);
        storeWindow.setContentView(view);
        storeWindow.setBackgroundDrawable(new BitmapDrawable());
        storeWindow.setFocusable(true);
        initStoreView(view);
        storeWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.backgroundAlpha(1.0f, getMActivity());
            }
        });
    }


    /**
     * Relies on storeAdapter from createStoreWindow. A reply with a code other than "200" leaves
     * the list as it was.
     */
    private void getShopStore() {
        OkGo.<ShopStoreBean>post("https://api.shop.example/api/index/shop")
                .params("token", SharedPreferencesManager.getToken())
                .execute(new DialogCallback<ShopStoreBean>(getMActivity()) {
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
     * store_rc must be assigned before createStroeAdapter, which attaches the adapter to it.
     */
    private void initStoreView(View view) {
        store_rc = view.findViewById(R.id.store_rc);
        createStroeAdapter();
        view.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (storeWindow.isShowing()) {
                    storeWindow.dismiss();
                }
            }
        });
    }

    private void createStroeAdapter() {
        storeAdapter = new StoreAdapter();
        store_rc.setLayoutManager(new LinearLayoutManager(getMActivity(), LinearLayoutManager.VERTICAL, false));
        store_rc.setAdapter(storeAdapter);
        storeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Order matters here: storeIndex and storeBean are updated first, then modifyStore
                // sends the change for itemId, and only then does the popup close.
                storeIndex = position;
                adapter.notifyDataSetChanged();
                List<ShopStoreBean.DataBean> data = storeAdapter.getData();
                storeBean = data.get(position);
                modifyStore(itemId + "");
                if (storeWindow.isShowing()) {
                    storeWindow.dismiss();
                }
            }
        });
    }

    /**
     * Opened from a row's store button after that row has set itemId.
     */
    private void showStoreWindow() {
        if (!storeWindow.isShowing()) {
            storeWindow.showAtLocation(mainLi, Gravity.BOTTOM, 0, 0);
            AppUtils.backgroundAlpha(0.5f, getMActivity());
        }
    }

    /**
     * Confirming posts getGoods for the order in itemId, which the row's pick-up button set.
     */
    private void showQuhuo() {
        new AlertDialog.Builder(getMActivity()).setMessage("是否确认收货")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).setNeutralButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                getGoods(itemId + "");
            }
        }).create().show();
    }

    /**
     * The reason text comes from the loaded reason list at selecetIndex. That list exists because
     * the popup holding btn_ok opens only when reasonAdapter is set.
     */
    private void cancelOrder(int id) {
        OkGo.<HttpBean>post("https://api.shop.example/api/order/cancel")
                .params("token", SharedPreferencesManager.getToken())
                .params("id", id)
                .params("refund_reason_wap", reasonAdapter.getData().get(selecetIndex))
                .execute(new DialogCallback<HttpBean>(getMActivity()) {
                    @Override
                    public void onSuccess(Response<HttpBean> response) {
                        Alert(response.body().getMsg());
                        if (response.body().getCode().equals("200")) {
                            // Closes the popup only if it is open.
                            hideReasonWindow(reasonWindow != null && !reasonWindow.isShowing());
                            // Reloads all loaded pages so the cancelled order shows its new
                            // status.
                            getOrder(page, limit, 0);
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
     * Dismisses when the flag is false and does nothing when it is true.
     */
    private void hideReasonWindow(boolean hidden) {
        if (!hidden) {
            reasonWindow.dismiss();
        }
    }

    /**
     * A successful reminder reloads the list without a message; a failure shows the server
     * message.
     */
    private void warn(String orderId) {
        OkGo.<HttpBean>post("https://api.shop.example/api/order/warn")
                .params("id", orderId)
                .params("token", SharedPreferencesManager.getToken())
                .execute(new DialogCallback<HttpBean>(getMActivity()) {
                    @Override
                    public void onSuccess(Response<HttpBean> response) {
                        if (response.body().getCode().equals("200")) {
                            getOrder(page, limit, 0);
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

    /**
     * In this dialog the negative button confirms and the neutral button cancels. The id comes
     * from the row, not from itemId.
     */
    private void showReceiving(String id) {
        new AlertDialog.Builder(getMActivity())
                .setMessage("是否确认收货")
                .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).setNegativeButton("确认收货", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                receiving(id);
            }
        }).create().show();
    }

    /**
     * Posts the receipt confirmation, shows the server message, and reloads on code "200".
     */
    private void receiving(String id) {
        OkGo.<HttpBean>post("https://api.shop.example/api/order/takeGoods")
                .params("token", SharedPreferencesManager.getToken())
                .params("id", id)
                .execute(new DialogCallback<HttpBean>(getMActivity()) {
                    @Override
                    public void onSuccess(Response<HttpBean> response) {
                        Alert(response.body().getMsg());
                        if (response.body().getCode().equals("200")) {
                            getOrder(page, limit, 0);
                        }
                    }
                });
    }

    /**
     * Posts to getGoods; on code "200" the list reloads, and otherwise the server message is
     * shown.
     */
    private void getGoods(String id) {
        OkGo.<HttpBean>post("https://api.shop.example/api/order/getGoods")
                .params("id", id)
                .params("token", SharedPreferencesManager.getToken())
                .execute(new DialogCallback<HttpBean>(getMActivity()) {
                    @Override
                    public void onSuccess(Response<HttpBean> response) {
                        if (response.body().getCode().equals("200")) {
                            getOrder(page, limit, 0);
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

    /**
     * Runs directly from the row's delete button with no confirmation step, then shows the server
     * message and reloads on "200".
     */
    private void deleteOrder(String id) {
        OkGo.<HttpBean>post("https://api.shop.example/api/order/del")
                .params("token", SharedPreferencesManager.getToken())
                .params("id", id)
                .execute(new DialogCallback<HttpBean>(getMActivity()) {
                    @Override
                    public void onSuccess(Response<HttpBean> response) {
                        Alert(response.body().getMsg());
                        if (response.body().getCode().equals("200")) {
                            getOrder(page, limit, 0);
                        }
                    }
                });
    }


    /**
     * Built once; showPayWindow(String, String) refills its two text fields before each showing.
     */
    private void createPayWindow() {
        payWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(getMActivity()).inflate(R.layout.pay_window_view, null);
        payWindow.setFocusable(true);
        payWindow.setBackgroundDrawable(new BitmapDrawable());
        payWindow.setContentView(view);
        initPayView(view);
        payWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.backgroundAlpha(1.0f, getMActivity());
            }
        });
    }

    private void initPayView(View view) {
        pay_price_tv = view.findViewById(R.id.pay_price_tv);
        view.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payWindow.dismiss();
            }
        });
        user_balance_tv = view.findViewById(R.id.user_balance_tv);
        pay_tv = view.findViewById(R.id.pay_tv);
        // The tap does not pay directly; it first asks the server whether a pay password exists.
        pay_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //查询是否设置密码
                isSettingPaypassword();
            }
        });
    }

    /**
     * The first argument fills the balance line and the second the amount line, each followed by "
     * cc". The amount text is read again by showPayWindow() to label the pad, so it must be set
     * before the password check.
     */
    private void showPayWindow(String yue, String price) {
        user_balance_tv.setText(AppUtils.subZeroAndDot(yue) + " cc");
        pay_price_tv.setText(AppUtils.subZeroAndDot(price) + " cc");
        payWindow.showAtLocation(infoRc, Gravity.BOTTOM, 0, 0);
        AppUtils.backgroundAlpha(0.5f, getMActivity());
    }

    /**
     * Code "200" opens the password pad, code "1" prompts the user to set a password, and any
     * other code does nothing.
     */
    private void isSettingPaypassword() {
        OkGo.<HttpBean>post("https://api.shop.example/api/order/isSettingPayPassword")
                .params("token", SharedPreferencesManager.getToken())
                .execute(new DialogCallback<HttpBean>(getMActivity()) {
                    @Override
                    public void onSuccess(Response<HttpBean> response) {
                        if (response.body().getCode().equals("200")) {
                            showPayWindow();
                        } else if (response.body().getCode().equals("1")) {
                            showPasswordDialog();
                        }
                    }
                });
    }

    /**
     * Uses the platform AlertDialog builder rather than the androidx one used elsewhere here.
     */
    private void showPasswordDialog() {
        new android.app.AlertDialog.Builder(getMActivity())
                .setMessage("为确保您的账户安全\n请您先设置支付密码")
                .setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).setNeutralButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                startActivity(new Intent(getMActivity(), SetPayPasswordActivity.class));
                dialogInterface.dismiss();
            }
        }).create().show();
    }

    /**
     * The password pad currently shown; pay() and showYuEDialog dismiss it.
     */
    private PayFragment fragment;

    /**
     * Setting this fragment as the callback routes the entered password to onInputFinish and then
     * pay(). The pad shows the amount due from the pay popup.
     */
    private void showPayWindow() {
        Bundle bundle = new Bundle();
        // The pad's label is built from the amount already shown in the pay popup, for example
        // "支付：25 cc".
        bundle.putString("extra_content", "支付：" + pay_price_tv.getText());
        fragment = new PayFragment();
        fragment.setArguments(bundle);
        fragment.setPaySuccessCallBack(this);
        fragment.show(getChildFragmentManager(), "Pay");
    }

    /**
     * Sends the chosen store's id, address and mobile as the order's new address, using the same
     * editAddress endpoint as modifyAddress.
     */
    private void modifyStore(String orderId) {
        OkGo.<HttpBean>post("https://api.shop.example/api/order/editAddress")
                .params("token", SharedPreferencesManager.getToken())
                .params("id", orderId)
                .params("address_id", storeBean.getId())
                .params("address", storeBean.getAddress())
                .params("edit_address_mobile", storeBean.getMobile())
                .execute(new DialogCallback<HttpBean>(getMActivity()) {
                    @Override
                    public void onSuccess(Response<HttpBean> response) {
                        Alert(response.body().getMsg());
                        if (response.body().getCode().equals("200")) {
                            getOrder(page, limit, 0);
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
     * Sends the picked address for the order; the full address is the four parts joined with no
     * separator.
     */
    private void modifyAddress(String orderId) {
        OkGo.<HttpBean>post("https://api.shop.example/api/order/editAddress")
                .params("token", SharedPreferencesManager.getToken())
                .params("id", orderId)
                .params("username", address.getName())
                .params("address_id", address.getId())
                .params("address", address.getProvince() + address.getCity() + address.getDistrict() + address.getDetail())
                .params("edit_address_mobile", address.getMobile())
                .execute(new DialogCallback<HttpBean>(getMActivity()) {
                    @Override
                    public void onSuccess(Response<HttpBean> response) {
                        Alert(response.body().getMsg());
                        if (response.body().getCode().equals("200")) {
                            getOrder(page, limit, 0);
                        } else {
                            // On failure the message appears twice: once from Alert and once in
                            // the single-button dialog.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to EDITADDRESS_CODE that carries data is handled; other results
        // are ignored here.
        if (data != null && requestCode == EDITADDRESS_CODE && resultCode == Activity.RESULT_OK) {
            address = (UserAddressBean.DataBean) data.getSerializableExtra("ADDRESS");
            // The change is rejected when the extra is missing or no row has set itemId.
            if (address!=null&&itemId!=0){
                modifyAddress(itemId+"");
            }else {
                Alert("修改地址异常");
            }
        }
    }

    /**
     * Lists the selected order's trace entries, each showing a station text and a time.
     */
    private class WuliuAdapter extends BaseQuickAdapter<UserOrderBean.DataBeanX.DataBean.TracesBean, BaseViewHolder> {
        public WuliuAdapter() {
            super(R.layout.wuliu_item_view, new ArrayList<UserOrderBean.DataBeanX.DataBean.TracesBean>());
        }


        @Override
        protected void convert(BaseViewHolder baseViewHolder, UserOrderBean.DataBeanX.DataBean.TracesBean tracesBean) {
            baseViewHolder.setText(R.id.content_tv, tracesBean.getAcceptStation());
            baseViewHolder.setText(R.id.time_tv, tracesBean.getAcceptTime());
        }
    }

    /**
     * Rows hold the stores from getShopStore; clicking a row changes the pickup store of the order
     * in itemId.
     */
    private class StoreAdapter extends BaseQuickAdapter<ShopStoreBean.DataBean, BaseViewHolder> {
        public StoreAdapter() {
            super(R.layout.selecet_store_item, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, ShopStoreBean.DataBean item) {
            int adapterPosition = helper.getAdapterPosition();
            // The row at storeIndex gets one background and every other row the other;
            // notifyDataSetChanged after a click repaints all rows.
            if (storeIndex == adapterPosition) {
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
     * Binds one order per row and attaches that order's actions to its buttons.
     */
    private class OrderAdapter extends BaseQuickAdapter<UserOrderBean.DataBeanX.DataBean, BaseViewHolder> {
        public OrderAdapter() {
            super(R.layout.order_item_layout, new ArrayList<>());
        }


        @Override
        protected void convert(BaseViewHolder helper, UserOrderBean.DataBeanX.DataBean item) {

            TextView order_title_tv = helper.getView(R.id.order_title_tv);
            TextView xiugai_tv = helper.getView(R.id.xiugai_tv);
            TextView quxiao_tv = helper.getView(R.id.quxiao_tv);
            TextView tixing_tv = helper.getView(R.id.tixing_tv);
            TextView fukuan_tv = helper.getView(R.id.fukuan_tv);
            TextView xiugaimendian_tv = helper.getView(R.id.xiugaimendian_tv);
            TextView wuliu_tv = helper.getView(R.id.wuliu_tv);
            TextView delete_tv = helper.getView(R.id.delete_tv);
            TextView zaici_tv = helper.getView(R.id.zaici_tv);
            TextView shouhuo_tv = helper.getView(R.id.shouhuo_tv);
            TextView yiquhuo_tv = helper.getView(R.id.yiquhuo_tv);
            TextView isshouhuo_tv = helper.getView(R.id.isshouhuo_tv);
            TextView shangjia_tv = helper.getView(R.id.shangjia_tv);
            RoundRectImageView order_iv = helper.getView(R.id.order_iv);
            ImageLoader.cornerWith(getMActivity(),item.getResource_specs(),order_iv);
            helper.setText(R.id.order_name_tv, item.getGoods_name());
            helper.setText(R.id.guige_tv, item.getSpecs_name());
            helper.setText(R.id.order_num_tv, "×" + item.getNum());
            // The total is price times num as doubles, so both must parse as numbers. For example,
            // "12.5" and "2" give 25.0, which String.valueOf turns into "25.0" before
            // subZeroAndDot.
            helper.setText(R.id.all_price_tv, "共" + item.getNum() + "件商品  合计" + AppUtils.subZeroAndDot(String.valueOf(Double.parseDouble(item.getPrice()) * Double.parseDouble(item.getNum()))) + " cc");

            fukuan_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // order_no is saved here because pay() reads it only after the password check
                    // and the pad.
                    order_no = item.getOrder_no();
                    // The first argument, the order's user_pay_money, fills the pop-up's balance
                    // line; the second is the same price-times-quantity total as the row.
                    showPayWindow(item.getUser_pay_money(), AppUtils.subZeroAndDot(String.valueOf(Double.parseDouble(item.getPrice()) * Double.parseDouble(item.getNum()))));
                }
            });

            shouhuo_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showReceiving(item.getId() + "");
                }
            });

            // Opens the store popup for this order; the store click then calls modifyStore with
            // itemId.
            xiugaimendian_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemId = item.getId();
                    showStoreWindow();
                }
            });


            // Rebuilds this order as a single cart entry inside a TempBean and opens order
            // confirmation with it. ALL_PRICE is the raw product, such as "25.0", and is not
            // passed through subZeroAndDot.
            zaici_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TempBean tempBean = new TempBean();
                    ArrayList<UserShopCarBean.DataBean> dataBeans=new ArrayList<>();
                    UserShopCarBean.DataBean dataBean=new UserShopCarBean.DataBean();
                    dataBean.setGoods_name(item.getGoods_name());
                    dataBean.setNum(item.getNum());
                    dataBean.setPrice(item.getPrice());
                    dataBean.setSpecs_id(item.getSpecs_id());
                    dataBean.setResource_specs(item.getResource_specs());
                    dataBean.setSpecs_name(item.getSpecs_name());
                    dataBeans.add(dataBean);
                    tempBean.setSelecetData(dataBeans);
                    startActivity(new Intent(getMActivity(), ConfirmOrderActivity.class)
                            .putExtra("buy_num",item.getNum())
                            .putExtra("specs_id",item.getSpecs_id()+"")
                            .putExtra("order_no_type",1).putExtra("DATA",tempBean)
                            .putExtra("ORDER_TYPE",0)
                            .putExtra("ALL_PRICE", String.valueOf(Double.parseDouble(item.getPrice()) * Double.parseDouble(item.getNum()))));
                }
            });
            wuliu_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The shared logistics header is filled from this order just before the popup
                    // opens, so it always shows the last tapped row.
                    kuaidi_tv.setText(item.getDelivery_name()+":"+item.getDelivery_no());
                    wuliu_name_tv.setText(item.getGoods_name());
                    wuliu_status_tv.setText(item.getState_text());
                    ImageLoader.cornerWith(getMActivity(),item.getResource_specs(),wuliuIv);
                    showWuliuWindow(item.getTraces());
                }
            });

            xiugai_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // itemId must be set before the prompt, because the address result in
                    // onActivityResult applies to it.
                    itemId = item.getId();
                            showAddressDialog(0, "");
                }
            });

            delete_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteOrder(item.getId() + "");
                }
            });

            yiquhuo_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemId = item.getId();
                    showQuhuo();
                }
            });

            tixing_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    warn(item.getId() + "");
                }
            });

            // The cancel popup reads itemId when its confirm button is tapped.
            quxiao_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemId = item.getId();
                    showReasonWindow();
                }
            });

            Log.d("当前状态", item.getStatus() + "---" + mParam1);
            // Rows are recycled, so each case sets visibility explicitly instead of relying on
            // layout defaults. A status outside "0" to "5" matches no case and keeps the title and
            // buttons left by the row's previous order.
            switch (item.getStatus()) {
                case "0":
                    order_title_tv.setText("待付款");
                    // Dispatching type "0" offers an address change; any other value offers a
                    // store change instead.
                    if (item.getDispatching_type().equals("0")) {
                        xiugai_tv.setVisibility(View.VISIBLE);
                        xiugaimendian_tv.setVisibility(View.GONE);
                    } else {
                        xiugaimendian_tv.setVisibility(View.VISIBLE);
                        xiugai_tv.setVisibility(View.GONE);
                    }
                    quxiao_tv.setVisibility(View.VISIBLE);
                    fukuan_tv.setVisibility(View.VISIBLE);
                    shangjia_tv.setVisibility(View.GONE);
                    tixing_tv.setVisibility(View.GONE);
                    wuliu_tv.setVisibility(View.GONE);
                    shouhuo_tv.setVisibility(View.GONE);
                    isshouhuo_tv.setVisibility(View.GONE);
                    yiquhuo_tv.setVisibility(View.GONE);
                    zaici_tv.setVisibility(View.GONE);
                    delete_tv.setVisibility(View.GONE);
                    break;
                // Only the remind button shows, and it posts warn.
                case "1":
                    order_title_tv.setText("待发货");
                    tixing_tv.setVisibility(View.VISIBLE);
                    quxiao_tv.setVisibility(View.GONE);
                    fukuan_tv.setVisibility(View.GONE);
                    shangjia_tv.setVisibility(View.GONE);
                    wuliu_tv.setVisibility(View.GONE);
                    shouhuo_tv.setVisibility(View.GONE);
                    isshouhuo_tv.setVisibility(View.GONE);
                    xiugai_tv.setVisibility(View.GONE);
                    xiugaimendian_tv.setVisibility(View.GONE);
                    yiquhuo_tv.setVisibility(View.GONE);
                    zaici_tv.setVisibility(View.GONE);
                    delete_tv.setVisibility(View.GONE);
                    break;
                // The logistics and confirm-receipt buttons show; confirming goes through
                // showReceiving to the takeGoods endpoint.
                case "2":
                    order_title_tv.setText("待收货");
                    wuliu_tv.setVisibility(View.VISIBLE);
                    shouhuo_tv.setVisibility(View.VISIBLE);
                    fukuan_tv.setVisibility(View.GONE);
                    shangjia_tv.setVisibility(View.GONE);
                    yiquhuo_tv.setVisibility(View.GONE);
                    tixing_tv.setVisibility(View.GONE);
                    quxiao_tv.setVisibility(View.GONE);
                    isshouhuo_tv.setVisibility(View.GONE);
                    xiugai_tv.setVisibility(View.GONE);
                    xiugaimendian_tv.setVisibility(View.GONE);
                    zaici_tv.setVisibility(View.GONE);
                    delete_tv.setVisibility(View.GONE);
                    break;
                // Only the pick-up button shows; it goes through showQuhuo to the getGoods
                // endpoint using itemId.
                case "3":
                    order_title_tv.setText("等待买家取货");
                    shouhuo_tv.setVisibility(View.GONE);
                    yiquhuo_tv.setVisibility(View.VISIBLE);
                    shangjia_tv.setVisibility(View.GONE);
                    fukuan_tv.setVisibility(View.GONE);
                    tixing_tv.setVisibility(View.GONE);
                    wuliu_tv.setVisibility(View.GONE);
                    quxiao_tv.setVisibility(View.GONE);
                    isshouhuo_tv.setVisibility(View.GONE);
                    xiugai_tv.setVisibility(View.GONE);
                    xiugaimendian_tv.setVisibility(View.GONE);
                    zaici_tv.setVisibility(View.GONE);
                    delete_tv.setVisibility(View.GONE);
                    break;
                // The buy-again and delete buttons show; shangjia_tv is not set in this case.
                case "4":
                    order_title_tv.setText("交易成功");
                    zaici_tv.setVisibility(View.VISIBLE);
                    delete_tv.setVisibility(View.VISIBLE);
                    wuliu_tv.setVisibility(View.GONE);
                    shouhuo_tv.setVisibility(View.GONE);
                    yiquhuo_tv.setVisibility(View.GONE);
                    fukuan_tv.setVisibility(View.GONE);
                    tixing_tv.setVisibility(View.GONE);
                    wuliu_tv.setVisibility(View.GONE);
                    quxiao_tv.setVisibility(View.GONE);
                    isshouhuo_tv.setVisibility(View.GONE);
                    xiugai_tv.setVisibility(View.GONE);
                    xiugaimendian_tv.setVisibility(View.GONE);
                    break;
                // Only the delete button shows; shangjia_tv is not set in this case either.
                case "5":
                    order_title_tv.setText("交易失败");
                    zaici_tv.setVisibility(View.GONE);
                    delete_tv.setVisibility(View.VISIBLE);
                    wuliu_tv.setVisibility(View.GONE);
                    shouhuo_tv.setVisibility(View.GONE);
                    fukuan_tv.setVisibility(View.GONE);
                    yiquhuo_tv.setVisibility(View.GONE);
                    tixing_tv.setVisibility(View.GONE);
                    wuliu_tv.setVisibility(View.GONE);
                    quxiao_tv.setVisibility(View.GONE);
                    isshouhuo_tv.setVisibility(View.GONE);
                    xiugai_tv.setVisibility(View.GONE);
                    xiugaimendian_tv.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Index of the highlighted reason. A row click sets it, showReasonWindow resets it to 0, and
     * cancelOrder reads it to choose the reason text.
     */
    int selecetIndex = 0;

    /**
     * Shows the refund reasons; the selection lives in selecetIndex, not in the checkboxes.
     */
    private class ReasonAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public ReasonAdapter() {
            super(R.layout.reason_item_view, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            CheckBox cb = helper.getView(R.id.reason_cb);
            helper.setText(R.id.title_tv, item);
            // The checkbox takes no clicks itself, so a tap reaches the row listener below.
            cb.setClickable(false);
            // The check state is applied in a posted runnable, after the layout pass in progress,
            // and is set only when reason_rc is computing layout at bind time; the position is
            // read when the runnable runs.
            if (reason_rc.isComputingLayout()) {
                reason_rc.post(new Runnable() {
                    @Override
                    public void run() {
                        if (selecetIndex == helper.getLayoutPosition()) {
                            cb.setChecked(true);
                        } else {
                            cb.setChecked(false);
                        }
                    }
                });
            }

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // notifyDataSetChanged rebinds every row, so each one compares its position
                    // with the new index.
                    selecetIndex = helper.getLayoutPosition();
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected boolean onViewCreated() {
        return false;
    }
}
