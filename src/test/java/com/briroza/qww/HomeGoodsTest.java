/*
 * Robolectric tests for the home feed, start-up popups, search, goods details and adding to the
 * cart or buying now. Each test drives the screens through AppDriver against a test server whose
 * db holds the goods, specs, carts and messages. Tests that check the server read its rows after
 * each step. Tests that open goods build the GoodsActivity intent with the goods id as a string
 * extra, and signIn decides whether cart actions reach the server or open the login.
 */
package com.briroza.qww;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.SPUtils;
import com.briroza.qclibrary.view.MyBanner;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briroza.qww.bean.TempBean;
import com.briroza.qww.ui.login.LoginActivity;
import com.briroza.qww.ui.main.MainActivity;
import com.briroza.qww.ui.main.activity.GoodsActivity;
import com.briroza.qww.ui.main.activity.SearchActivity;
import com.briroza.qww.ui.main.activity.WebActivity;
import com.briroza.qww.ui.shopcar.ConfirmOrderActivity;
import com.github.ielse.imagewatcher.ImageWatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HomeGoodsTest {
    private final AppDriver app = new AppDriver();

    private Activity goods(String id) {
        // The id is passed as a string extra, so unknown ids such as 99 can be tried as well.
        return app.start(new Intent(RuntimeEnvironment.getApplication(), GoodsActivity.class).putExtra("id", id));
    }

    private List<Map<String, Object>> cart() {
        // Reads user 1's cart rows from the server each time, so every call sees the latest state.
        return app.server().db.where("carts", "user_id", 1);
    }

    /** Logged out: the feed pages by 10 (load more, its retry after a failure, pull to refresh), with no start-up popups. */
    @Test
    public void homeFeedPagesAndRefreshes() throws Exception {
        // The isFirst preference is set to false before MainActivity starts in the tests that go
        // straight to the home screen.
        SPUtils.getInstance().put("isFirst", false);
        app.start(MainActivity.class);
        assertEquals("精选红茶礼盒", app.text("name_tv"));
        assertEquals("99.00 cc", app.text("money_tv"));
        assertFalse(app.shown("version_info_tv") || app.shown("price_tv") || app.shown("content_tv"));
        RecyclerView rc = (RecyclerView) app.find("home_rc");
        // One item before and one after the ten goods of the first page.
        assertEquals(1 + 10 + 1, rc.getAdapter().getItemCount());
        String server = System.getProperty("qww.server");
        // Port 1 makes the next page request fail. The property is put back before the retry, so
        // only that one load fails.
        System.setProperty("qww.server", "http://127.0.0.1:1"); // the next page fails, then its retry loads it
        rc.scrollToPosition(11);
        app.settle();
        System.setProperty("qww.server", server);
        app.click("加载失败，点击重试");
        // The retry adds two more goods, giving 12 between the two extra items, and the feed then
        // shows its end text.
        assertEquals(1 + 12 + 1, rc.getAdapter().getItemCount());
        rc.scrollToPosition(13);
        app.settle();
        assertTrue(app.dump().contains("没有更多了"));
        rc.scrollToPosition(0);
        app.settle();
        // The listener is read by reflection because SwipeRefreshLayout gives no public way to get
        // it. Calling it directly stands in for a pull.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(app.find("refrash_view"))).onRefresh();
        app.settle();
        // The refresh goes back to the first page of ten and stops the spinner.
        assertEquals(1 + 10 + 1, rc.getAdapter().getItemCount());
        assertFalse(((SwipeRefreshLayout) app.find("refrash_view")).isRefreshing());
    }

    /** A goods row opens its goods; the banner shows the server's pictures and opens goods (action 2) or a web page (action 1). */
    @Test
    public void homeRowsAndBannersOpen() {
        SPUtils.getInstance().put("isFirst", false);
        app.start(MainActivity.class);
        app.click("name_tv", 1);
        assertEquals("东北大米5kg", app.text("good_title_tv"));
        app.back();
        MyBanner banner = (MyBanner) app.find("homeBanner");
        assertEquals(2, banner.getAdapter().getCount());
        // Banner child 0 opens goods 1. Child 1, clicked below, opens WebActivity with the URL
        // extra.
        banner.getChildAt(0).performClick();
        app.settle();
        assertEquals("精选红茶礼盒", app.text("good_title_tv"));
        app.back();
        ((MyBanner) app.find("homeBanner")).getChildAt(1).performClick();
        app.settle();
        assertTrue(app.top() instanceof WebActivity);
        assertEquals("http://127.0.0.1/activity.html", app.top().getIntent().getStringExtra("URL"));
    }

    /** Version popup, then the day's earnings, then each unread system message, read once and never again. */
    @Test
    public void startUpPopupsInOrder() {
        // A newer android_version makes the version popup come first.
        app.server().db.obj("version").put("android_version", "1.0.1");
        app.admin("/admin/credit?mobile=13800000000&money=10&award=2.5");
        app.signIn().start(MainActivity.class);
        assertEquals("发现新版本，请更新", app.text("version_info_tv"));
        assertFalse(app.shown("price_tv"));
        app.click("updata_tv");
        assertEquals("http://127.0.0.1/app.apk", app.outside.get(app.outside.size() - 1).getData().toString());
        app.click("next_tv");
        // The credited money of 10 and award of 2.5 together show as 12.50.
        assertEquals("12.50", app.text("price_tv"));
        assertEquals(new SimpleDateFormat("MM月dd日").format(new Date()), app.text("day_tv"));
        assertFalse(app.shown("content_tv"));
        app.click("close_iv");
        assertEquals("欢迎来到商城，邀请好友注册即可组建团队。", app.text("content_tv"));
        app.click("close_iv");
        assertEquals("三个自提点已开放，下单时可选择到店自提。", app.text("content_tv"));
        app.click("close_iv");
        // The last close leaves no message open. Every message then lists user 1 among its
        // readers, so the next start shows neither earnings nor messages.
        app.click("close_iv");
        assertFalse(app.shown("content_tv"));
        for (Map<String, Object> m : app.server().db.t("messages")) assertTrue(m.get("readers").toString().contains("1"));
        app.start(MainActivity.class);
        app.click("next_tv");
        assertFalse(app.shown("price_tv") || app.shown("content_tv"));
    }

    /** Search from the home bar: an empty word, no match, and the goods whose names hold the word. */
    @Test
    public void searchFindsGoodsByName() {
        SPUtils.getInstance().put("isFirst", false);
        app.start(MainActivity.class);
        app.click("search_rl");
        assertTrue(app.top() instanceof SearchActivity);
        app.click("search_tv");
        assertEquals("请输入搜索内容", AppDriver.toast());
        app.type("keyword_ed", "手机");
        app.click("search_tv");
        assertEquals("没有找到相关商品", AppDriver.toast());
        app.type("keyword_ed", "米");
        app.click("search_tv");
        // Three goods have the word in their names. The second row opens its goods.
        assertEquals(3, ((BaseQuickAdapter<?, ?>) ((RecyclerView) app.find("search_rc")).getAdapter()).getData().size());
        assertEquals("东北大米5kg", app.text("name_tv"));
        app.click("name_tv", 1);
        assertEquals("有机小米", app.text("good_title_tv"));
    }

    /** Goods details: price, name, banner "n/N" and viewer, details HTML, specs choosing image, price and stock. */
    @Test
    public void goodsDetailsAndSpecs() {
        app.signIn();
        goods("1");
        assertEquals("99.00 cc", app.text("good_price_tv"));
        assertEquals("精选红茶礼盒", app.text("good_title_tv"));
        // The first position reads "1 /2" and later ones "2/2", because the screen formats them
        // differently.
        assertEquals("1 /2", app.text("banner_position_tv"));
        MyBanner banner = (MyBanner) app.find("goodBanner");
        banner.setCurrentItem(1);
        app.settle();
        assertEquals("2/2", app.text("banner_position_tv"));
        banner.getChildAt(0).performClick();
        ViewGroup content = app.top().findViewById(android.R.id.content);
        // Tapping a picture adds an ImageWatcher as the last child of the content view.
        assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof ImageWatcher);
        WebView web = (WebView) app.find("home_web");
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("精选红茶礼盒，产地直供"));
        app.click("home_buy_tv");
        assertEquals("99.00 cc", app.text("price_tv"));
        assertEquals("库存： 50", app.text("kucun_tv"));
        assertFalse(app.shown("limit_tv"));
        app.click("guige_item_tv", 1);
        assertEquals("188.00 cc", app.text("price_tv"));
        assertEquals("库存： 5", app.text("kucun_tv"));
        // Choosing spec 1 changes the price to 188.00 and the stock to 5, and gives that spec the
        // selected colour while spec 0 keeps the plain one.
        assertEquals(0xFFE6001A, ((TextView) app.find("guige_item_tv", 1)).getCurrentTextColor());
        assertEquals(0xFF333333, ((TextView) app.find("guige_item_tv", 0)).getCurrentTextColor());
    }

    /** Quantity: at least 1, the purchase limit of type "1" goods, the spec's stock; no specs; unknown goods. */
    @Test
    public void quantityRules() {
        app.signIn();
        goods("3");
        app.click("home_car_tv");
        // Goods 3 has a limit of 3, so from 1 only two plus taps succeed and the third shows the
        // limit toast.
        assertEquals("(限购数量3)", app.text("limit_tv"));
        app.click("jian_iv");
        assertEquals("购买数量最低为1", AppDriver.toast());
        for (int i = 0; i < 3; i++) app.click("jia_iv");
        assertEquals("当前商品限购3件", AppDriver.toast());
        assertEquals("3", app.text("editText"));
        app.click("jian_iv");
        assertEquals("2", app.text("editText"));
        goods("1");
        app.click("home_car_tv");
        app.click("guige_item_tv", 1);
        // Spec 12 has a stock of 5, so the fifth plus is refused and the field stays at 5.
        for (int i = 0; i < 5; i++) app.click("jia_iv");
        assertEquals("库存为5", AppDriver.toast());
        assertEquals("5", app.text("editText"));
        // Clearing goods 2's specs on the server makes both plus and OK refuse for lack of specs.
        app.server().db.find("goods", "id", 2).put("specs", new ArrayList<>());
        goods("2");
        app.click("home_buy_tv");
        app.click("jia_iv");
        assertEquals("该商品暂无规格", AppDriver.toast());
        app.click("btn_ok");
        assertEquals("商品暂无规格", AppDriver.toast());
        goods("99");
        assertEquals("商品不存在", AppDriver.toast());
    }

    /** Logged out both buttons open the login (action 1); logged in the spec and quantity add up in the cart, within stock and limit. */
    @Test
    public void addToCart() {
        goods("1");
        app.click("home_car_tv");
        assertTrue(app.top() instanceof LoginActivity);
        // Action 1 tells the login screen where it was opened from. The two back calls return past
        // the goods screen before signing in.
        assertEquals(1, app.top().getIntent().getIntExtra("action", 0));
        app.back();
        app.click("home_buy_tv");
        assertTrue(app.top() instanceof LoginActivity);
        app.back();
        app.back();
        app.signIn();
        goods("1");
        app.click("home_car_tv");
        app.click("guige_item_tv", 1);
        app.click("jia_iv");
        // Spec 12 at quantity 2 is added and the sheet closes.
        app.click("btn_ok");
        assertEquals("已加入购物车", AppDriver.toast());
        assertFalse(app.shown("btn_ok"));
        app.click("home_car_tv");
        // The sheet reopens with the same spec and quantity, so the second add makes 2 plus 2,
        // which is 4.
        app.click("btn_ok");
        assertEquals(1, cart().size());
        assertEquals("12", cart().get(0).get("specs_id").toString());
        assertEquals("4", cart().get(0).get("num").toString());
        app.click("home_car_tv");
        app.click("jia_iv");
        // One plus makes 3, and 4 plus 3 is more than the stock of 5, so the add is refused and
        // the row stays at 4.
        app.click("btn_ok");
        assertEquals("库存不足，库存为5", AppDriver.toast());
        assertEquals("4", cart().get(0).get("num").toString());
        goods("3");
        app.click("home_car_tv");
        app.click("jia_iv");
        app.click("jia_iv");
        app.click("btn_ok");
        app.click("home_car_tv");
        app.click("guige_item_tv", 1);
        app.click("jian_iv");
        app.click("jian_iv");
        // Goods 3 already has 3 in the cart under another spec, so adding 1 under spec 1 is over
        // the limit of 3 for the goods. Only the two earlier rows remain.
        app.click("btn_ok");
        assertEquals("当前商品限购3件", AppDriver.toast());
        assertEquals(2, cart().size());
    }

    /** Buy now: the chosen spec and quantity go to ConfirmOrderActivity as its extras. */
    @Test
    public void buyNowOpensConfirmOrder() {
        app.signIn();
        goods("1");
        app.click("home_buy_tv");
        app.click("guige_item_tv", 1);
        app.click("jia_iv");
        app.click("btn_ok");
        assertTrue(app.top() instanceof ConfirmOrderActivity);
        Intent i = app.top().getIntent();
        // Two units of spec 12 at 188 give 376.0. Buying now writes no cart row.
        assertEquals("376.0", i.getStringExtra("ALL_PRICE"));
        assertEquals("12", i.getStringExtra("specs_id"));
        assertEquals("2", i.getStringExtra("buy_num"));
        assertEquals(0, i.getIntExtra("ORDER_TYPE", -1));
        assertEquals(1, i.getIntExtra("order_no_type", -1));
        TempBean data = (TempBean) i.getSerializableExtra("DATA");
        assertEquals("精选红茶礼盒", data.getSelecetData().get(0).getGoods_name());
        assertEquals("家庭装", data.getSelecetData().get(0).getSpecs_name());
        assertEquals(0, cart().size());
    }
}
