/*
 * Shows one product's detail page. initEventAndData reads an id from the launching Intent and
 * posts it to the goods endpoint, and the response fills the price and title, an image banner that
 * opens a full-screen viewer, an HTML description in a WebView, and a bottom popup for choosing
 * spec and quantity. The popup and its spec grid are built once in onViewCreated, before any data
 * arrives, and getGoodInfo fills them later. The cart and buy buttons open that same popup and
 * record in buyType what its confirm button does: post to the cart, or hand a one-item order to
 * ConfirmOrderActivity. Both buttons first send a user with no stored token to LoginActivity.
 */
package com.briroza.qww.ui.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briroza.qclibrary.AppUtils;
import com.briroza.qclibrary.view.MyBanner;
import com.briroza.qclibrary.view.RoundRectImageView;
import com.briroza.qww.R;
import com.briroza.qww.base.BaseActivity;
import com.briroza.qww.bean.GoodDetailsBean;
import com.briroza.qww.bean.HttpBean;
import com.briroza.qww.bean.TempBean;
import com.briroza.qww.bean.UserShopCarBean;
import com.briroza.qww.http.okgo.DialogCallback;
import com.briroza.qww.http.okgo.LzyResponse;
import com.briroza.qww.ui.login.LoginActivity;
import com.briroza.qww.ui.shopcar.ConfirmOrderActivity;
import com.briroza.qww.utils.ImageLoader;
import com.briroza.qww.utils.SharedPreferencesManager;
import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 */
public class GoodsActivity extends BaseActivity implements ImageWatcherHelper.Provider {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.goodBanner)
    MyBanner goodBanner;
    @BindView(R.id.banner_position_tv)
    TextView bannerPositionTv;
    @BindView(R.id.good_price_tv)
    TextView goodPriceTv;
    @BindView(R.id.good_title_tv)
    TextView goodTitleTv;
    @BindView(R.id.home_web)
    WebView homeWeb;
    @BindView(R.id.home_car_tv)
    TextView homeCarTv;
    @BindView(R.id.home_buy_tv)
    TextView homeBuyTv;
    @BindView(R.id.main_li)
    LinearLayout main_Li;

    private ImageWatcherHelper imageWatcherHelper;
    private String goodId;
    /**
     * Response payload set in getGoodInfo; the buy-now path of the confirm button reads its name
     * and id, so it relies on the request having succeeded.
     */
    private GoodDetailsBean.DataBean data;

    //购物车popup
    private PopupWindow goodsWindow;
    private ImageView close_iv;
    private RoundRectImageView goos_iv;
    private TextView price_tv, limit_tv, kucun_tv, guige;
    private View lineview;
    private EditText editText;
    private ImageView jian_iv, jia_iv;
    private TextView btn_ok;
    private LinearLayout edit_li;
    private RecyclerView guige_rv;

    /**
     * Spec list from the response, shared by the grid adapter, the plus button and the confirm
     * button; null until the request succeeds, which those handlers check before indexing it.
     */
    private List<GoodDetailsBean.DataBean.SpecsBean> specs;
    private GuigeAdapter guigeAdapter;
    String url = "<!DOCTYPE html><html lang=\\\"en\\\"><head><meta charset=\\\"UTF-8\\\"><meta name=\\\"viewport\\\" content=\\\"width=device-width, initial-scale=1.0\\\"></head><body><p>示例用户协议</p >" +
            "<p>示例用户协议</p >" +
            "<p>示例用户协议</p >" +
            "<p>示例用户协议</p >" +
            "<p>示例用户协议</p >" +
            "<p>示例用户协议</p >" +
            "<p>示例用户协议</p >" +
            "<p>示例用户协议</p >" +
            "<p>示例用户协议</p >" +
            "<p>示例用户协议</p >" +
            "<p>示例用户协议</p >" +
            "<p>示例用户协议</p >" +
            "<p>示例用户协议</p >" +
            "<p>示例用户协议</p >" +
            "<p>示例用户协议</p >" +
            "<p>示例用户协议</p >" +
            "<p>示例用户协议</p >" +
            "<p>示例用户协议</p >" +
            "<p>示例用户协议</p >" +
            "<p>示例用户协议</p >" +
            "<p>示例用户协议</p >" +
            "<p>示例用户协议</p >" +
            "<p>示例用户协议</p >" +
            "<p>示例用户协议</p >" +
            "<p>示例用户协议</p >" +
            "<p>示例用户协议</p >" +
            "<p>示例用户协议</p >" +
            "<p>示例用户协议</p >" +
            "<p>示例用户协议</p >" +
            "<p>示例用户协议</p >" +
            "<p>示例用户协议</p >" +
            "<p>示例用户协议</p >" +
            "<p>示例用户协议</p >" +
            "</body>" +
            "</html>";

    String js = "<script type=\"text/javascript\">" + "var imgs = document.getElementsByTagName('img');" +            // 找到图片
            "for(var i = 0; i<imgs.length; i++){" +            // 逐个改变
            "imgs[i].style.width = '100%';" +   //宽度改为100%
            "imgs[i].style.height = 'auto';" +
            "}" + "</script>";     //高度自适应
    /**
     * Set by showWindow: 0 makes the confirm button add to the cart, 1 makes it open the order
     * confirmation screen.
     */
    private int buyType = 0;
    private String testWeb = "<!DOCTYPE html>\n" +
            "<html lang=\"en\">\n" +
            "\n" +
            "<head>\n" +
            "    <meta charset=\"UTF-8\">\n" +
            "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
            "    <style>\n" +
            "        * {\n" +
            "            margin: 0;\n" +
            "            padding: 0;\n" +
            "        }\n" +
            "\n" +
            "        img {\n" +
            "            display: block;\n" +
            "        }\n" +
            "    </style>\n" +
            "</head>\n" +
            "\n" +
            "<body>\n" +
            "    <p><img src=\"https://dss0.baidu.com/73F1bjeh1BF3odCf/it/u=2025121965,1524428413&fm=85&s=6BB327C308210B0D14966B7403007050\" alt=\"\"></p>\n" +
            "    <p><img src=\"https://dss0.baidu.com/73F1bjeh1BF3odCf/it/u=2025121965,1524428413&fm=85&s=6BB327C308210B0D14966B7403007050\" alt=\"\"></p>\n" +
            "    <p><img src=\"https://dss0.baidu.com/73F1bjeh1BF3odCf/it/u=2025121965,1524428413&fm=85&s=6BB327C308210B0D14966B7403007050\" alt=\"\"></p>\n" +
            "    <p><img src=\"https://dss0.baidu.com/73F1bjeh1BF3odCf/it/u=2025121965,1524428413&fm=85&s=6BB327C308210B0D14966B7403007050\" alt=\"\"></p>\n" +
            "    <p><img src=\"https://dss0.baidu.com/73F1bjeh1BF3odCf/it/u=2025121965,1524428413&fm=85&s=6BB327C308210B0D14966B7403007050\" alt=\"\"></p>\n" +
            "    <p><img src=\"https://dss0.baidu.com/73F1bjeh1BF3odCf/it/u=2025121965,1524428413&fm=85&s=6BB327C308210B0D14966B7403007050\" alt=\"\"></p>\n" +
            "    <p><img src=\"https://dss0.baidu.com/73F1bjeh1BF3odCf/it/u=2025121965,1524428413&fm=85&s=6BB327C308210B0D14966B7403007050\" alt=\"\"></p>\n" +
            "</body>\n" +
            "\n" +
            "</html>";
    /**
     * Copied from the response type; "1" makes limit_num, not the selected spec's stock, the cap
     * for the plus button.
     */
    private String limit_type = "0";
    /**
     * Index into specs of the chosen spec. Starting at 0 matches getGoodsData, which shows the
     * first spec in the popup header; grid clicks change it.
     */
    private int selecetIndex = 0;
    /**
     * Kept as text and parsed on every plus click.
     */
    private String limit_num;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods;
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected boolean onViewCreated() {
        // Created here, before any request, because iwHelper returns it when a banner image is
        // tapped.
        imageWatcherHelper = ImageWatcherHelper.with(this, new ImageLoader.GlideSimpleLoader());
        // Order matters: createBtnWindow inflates the popup and binds guige_rv, which createSpec
        // needs, and createSpec must create guigeAdapter before getGoodsData fills it.
        createBtnWindow();
        createSpec();
        return false;
    }

    @Override
    protected void initEventAndData() {
        goodId = getIntent().getStringExtra("id");
        // The request is sent only for a non-empty id; with an empty id the page keeps its blank
        // layout.
        if (!goodId.isEmpty()) {
            getGoodInfo();

        }
    }

    private void getGoodInfo() {
        OkGo.<LzyResponse<GoodDetailsBean.DataBean>>post("https://api.shop.example/api/index/goods")
                .params("id", goodId)
                .execute(new DialogCallback<LzyResponse<GoodDetailsBean.DataBean>>(this) {

                    @Override
                    public void onSuccess(Response<LzyResponse<GoodDetailsBean.DataBean>> response) {
                        // The code is compared as a string; any other value shows the server
                        // message and leaves every view unfilled.
                        if (response.body().code.equals("200")) {
                            data = response.body().data;
                            goodPriceTv.setText(data.getMoney_text() + " cc");
                            goodTitleTv.setText(data.getName());
                            specs = data.getSpecs();
                            limit_type = data.getType();
                            limit_num = data.getLimit_num();
                            // The limit label text is always set, but it shows only when
                            // limit_type is "1".
                            limit_tv.setText("(限购数量" + data.getLimit_num() + ")");
                            if (limit_type.equals("1")) {
                                limit_tv.setVisibility(View.VISIBLE);
                            } else {
                                limit_tv.setVisibility(View.GONE);
                            }
                            // Fills the popup's spec grid and header before the banner and the
                            // description.
                            getGoodsData(specs);
                            initBanner(data);
                            initWebInfo(data.getDetails());
                        } else {
                            Alert(response.body().msg);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<GoodDetailsBean.DataBean>> response) {
                        super.onError(response);
                        Alert(response.getException().getMessage());

                    }
                });

    }

    private void initWebInfo(String html) {
        final WebSettings settings = homeWeb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);

        // KitKat and later scale text to fit; older versions fall back to a single-column layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        }

        settings.setAllowFileAccess(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setDomStorageEnabled(true);

        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAppCacheEnabled(true);

        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);
        // With a null base URL the description is loaded as inline data with no base for relative
        // links, and decoded as UTF-8.
        homeWeb.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null); //这种写法可以正确解码
        homeWeb.setWebChromeClient(new WebChromeClient() {
        });
        homeWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 把超出页面宽度的图片缩到页面宽度
                view.loadUrl("javascript:function ResizeImages() {var myimg,oldwidth;var maxwidth = document.body.clientWidth;for(i=0;i <document.images.length;i++){myimg = document.images[i];if(myimg.width > maxwidth){oldwidth = myimg.width;myimg.width = maxwidth;}}}");
                // The first loadUrl only defines ResizeImages; this call runs it. For example,
                // with a body 360 wide, a 1080-wide image gets width 360, and images already
                // narrower are left alone.
                view.loadUrl("javascript:ResizeImages();");
            }
        });
    }


    private void initBanner(GoodDetailsBean.DataBean bean) {
        List<String> banner_array = bean.getBanner_array();
        // The counter starts on the first image; the banner reports zero-based positions.
        bannerPositionTv.setText("1 /" + banner_array.size());
        goodBanner.setImagesUrl(banner_array);
        goodBanner.startAutoPlay();
        goodBanner.addOnItemListener(new MyBanner.OnPageBannerClickListener() {
            @Override
            public void onPageClick(int position) {
                // Converts to one-based, so position 2 of 5 images shows "3/5".
                int p = position + 1;
                bannerPositionTv.setText(p + "/" + banner_array.size());
            }
        });
        goodBanner.setOnItemClickListener(new MyBanner.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (iwHelper() != null) {
                    // Passes every banner URL so the viewer can swipe through them all, starting
                    // at the tapped image.
                    List<Uri> list = new ArrayList<>();
                    for (int i = 0; i < banner_array.size(); i++) {
                        list.add(Uri.parse(banner_array.get(i)));
                    }
                    iwHelper().show(list, position);

                }
            }
        });
    }

    @OnClick({R.id.back_iv, R.id.home_car_tv, R.id.home_buy_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.home_car_tv:
                //加入购物车
                if (SharedPreferencesManager.getToken().isEmpty()) {
                    // Without a token the user goes to login with action 1 and the popup is not
                    // opened.
                    startActivity(new Intent(this, LoginActivity.class).putExtra("action", 1));
                } else {
                    showWindow(0);
                }
                break;
            case R.id.home_buy_tv:
                //立即购买
                if (SharedPreferencesManager.getToken().isEmpty()) {
                    startActivity(new Intent(this, LoginActivity.class).putExtra("action", 1));
                } else {
                    showWindow(1);
                }
                break;
        }
    }


    private void createBtnWindow() {
        if (goodsWindow == null) {
            // Built only once; it spans the full width and is as tall as its content.
            goodsWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        }
        View view = LayoutInflater.from(this).inflate(R.layout.goods_addcar_view, null);
        initView(view);
        goodsWindow.setContentView(view);
        // A background drawable plus focus lets the popup take the back key and dismiss on outside
        // touches.
        goodsWindow.setBackgroundDrawable(new BitmapDrawable());
        goodsWindow.setFocusable(true);
        // Undoes the 0.6 dimming from showWindow however the popup is dismissed.
        goodsWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.backgroundAlpha(1f, GoodsActivity.this);
            }
        });
    }

    private void getGoodsData(List<GoodDetailsBean.DataBean.SpecsBean> specs) {
        // Replaces the grid data; with an empty list the popup header keeps whatever it showed
        // before.
        guigeAdapter.setNewData(specs);
        if (specs.size() > 0) {
            GoodDetailsBean.DataBean.SpecsBean specsBean = specs.get(0);
            ImageLoader.cornerWith(this, specsBean.getResource(), goos_iv);
            price_tv.setText(specsBean.getPrice() + " cc");
            kucun_tv.setText("库存： " + specsBean.getStock());
        }
    }

    private void createSpec() {
        guigeAdapter = new GuigeAdapter();
        // Spec chips are laid out four per row.
        guige_rv.setLayoutManager(new GridLayoutManager(this, 4));
        guige_rv.setAdapter(guigeAdapter);

    }


    /**
     * Binds the popup's widgets and wires close, plus, minus and confirm; all handlers read the
     * shared specs, selecetIndex, limit_type and buyType fields at click time.
     */
    private void initView(View view) {
        close_iv = view.findViewById(R.id.close_iv);
        goos_iv = view.findViewById(R.id.goos_iv);

        price_tv = view.findViewById(R.id.price_tv);
        limit_tv = view.findViewById(R.id.limit_tv);
        kucun_tv = view.findViewById(R.id.kucun_tv);
        guige = view.findViewById(R.id.guige);
        guige_rv = view.findViewById(R.id.guige_rv);
        jian_iv = view.findViewById(R.id.jian_iv);
        jia_iv = view.findViewById(R.id.jia_iv);
        edit_li = view.findViewById(R.id.edit_li);
        editText = view.findViewById(R.id.editText);
        lineview = view.findViewById(R.id.lineview);
        btn_ok = view.findViewById(R.id.btn_ok);
        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goodsWindow.dismiss();
            }
        });
        jia_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click reads the quantity from the edit field and steps it by one within a
                // cap that depends on limit_type.
                if (specs != null && specs.size() > 0) {
                    String stock = specs.get(selecetIndex).getStock();
                    // The field and the limit text must hold integers, since both are parsed on
                    // every click.
                    int i = Integer.parseInt(editText.getText().toString().trim());
                    int k = Integer.parseInt(stock);
                    int limit = Integer.parseInt(limit_num);
                    // In limited mode only limit_num bounds the count: with limit 3, a count of 3
                    // shows the limit message and stays at 3. Otherwise the selected spec's stock
                    // is the bound.
                    if (limit_type.equals("1")) {
                        if (i < limit) {
                            editText.setText(String.valueOf(i + 1));
                        } else {
                            Alert("当前商品限购" + limit + "件");
                        }
                    } else {
                        if (i < k) {
                            editText.setText(String.valueOf(i + 1));
                        } else {
                            Alert("库存为" + stock);
                        }
                    }

                } else {
                    Alert("该商品暂无规格");
                }
            }
        });
        jian_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count never goes below 1; at 1 a message is shown instead.
                int i = Integer.parseInt(editText.getText().toString().trim());
                if (i > 1) {
                    editText.setText(String.valueOf(i - 1));
                } else {
                    Alert("购买数量最低为1");
                }
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // buyType was set by showWindow when the popup opened.
                if (buyType == 1) {//立即购买
                    if (specs == null || specs.size() == 0) {
                        Alert("商品暂无规格");
                        return;
                    }
                    GoodDetailsBean.DataBean.SpecsBean specsBean = specs.get(selecetIndex);
                    TempBean tempBean = new TempBean();
                    //组装数据
                    ArrayList<UserShopCarBean.DataBean> list = new ArrayList<>();
                    // Wraps the chosen spec in a single cart-style entry, then in a TempBean
                    // passed as the DATA extra.
                    UserShopCarBean.DataBean dataBean = new UserShopCarBean.DataBean();
                    dataBean.setGoods_name(data.getName());
                    dataBean.setId(data.getId());
                    dataBean.setNum(editText.getText().toString().trim());
                    dataBean.setPrice(specsBean.getPrice());
                    dataBean.setSpecs_name(specsBean.getName());
                    dataBean.setSpecs_id(specsBean.getId());
                    dataBean.setResource_specs(specsBean.getResource());
                    dataBean.setGoods_name(data.getName());
                    list.add(dataBean);
                    tempBean.setSelecetData(list);
                    // The token is checked again before the order screen is started.
                    if (SharedPreferencesManager.getToken().isEmpty()) {
                        startActivity(new Intent(GoodsActivity.this, LoginActivity.class));
                    } else {
                        // The total is price times quantity as doubles, so price "12.5" with
                        // quantity 2 sends "25.0".
                        startActivity(new Intent(GoodsActivity.this, ConfirmOrderActivity.class)
                                .putExtra("ALL_PRICE", String.valueOf(Double.parseDouble(specsBean.getPrice()) * Double.parseDouble(editText.getText().toString())))
                                .putExtra("order_no_type", 1)
                                .putExtra("ORDER_TYPE", 0)
                                .putExtra("specs_id", String.valueOf(specsBean.getId()))
                                .putExtra("buy_num", editText.getText().toString().trim())
                                .putExtra("DATA", tempBean));
                    }
                    // Dismissed here whether or not the order screen was started.
                    goodsWindow.dismiss();

                } else {//加入购物车
                    if (specs == null || specs.size() == 0) {
                        Alert("该商品暂无规格");
                        return;
                    }
                    GoodDetailsBean.DataBean.SpecsBean specsBean = specs.get(selecetIndex);
                    if (SharedPreferencesManager.getToken().isEmpty()) {
                        startActivity(new Intent(GoodsActivity.this, LoginActivity.class));
                    } else {
                        // Sends the raw field text as the count; the popup stays open until addCar
                        // succeeds.
                        addCar(editText.getText().toString(), specsBean.getId());
                    }

                }
            }
        });
    }

    private void showWindow(int buy) {
        // Stored before showing, so the confirm button sees the action chosen most recently.
        buyType = buy;
        // Shown at the bottom of main_Li's window, with the rest of the screen dimmed to 0.6
        // alpha.
        goodsWindow.showAtLocation(main_Li, Gravity.BOTTOM, 0, 0);
        AppUtils.backgroundAlpha(0.6f, GoodsActivity.this);
    }

    @Override
    public ImageWatcherHelper iwHelper() {
        return imageWatcherHelper;
    }

    private void addCar(String num, int specs_id) {
        // Posts the token, count and spec id. Success shows the server message and closes the
        // popup; failure shows the exception message and leaves it open.
        OkGo.<HttpBean>post("https://api.shop.example/api/shopCart/add")
                .params("token", SharedPreferencesManager.getToken())
                .params("num", num)
                .params("specs_id", specs_id)
                .execute(new DialogCallback<HttpBean>(this) {

                    @Override
                    public void onSuccess(Response<HttpBean> response) {
                        Alert(response.body().getMsg());
                        goodsWindow.dismiss();
                    }

                    @Override
                    public void onError(Response<HttpBean> response) {
                        super.onError(response);
                        Alert(response.getException().getMessage());
                    }
                });
    }

    /**
     * Renders each spec name as a chip in the popup grid; tapping a chip writes into the
     * activity's selecetIndex and popup header views.
     */
    private class GuigeAdapter extends BaseQuickAdapter<GoodDetailsBean.DataBean.SpecsBean, BaseViewHolder> {
        TextView firstTextView, secondTextView;
        RoundRectImageView imageView;

        public GuigeAdapter(TextView firstTextView, TextView secondTextView, RoundRectImageView imageView) {
            super(R.layout.guige_item_view, new ArrayList<>());
            this.firstTextView = firstTextView;
            this.secondTextView = secondTextView;
            this.imageView = imageView;
        }

        public GuigeAdapter() {
            super(R.layout.guige_item_view, new ArrayList<>());

        }

        @Override
        protected void convert(final BaseViewHolder helper, final GoodDetailsBean.DataBean.SpecsBean item) {
            // Binds one chip: sets its name, its click handler and, when the bind happens during
            // layout, its selected or unselected style.
            TextView guige_item_tv = helper.getView(R.id.guige_item_tv);
            guige_item_tv.setText(item.getName());
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stores the tapped position, shows that spec's image, price and stock in the
                    // header, then rebinds every chip so the highlight can move.
                    selecetIndex = helper.getAdapterPosition();
                    ImageLoader.cornerWith(GoodsActivity.this, item.getResource(), goos_iv);
                    price_tv.setText(item.getPrice() + " cc");
                    kucun_tv.setText("库存： " + item.getStock());
                    notifyDataSetChanged();
                }
            });
            // Styling is posted only when the bind happens while guige_rv computes its layout, so
            // it runs after that pass and compares positions at that later time.
            if (guige_rv.isComputingLayout()) {
                guige_rv.post(new Runnable() {
                    @Override
                    public void run() {
                        if (selecetIndex == helper.getAdapterPosition()) {
                            // The chip whose position equals selecetIndex gets the selected
                            // background and red text; the others get the plain background and
                            // dark grey text.
                            guige_item_tv.setBackground(getResources().getDrawable(R.drawable.selecet_guige_sp));
                            guige_item_tv.setTextColor(Color.parseColor("#E6001A"));
                        } else {
                            guige_item_tv.setTextColor(Color.parseColor("#333333"));
                            guige_item_tv.setBackground(getResources().getDrawable(R.drawable.noselecet_sp));
                        }
                    }
                });
            }

        }
    }
}
