/*
 * Runs the recharge screen: it loads offered amounts and a token ratio from the server, lets one
 * of five amount boxes be picked or an amount be typed, and pays through Alipay or WeChat. Picking
 * a box sets id and ratio from that entry and type 0; typing unchecks the boxes and sets id "0"
 * and type 1. The confirm click reads type, payType and id and posts the order to one of two
 * endpoints. A code "200" reply opens the matching payment SDK, while code "3" reveals maxPriceTv.
 * Alipay results come back from a worker thread through mHandler, which alerts and closes the
 * screen either way.
 */
package com.briroza.qww.ui.mine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.briroza.qclibrary.AppUtils;
import com.briroza.qclibrary.utils.PayResult;
import com.briroza.qww.R;
import com.briroza.qww.base.BaseActivity;
import com.briroza.qww.bean.HttpBean;
import com.briroza.qww.bean.RechargeBean;
import com.briroza.qww.http.okgo.DialogCallback;
import com.briroza.qww.utils.SharedPreferencesManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.next.easytitlebar.view.EasyTitleBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.gl)
    GridLayout gl;
    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.cc_tv)
    TextView ccTv;
    @BindView(R.id.max_price_tv)
    TextView maxPriceTv;
    @BindView(R.id.other_ed)
    EditText otherEd;
    @BindView(R.id.pay_rg)
    RadioGroup payRg;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    @BindView(R.id.tishi_tv)
    TextView tishiTv;
    @BindView(R.id.wechat_rb)
    RadioButton wechatRb;
    @BindView(R.id.aly_rb)
    RadioButton alyRb;
    /**
     * Bound in cb1 to cb5 order, so index i matches entry i of the server's amount list and the
     * i-th grid child scanned on confirm.
     */
    @BindViews({R.id.cb1, R.id.cb2, R.id.cb3, R.id.cb4, R.id.cb5})
    CheckBox[] cbes;

    /**
     * Replaced by the server's ratio once loaded, and by the chosen entry's own ratio whenever a
     * box is picked.
     */
    private String ratio = "10"; //充值代币比
    /**
     * 1 pays through Alipay, 0 through WeChat; it starts at 1 to match the Alipay button checked
     * in onViewCreated.
     */
    private int payType = 1;
    /**
     * Amount sent with the last confirm, without the currency sign.
     */
    String price = "";
    /**
     * On confirm this decides whether price comes from the checked box or from the edit text.
     */
    private int type = 0; //1是手动输入0是选择数值

    /**
     * Margins apply only when the view already carries margin-capable layout params, otherwise
     * nothing changes; the GridLayout.LayoutParams given to the boxes below qualify.
     */
    public static void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p
                    = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    @Override
    protected boolean onViewCreated() {
        // Checked before the group listener is attached, so the listener does not run here and
        // payType keeps its default 1.
        alyRb.setChecked(true);
        //gl在代码中设置自适应宽度
        ViewGroup.LayoutParams layoutparam = new LinearLayout.LayoutParams(getWindowManager().getDefaultDisplay().getWidth() - 20, ViewGroup.LayoutParams.WRAP_CONTENT);//代码设置足够空间
        gl.setLayoutParams(layoutparam);//将新的布局属性设置给当前控件

        for (int i = 0; i < 5; i++) {
            cbes[i].setOnCheckedChangeListener(this);
            // Each box, and the edit text with identical settings on every pass, is made a quarter
            // of the screen width wide with centred text.
            ViewGroup.LayoutParams cbParams = new ViewGroup.LayoutParams(getWindowManager().getDefaultDisplay().getWidth() / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
            ViewGroup.LayoutParams edParams = new ViewGroup.LayoutParams(getWindowManager().getDefaultDisplay().getWidth() / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
            GridLayout.LayoutParams glParams = new GridLayout.LayoutParams(cbParams);
            GridLayout.LayoutParams glParams2 = new GridLayout.LayoutParams(edParams);
            cbes[i].setLayoutParams(glParams);
            otherEd.setLayoutParams(glParams2);
            otherEd.setGravity(Gravity.CENTER);
            cbes[i].setGravity(Gravity.CENTER);
            cbes[i].setPadding(20, 15, 20, 15);
            otherEd.setPadding(20, 15, 20, 15);
            setMargins(cbes[i], 10, 10, 10, 10);
            setMargins(otherEd, 10, 10, 10, 10);
        }
        payRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the two pay buttons change payType; any other id leaves it as it was.
                switch (checkedId) {
                    case R.id.aly_rb:
                        payType = 1;
                        break;
                    case R.id.wechat_rb:
                        payType = 0;
                        break;
                }
            }
        });
        return false;
    }

    @Override
    protected void initEventAndData() {
        // The request is asynchronous, so the boxes and the edit text can be used before it
        // answers; data stays null until then.
        getRechargeData();
        otherEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                otherEd.setCursorVisible(true);
                // Non-empty text switches to manual entry. Unchecking the boxes fires
                // onCheckedChanged with false, which changes nothing there, so id is reset to "0"
                // here.
                if (s.toString().length() > 0) {
                    for (int i = 0; i < 5; i++) {
                        cbes[i].setChecked(false);
                        type = 1;
                    }
                    id = "0";
                    // data is only set once getRechargeData succeeds; until then the default ratio
                    // stays.
                    if (data != null) {
                        ratio = data.getRatio();
                    }
                    // Tokens are amount × ratio, e.g. 50 × 10 = 500; the button shows the amount
                    // itself. The leading "0" reads a lone "." (an amount begun with its point) as 0.
                    ccTv.setText(AppUtils.subZeroAndDot(String.valueOf(Double.parseDouble("0" + s) * Double.parseDouble(ratio))));
                    btnOk.setText("确认充值(" + AppUtils.subZeroAndDot(String.valueOf(Double.parseDouble("0" + s) * (Double.parseDouble("1")))) + ")");
                } else {
                    // With the field emptied, both labels show 0 and id returns to "0"; type is
                    // not switched back to 0.
                    if (data != null) {
                        ratio = data.getRatio();
                    }
                    ccTv.setText(AppUtils.subZeroAndDot(String.valueOf(Integer.parseInt("0") * Integer.parseInt(ratio))));
                    btnOk.setText("确认充值(" + AppUtils.subZeroAndDot(String.valueOf(Double.parseDouble("0"))) + ")");
                    id = "0";
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Posts the saved token; only a code "200" reply stores data and its ratio, and each returned
     * amount labels the box at the same index, e.g. 30 becomes "¥  30". Other codes leave data
     * null, so onCheckedChanged undoes every check.
     */
    private void getRechargeData() {
        PostRequest<RechargeBean> rechargeData = OkGo.<RechargeBean>post("https://api.shop-rebate.example/api/person/topUpPage")
                .params("token", SharedPreferencesManager.getToken());
        rechargeData.execute(new DialogCallback<RechargeBean>(this) {
            @Override
            public void onSuccess(Response<RechargeBean> response) {
                if (response.body().getCode().equals("200")) {
                    data = response.body().getData();
                    ratio = data.getRatio();
                    for (int i = 0; i < data.getMoney().size(); i++) {
                        cbes[i].setText("¥  " + data.getMoney().get(i).getMoney());
                    }
                }
            }
        });
    }

    /**
     * 支付宝支付接口
     *
     * @param price
     */
    private void topay(String price, String id) {
        // Sends amount, entry id ("0" for a typed amount) and token. The reply's data string is
        // the order info handed to payV2 on code "200", or the maximum allowed amount on code "3",
        // which also shows maxPriceTv.
        PostRequest<HttpBean> request = OkGo.<HttpBean>post("https://api.shop-rebate.example/api/person/aliPay")
                .params("price", price).params("id", id)
                .params("token", SharedPreferencesManager.getToken());
        request.execute(new DialogCallback<HttpBean>(this) {
            @Override
            public void onSuccess(Response<HttpBean> response) {
                if (response.body().getCode().equals("200")) {
                    payV2(response.body().getData());
                } else if (response.body().getCode().equals("3")) {
                    maxPriceTv.setVisibility(View.VISIBLE);
                    max = response.body().getData();
                    Alert(response.body().getMsg());
                } else {
                    Alert(response.body().getMsg());
                }
            }
        });
    }

    //微信充值
    private void toWxpay(String price, String id) {
        // The reply is read as raw JSON because data is an object on success but a plain value on
        // code "3"; the codes are handled as in topay, and a reply that is not JSON is only
        // logged.
        PostRequest<String> wxPayRequest = OkGo.<String>post("https://api.shop-rebate.example/api/person/wxPay")
                .params("price", price)
                .params("id", id)
                .params("token", SharedPreferencesManager.getToken());
        wxPayRequest.execute(new DialogCallback<String>(this) {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    String code = jsonObject.optString("code");
                    if (code.equals("200")) {
                        JSONObject object = jsonObject.getJSONObject("data");
                        goToWX(object.toString());
                    } else if (code.equals("3")) {
                        maxPriceTv.setVisibility(View.VISIBLE);
                        max = jsonObject.optString("data");
                        Alert(jsonObject.optString("msg"));
                    } else {
                        Alert(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //拉起微信支付
    public void goToWX(String data) {
        Log.d("JSPN", data);
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);//这里的APP_ID就是你在微信开放平台创建应用后申请下来的
        api.registerApp("YOUR_WECHAT_APP_ID");//将应用注册到微信
        if (api != null) {//检查api是否为空
            // Keys partnerid, prepayid, noncestr, timestamp, package and sign of the server's
            // object fill the PayReq fields of the same meaning.
            PayReq req = new PayReq();
            req.appId = "YOUR_WECHAT_APP_ID";//APP_ID
            try {
                JSONObject jsonObject = new JSONObject(data);
                req.partnerId = jsonObject.getString("partnerid");
                req.prepayId = jsonObject.getString("prepayid");
                req.nonceStr = jsonObject.getString("noncestr");//随机字符串
                req.timeStamp = jsonObject.getString("timestamp");//时间戳，（后台返回
                req.packageValue = jsonObject.getString("package");//扩展字段
                req.sign = jsonObject.getString("sign");//签名，（后台返回
            } catch (JSONException e) {
                e.printStackTrace();
            }

            api.sendReq(req);
            // 调起支付
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    /**
     * Null until getRechargeData succeeds; both checkbox and text listeners test it before use.
     */
    private RechargeBean.DataBean data;
    /**
     * Set from a code "3" reply, the same reply that makes maxPriceTv visible for the click that
     * reads it.
     */
    private String max;

    @Override
    protected int getScreenMode() {
        return 0;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the annotated fields and onViewClicked through PayActivity_ViewBinding, where
        // every view is required.
        ButterKnife.bind(this);
    }

    /**
     * Server id of the picked amount entry, sent with the order; "0" marks a typed amount.
     */
    String id = "0";

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking the other boxes calls this again with false, so only the newly checked box is
        // acted on. Until the recharge data has loaded the boxes hold no amount, so a tap is undone.
        if (isChecked && data == null) {
            buttonView.setChecked(false);
            return;
        }
        if (isChecked) {
            // Only the newly checked box stays checked. Its label minus ¥ gives the price;
            // Double.parseDouble ignores the leftover spaces, so "¥  30" with entry ratio 10 gives
            // 30 × 10 = 300 tokens and 确认充值(30).
            for (int i = 0; i < 5; i++) {
                if (cbes[i] != buttonView) {
                    cbes[i].setChecked(false);
                } else {
                    otherEd.setCursorVisible(false);
                    String price = cbes[i].getText().toString().replaceAll("¥", "");
                    ratio = data.getMoney().get(i).getRatio();
                    id = data.getMoney().get(i).getId() + "";
                    ccTv.setText(AppUtils.subZeroAndDot(String.valueOf(Double.parseDouble(price) * Double.parseDouble(ratio))));
                    btnOk.setText("确认充值(" + AppUtils.subZeroAndDot(String.valueOf(Double.parseDouble(price) * (Double.parseDouble("1")))) + ")");
                }
            }
            type = 0;
        }
    }

    /**
     * Message code that tags the worker thread's Alipay result for mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * payV2 waits for the payment to finish, so it runs on a new thread, and the result map is
     * posted to mHandler rather than touching views from that thread.
     */
    public void payV2(final String orderInfo) {
        Log.d("支付宝参数", orderInfo);
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.d("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so the alerts below run there.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Only resultStatus "9000" counts as success; any other status is reported as
                    // a failure, and both cases close the screen.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Log.d("chang", "code=9000");
                        Alert("充值成功");
                        finish();
                    } else {
                        Log.d("chang", "失败");
                        Alert("充值失败");
                        finish();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    @OnClick({R.id.max_price_tv, R.id.other_ed, R.id.btn_ok, R.id.tishi_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.max_price_tv:
                // Needs max and ratio as integer strings. Setting the edit text then runs the
                // watcher, which unchecks the boxes, sets type 1 and id "0", and redraws ccTv from
                // the server ratio.
                ccTv.setText(String.valueOf(Integer.parseInt(max) * Integer.parseInt(ratio)));
                otherEd.setText(max);
                break;
            case R.id.other_ed:
                otherEd.setCursorVisible(true);
                break;
            case R.id.btn_ok:
                CheckBox box = null;
                // Scans the first five grid children, which must be the checkboxes;
                // onCheckedChanged keeps at most one checked, so box ends as that one or null.
                for (int i = 0; i < 5; i++) {
                    CheckBox checkBox = (CheckBox) gl.getChildAt(i);
                    if (checkBox.isChecked()) {
                        Log.d("充值金额", checkBox.getText().toString());
                        box = checkBox;
                    }
                }
                // Both branches choose price the same way: the checked label without ¥ and spaces
                // when type is 0, else the typed text as is.
                if (payType == 0) {
                    if (type == 0) {
                        if(box==null){
                            Alert("请选择充值金额");
                            return;
                        }
                        price = box.getText().toString().replaceAll("¥", "").trim();
                    } else {
                        price = otherEd.getText().toString();
                    }
                    toWxpay(price, id);
                } else {
                    if (type == 0) {
                        if(box==null){
                            Alert("请选择充值金额");
                            return;
                        }
                        price = box.getText().toString().replaceAll("¥", "").trim();
                    } else {
                        price = otherEd.getText().toString();
                    }
                    topay(price, id);
                }
                break;
        }
    }
}
