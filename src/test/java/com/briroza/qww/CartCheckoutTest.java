/*
 * Robolectric tests for the cart tab, checkout, payment and the pay-password screens. Each test
 * seeds rows straight into the server's db, drives the screens through AppDriver, then checks both
 * the screen text and the server rows. The user map is user 1's live row, so puts on it change the
 * server state and later gets read what the app wrote. A signed-in driver is built per test
 * instance.
 */
package com.briroza.qww;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briroza.qww.ui.main.MainActivity;
import com.briroza.qww.ui.mine.ConfirmPasswordActivity;
import com.briroza.qww.ui.mine.OrderDetailsActivity;
import com.briroza.qww.ui.mine.PayActivity;
import com.briroza.qww.ui.mine.SetPayPasswordActivity;
import com.briroza.qww.ui.mine.SettingActivity;
import com.briroza.qww.ui.mine.VerificationCodeActivity;
import com.briroza.qww.ui.shopcar.ConfirmOrderActivity;
import com.next.easytitlebar.view.EasyTitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stubserver.Db;

@RunWith(RobolectricTestRunner.class)
public class CartCheckoutTest {
    private final AppDriver app = new AppDriver().signIn();
    /**
     * This is the row itself, not a copy, so tests can set pay_password or token on it and read
     * back what the server saved.
     */
    private final Map<String, Object> user = app.server().db.find("users", "id", 1);

    private void cart(int specs, int num) {
        // The goods id is the spec id divided by ten. For example, spec 11 belongs to goods 1 and
        // spec 21 to goods 2.
        app.server().db.insert("carts", Db.row("user_id", 1, "goods_id", specs / 10, "specs_id", specs, "num", num));
    }

    private void address() {
        // The address is added through the API, so checkout finds a saved address without going
        // through the address screen.
        app.api("person/addressAdd", "name", "Wang", "mobile", "13900000000", "province", "P", "city", "C", "district", "D", "detail", "Road1");
    }

    private void openCart() {
        app.start(MainActivity.class);
        app.click("shop_rb");
    }

    private String cartTitle() {
        // The title text is read from child 1 of the title bar, which is the view this code uses
        // for the title.
        return ((TextView) ((EasyTitleBar) app.find("titleBar")).getChildAt(1)).getText().toString();
    }

    /** The cart tab with its first row selected, then 结算: the confirm-order screen. */
    private void checkout() {
        openCart();
        // This ticks only the first row's box, so exactly one line is checked out.
        app.click("shop_cb", 0);
        app.click("goPay_tv");
        assertTrue(app.top() instanceof ConfirmOrderActivity);
    }

    private Object cartNum(int specs) {
        return app.server().db.find("carts", "specs_id", specs).get("num");
    }

    /** Job 1: the cart lists the user's rows; plus, minus and a typed quantity go to the server; the selection is checked out and ordered as typed. */
    @Test
    public void cartTabChangesQuantitiesAndChecksOutTheSelection() {
        // Goods 1 at two units and goods 2 at one unit give two cart rows.
        cart(11, 2);
        cart(21, 1);
        address();
        openCart();
        assertEquals("购物车(2)", cartTitle());
        assertEquals("精选红茶礼盒", app.text("shop_name_tv"));
        app.click("jia_tv", 0);
        assertEquals("3", String.valueOf(cartNum(11)));
        assertEquals("3", app.text("shop_ed"));
        // Row 1 already holds 1, so minus is refused with the minimum toast and the server value
        // stays 1.
        app.click("jian_tv", 1);
        assertEquals("最低为1", AppDriver.toast());
        assertEquals("1", String.valueOf(cartNum(21)));
        // An empty quantity followed by plus gives 1, as if the field had been 0.
        app.type("shop_ed", "");
        app.click("jia_tv", 0);
        assertEquals("1", String.valueOf(cartNum(11)));
        // A typed 5 then minus sends 4, so the button works from the typed value and not from the
        // last value on the server.
        app.type("shop_ed", "5");
        app.click("jian_tv", 0);
        assertEquals("4", String.valueOf(cartNum(11)));
        app.type("shop_ed", "3");
        app.click("shop_cb", 0);
        // Three units of spec 11 at 99 each give 297.0.
        assertEquals("297.0cc", app.text("money_tv"));
        assertEquals("结算( 1 )", app.text("goPay_tv"));
        app.click("goPay_tv");
        assertTrue(app.top() instanceof ConfirmOrderActivity);
        assertEquals("297.0cc", app.text("order_price_tv"));
        assertEquals("×1", app.text("pay_num_tv"));
        assertEquals("3", app.text("order_num_tv"));
        app.click("btn_ok");
        assertEquals("297 cc", app.text("pay_price_tv"));
    }

    /** Checkout and delete act on the selection; select all, and one tap on it clears rows ticked by hand; a quantity typed down to 0 or cleared is put back to 1; the empty cart leads home. */
    @Test
    public void cartSelectionDeleteAndEmptyState() {
        // Both rows start at quantity 1 after the reset below, so both together cost 158.0, which
        // is 99 plus 59.
        cart(11, 2);
        cart(21, 1);
        openCart();
        app.click("goPay_tv");
        assertEquals("请选择购物车", AppDriver.toast());
        // Moving the focus to row 1 makes row 0 lose it; that is when a typed 0 is put back to 1
        // and sent.
        app.type("shop_ed", "0");
        app.find("shop_ed", 1).requestFocus();
        app.settle();
        assertEquals("最低为1", AppDriver.toast());
        assertEquals("1", app.text("shop_ed"));
        assertEquals("1", String.valueOf(cartNum(11)));
        app.type("shop_ed", "");
        app.find("shop_ed", 1).requestFocus();
        app.settle();
        assertEquals("1", app.text("shop_ed"));
        // Index 2 is the box after the two row boxes, the select-all box. A second tap on it
        // clears everything.
        app.click("shop_cb", 2);
        assertEquals("158.0cc", app.text("money_tv"));
        assertEquals("结算( 2 )", app.text("goPay_tv"));
        app.click("shop_cb", 2);
        assertEquals("结算( 0 )", app.text("goPay_tv"));
        app.click("shop_cb", 0);
        app.click("shop_cb", 1);
        // With both rows ticked by hand, one tap on select-all still leaves the count at 0.
        app.click("shop_cb", 2);
        assertEquals("结算( 0 )", app.text("goPay_tv"));
        ((EasyTitleBar) app.find("titleBar")).getRightLayout(0).performClick();
        app.click("delete_tv");
        assertEquals("请选择要删除的购物车", AppDriver.toast());
        app.click("shop_cb", 1);
        app.click("delete_tv");
        assertEquals("确认删除这1个商品吗？", AppDriver.dialog());
        // As the toast and the row count show, the negative button is the one that goes ahead with
        // the deletion.
        app.press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("删除成功", AppDriver.toast());
        assertEquals(1, app.server().db.t("carts").size());
        app.click("shop_cb", 0);
        app.click("delete_tv");
        app.press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(app.server().db.t("carts").isEmpty());
        assertEquals("购物车(0)", cartTitle());
        app.click("go_shop_tv");
        // The empty-cart button switches back to the home tab.
        assertTrue(((CompoundButton) app.find("home_rb")).isChecked());
    }

    /** Rows scrolled out of sight and back keep their own quantities. */
    @Test
    public void cartRowsKeepTheirQuantitiesWhenScrolled() {
        // Eight rows, with spec i*10+1 at quantity i. Enough rows that scrolling moves some out of
        // sight and reuses their views.
        for (int i = 1; i <= 8; i++) cart(i * 10 + 1, i);
        openCart();
        RecyclerView rc = (RecyclerView) app.find("info_rc");
        for (int i = 0; i < 8; i++) rc.scrollBy(0, 100); // as a finger does: rows go out of sight, their views show later rows
        rc.scrollToPosition(0);
        app.settle();
        // Row 0 must show its own 1 again, not a quantity left in the reused view by a later row.
        assertEquals("1", app.text("shop_ed"));
        app.click("jia_tv", 0);
        assertEquals("2", String.valueOf(cartNum(11)));
    }

    /** Jobs 2 and 3: the order is made from the cart; with no pay password the user sets one (twice the same six digits), then pays with it. */
    @Test
    public void checkoutSetsThePayPasswordAndPays() {
        cart(11, 2);
        address();
        // Gives the user a balance of 500 before the order.
        app.admin("/admin/credit?mobile=13800000000&money=500");
        checkout();
        assertEquals("Wang", app.text("order_name_tv"));
        app.click("btn_ok");
        // Two units of spec 11 at 99 each give 198. The cart rows are gone once the order exists,
        // before any payment.
        assertEquals("198 cc", app.text("pay_price_tv"));
        assertEquals("500 cc", app.text("user_balance_tv"));
        assertTrue(app.server().db.t("carts").isEmpty());
        app.click("pay_tv");
        assertEquals("为确保您的账户安全\n请您先设置支付密码", AppDriver.dialog());
        // The neutral button of the dialog leads to setting the password.
        app.press(DialogInterface.BUTTON_NEUTRAL);
        assertTrue(app.top() instanceof SetPayPasswordActivity);
        app.click("input_ll");
        app.keys("123456");
        app.click("btn_ok");
        assertTrue(app.top() instanceof ConfirmPasswordActivity);
        app.click("input_ll");
        // The confirm screen needs the same six digits again before anything is saved.
        app.keys("123456");
        app.click("btn_ok");
        assertEquals("修改成功", AppDriver.toast());
        assertEquals("123456", user.get("pay_password"));
        assertTrue(app.top() instanceof ConfirmOrderActivity);
        app.click("pay_tv");
        assertEquals("支付：198 cc", app.text("pay_content_tv"));
        // The six digits alone complete the payment, with no OK button, and the order details
        // open.
        app.keys("123456");
        assertTrue(app.top() instanceof OrderDetailsActivity);
        // 500 minus 198 leaves 302.00, and the order's status becomes 1.
        assertEquals("302.00", Db.money(Db.num(user, "money")));
        assertEquals("1", app.server().db.find("orders", "id", 1).get("status"));
    }

    /** Express needs an address (added from the checkout), also after pick-up was ticked and the mode window closed without OK; pick-up needs a store and an 11-digit phone; a lost login, a wrong password and a low balance are refused. */
    @Test
    public void checkoutRulesAndPayRefusals() {
        cart(11, 1);
        // Setting the password on the row skips the set-password screens in this test.
        user.put("pay_password", "123456");
        checkout();
        app.click("mode_rl");
        app.click("ziqu_iv");
        // Closing the mode window without OK keeps express delivery, so the missing address is
        // still refused.
        app.click("close_iv");
        app.click("btn_ok");
        assertEquals("请选择收货地址", AppDriver.toast());
        app.click("add_address_rl");
        app.type("name_ed", "李四");
        app.type("phone_ed", "13900000000");
        app.type("province_ed", "浙江省");
        app.type("city_ed", "杭州市");
        app.type("district_ed", "上城区");
        app.type("detail_ed", "解放路1号");
        app.click("save_tv");
        assertTrue(app.top() instanceof ConfirmOrderActivity);
        // The saved address is shown as province, city, district and detail joined with no
        // separators.
        assertEquals("浙江省杭州市上城区解放路1号", app.text("order_address_tv"));
        app.click("mode_rl");
        app.click("ziqu_iv");
        app.click("btn_ok");
        assertEquals("门店自取", app.text("mode_tv"));
        assertEquals("市中心自提点", app.text("store_name_tv"));
        // Seven digits are refused. The phone must have eleven digits, like the one typed next.
        app.type("yuliu_phone_tv", "1390000");
        app.click("btn_ok");
        assertEquals("手机号格式不对", AppDriver.toast());
        app.type("yuliu_phone_tv", "13900000001");
        app.click("btn_ok");
        Map<String, Object> order = app.server().db.find("orders", "id", 1);
        assertEquals("1", order.get("dispatching_type"));
        assertEquals("13900000001", order.get("mobile"));
        // The order is made with pick-up type 1 and the typed phone, at 99 for one unit.
        assertEquals("99 cc", app.text("pay_price_tv"));
        app.click("pay_tv");
        // Logging in through the admin call changes the user's token, so the app's next request is
        // refused as logged out.
        app.admin("/api/auth/login?mobile=13800000000&password=123456"); // logged in on another phone meanwhile
        app.keys("111111");
        assertEquals("请先登录", AppDriver.toast());
        user.put("token", "seedtoken");
        // The six backspaces clear the six digits typed before, then the new six are sent at once.
        app.keys("<<<<<<111111");
        assertEquals("支付密码错误", AppDriver.toast());
        app.keys("<<<<<<123456");
        // The balance is 0 here against 99 due, so the payment is refused and the order keeps
        // status 0.
        assertEquals("余额不足,无法完成购买", AppDriver.dialog());
        app.press(DialogInterface.BUTTON_NEUTRAL);
        assertTrue(app.top() instanceof PayActivity);
        assertEquals("0", order.get("status"));
    }

    /** Job 4: with no pay password the row says 未设置 and opens the setting; with one it asks for the SMS code first. */
    @Test
    public void settingsPayPasswordRow() {
        app.start(SettingActivity.class);
        assertEquals("未设置", app.text("payPwd_tv"));
        app.click("payPwd_rl");
        assertTrue(app.top() instanceof SetPayPasswordActivity);
        user.put("pay_password", "123456");
        app.start(SettingActivity.class);
        // With a password set, the row's label is empty.
        assertEquals("", app.text("payPwd_tv"));
        app.click("payPwd_rl");
        assertTrue(app.top() instanceof VerificationCodeActivity);
        app.click("getCode_tv");
        // The SMS code is read back from the server for this phone after getCode_tv has asked for
        // it.
        app.type("code_edit", app.sms("13800000000"));
        app.click("btn_ok");
        assertTrue(app.top() instanceof SetPayPasswordActivity);
    }

    /** Next acts on six digits only (backspace removes one); the confirmation must be six digits and the same, else nothing is saved. */
    @Test
    public void payPasswordEntryRules() {
        app.start(SetPayPasswordActivity.class);
        app.click("input_ll");
        // Twelve then backspace leaves one digit, so Next does nothing and the screen stays.
        app.keys("12<");
        app.click("btn_ok");
        assertTrue(app.top() instanceof SetPayPasswordActivity);
        // The digit left and these five make six digits, 123456, so Next moves on.
        app.keys("23456");
        app.click("btn_ok");
        assertTrue(app.top() instanceof ConfirmPasswordActivity);
        // Next with an empty confirmation shows the length toast.
        app.click("btn_ok");
        assertEquals("密码长度为6位", AppDriver.toast());
        app.click("input_ll");
        app.keys("123457");
        app.click("btn_ok");
        assertEquals("密码不一致", AppDriver.toast());
        assertEquals(View.VISIBLE, app.find("text").getVisibility());
        assertEquals("", app.text("tv_pass1"));
        // After the mismatch the field is cleared and the row's password is still empty.
        assertEquals("", user.get("pay_password"));
    }
}
