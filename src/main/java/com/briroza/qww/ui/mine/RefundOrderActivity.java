/*
 * Shows the user's orders from the order index endpoint as a paged refund list. initEventAndData
 * builds the RecyclerView and adapter, fetches page 0, and wires up load-more and item clicks.
 * getOrder posts one page request and, by its types flag, either replaces the adapter's data or
 * appends to it, then tells the adapter whether another page may follow. page and limit are the
 * shared paging state, and load-more advances page before each request. Tapping a row opens
 * OrderDetailsActivity for that order.
 */
package com.briroza.qww.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briroza.qclibrary.view.RoundRectImageView;
import com.briroza.qww.R;
import com.briroza.qww.base.BaseActivity;
import com.briroza.qww.bean.UserOrderBean;
import com.briroza.qww.http.okgo.DialogCallback;
import com.briroza.qww.utils.ImageLoader;
import com.briroza.qww.utils.SharedPreferencesManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.next.easytitlebar.view.EasyTitleBar;

import java.util.ArrayList;
import java.util.List;

public class RefundOrderActivity extends BaseActivity {


    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.info_rc)
    RecyclerView infoRc;
    /**
     * Created in initEventAndData before the first request, and used by the load-more and click
     * listeners and by every getOrder reply.
     */
    private RefundAdapter refundAdapter;
    private boolean flag = false;
    /**
     * Page index sent with each request, starting at 0; only the load-more listener changes it, so
     * it names the page most recently asked for.
     */
    private int page = 0;
    /**
     * Page size sent to the server, and also the row count a reply must reach for load-more to
     * stay enabled.
     */
    private int limit = 20;

    @Override
    protected boolean onViewCreated() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_order;
    }

    @Override
    protected void initEventAndData() {

        refundAdapter = new RefundAdapter();
        infoRc.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        infoRc.setAdapter(refundAdapter);
        // The first fetch passes types 0, so its rows replace the empty list the adapter was built
        // with.
        getOrder(page, limit, 0);
        refundAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advanced before the request so the call asks for the next page: after page 0,
                // the first load-more sends page 1 and the second sends page 2.
                page++;
                getOrder(page, limit, 1);
            }
        });

        refundAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's own data list, which holds every page loaded so
                // far in display order.
                UserOrderBean.DataBeanX.DataBean dataBean= refundAdapter.getData().get(position);
                // The id is turned into a String by concatenation, so the detail screen receives
                // it as a string extra under orderId.
                startActivity(new Intent(RefundOrderActivity.this, OrderDetailsActivity.class).putExtra("orderId",dataBean.getId()+""));

            }
        });

    }


    /**
     * Binds one order row: goods name, spec, image, quantity, refund amount and a colour-coded
     * refund status.
     */
    private class RefundAdapter extends BaseQuickAdapter<UserOrderBean.DataBeanX.DataBean, BaseViewHolder> {


        public RefundAdapter() {

            // Starts from an empty ArrayList so later addData calls have a list to append to.
            super(R.layout.refund_item_view, new ArrayList<>());
        }


        @Override
        protected void convert(BaseViewHolder helper, UserOrderBean.DataBeanX.DataBean item) {
            helper.setText(R.id.order_name_tv, item.getGoods_name());
            helper.setText(R.id.guige_tv, item.getSpecs_name());
            RoundRectImageView imageView=helper.getView(R.id.order_iv);
            ImageLoader.cornerWith(RefundOrderActivity.this,item.getResource_specs(),imageView);


            // Quantity shows as a multiplication sign before the number, e.g. num 3 becomes ×3.
            helper.setText(R.id.order_num_tv, "×" + item.getNum());
            TextView refund_text_tv = helper.getView(R.id.refund_text_tv);


            helper.setText(R.id.order_title_tv, "退款");
            // The amount is joined as the bean returns it, with the cc suffix added, e.g. 12.5
            // gives 退款：12.5cc.
            String refundMoney = "退款：" + item.getRefund_price() + "cc";
            helper.setText(R.id.refund_money_tv, refundMoney);
            String refundStatus = item.getRefund_status();
//            退款状态: 0未退款  1待商家处理  2退款成功 3申请失败
            switch (refundStatus) {
                case "0":
                    refund_text_tv.setText("未退款");
                    refund_text_tv.setTextColor(Color.parseColor("#FF333333"));
                    break;
                case "1":
                    refund_text_tv.setText("待商家处理");
                    refund_text_tv.setTextColor(Color.parseColor("#FFB37857"));
                    break;
                case "2":
                    refund_text_tv.setText("退款成功");
                    refund_text_tv.setTextColor(Color.parseColor("#FF389E0D"));
                    break;
                case "3":
                    refund_text_tv.setText("申请失败");
                    refund_text_tv.setTextColor(Color.parseColor("#FF910010"));
                    break;
            }

        }


    }

    @Override
    protected int getScreenMode() {
        return 0;
    }


    /**
     * The page and limit arguments shadow the fields, so the caller decides which page is fetched;
     * types 0 replaces the list and any other value appends.
     */
    private void getOrder(int page, int limit, int types) {
        flag = true;


        PostRequest request = OkGo.post("https://api.shop.example/api/order/index")//
                .params("token", SharedPreferencesManager.getToken())//
                .params("status","-")//
                .params("limit",limit)//
                .params("page",page);//
        request.execute(new DialogCallback<UserOrderBean>(RefundOrderActivity.this) {
            @Override
            public void onSuccess(Response<UserOrderBean> response) {
                // Only code 200 touches the list; any other code goes straight to loadMoreEnd
                // below.
                if (response.body().getCode().equals("200")) {
                    List<UserOrderBean.DataBeanX.DataBean> infoBeans = response.body().getData().getData();
                    // With limit 20, a reply of 20 rows keeps load-more on, while 7 rows, an empty
                    // list or null ends it.
                    if (types == 0) {
                        refundAdapter.setNewData(infoBeans);
                    } else {
                        refundAdapter.addData(infoBeans);
                    }
                    // A full page may have more after it, so load-more stays on.
                    if (infoBeans != null && infoBeans.size() >= limit) {
                        refundAdapter.loadMoreComplete();
                        return;
                    }
                }

                // Runs for every other reply, so the adapter's load-more ends after a short page
                // or a failed request.
                refundAdapter.loadMoreEnd();
            }
        });
    }


}
