/*
 * Robolectric tests of the wallet screens: balances, recharge through the Alipay and WeChat paths,
 * transaction tabs, rewards and withdrawal, rebate exchange, and bank cards behind SMS codes.
 * Balances are seeded through the stub server's admin credit endpoint, while cards and the pay
 * password are set through the app's own API as the signed-in user, skipping their screens. The
 * tests check results both on screen and in the server's user row, which user() reads afresh.
 * PayTask's static status stays at "6001", so every Alipay payment fails unless a test sets it and
 * restores it.
 */
package com.briroza.qww;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.briroza.qww.ui.main.MainActivity;
import com.briroza.qww.ui.mine.AddCardActivity;
import com.briroza.qww.ui.mine.PayActivity;
import com.briroza.qww.ui.mine.RewardCashActivity;
import com.briroza.qww.ui.mine.SetPayPasswordActivity;
import com.briroza.qww.ui.mine.UserCardActivity;
import com.briroza.qww.ui.mine.UserRewardActivity;
import com.briroza.qww.ui.mine.UserWalletActivity;
import com.briroza.qww.ui.mine.VerificationCodeActivity;
import com.briroza.qww.utils.SharedPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.Db;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private final AppDriver app = new AppDriver().signIn();

    private Map<String, Object> user() {
        // Looked up on every call, so it reflects the server after the app's requests.
        return app.server().db.find("users", "mobile", "13800000000");
    }

    private void credit(String query) {
        // The query keys used here are money, rebate and award, all for the signed-in mobile.
        app.admin("/admin/credit?mobile=13800000000&" + query);
    }

    private void addCard(String bank, String number) {
        // Binds a card straight through the API, skipping the SMS screens; code "200" is the API's
        // success.
        assertEquals("200", app.api("person/accountAdd", "name", "张三", "bank_name", bank, "bank_code", number, "mobile", "13800000000").get("code"));
    }

    private void payPassword() {
        // Sets pay password 123456, which app.keys types later.
        assertEquals("200", app.api("person/update", "pay_password", "123456").get("code"));
    }

    /** Rows of a TransactionDetails page: "label money". */
    private List<String> rows(int page) {
        // Each page of details_pager holds its RecyclerView as its first child.
        RecyclerView rc = (RecyclerView) ((ViewGroup) app.page(R.id.details_pager, page)).getChildAt(0);
        List<String> rows = new ArrayList<>();
        // Only laid-out rows are children, so rows off screen are not read; the order is the
        // display order.
        for (int i = 0; i < rc.getChildCount(); i++) {
            View row = rc.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.order_status_tv)).getText() + " " + ((TextView) row.findViewById(R.id.money_tv)).getText());
        }
        return rows;
    }

    /** Taps btn_ok on the recharge screen and waits for the Alipay thread's answer to close it. */
    private void payByAlipay() {
        app.click("btn_ok");
        app.until(() -> !(app.top() instanceof PayActivity));
    }

    @Test
    public void walletShowsBalancesFromTheMineTab() {
        credit("money=100&rebate=20.5&award=50");
        app.start(MainActivity.class);
        app.click("mine_rb");
        app.click("user_wallet_rl");
        // The balance is money plus rebate: 100 + 20.5 = 120.50; award is kept apart.
        assertEquals("120.50", app.text("user_balance_tv"));
        assertEquals("100.00", app.text("chongzhi_tv"));
        assertEquals("20.50", app.text("fanli_tv"));
        assertEquals("50.00", app.text("jiangli_tv"));
    }

    @Test
    public void rechargeByAlipayIsUnpaidAndByWechatFindsNoApp() {
        credit("money=100");
        app.start(UserWalletActivity.class);
        app.click("recharge_tv");
        assertEquals("¥  1000", app.text("cb5"));
        app.click("cb2");
        // Choosing cb2 means 100, and cc_tv shows ten times the amount: 1000.
        assertEquals("1000", app.text("cc_tv"));
        assertEquals("确认充值(100)", app.text("btn_ok"));
        payByAlipay();
        // PayTask answers "6001" by default, so the recharge fails and the screen closes back to
        // the wallet.
        assertEquals("充值失败", AppDriver.toast());
        assertTrue(app.top() instanceof UserWalletActivity);
        app.click("recharge_tv");
        app.click("wechat_rb");
        app.type("other_ed", "5001");
        app.click("btn_ok");
        // 5001 is over the 5000 limit and is refused before any order is made.
        assertEquals("单笔充值最多5000元", AppDriver.toast());
        // Picking a preset replaces the typed amount, so the next tap goes on.
        app.click("cb1");
        app.click("btn_ok");
        // The WeChat order answer is logged under tag JSPN; its prepayid starts with "wx".
        assertTrue(ShadowLog.getLogsForTag("JSPN").get(0).msg.contains("\"prepayid\":\"wx"));
        assertTrue(app.top() instanceof PayActivity);
        // Neither recharge credited anything.
        assertEquals(100.0, Db.num(user(), "money"), 0);
    }

    @Test
    public void rechargeRulesAndLimit() {
        app.start(UserWalletActivity.class);
        app.click("recharge_tv");
        app.click("btn_ok");
        assertEquals("请选择充值金额", AppDriver.toast());
        app.type("other_ed", "6000");
        // Typed amounts convert at the same rate: 6000 becomes 60000.
        assertEquals("60000", app.text("cc_tv"));
        assertEquals("确认充值(6000)", app.text("btn_ok"));
        app.click("btn_ok");
        assertEquals("单笔充值最多5000元", AppDriver.toast());
        app.click("max_price_tv");
        assertEquals("5000", app.text("other_ed"));
        assertEquals("50000", app.text("cc_tv"));
        // A lone "." counts as zero rather than failing.
        app.type("other_ed", ".");
        assertEquals("0", app.text("cc_tv"));
        app.type("other_ed", "");
        assertEquals("确认充值(0)", app.text("btn_ok"));
        assertEquals("0", app.text("cc_tv"));
        app.click("btn_ok");
        assertEquals("请输入正确的充值金额", AppDriver.toast());
        app.click("cb3");
        // "9000" is Alipay's success status. The status is a static, so the finally block restores
        // "6001" even if the payment step fails, keeping it from reaching later tests.
        PayTask.setResultStatusForTest("9000");
        try {
            payByAlipay();
        } finally {
            PayTask.setResultStatusForTest("6001");
        }
        assertEquals("充值成功", AppDriver.toast());
        assertTrue(app.top() instanceof UserWalletActivity);
        // With a token the server does not accept, tapping cb1 leaves it unchecked, yet typed
        // amounts still convert at ten to one.
        SharedPreferencesManager.setValue("qwwtoken", "expired");
        app.start(PayActivity.class);
        app.click("cb1");
        assertFalse(((CheckBox) app.find("cb1")).isChecked());
        app.type("other_ed", "50");
        assertEquals("500", app.text("cc_tv"));
    }

    @Test
    public void transactionTabsListTheUsersRecords() {
        credit("money=100");
        // Besides these, the credit above adds user 1's "系统赠送" record; user 2's record must not
        // appear.
        app.server().db.record(1, 0, "购物", "订单", 30, true);
        app.server().db.record(1, 5, "销售奖励", "奖励", 8, false);
        app.server().db.record(2, 0, "购物", "别人的订单", 9, true);
        app.start(UserWalletActivity.class);
        app.click("transaction_rl");
        // Newest first. Records marked true show a minus sign, the others a plus.
        assertEquals(List.of("销售奖励 +8.00", "购物 -30.00", "系统赠送 +100.00"), rows(0));
        TextView out = (TextView) app.find("money_tv", 1);
        // The second row, the spending, uses color jian; the first row, the income, uses jia.
        assertEquals(app.top().getColor(R.color.jian), out.getCurrentTextColor());
        assertEquals(app.top().getColor(R.color.jia), ((TextView) app.find("money_tv")).getCurrentTextColor());
        app.click("gouwu_rb");
        // The tabs map to pager pages: gouwu is page 1, jiangli page 3, fanli page 4.
        assertEquals(List.of("购物 -30.00"), rows(1));
        app.click("jiangli_rb");
        assertEquals(List.of("销售奖励 +8.00"), rows(3));
        app.click("fanli_rb");
        assertEquals(List.of(), rows(4));
    }

    @Test
    public void rewardsAndTheSaleText() {
        credit("award=50");
        app.start(UserWalletActivity.class);
        app.click("reward_rl");
        assertEquals("50.00", app.text("all_money_tv"));
        // The whole award of 50 can be withdrawn while nothing is pending.
        assertEquals("50.00", app.text("ketixian_tv"));
        assertEquals("0.00", app.text("tixianzhong_tv"));
        assertTrue(app.text("text").contains("0.6%服务费"));
        app.click("sale_tv");
        assertEquals("销售奖励说明：奖励可提现到银行卡。", app.text("about_tv").trim());
    }

    @Test
    public void withdrawToAPickedCard() {
        credit("award=50");
        payPassword();
        addCard("工商银行", "6222020000000001");
        addCard("建设银行", "6227000000000002");
        app.start(UserWalletActivity.class);
        app.click("reward_rl");
        app.click("cash_rl");
        // The first card is chosen by default and shown with its last four digits.
        assertEquals("工商银行(0001)", app.text("bank_name_tv"));
        assertEquals("剩余可提现余额50.00", app.text("cash_tv"));
        app.click("bank_cl");
        assertTrue(app.top() instanceof UserCardActivity);
        // Tapping the second row of the card list picks that card and returns.
        app.click("bank_name_tv", 1);
        assertEquals("建设银行(0002)", app.text("bank_name_tv"));
        app.type("money_ed", "20");
        // The fee is 0.6% of the amount: 20 × 0.006 = 0.12.
        assertEquals("额外扣除¥0.12服务费(费率0.6%)", app.text("feilv_tv"));
        app.click("btn_ok");
        assertEquals("提现：¥ 20", app.text("pay_content_tv"));
        // The password set by payPassword() confirms the withdrawal.
        app.keys("123456");
        assertEquals("提现申请已提交", AppDriver.toast());
        assertTrue(app.top() instanceof UserRewardActivity);
        app.back();
        app.click("reward_rl");
        assertEquals("50.00", app.text("all_money_tv"));
        // The total stays 50 while 20 moves to pending, leaving 30 to withdraw.
        assertEquals("30.00", app.text("ketixian_tv"));
        assertEquals("20.00", app.text("tixianzhong_tv"));
        Map<String, Object> rec = app.server().db.find("records", "type", "3");
        // The withdrawal record, type "3", names the card's last digits and the fee.
        assertEquals("建设银行(尾号0002)，服务费¥0.12", rec.get("memo"));
    }

    @Test
    public void withdrawRules() {
        credit("award=50");
        app.start(UserWalletActivity.class);
        app.click("reward_rl");
        app.click("cash_rl");
        assertEquals("无", app.text("bank_name_tv"));
        app.click("btn_ok");
        assertEquals("请输入提现金额", AppDriver.toast());
        app.type("money_ed", ".");
        // A lone "." counts as zero, and the fee shows as "0.0".
        assertEquals("额外扣除¥0.0服务费(费率0.6%)", app.text("feilv_tv"));
        app.type("money_ed", "60");
        // 60 exceeds the award of 50, so the over-limit notice shows; the card check below still
        // comes first.
        assertTrue(app.find("chaoxian_tv").isShown());
        app.click("btn_ok");
        assertEquals("请选择银行卡", AppDriver.toast());
        addCard("工商银行", "6222020000000001");
        app.click("bank_cl");
        app.click("bank_name_tv", 0);
        app.click("btn_ok");
        // Without a pay password the app asks for one before withdrawing; the neutral button opens
        // the screen that sets it.
        assertEquals("为确保您的账户安全\n请您先设置支付密码", AppDriver.dialog());
        app.press(AlertDialog.BUTTON_NEUTRAL);
        assertTrue(app.top() instanceof SetPayPasswordActivity);
        app.back();
        payPassword();
        app.click("btn_ok");
        app.keys("123456");
        // The amount is checked only after the password is entered: 60 exceeds 50.
        assertEquals("可提现余额不足", AppDriver.toast());
        app.click("all_money_tv");
        // Tapping all_money_tv fills the whole withdrawable amount.
        assertEquals("50.00", app.text("money_ed"));
        app.click("btn_ok");
        app.keys("111111");
        assertEquals("支付密码错误", AppDriver.toast());
        assertTrue(app.top() instanceof RewardCashActivity);
        // Neither failed attempt changed the award.
        assertEquals(50.0, Db.num(user(), "award_money"), 0);
    }

    @Test
    public void rebateExchangeAtTheWalletsRateAndItsText() {
        credit("money=100&rebate=20");
        // At rate 2 each unit of rebate gives two of balance.
        app.server().db.obj("wallet").put("rebate_exchange_rate", "2");
        app.start(UserWalletActivity.class);
        app.click("rebate_li");
        assertEquals("返利说明：购物返利可按比例兑换为余额。", app.text("text").trim());
        app.back();
        app.click("exchange_rl");
        assertEquals("剩余可兑换20.00", app.text("shengyu_tv"));
        assertEquals("兑换比例 1:2", app.text("txt"));
        app.click("btn_ok");
        assertEquals("请输入兑换金额", AppDriver.toast());
        app.type("money_ed", "30");
        app.click("btn_ok");
        assertEquals("可兑换返利不足", AppDriver.toast());
        // all_tv fills the whole remaining rebate, 20.
        app.click("all_tv");
        app.click("btn_ok");
        assertEquals("兑换成功", AppDriver.toast());
        assertTrue(app.top() instanceof UserWalletActivity);
        // 140 = 100 + 20 × 2, and the rebate is spent to zero.
        assertEquals(140.0, Db.num(user(), "money"), 0);
        assertEquals(0.0, Db.num(user(), "rebate_money"), 0);
    }

    private void smsCode() {
        app.click("getCode_tv");
        // Types the code the stub server sent to this number.
        app.type("code_edit", app.sms("13800000000"));
        app.click("btn_ok");
    }

    @Test
    public void addAndUnbindABankCardFromTheProfile() {
        app.start(MainActivity.class);
        app.click("mine_rb");
        app.click("user_info_rl");
        app.click("user_bank_rl");
        app.click("add_bank_tv");
        assertEquals("添加银行卡需要短信验证", app.text("text"));
        app.click("getCode_tv");
        assertEquals("短信验证码已发送至13800000000", app.text("code_tv"));
        app.type("code_edit", app.sms("13800000000"));
        app.click("btn_ok");
        assertTrue(app.top() instanceof AddCardActivity);
        app.type("name_ed", "张三");
        app.type("card_num_ed", "6222020000000001");
        app.type("bank_name_ed", "工商银行");
        app.type("phone_ed", "13800000000");
        app.click("add_tv");
        assertEquals("添加成功", AppDriver.toast());
        assertTrue(app.top() instanceof UserCardActivity);
        assertEquals("工商银行", app.text("bank_name_tv"));
        assertEquals("6222020000000001", app.text("bank_num_tv"));
        app.click("unBind_tv");
        assertEquals("解绑银行卡需要短信验证", app.text("text"));
        smsCode();
        assertEquals("解绑成功", AppDriver.toast());
        assertTrue(app.top() instanceof UserCardActivity);
        assertEquals(0, ((RecyclerView) app.find("info_rc")).getChildCount());
        // Unbinding removes the card on the server as well as from the list.
        assertTrue(app.server().db.t("cards").isEmpty());
        addCard("建设银行", "6227000000000002");
        app.start(UserCardActivity.class);
        app.click("unBind_tv");
        // Deletes the card behind the open screen, so the server rejects the unbind and the app
        // stays on the code screen.
        app.api("person/accountDel", "id", String.valueOf(app.server().db.t("cards").get(0).get("id")));
        smsCode();
        assertEquals("银行卡不存在", AppDriver.toast());
        assertTrue(app.top() instanceof VerificationCodeActivity);
    }

    @Test
    public void smsCodeAndCardRules() {
        app.start(UserCardActivity.class);
        app.click("add_bank_tv");
        app.click("btn_ok");
        assertEquals("请输入验证码", AppDriver.toast());
        app.click("getCode_tv");
        // Asking for a code starts a 60-second countdown on the button.
        assertEquals("60s", app.text("getCode_tv"));
        app.type("code_edit", "000000x");
        app.click("btn_ok");
        // A code that the server did not send is refused.
        assertEquals("验证码错误", AppDriver.toast());
        app.click("clear_iv");
        assertEquals("", app.text("code_edit"));
        app.wait(Duration.ofHours(1)); // Rx reads the real clock: each tick waits a second longer here
        assertEquals("重新获取", app.text("getCode_tv"));
        // When the countdown ends, the button offers a new code and the sent-to notice is hidden.
        assertEquals(View.GONE, app.top().findViewById(R.id.code_tv).getVisibility());
        smsCode();
        // The fields are checked in order: name, card number, bank, phone, and only then the
        // number's format, which "6222" fails.
        app.click("add_tv");
        assertEquals("请输入持卡人姓名", AppDriver.toast());
        app.type("name_ed", "张三");
        app.click("add_tv");
        assertEquals("请输入银行卡号", AppDriver.toast());
        app.type("card_num_ed", "6222");
        app.click("add_tv");
        assertEquals("请输入开户银行", AppDriver.toast());
        app.type("bank_name_ed", "工商银行");
        app.click("add_tv");
        assertEquals("请输入手机号码", AppDriver.toast());
        app.type("phone_ed", "13800000000");
        app.click("add_tv");
        assertEquals("银行卡号格式不正确", AppDriver.toast());
        addCard("工商银行", "6222020000000001");
        app.type("card_num_ed", "6222020000000001");
        app.click("add_tv");
        // A card number that is already bound is refused, and the screen stays open.
        assertEquals("该银行卡已绑定", AppDriver.toast());
        assertTrue(app.top() instanceof AddCardActivity);
    }
}
