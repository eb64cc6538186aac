/*
 * Runs the home screen: a banner header over a two-column goods grid that loads page by page, plus
 * a chain of startup popups. initEventAndData creates the adapter and all popup windows before any
 * request goes out, because the callbacks write into the popups' text views. The version check
 * either shows the update popup or goes straight to the daily step, and dismissing that popup runs
 * the same step. The daily step shows the earnings popup once a day, and dismissing it loads
 * unread messages. Pull-to-refresh replaces the list with page 1, while load-more appends later
 * pages through the shared page counter.
 */
package com.briroza.qww.ui.main.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briroza.qclibrary.AppUtils;
import com.briroza.qclibrary.view.MyBanner;
import com.briroza.qclibrary.view.RoundRectImageView;
import com.briroza.qww.R;
import com.briroza.qww.base.BaseFragment;
import com.briroza.qww.bean.HomeBean;
import com.briroza.qww.bean.MessageBean;
import com.briroza.qww.bean.ShouYiBean;
import com.briroza.qww.bean.VersionBean;
import com.briroza.qww.http.okgo.DialogCallback;
import com.briroza.qww.http.okgo.JsonCallback;
import com.briroza.qww.http.okgo.LzyResponse;
import com.briroza.qww.ui.PrivacyDialog;
import com.briroza.qww.ui.main.activity.GoodsActivity;
import com.briroza.qww.ui.main.activity.SearchActivity;
import com.briroza.qww.ui.main.activity.WebActivity;
import com.briroza.qww.utils.HntUtils;
import com.briroza.qww.utils.ImageLoader;
import com.briroza.qww.utils.SharedPreferencesManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.search_rl)
    RelativeLayout searchRl;
    @BindView(R.id.home_rc)
    RecyclerView homeRc;
    @BindView(R.id.refrash_view)
    SwipeRefreshLayout refrashView;
    @BindView(R.id.main_li)
    LinearLayout mainLi;

    /**
     * Owns the goods list. The banner layout is attached to it as a header view, so it scrolls
     * with the grid.
     */
    private HomeDataAdapter homeAdapter;
    private MyBanner homeBanner;
    /**
     * One list object reused for every load; initBanner clears it and refills it from banner.
     */
    private ArrayList<String> bannerList;
    /**
     * Banner entries from the latest successful home load. The banner click handler indexes into
     * this list by position, so it must stay in the same order as the URLs in bannerList.
     */
    private List<HomeBean.DataBeanX.BannerBean> banner;
    /**
     * The page the grid has reached. getHomeData resets it to 1, load-more adds one before
     * requesting, and a failed load-more steps it back.
     */
    private int page = 1;
    private int limit = 10;
    private boolean flag = false;
    int loadType = 0;
    private PopupWindow versionWindow;
    /**
     * Download address from the version response, opened by startWeb. It is null until getVersion
     * succeeds.
     */
    private String versionUrl;
    /**
     * Each of these belongs to a popup's content view and stays null until its create method runs:
     * content_tv in createContentWindow, version_info_tv in createVersionWindow, and price_tv and
     * day_tv in createDayWindow.
     */
    private TextView content_tv,version_info_tv,price_tv,day_tv;
    private PopupWindow contentWindow;
    private PopupWindow dayWindow;
    //获取今天的日期
    private String getDayTime() {
        // Gives eight digits, year then month then day. This string is stored under
        // "qwwfirst_day_open" and compared later, so the earnings popup appears only on the first
        // qualifying run of each day.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        Date data = new Date(System.currentTimeMillis());
        String str = simpleDateFormat.format(data);
        return str;
    }

    //获取今天的日期
    private String getMouthTime() {
        // Gives the month and day with the Chinese unit characters, for display in the earnings
        // popup.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日");
        Date data = new Date(System.currentTimeMillis());
        String str = simpleDateFormat.format(data);
        return str;
    }

    @Override
    protected boolean onViewCreated() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initEventAndData() {
        // The privacy dialog keeps appearing while "isFirst" is missing or true; nothing in this
        // class writes that key.
        if (SPUtils.getInstance().getBoolean("isFirst", true)) {
            PrivacyDialog privacyDialog = new PrivacyDialog();
            privacyDialog.show(getChildFragmentManager(), "123");
        }
        bannerList = new ArrayList<>();
        // Must run first, because the listeners below are set on the homeAdapter it creates.
        initGoods();
        createVersionWindow();
        // Must come before the day_tv call below and before any request callback, since those use
        // text views that exist only after the windows are built.
        createDayWindow();
        getVersion();
        day_tv.setText(getMouthTime());
        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int id = homeAdapter.getData().get(position).getId();
                // The goods id is passed as a String extra named "id", the same form the banner
                // uses for action 2.
                startActivity(new Intent(getMActivity(), GoodsActivity.class)
                        .putExtra("id", String.valueOf(id)));
            }
        });
        refrashView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getHomeData(0);

            }
        });
        homeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances before the request so getData asks for the next page. On failure
                // getData's onError moves it back.
                page++;
                getData(page, limit);
            }
        }, homeRc);
        homeAdapter.disableLoadMoreIfNotFullPage();
        getHomeData(0);
    }

    private void read(String id) {
        // Marks one message as read on the server. The reply is ignored.
        OkGo.<String>post("https://api.coupon-shop.example/api/Message/read")
                .params("token", SharedPreferencesManager.getToken())
                .params("id", id)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                    }
                });
    }

    /**
     * The page parameter shadows the field. The callbacks capture this value, so onError can
     * restore the field to the page before the increment. Paging state: with last_page 5 and page
     * 3, loadMoreComplete keeps loading on; with last_page 3 and page 3, loadMoreEnd stops it.
     */
    private void getData(final int page, int limit) {
        OkGo.<LzyResponse<HomeBean.DataBeanX>>post("https://api.coupon-shop.example/api/index/index")
                .params("page", page)
                .params("limit", limit)
                .execute(new DialogCallback<LzyResponse<HomeBean.DataBeanX>>(getMActivity()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<HomeBean.DataBeanX>> response) {

                        if (response.body().code.equals("200")) {
                            // Appends rather than replaces, so earlier pages stay in the grid.
                            homeAdapter.addData(response.body().data.getGoods().getData());
                            if (response.body().data.getGoods().getLast_page() > page) {
                                homeAdapter.loadMoreComplete();
                            } else {
                                homeAdapter.loadMoreEnd();
                            }
                        } else {
                            Alert(response.body().msg);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<HomeBean.DataBeanX>> response) {
                        super.onError(response);
                        HomeFragment.this.page = page - 1; // the retry asks for this page again
                        homeAdapter.loadMoreFail();
                    }
                });
    }

    private void initGoods() {
        // Two columns; the header view added below sits above the goods items.
        homeAdapter = new HomeDataAdapter();
        homeRc.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        homeRc.setAdapter(homeAdapter);
        //初始化头部内容
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.home_banner, null);
        // Kept so initBanner can fill this banner after each home load.
        homeBanner = header.findViewById(R.id.homeBanner);
        homeAdapter.addHeaderView(header);

    }

    private void getMessage() {
        // Loads type-0 messages after the startup popups.
        OkGo.<LzyResponse<List<MessageBean.DataBean>>>post("https://api.coupon-shop.example/api/Message/index")
                .params("token", SharedPreferencesManager.getToken())
                .params("type", 0)
                .execute(new DialogCallback<LzyResponse<List<MessageBean.DataBean>>>(getMActivity()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<MessageBean.DataBean>>> response) {
                        if (response.body().code.equals("200")) {
                            List<MessageBean.DataBean> data = response.body().data;
                            for (int i = 0; i < data.size(); i++) {
                                // Only messages whose read_count is the string "0" are treated as
                                // unread. Each one is marked read first and then shown.
                                if (data.get(i).getRead_count().equals("0")) {
                                    read(""+data.get(i).getId());
                                    // Each call builds a new popup and stores it in contentWindow
                                    // before showContentWindow displays it.
                                    createContentWindow(data.get(i));
                                    showContentWindow();

                                }
                            }
                        }

                    }
                });
    }

    @Override
    public void loadData() {
        super.loadData();

    }

    /**
     * Fetches the earnings value for the daily popup. Callers reach it only when today's key is
     * not yet stored and a token exists.
     */
    private void getShouYi() {
        OkGo.<ShouYiBean>post("https://api.coupon-shop.example/api/person/appreciation")
                .params("token", SharedPreferencesManager.getToken())
                .execute(new DialogCallback<ShouYiBean>(getMActivity()) {
                    @Override
                    public void onSuccess(Response<ShouYiBean> response) {
                        if (response.body().getCode().equals("200")) {
                            data= response.body().getData();
                            price_tv.setText(data);
                            showDayWindow();
                            // Storing today's key sends later checks on the same day straight to
                            // getMessage, so the earnings popup is not shown again.
                            SharedPreferencesManager.setValue("qwwfirst_day_open",getDayTime());
                        }

                    }
                });
    }
    /**
     * The last earnings string received, the same text put into price_tv.
     */
    private  String  data;
    @OnClick(R.id.search_rl)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.search_rl) {
            startActivity(new Intent(getActivity(), SearchActivity.class));
        }
    }

    private void getHomeData(int type) {
        // type is only logged; it does not change the request.
        Log.d("请求type", "" + type);
        // Resetting page here keeps load-more in step with the refreshed list, so the next scroll
        // asks for page 2.
        page = 1;
        limit = 10;
        OkGo.<LzyResponse<HomeBean.DataBeanX>>post("https://api.coupon-shop.example/api/index/index")
                .params("page", page)
                .params("limit", limit)
                .execute(new DialogCallback<LzyResponse<HomeBean.DataBeanX>>(getMActivity()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<HomeBean.DataBeanX>> response) {

                        if (response.body().code.equals("200")) {
                            // banner must be set before initBanner runs, because initBanner reads
                            // this field.
                            banner = response.body().data.getBanner();
                            initBanner(bannerList);
                            // Replaces the whole list, dropping any pages loaded earlier.
                            homeAdapter.setNewData(response.body().data.getGoods().getData());
                            Log.d("数据长度", "" + response.body().data.getGoods().getData().size());
                        } else if (response.body().code.equals("4")) {
                            // Response code "4" leads to logout instead of showing a message.
                            HntUtils.logout(getMActivity());
                        } else {
                            Alert(response.body().msg);
                        }
                        // The refresh spinner is stopped on every outcome: success, logout, server
                        // message or network error.
                        refrashView.setRefreshing(false);

                    }

                    @Override
                    public void onError(Response<LzyResponse<HomeBean.DataBeanX>> response) {
                        super.onError(response);
                        Alert(response.getException().getMessage());
                        refrashView.setRefreshing(false);
                    }
                });
    }

    /**
     * Item layout and image loading use the fragment's context. The adapter starts with an empty
     * list that setNewData or addData fills.
     */
    private class HomeDataAdapter extends BaseQuickAdapter<HomeBean.DataBeanX.GoodsBean.DataBean, BaseViewHolder> {

        public HomeDataAdapter() {
            super(R.layout.home_item_layout, new ArrayList<HomeBean.DataBeanX.GoodsBean.DataBean>());
        }

        @Override
        protected void convert(BaseViewHolder helper, final HomeBean.DataBeanX.GoodsBean.DataBean item) {
            RoundRectImageView good_iv = helper.getView(R.id.good_iv);
            ImageLoader.cornerWith(getMActivity(), item.getResource(), good_iv);
            helper.setText(R.id.name_tv, item.getName());
            // The price is shown with the " cc" suffix, for example "12 cc".
            helper.setText(R.id.money_tv, item.getPrice() + " cc");

        }
    }
    private  void  createContentWindow(MessageBean.DataBean bean){
        Display dm = getActivity().getWindowManager().getDefaultDisplay();
        // The popup is 60 pixels narrower than the display, and its height wraps the content.
        int width = dm.getWidth();
        // The close button dismisses the local window and not the field. So when several unread
        // messages replace contentWindow in turn, each close button still closes its own popup.
        final PopupWindow window = contentWindow = new PopupWindow(width-60, LinearLayout.LayoutParams.WRAP_CONTENT);
        View viewContent = LayoutInflater.from(getMActivity()).inflate(
                R.layout.content_view, null);
        content_tv=viewContent.findViewById(R.id.content_tv);
        content_tv.setText(bean.getContent());

        viewContent.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        contentWindow.setContentView(viewContent);
        contentWindow.setOutsideTouchable(false);
        contentWindow.setBackgroundDrawable(new BitmapDrawable());
        contentWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the dimming applied in showContentWindow.
                AppUtils.backgroundAlpha(1f,getMActivity());
            }
        });
    }

    private void showContentWindow(){
        // Centred over mainLi, with the activity dimmed to half alpha until the popup is
        // dismissed.
        contentWindow.showAtLocation(mainLi, Gravity.CENTER, 0,0);
        AppUtils.backgroundAlpha(0.5f,getMActivity());

    }

    private  void  createVersionWindow(){
        Display dm = getActivity().getWindowManager().getDefaultDisplay();
        int width = dm.getWidth();
        versionWindow = new PopupWindow(width-60, LinearLayout.LayoutParams.WRAP_CONTENT);
        View viewContent = LayoutInflater.from(getMActivity()).inflate(
                R.layout.version_updata_view, null);

        version_info_tv=viewContent.findViewById(R.id.version_info_tv);
        viewContent.findViewById(R.id.next_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "Next" only dismisses. The dismiss listener below then continues the startup
                // chain.
                versionWindow.dismiss();
            }
        });

        viewContent.findViewById(R.id.updata_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the download address but leaves the popup on screen.
                startWeb();
            }
        });
        versionWindow.setContentView(viewContent);
        versionWindow.setOutsideTouchable(false);
        versionWindow.setBackgroundDrawable(new BitmapDrawable());
        versionWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.backgroundAlpha(1f,getMActivity());
                // Three cases. If today's key is not stored and a token exists, earnings are
                // fetched. If the key is not stored and there is no token, nothing more happens.
                // If the key is already today, messages load directly. The same branch appears in
                // getVersion for when no update is needed.
                if (!getDayTime().equals(SharedPreferencesManager.getValue("qwwfirst_day_open"))){
                    if (!SharedPreferencesManager.getToken().isEmpty()){
                        getShouYi();
                    }
                }else {
                    getMessage();
                }
            }
        });
    }
    private void startWeb(){
        // ACTION_VIEW on versionUrl lets the system choose an app for the link.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(versionUrl);
        intent.setData(content_url);
        startActivity(intent);
    }
    private void showVersionWindow(){
        // Dims the activity to half alpha; the dismiss listener brings it back to full.
        versionWindow.showAtLocation(mainLi, Gravity.CENTER, 0,0);
        AppUtils.backgroundAlpha(0.5f,getMActivity());

    }
    private void createDayWindow(){
        Display dm = getActivity().getWindowManager().getDefaultDisplay();
        int width = dm.getWidth();
        dayWindow = new PopupWindow(width-60, LinearLayout.LayoutParams.WRAP_CONTENT);
        View viewContent = LayoutInflater.from(getMActivity()).inflate(
                R.layout.shouyi_view, null);
        price_tv=viewContent.findViewById(R.id.price_tv);
        // day_tv is assigned here, which is why initEventAndData sets the date only after this
        // method.
        day_tv=viewContent.findViewById(R.id.day_tv);
        viewContent.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dayWindow.dismiss();
            }
        });
        dayWindow.setContentView(viewContent);
        dayWindow.setOutsideTouchable(false);
        dayWindow.setBackgroundDrawable(new BitmapDrawable());
        dayWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.backgroundAlpha(1f,getMActivity());
                // Messages always follow the earnings popup once it closes.
                getMessage();
            }

        });
    }
    private void showDayWindow(){
        dayWindow.showAtLocation(mainLi, Gravity.CENTER, 0,0);
        AppUtils.backgroundAlpha(0.5f,getMActivity());

    }

    private void initBanner(List<String> bannerList) {
        // Clears old URLs so a refresh does not add duplicates.
        if (bannerList.size() > 0)
            bannerList.clear();

        for (int i = 0; i < banner.size(); i++) {
            // URLs are added in the order of banner, so a clicked position points to the matching
            // entry.
            bannerList.add(banner.get(i).getResource());
        }
        homeBanner.setImagesUrl(bannerList);
        homeBanner.startAutoPlay();
        homeBanner.setOnItemClickListener(new MyBanner.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                String action = banner.get(position).getAction();
                // Action "1" opens the entry's URL in WebActivity, and "2" opens GoodsActivity
                // with link_id as a String. Any other action does nothing.
                if (action.equals("1")) {
                    startActivity(new Intent(getMActivity(), WebActivity.class)
                            .putExtra("URL", banner.get(position).getUrl()));
                } else if (action.equals("2")) {
                    startActivity(new Intent(getMActivity(), GoodsActivity.class)
                            .putExtra("id", "" + banner.get(position).getLink_id()));
                }
            }
        });

    }

    /**
     * 获取版本名称
     *
     * @return 版本名称
     */
    private String getVersionName() {
        PackageManager pm = getActivity().getPackageManager();
        PackageInfo pi = null;
        try {
            // Looks up this app's own installed package; flag 0 asks for no extra package details.
            pi = pm.getPackageInfo(getActivity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pi.versionName;

    }
    private  void  getVersion(){
        OkGo.<VersionBean>post("https://api.coupon-shop.example/api/auth/version")
                .execute(new DialogCallback<VersionBean>(getMActivity()) {
                    @Override
                    public void onSuccess(Response<VersionBean> response) {
                        if (response.body().getCode().equals("200")) {
                            VersionBean.DataBean data = response.body().getData();
                            versionUrl=data.getUrl();
                            // The match must be exact on the strings. "1.2" and "1.2.0" differ, so
                            // that pair would still show the update popup.
                            if (!data.getAndroid_version().equals(getVersionName())){
                                showVersionWindow();
                            }else {
                                if (!getDayTime().equals(SharedPreferencesManager.getValue("qwwfirst_day_open"))){
                                    if (!SharedPreferencesManager.getToken().isEmpty()){
                                        getShouYi();
                                    }
                                }else {
                                    getMessage();
                                }
                            }
                            // The prompt text is set every time the check succeeds, including when
                            // the popup is not shown.
                            version_info_tv.setText(data.getPrompt_message());

                        }

                    }
                });

    }


}
