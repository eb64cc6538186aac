/*
 * Shows this month's check-in calendar and lets the user check in. initEventAndData sets up a
 * seven-column grid adapter and then loads the list. A check-in that returns code "200" reloads
 * the list, so the button and day cells show the new state. getSignList sets the button's text and
 * background from check_ins_status, shows the month label, adds two hidden placeholder entries at
 * the front of the day list and hands it to SignAdapter. The adapter's convert hides the
 * placeholders and colours each cell by its status.
 */
package com.briroza.qww.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briroza.qww.R;
import com.briroza.qww.base.BaseActivity;
import com.briroza.qww.bean.SignBean;
import com.briroza.qww.http.okgo.DialogCallback;
import com.briroza.qww.http.okgo.LzyResponse;
import com.briroza.qww.utils.SharedPreferencesManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

public class SignActivity extends BaseActivity {

    //金币签到
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.sign_rc)
    RecyclerView signRc;
    @BindView(R.id.mouth_tv)
    TextView mouthTv;
    @BindView(R.id.sign_tv)
    TextView signTv;
    /**
     * Created once in initAdapter; every later load replaces its data with setNewData.
     */
    private SignAdapter adapter;

    @Override
    protected boolean onViewCreated() {
        return false;
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sign_view;
    }

    @Override
    protected void initEventAndData() {
       initAdapter();
        // The adapter must exist before this call, because the reply hands its list to the
        // adapter.
        getSignList();

    }

    private void initAdapter() {
        adapter=new SignAdapter();
        signRc.setAdapter(adapter);
        // Seven columns, so each row holds seven cells.
        signRc.setLayoutManager(new GridLayoutManager(this,7));
    }


    @OnClick({R.id.back_iv, R.id.sign_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.sign_tv:
                sign();
                break;
        }
    }
    //获取签到列表
    private void getSignList(){
        PostRequest<SignBean> request = OkGo.<SignBean>post("https://api.coupon-server.example/api/person/checkInsShow")
                .params("token", SharedPreferencesManager.getToken());
        request.execute(new DialogCallback<SignBean>(this) {
            @Override
            public void onSuccess(Response<SignBean> response) {
                // Any other code leaves the button, label and grid as they were.
                if (response.body().getCode().equals("200")){
                    String check_ins_status = response.body().getData().getCheck_ins_status();
                    // "0" gets the check-in label with sign_sp; any other value, including an
                    // unexpected one, gets the checked-in label with yiqiandao_sp.
                    if (check_ins_status.equals("0")){
                        signTv.setText("签到");
                        signTv.setBackground(getResources().getDrawable(R.drawable.sign_sp));
                    }else {
                        signTv.setText("已签到");
                        signTv.setBackground(getResources().getDrawable(R.drawable.yiqiandao_sp));
                    }
                    mouthTv.setText(response.body().getData().getMonth());
                    List<SignBean.DataBean.MonthDataBean> month_data = response.body().getData().getMonth_data();
                    // The placeholder holds "no" in day, cc and status, and convert hides any item
                    // whose day is "no".
                    SignBean.DataBean.MonthDataBean monthDataBean=new SignBean.DataBean.MonthDataBean();
                    monthDataBean.setDay("no");
                    monthDataBean.setCc("no");
                    monthDataBean.setStatus("no");
                    // Adding the same object twice at index 0 fills positions 0 and 1, so the
                    // first real day moves to the third column. Example: 30 days from the server
                    // become 32 items; day 1 sits at index 2, in row one, column three, and the
                    // last day at index 31 is in row five, column four.
                    month_data.add(0,monthDataBean);
                    month_data.add(0,monthDataBean);
                    // setNewData replaces the adapter's whole list with this reply's list.
                    adapter.setNewData(month_data);
                }

            }

        });
    }
    //签到
    private void sign(){
        // Only the token is sent; the server decides whether today's check-in is accepted.
        PostRequest<LzyResponse> request = OkGo.<LzyResponse>post("https://api.coupon-server.example/api/person/checkIns")
                .params("token", SharedPreferencesManager.getToken());
        request.execute(new DialogCallback<LzyResponse>(this) {
            @Override
            public void onSuccess(Response<LzyResponse> response) {
                // The server's message is shown for every reply, successful or not.
                Alert(response.body().msg);
                if (response.body().code.equals("200")){
                    // Reloading refreshes the button state and the day cells after a successful
                    // check-in.
                    getSignList();
                }
            }

        });
    }

    //获取签到列表item
    private class SignAdapter extends BaseQuickAdapter<SignBean.DataBean.MonthDataBean, BaseViewHolder> {
        public SignAdapter() {
            // Each day cell is built from the sign_item layout.
            super(R.layout.sign_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, SignBean.DataBean.MonthDataBean item) {
            TextView gold_tv = helper.getView(R.id.gold_tv);
            TextView day_tv = helper.getView(R.id.day_tv);
            // Placeholders are INVISIBLE, not GONE, so they still take up their grid slot. The
            // else branch is needed because holders are reused, and a hidden holder may come back
            // for a real day.
            if (item.getDay().equals("no")){
                helper.itemView.setVisibility(View.INVISIBLE);
            }else {
                helper.itemView.setVisibility(View.VISIBLE);
            }
            // Status "0" gets sign_gold_sp1 and every other value gets sign_gold_sp2; placeholders
            // also take sp2 but stay hidden.
            if (item.getStatus().equals("0")){
                gold_tv.setBackground(getResources().getDrawable(R.drawable.sign_gold_sp1));
            }else {
                gold_tv.setBackground(getResources().getDrawable(R.drawable.sign_gold_sp2));
            }
            // The cc text goes on the gold cell and the day on the day label, both straight from
            // the item.
            gold_tv.setText(item.getCc());
            day_tv.setText(item.getDay());

        }
    }
}
