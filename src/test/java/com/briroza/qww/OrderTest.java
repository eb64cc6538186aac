/*
 * Drives the order screens end to end under Robolectric against a stub server. Each test builds
 * orders through the order() helper and sometimes moves them along by direct API or admin calls.
 * It then clicks views by id name and checks both the visible texts and the server's database
 * rows. The rows() and texts() helpers flatten list items into "|"-joined strings, so whole rows
 * can be compared as one string. In every list the tests read, the newest order is row 0.
 */
package com.briroza.qww;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.briroza.qww.ui.mine.OrderDetailsActivity;
import com.briroza.qww.ui.mine.PayActivity;
import com.briroza.qww.ui.mine.RefundOrderActivity;
import com.briroza.qww.ui.mine.SetPayPasswordActivity;
import com.briroza.qww.ui.mine.UserOrderActivity;
import com.briroza.qww.ui.shopcar.ConfirmOrderActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.Db;

/** Orders made by checkout, then listed, paid, cancelled, changed, received, refunded through the order screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class OrderTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets its own signed-in
     * driver.
     */
    private final AppDriver app = new AppDriver().signIn();

    /** Job 1: the Mine tab's rows open the order list on their tab; each row shows its goods, price and its status's buttons. */
    @Test
    public void listByStatusTab() {
        // This is the first order(), so it also adds the address, sets the pay password and
        // credits 500. The next line credits another 500, because four paid orders cost 4 × 198 =
        // 792, more than 500.
        String unpaid = order("0", false);
        app.admin("/admin/credit?mobile=13800000000&money=500");
        order("0", true);
        order("1", true);
        String shipped = order("0", true);
        app.admin("/admin/ship?order_id=" + shipped + "&delivery_name=SF&delivery_no=123");
        String done = order("1", true);
        app.api("order/getGoods", "id", done);
        String failed = order("1", false);
        // The order is cancelled through the API, not the UI, to put a failed row into the list.
        app.api("order/cancel", "id", failed, "refund_reason_wap", "不想要了");
        app.mine();
        app.click("user_order_rl");
        List<String> rows = rows();
        // There are six orders, shown newest first, so row 0 is the cancelled one and row 5 is the
        // unpaid order made first.
        assertEquals(6, rows.size());
        assertEquals("交易失败|精选红茶礼盒|标准装|×2|共2件商品  合计198 cc|删除订单", rows.get(0));
        assertEquals("交易成功|精选红茶礼盒|标准装|×2|共2件商品  合计198 cc|删除订单|再次购买", rows.get(1));
        assertTrue(rows.get(2).startsWith("待收货") && rows.get(2).endsWith("查看物流|确认收货"));
        assertTrue(rows.get(3).startsWith("等待买家取货") && rows.get(3).endsWith("cc|已取货"));
        assertTrue(rows.get(4).startsWith("待发货") && rows.get(4).endsWith("cc|提醒发货"));
        assertTrue(rows.get(5).startsWith("待付款") && rows.get(5).endsWith("cc|取消订单|修改地址|付款"));
        // Index 5 is the oldest row, the unpaid order, so its details must show that order's
        // number.
        app.click("order_name_tv", 5);
        assertEquals("订单编号:" + no(unpaid), app.text("order_no_tv"));
        app.back();
        app.back();
        // Each status entry on the Mine tab opens the same list activity on a different tab; the
        // checks after it switch tabs inside that activity.
        app.click("daifahuo_tv");
        assertTrue(app.top() instanceof UserOrderActivity);
        assertEquals(1, rows().size());
        assertTrue(rows().get(0).startsWith("待发货"));
        app.click("daiquhuo_rb");
        assertTrue(rows().get(0).startsWith("等待买家取货"));
        app.click("yiwancheng_rb");
        assertEquals(1, rows().size());
        assertTrue(rows().get(0).startsWith("交易成功"));
        app.click("daifukuan_rb");
        assertTrue(rows().get(0).startsWith("待付款"));
    }

    /** Jobs 1 and 8: the order list and the refund list load the orders past a first page of twenty as the user scrolls; a reload keeps them. */
    @Test
    public void listsLoadPastTheFirstPage() {
        // Twenty-one orders are one more than a first page of twenty, so the 21st order only
        // appears after a second load.
        for (int i = 0; i < 21; i++) order("0", false);
        // Marking every order as refunding straight in the database also makes all 21 show in the
        // refund list used below.
        for (Map<String, Object> o : app.server().db.t("orders")) o.put("refund_status", "1");
        app.start(UserOrderActivity.class);
        RecyclerView rc = app.page(R.id.order_pager, 0).findViewById(R.id.info_rc);
        // Scrolling to the last loaded item is what triggers the next page load.
        rc.scrollToPosition(rc.getAdapter().getItemCount() - 1);
        app.settle();
        assertEquals(21, ((BaseQuickAdapter<?, ?>) rc.getAdapter()).getData().size());
        // Opening a details screen and coming back checks that returning does not cut the list
        // back to one page.
        rc.getChildAt(0).performClick();
        app.settle();
        app.back();
        assertEquals(21, ((BaseQuickAdapter<?, ?>) rc.getAdapter()).getData().size());
        app.start(RefundOrderActivity.class);
        app.scroll("info_rc");
        assertEquals(21, ((BaseQuickAdapter<?, ?>) ((RecyclerView) app.find("info_rc")).getAdapter()).getData().size());
    }

    /** Job 2: an unpaid order is paid from the list (then its details open) and from its details (which then close). */
    @Test
    public void payFromListAndDetails() {
        String first = order("0", false);
        app.mine();
        app.click("daifukuan_tv");
        app.click("fukuan_tv");
        // The 500 credited by order() is untouched, since this is the first order and it is
        // unpaid.
        assertEquals("500 cc", app.text("user_balance_tv"));
        assertEquals("198 cc", app.text("pay_price_tv"));
        app.click("pay_tv");
        assertEquals("支付：198 cc", app.text("pay_content_tv"));
        app.keys("123456");
        assertEquals("支付成功", AppDriver.toast());
        assertTrue(app.top() instanceof OrderDetailsActivity);
        assertEquals("买家已付款，等待发货", app.text("daifahuo_staus_tv"));
        // Paying an express order moves its status to "1"; the pick-up order paid below goes to
        // "3" instead.
        assertEquals("1", order(first).get("status"));
        app.back();
        String second = order("1", false);
        details(second);
        app.click("fukuan_tv");
        app.click("pay_tv");
        assertEquals("支付：198 cc", app.text("pay_content_tv"));
        app.keys("123456");
        assertTrue(app.top() instanceof UserOrderActivity);
        assertEquals("3", order(second).get("status"));
        // Two payments of 198 leave 500 − 198 − 198 = 104.
        assertEquals(104.0, (Double) app.server().db.find("users", "id", 1).get("money"), 0.001);
    }

    /** Job 2's branches: a wrong password, no pay password set, a balance too low. */
    @Test
    public void payRefusals() {
        // Two paid orders take 396 of the 500, leaving 104, which is below the third order's 198.
        // The correct password is therefore met by the balance-too-low dialog, not by a successful
        // payment.
        order("0", true);
        order("0", true);
        String id = order("0", false);
        app.mine();
        app.click("user_order_rl");
        app.click("fukuan_tv");
        app.click("pay_tv");
        // The wrong password fails before any balance check.
        app.keys("654321");
        assertEquals("支付密码错误", AppDriver.toast());
        // This closes the password keyboard so that the pay button can be pressed again.
        app.click("keyboard_back_rl");
        app.click("pay_tv");
        app.keys("123456");
        assertEquals("余额不足,无法完成购买", AppDriver.dialog());
        assertEquals("0", order(id).get("status"));
        app.press(DialogInterface.BUTTON_NEUTRAL);
        assertTrue(app.top() instanceof PayActivity);
        app.top().finish();
        app.settle();
        // Clearing pay_password in the database makes the next pay attempt ask the user to set one
        // first.
        app.server().db.find("users", "id", 1).put("pay_password", "");
        app.click("pay_tv");
        assertEquals("为确保您的账户安全\n请您先设置支付密码", AppDriver.dialog());
        app.press(DialogInterface.BUTTON_NEUTRAL);
        assertTrue(app.top() instanceof SetPayPasswordActivity);
    }

    /** Job 3: cancel an unpaid order with a chosen reason, then delete it; a stale row's cancel is refused. */
    @Test
    public void cancelWithReasonThenDelete() {
        String id = order("0", false);
        String stale = order("0", false);
        app.mine();
        app.click("user_order_rl");
        // Row 1 is `id` because `stale`, made later, is row 0. The first reason in the list is the
        // default, and index 2 picks a different one.
        app.click("quxiao_tv", 1);
        assertEquals("不想要了", app.text("title_tv"));
        app.click("title_tv", 2);
        app.click("btn_ok");
        assertEquals("订单已取消", AppDriver.toast());
        assertEquals("5", order(id).get("status"));
        assertEquals("商品降价", order(id).get("reason"));
        assertEquals("交易失败", app.text("order_title_tv", 1));
        // Paying `stale` through the API, by its own order_no with type "0", leaves the screen
        // showing a cancel button for an order that is no longer unpaid.
        app.api("order/pay", "order_no_type", "0", "order_no", no(stale), "pay_password", "123456");
        app.click("quxiao_tv");
        app.click("btn_ok");
        assertEquals("只能取消待付款的订单", AppDriver.toast());
        app.back();
        app.click("delete_tv");
        assertEquals("删除成功", AppDriver.toast());
        assertEquals(null, order(id));
        // Once the cancelled order is deleted, only `stale` remains in the full list.
        assertEquals(1, rows().size());
        String other = order("1", false);
        details(other);
        app.click("quxiao_tv");
        app.click("btn_ok");
        assertEquals("订单已取消", AppDriver.toast());
        // A cancel made from the details screen closes it. With no reason picked, the first reason
        // is the one stored.
        assertFalse(app.top() instanceof OrderDetailsActivity);
        assertEquals("不想要了", order(other).get("reason"));
    }

    /** Job 4: remind to ship, confirm receipt once shipped, confirm a pick-up: each moves the status and leaves an order message. */
    @Test
    public void warnReceiveAndPickUp() {
        String express = order("0", true);
        String pickUp = order("1", true);
        app.mine();
        app.click("user_order_rl");
        // The click without an index hits the express order, the only paid express row, and the
        // reminder is checked only as a message row.
        app.click("tixing_tv");
        assertTrue(titles(express).contains("已提醒发货"));
        // This confirm dialog takes BUTTON_NEUTRAL, while the express confirm-receipt dialog below
        // takes BUTTON_NEGATIVE.
        app.click("yiquhuo_tv");
        app.press(DialogInterface.BUTTON_NEUTRAL);
        assertEquals("4", order(pickUp).get("status"));
        assertTrue(titles(pickUp).contains("交易成功"));
        assertEquals("交易成功", app.text("order_title_tv"));
        app.admin("/admin/ship?order_id=" + express + "&delivery_name=SF&delivery_no=123");
        // Going back and reopening the list reloads it, so the row picks up the shipped status set
        // by the admin call.
        app.back();
        app.click("user_order_rl");
        app.click("wuliu_tv");
        assertEquals("SF:123", app.text("kuaidi_tv"));
        assertEquals("运输中", app.text("wuliu_status_tv"));
        assertEquals("【SF】已揽收，运单号123", app.text("content_tv"));
        app.back();
        // A pending refund blocks confirming receipt; removeRefund withdraws it so that the second
        // attempt succeeds.
        app.api("order/refund", "id", express, "refund_reason_wap", "其他原因");
        app.click("shouhuo_tv");
        app.press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("退款处理中，暂不能确认收货", AppDriver.toast());
        app.api("order/removeRefund", "id", express);
        app.click("shouhuo_tv");
        app.press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("确认收货成功", AppDriver.toast());
        assertEquals("4", order(express).get("status"));
        assertTrue(titles(express).containsAll(List.of("订单已发货", "交易成功")));
        // Both orders are now done; the express order, made first, is row 1.
        assertEquals(2, rows().size());
        assertTrue(rows().get(1).startsWith("交易成功"));
    }

    /** Job 5: the address of an unpaid express order changes once (picked in SelectAddressActivity); a pick-up order's store changes. */
    @Test
    public void changeAddressAndStore() {
        String express = order("0", false);
        String pickUp = order("1", false);
        // A second address is added, so the picker lists two; index 1 is this new one.
        app.api("person/addressAdd", "name", "李四", "mobile", "13700000000", "province", "江苏省", "city", "南京市", "district", "鼓楼区", "detail", "中山路2号");
        app.mine();
        app.click("user_order_rl");
        app.click("xiugai_tv");
        assertEquals("收货地址只可更改一次", AppDriver.dialog());
        app.press(DialogInterface.BUTTON_NEUTRAL);
        assertEquals("李四", app.text("name_tv", 1));
        app.click("name_tv", 1);
        assertEquals("修改成功", AppDriver.toast());
        assertEquals("江苏省南京市鼓楼区中山路2号", order(express).get("address"));
        assertEquals("李四", order(express).get("username"));
        app.click("xiugai_tv");
        app.press(DialogInterface.BUTTON_NEUTRAL);
        // A second change is refused with the same dialog, because the address may change only
        // once per order.
        app.click("name_tv", 0);
        assertEquals("收货地址只可更改一次", AppDriver.dialog());
        app.press(DialogInterface.BUTTON_NEUTRAL);
        app.click("xiugaimendian_tv");
        // Index 1 in the store list is the store stored as shop_id 2, and index 2 is shop_id 3.
        assertEquals("城西自提点", app.text("store_name_tv", 1));
        app.click("store_name_tv", 1);
        assertEquals("修改成功", AppDriver.toast());
        assertEquals("2", String.valueOf(order(pickUp).get("shop_id")));
        details(pickUp);
        assertEquals("城西自提点", app.text("store_name_tv"));
        app.click("xiugaimendian_tv");
        app.click("store_name_tv", 2);
        assertFalse(app.top() instanceof OrderDetailsActivity);
        assertEquals("3", String.valueOf(order(pickUp).get("shop_id")));
        // A fresh order still has its one change left, so the change works from the details screen
        // and the screen then closes.
        String other = order("0", false);
        details(other);
        app.click("xiugai_tv");
        app.press(DialogInterface.BUTTON_NEUTRAL);
        app.click("name_tv", 1);
        assertEquals("修改成功", AppDriver.toast());
        assertFalse(app.top() instanceof OrderDetailsActivity);
        assertEquals("李四", order(other).get("username"));
    }

    /** Job 6: buy again opens checkout with the finished order's goods, spec and number; checkout makes a new order of them, the cart left alone. */
    @Test
    public void buyAgain() {
        String done = order("1", true);
        app.api("order/getGoods", "id", done);
        // An unrelated cart row is added so that the test can show that checking out the buy-again
        // order does not consume the cart.
        app.server().db.insert("carts", Db.row("user_id", 1, "goods_id", 2, "specs_id", 21, "num", 1));
        app.mine();
        app.click("user_order_rl");
        app.click("zaici_tv");
        assertTrue(app.top() instanceof ConfirmOrderActivity);
        assertEquals("精选红茶礼盒", app.text("order_name_tv", 1));
        assertEquals("标准装", app.text("guige_tv"));
        app.click("btn_ok");
        assertEquals("198 cc", app.text("pay_price_tv"));
        // Index 1 is the new order. It must copy spec 11 and quantity 2 from the first order, and
        // the cart must still hold its one row.
        Map<String, Object> again = app.server().db.t("orders").get(1);
        assertEquals("11", String.valueOf(again.get("specs_id")));
        assertEquals("2", String.valueOf(again.get("num")));
        assertEquals(1, app.server().db.t("carts").size());
    }

    /** Job 7: the details of each status, the logistics popup and the seller's contact. */
    @Test
    public void detailsByStatus() {
        // A paid pick-up order has status "3", which the details screen shows as waiting for the
        // buyer to collect.
        String id = order("1", true);
        details(id);
        assertEquals("等待买家上门取货", app.text("daifahuo_staus_tv"));
        assertEquals("市中心自提点", app.text("store_name_tv"));
        assertEquals("13900000000", app.text("yuliu_phone_tv"));
        assertEquals("198.00", app.text("pay_price_tv"));
        app.find("yiquhuo_tv");
        // This opens the seller-contact popup, whose btn_ok closes it again.
        app.click("tuihuo_tv");
        assertEquals("客服电话:400-000-0000", app.text("contact_phone_tv"));
        assertEquals("客服微信:qww_kefu", app.text("contact_wechat_tv"));
        app.click("btn_ok");
        app.click("yiquhuo_tv");
        app.press(DialogInterface.BUTTON_NEUTRAL);
        assertEquals("确认收货成功", AppDriver.toast());
        details(id);
        // The deal time only appears once the order is finished, so the details are reopened after
        // the confirmation.
        assertTrue(app.text("chengjiao_tv").startsWith("成交时间:20"));
        app.back();
        String shipped = order("0", true);
        details(shipped);
        assertEquals("买家已付款，等待发货", app.text("daifahuo_staus_tv"));
        app.click("tixing_tv");
        assertTrue(titles(shipped).contains("已提醒发货"));
        app.back();
        app.admin("/admin/ship?order_id=" + shipped + "&delivery_name=SF&delivery_no=123");
        details(shipped);
        assertEquals("卖家已发货", app.text("daifukuan_staus_tv"));
        assertEquals("【SF】已揽收，运单号123", app.text("kuaidi_tv"));
        app.click("kuaidi_rl");
        assertEquals("SF:123", app.text("kuaidi_tv"));
        assertEquals("浙江省杭州市西湖区文三路1号", app.text("address_tv"));
        app.back();
        app.click("shouhuo_tv");
        app.press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(app.top() instanceof OrderDetailsActivity);
        assertEquals("4", order(shipped).get("status"));
    }

    /** Job 8: apply for a refund with a reason, see it in the refund list, withdraw it; the seller agrees or refuses. */
    @Test
    public void refundApplyListWithdrawAndDecide() {
        String id = order("0", true);
        String other = order("0", true);
        details(id);
        app.click("tuikuan_tv");
        // Index 4 is the reason stored as "其他原因".
        app.click("title_tv", 4);
        app.click("btn_ok");
        assertEquals("退款申请已提交", AppDriver.toast());
        assertEquals("其他原因", order(id).get("reason"));
        app.mine();
        app.click("shouhou_tv");
        assertTrue(app.top() instanceof RefundOrderActivity);
        assertEquals("待商家处理", app.text("refund_text_tv"));
        assertEquals("退款：198.00cc", app.text("refund_money_tv"));
        app.click("order_name_tv");
        assertEquals("等待商家处理中", app.text("daifahuo_staus_tv"));
        app.click("chexiao_tv");
        assertEquals("退款申请已撤销", AppDriver.toast());
        assertEquals("0", order(id).get("refund_status"));
        // A second withdrawal is refused, since refund_status is already "0".
        assertEquals("没有待处理的退款申请", app.api("order/removeRefund", "id", id).get("msg"));
        app.api("order/refund", "id", id, "refund_reason_wap", "不想要了");
        app.api("order/refund", "id", other, "refund_reason_wap", "不想要了");
        app.admin("/admin/refund?order_id=" + id + "&agree=1");
        app.admin("/admin/refund?order_id=" + other + "&agree=0");
        app.back();
        app.click("shouhou_tv");
        // `other` is newer, so its refused refund is row 0 and the agreed one is row 1.
        assertEquals("申请失败", app.text("refund_text_tv"));
        assertEquals("退款成功", app.text("refund_text_tv", 1));
        assertEquals("5", order(id).get("status"));
        // The two paid orders left 104, and the agreed refund returns 198: 104 + 198 = 302 = 500 −
        // 198.
        assertEquals(500 - 198, (Double) app.server().db.find("users", "id", 1).get("money"), 0.001);
        assertTrue(titles(id).contains("退款成功"));
        assertTrue(titles(other).contains("退款被拒绝"));
    }

    /** An order made as checkout makes it (express "0" or pick-up "1"), paid or not; its id. */
    private String order(String type, boolean pay) {
        // The first call in a test seeds the buyer: one address, pay password 123456 and a 500
        // credit. Later calls skip this step, since the address table is no longer empty.
        if (app.server().db.t("addresses").isEmpty()) {
            app.api("person/addressAdd", "name", "张三", "mobile", "13900000000", "province", "浙江省", "city", "杭州市", "district", "西湖区", "detail", "文三路1号");
            app.api("person/update", "pay_password", "123456");
            app.admin("/admin/credit?mobile=13800000000&money=500");
        }
        // Express orders pass the first address's id, and pick-up orders pass "1" in the same
        // address_id field.
        String place = type.equals("0") ? String.valueOf(app.server().db.t("addresses").get(0).get("id")) : "1";
        Map<?, ?> d = (Map<?, ?>) app.api("order/createOrder", "type", type, "mobile", "13900000000", "address_id", place, "remark", "",
                "create_order_type", "0", "shop_cart_goods", "[0]", "specs_id", "11", "num", "2").get("data");
        // Paying with order_no_type "1" uses the unified order number from the create response,
        // not the order's own order_no.
        if (pay) app.api("order/pay", "order_no_type", "1", "order_no", (String) d.get("unified_order_no"), "pay_password", "123456");
        return (String) d.get("id");
    }

    private Map<String, Object> order(String id) {
        return app.server().db.find("orders", "id", id);
    }

    private String no(String id) {
        return (String) order(id).get("order_no");
    }

    private List<Object> titles(String id) {
        List<Object> titles = new ArrayList<>();
        for (Map<String, Object> m : app.server().db.where("messages", "order_id", id)) titles.add(m.get("title"));
        return titles;
    }

    private void details(String id) {
        app.start(new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("orderId", id));
    }

    /** The current order tab's rows: the texts of each row's shown views with an id, joined by "|". */
    private List<String> rows() {
        // Only the visible page of order_pager is read, so the rows follow whichever status tab is
        // selected.
        RecyclerView rc = app.page(R.id.order_pager, ((ViewPager) app.find("order_pager")).getCurrentItem()).findViewById(R.id.info_rc);
        List<String> rows = new ArrayList<>();
        // If the list is hidden, the result is empty and not stale rows.
        for (int i = 0; rc.isShown() && i < rc.getChildCount(); i++) {
            StringBuilder sb = new StringBuilder();
            texts(rc.getChildAt(i), sb);
            // The substring drops the leading "|" that texts() writes before the first text, and
            // rows with no texts are skipped.
            if (sb.length() > 0) rows.add(sb.substring(1));
        }
        return rows;
    }

    private static void texts(View v, StringBuilder sb) {
        if (!v.isShown()) return;
        // Only shown TextViews with an assigned id count. They are visited depth-first in layout
        // order, which fixes the field order in each row string.
        if (v instanceof TextView && v.getId() > 0) sb.append('|').append(((TextView) v).getText());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
    }
}
