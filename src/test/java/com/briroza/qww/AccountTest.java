/*
 * Walks the account screens through AppDriver: register, login, forgotten password, the login
 * agreement text, the first-run privacy notice, changing the password and logging out. Each test
 * types into fields and clicks views by id name, then checks the latest toast, the top activity
 * and the server's database. The server is reset for every driver, so each test begins with only
 * the seeded user. The refusal tests rely on field values staying in place between clicks, so
 * their step tables must keep their order.
 */
package com.briroza.qww;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.briroza.qww.ui.login.LoginActivity;
import com.briroza.qww.ui.login.LoginSaleActivity;
import com.briroza.qww.ui.login.RebuildActivity;
import com.briroza.qww.ui.login.RegistActivity;
import com.briroza.qww.ui.main.MainActivity;
import com.briroza.qww.ui.main.activity.WebActivity;
import com.briroza.qww.ui.mine.ModifyLoginPwdActivity;
import com.briroza.qww.ui.mine.SettingActivity;
import com.briroza.qww.ui.mine.VerificationCodeActivity;
import com.briroza.qww.utils.SharedPreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Map;

/**
 * The shadow can only replace AppUtils.exitApp because the utilcode package is listed for
 * instrumentation, as Robolectric shadows only instrumented classes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AccountTest.NoExit.class, instrumentedPackages = "com.blankj.utilcode.util")
public class AccountTest {
    /**
     * A new driver per test resets the server to its seed and clears stored preferences.
     */
    private final AppDriver app = new AppDriver();

    /** AppUtils.exitApp() finishes every activity and then calls System.exit(0): the exit is left out here. */
    @Implements(AppUtils.class)
    public static class NoExit {
        /**
         * This flag is static and outlives a single test, so it is cleared before each one.
         */
        static boolean exited;

        @Implementation
        protected static void exitApp() {
            // This only marks every activity as finishing. AppDriver.settle then sees isFinishing
            // and tears them down, which is what privacyLinksAndRefuse checks.
            ActivityUtils.finishAllActivities();
            exited = true;
        }
    }

    @Before
    public void firstRun() {
        NoExit.exited = false;
    }

    /** Logs in on the login screen already shown. */
    private void login(String mobile, String password) {
        app.type("phone_edit", mobile);
        app.type("pwd_edit", password);
        // This checkbox is a toggle. A fresh login screen starts unticked, so one click ticks it,
        // and callers that have already ticked it click it once more before calling this.
        app.click("xieyi_cn");
        app.click("login_btn");
    }

    @Test
    public void register() {
        Activity login = app.start(LoginActivity.class);
        app.click("regist_tv");
        app.type("phone_edit", "13900000001");
        app.click("getCode_tv");
        // The countdown label is read before any clock advance, so it still shows its first value.
        assertEquals("60s", app.text("getCode_tv"));
        // The server records every code it sends, so the test types the real one back.
        app.type("code_edit", app.sms("13900000001"));
        app.type("invitation_code_edit", "QW0001");
        app.type("pwd_edit", "abc123");
        app.type("pwdNew_edit", "abc123");
        app.click("regist_tv");
        assertTrue(app.top() instanceof MainActivity);
        // A successful registration finishes the login screen below it, leaving the main screen on
        // its own.
        assertTrue(login.isDestroyed());
        Map<String, Object> user = app.server().db.find("users", "mobile", "13900000001");
        assertEquals(user.get("token"), SharedPreferencesManager.getToken());
        // The new user is filed under the owner of the invitation code, which is user id 1, the
        // seeded account.
        assertEquals(1L, ((Number) user.get("parent_id")).longValue());
        // The new account gets a fresh code of its own in the same form (QW plus four digits), not
        // the code it was invited with.
        assertNotEquals("QW0001", user.get("invite_code"));
        assertTrue(((String) user.get("invite_code")).matches("QW\\d{4}"));
    }

    @Test
    public void registerRules() {
        app.start(LoginActivity.class);
        app.click("regist_tv");
        // Each row gives the button to click, an optional field and the value to type into it, and
        // the refusal expected. Because earlier values stay in place, the rows trace the order of
        // the screen's checks: phone, phone format, invite code, password presence, length and
        // spaces, confirmation, code, match, and finally the code's correctness.
        String[][] steps = {{"regist_tv", null, null, "请输入手机号"}, {"getCode_tv", null, null, "手机号格式错误"},
                {"regist_tv", "phone_edit", "13900000001", "请输入邀请码"}, {"regist_tv", "invitation_code_edit", "QW9999", "请输入密码"},
                {"regist_tv", "pwd_edit", "abc12", "密码最低长度为6"}, {"regist_tv", "pwd_edit", "abc1234567890abcdefgh", "密码最大长度为20"},
                {"regist_tv", "pwd_edit", "abc 123", "密码不能包含空格"}, {"regist_tv", "pwd_edit", "abc123", "请输入确认密码"},
                {"regist_tv", "pwdNew_edit", "abc124", "请输入验证码"}, {"regist_tv", "code_edit", "000000", "密码不一致"},
                {"regist_tv", "pwdNew_edit", "abc123", "验证码错误"}};
        for (String[] s : steps) {
            if (s[1] != null) app.type(s[1], s[2]);
            app.click(s[0]);
            assertEquals(s[3], AppDriver.toast());
        }
        // With a real code typed in, the last refusal left is the server's: the invite code typed
        // earlier does not exist.
        app.click("getCode_tv");
        app.type("code_edit", app.sms("13900000001"));
        app.click("regist_tv");
        assertEquals("邀请码不存在", AppDriver.toast());
        // Back returns to login. The next attempt is otherwise valid but reuses the seeded user's
        // number.
        app.back();
        app.click("regist_tv");
        app.type("phone_edit", "13800000000");
        app.click("getCode_tv");
        app.type("code_edit", app.sms("13800000000"));
        app.type("invitation_code_edit", "QW0001");
        app.type("pwd_edit", "abc123");
        app.type("pwdNew_edit", "abc123");
        app.click("regist_tv");
        assertEquals("该手机号已注册", AppDriver.toast());
        assertTrue(app.top() instanceof RegistActivity);
        // Both refused attempts left the users table with only the seeded row.
        assertEquals(1, app.server().db.t("users").size());
    }

    @Test
    public void loginAndRules() {
        app.start(LoginActivity.class);
        // The first three refusals are checked on the device in this order: phone, password,
        // agreement. Only then does the server answer wrong password or unregistered number.
        app.click("login_btn");
        assertEquals("手机号为空", AppDriver.toast());
        app.type("phone_edit", "13800000000");
        app.click("login_btn");
        assertEquals("密码为空", AppDriver.toast());
        app.type("pwd_edit", "654321");
        app.click("login_btn");
        assertEquals("请同意登录协议", AppDriver.toast());
        app.click("xieyi_cn");
        app.click("login_btn");
        assertEquals("密码错误", AppDriver.toast());
        app.type("phone_edit", "13900000009");
        app.click("login_btn");
        assertEquals("该手机号未注册", AppDriver.toast());
        // None of the failed attempts stored a token.
        assertTrue(SharedPreferencesManager.getToken().isEmpty());
        // The agreement is already ticked, so this unticks it and login() ticks it again.
        app.click("xieyi_cn");
        login("13800000000", "123456");
        assertTrue(app.top() instanceof MainActivity);
        // User id 1 is the seeded account, and its server token is now the one stored on the
        // device.
        assertEquals(app.server().db.find("users", "id", 1).get("token"), SharedPreferencesManager.getToken());
    }

    @Test
    public void forgotPassword() {
        app.start(LoginActivity.class);
        app.click("forget_tv");
        // This screen names its phone field phone_ed, not phone_edit as on login.
        app.type("phone_ed", "13800000000");
        app.click("getCode_tv");
        app.type("code_edit", app.sms("13800000000"));
        app.click("next_tv");
        assertTrue(app.top() instanceof RebuildActivity);
        app.type("pwd_edit", "newpass1");
        app.type("pwdNew_edit", "newpass1");
        app.click("next_tv");
        assertEquals("密码修改成功", AppDriver.toast());
        // Success drops back to the login screen, and the old password is then refused.
        assertTrue(app.top() instanceof LoginActivity);
        login("13800000000", "123456");
        assertEquals("密码错误", AppDriver.toast());
        // The login just tried ticked the agreement, so it is unticked here before login() ticks
        // it again.
        app.click("xieyi_cn");
        login("13800000000", "newpass1");
        assertTrue(app.top() instanceof MainActivity);
    }

    @Test
    public void forgotPasswordRules() {
        app.start(LoginActivity.class);
        app.click("forget_tv");
        // Asking for a code with no account filled in is refused before any request is made.
        app.click("getCode_tv");
        assertEquals("请输入账号", AppDriver.toast());
        // With both fields empty, the code is checked before the account. Filling only the code
        // brings up the account refusal.
        app.click("next_tv");
        assertEquals("请输入验证码", AppDriver.toast());
        app.type("code_edit", "000000");
        app.click("next_tv");
        assertEquals("请输入账号", AppDriver.toast());
        app.type("phone_ed", "13900000009");
        app.click("next_tv");
        assertEquals("该手机号未注册", AppDriver.toast());
        app.type("phone_ed", "13800000000");
        // A code is now sent, but the "000000" typed earlier is still in the field, so the server
        // rejects it.
        app.click("getCode_tv");
        app.click("next_tv");
        assertEquals("验证码错误", AppDriver.toast());
        // The clear icon empties the code field, so the real code can be typed into a blank field.
        app.click("clearCode_iv");
        assertEquals("", app.text("code_edit"));
        app.type("code_edit", app.sms("13800000000"));
        app.click("next_tv");
        // Rows give the password, the confirmation and the expected refusal. The last row has
        // matching values, so the length check is still reached.
        String[][] steps = {{"", "", "请输入密码"}, {"abc123", "", "请输入确认密码"}, {"abc123", "abc 123", "密码不能有空格"},
                {"abc123", "abc124", "密码不一致"}, {"abc12", "abc12", "密码最低长度为6"}};
        for (String[] s : steps) {
            app.type("pwd_edit", s[0]);
            app.type("pwdNew_edit", s[1]);
            app.click("next_tv");
            assertEquals(s[2], AppDriver.toast());
        }
        // No row got through, so the screen for the new password is still on top.
        assertTrue(app.top() instanceof RebuildActivity);
    }

    @Test
    public void loginText() {
        app.start(LoginActivity.class);
        // With no view whose id has this name, the driver matches visible text instead.
        app.click("text");
        assertTrue(app.top() instanceof LoginSaleActivity);
        // trim() drops any whitespace around the text before comparing.
        assertEquals("登录即表示同意《用户协议》与《隐私政策》。", app.text("about_tv").trim());
    }

    /** The first Home open shows the privacy notice; once agreed it stays away. */
    @Test
    public void privacyAgree() {
        app.start(MainActivity.class);
        // Agreeing stores isFirst as false. The default of true in the next check is what an
        // unanswered notice reads as.
        app.click("agree");
        assertFalse(app.shown("agree"));
        assertFalse(SPUtils.getInstance().getBoolean("isFirst", true));
        // find() throws when nothing matches, so this proves the home content shows once the
        // notice is gone.
        app.find("homeBanner");
        // Finishing the activity and settling lets the driver tear it down, so the next start
        // builds a new MainActivity that reads the stored flag.
        app.top().finish();
        app.settle();
        app.start(MainActivity.class);
        assertFalse(app.shown("agree"));
    }

    @Test
    public void privacyLinksAndRefuse() {
        app.start(MainActivity.class);
        app.click("user");
        // Each link opens WebActivity with the address in the "URL" extra.
        assertEquals("http://203.0.113.8:12363/user_agreement.html", app.top().getIntent().getStringExtra("URL"));
        assertTrue(app.top() instanceof WebActivity);
        app.back();
        app.click("privacy");
        assertEquals("http://203.0.113.8:12363/", app.top().getIntent().getStringExtra("URL"));
        app.back();
        Activity main = app.top();
        // Refusing calls AppUtils.exitApp, which the NoExit shadow replaces here.
        app.click("refuse");
        assertTrue(NoExit.exited);
        assertTrue(main.isFinishing());
        // Refusing does not record an answer, so the notice would show again on the next start.
        assertTrue(SPUtils.getInstance().getBoolean("isFirst", true));
    }

    @Test
    public void changeLoginPassword() {
        // signIn() stores the seeded token and hides the privacy notice, so the Mine tab opens
        // without logging in.
        app.signIn().start(MainActivity.class);
        app.click("mine_rb");
        app.click("setting_rl");
        app.click("loginPwd_rl");
        assertTrue(app.top() instanceof VerificationCodeActivity);
        assertEquals("重设登录密码需要短信验证", app.text("text"));
        app.click("getCode_tv");
        // Once a code is sent, the label names the number it went to.
        assertEquals("短信验证码已发送至13800000000", app.text("code_tv"));
        app.type("code_edit", app.sms("13800000000"));
        app.click("btn_ok");
        assertTrue(app.top() instanceof ModifyLoginPwdActivity);
        // The first field takes the current password and the second takes the new one.
        app.type("pwd_edit", "123456");
        app.type("pwdNew_edit", "654321");
        app.click("next_tv");
        assertEquals("密码修改成功", AppDriver.toast());
        // A successful change returns to the settings screen, where quitting opens a fresh,
        // unticked login screen.
        assertTrue(app.top() instanceof SettingActivity);
        app.click("quitLogin_tv");
        login("13800000000", "654321");
        assertTrue(app.top() instanceof MainActivity);
    }

    @Test
    public void changeLoginPasswordRules() {
        app.signIn().start(SettingActivity.class);
        app.click("loginPwd_rl");
        app.click("getCode_tv");
        app.type("code_edit", app.sms("13800000000"));
        app.click("btn_ok");
        // Rows give the old password, the new one and the refusal. Empty fields and spaces are
        // refused on the device before the server checks the old password. Length and sameness are
        // reached only once the old password is right.
        String[][] steps = {{"", "", "请输入原密码"}, {"12345", "", "请输入新密码"}, {"12345", "654 321", "密码不能有空格"},
                {"12345", "654321", "原密码错误"}, {"123456", "65432", "密码最低长度为6"}, {"123456", "123456", "新密码不能与原密码相同"}};
        for (String[] s : steps) {
            app.type("pwd_edit", s[0]);
            app.type("pwdNew_edit", s[1]);
            app.click("next_tv");
            assertEquals(s[2], AppDriver.toast());
        }
        assertTrue(app.top() instanceof ModifyLoginPwdActivity);
    }

    /** Quit in the settings, and the Mine tab's settings row with no token, show the login screen; back there leaves the app. */
    @Test
    public void logout() {
        // Without signIn there is no token, so the notice is turned off by hand.
        SPUtils.getInstance().put("isFirst", false);
        app.start(MainActivity.class);
        app.click("mine_rb");
        // With no token, the settings row opens login instead of settings.
        app.click("setting_rl");
        assertTrue(app.top() instanceof LoginActivity);
        app.back();
        // Back from that login screen leaves no activity at all, so the main screen had already
        // been finished as login opened.
        assertTrue(ActivityUtils.getActivityList().isEmpty());
        app.signIn().start(MainActivity.class);
        app.click("mine_rb");
        app.click("setting_rl");
        app.click("quitLogin_tv");
        assertTrue(app.top() instanceof LoginActivity);
        // Quitting blanks the token, and the login screen is the only activity left, as a start
        // that clears the task leaves it.
        assertEquals("", SharedPreferencesManager.getToken());
        assertEquals(1, ActivityUtils.getActivityList().size());
    }
}
