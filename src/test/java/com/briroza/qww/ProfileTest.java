/*
 * Robolectric tests that drive the mine tab and the screens it opens through an AppDriver signed
 * in against a local stub server. Each test seeds the server's Db before a screen loads and reads
 * rows back after the app's requests. They cover the profile header and rows, changing the avatar
 * from the album or the camera, setting the real name once, the team by level, the invitation code
 * and QR, the daily sign-in calendar and the info pages. Permission prompts are answered by
 * grant() before a tap or by deny() after it. Results that need a network round trip or an image
 * load are awaited with app.until.
 */
package com.briroza.qww;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.briroza.qww.ui.mine.*;
import com.briroza.qww.utils.SharedPreferencesManager;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.next.easytitlebar.view.EasyTitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.Db;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * JUnit builds a new instance for every test, so each test gets its own signed-in driver.
     */
    private final AppDriver app = new AppDriver().signIn();
    /**
     * The server's stored row for user 1. The tests rely on it not being a copy: one test writes
     * into it before a screen loads, and others read the app's updates back from it.
     */
    private final Map<String, Object> me = app.server().db.find("users", "id", 1);

    /** The model of the view's latest Glide load request. */
    private String glide(String id) {
        // Glide keeps its request under this tag on the view. String.valueOf turns a missing tag
        // into "null", so contains checks on a view that has not started a load fail without a
        // NullPointerException.
        return String.valueOf(app.find(id).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
    }

    /** The system answers the pending permission request with "denied". */
    private void deny() {
        // Robolectric shows no system dialog, so the answer goes straight to the fragment
        // RxPermissions adds under this tag. This must follow a tap that asks for a permission;
        // otherwise f is null and the next line throws.
        Fragment f = ((FragmentActivity) app.top()).getSupportFragmentManager().findFragmentByTag("RxPermissions");
        f.onRequestPermissionsResult(1, new String[] {"p"}, new int[] {PackageManager.PERMISSION_DENIED});
        // Lets the app act on the denial so that its toast is up before the caller reads it.
        app.settle();
    }

    private static void grant(String... permissions) {
        // Granting through the shadow application makes the app's later permission checks pass, so
        // no request has to be answered.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    private static String clip() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Throws if nothing has been copied yet.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * Walks the tree depth first and collects, in layout order, the text of every view with that
     * id. Rows in a list repeat one id, so this yields one entry per row. Each match must be a
     * TextView.
     */
    private static List<String> texts(View v, int id, List<String> out) {
        if (v.getId() == id) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), id, out);
        }
        return out;
    }

    private static int color(View v) {
        // The background must be a GradientDrawable with a solid color set; the default color of
        // its ColorStateList is the fill shown.
        return ((GradientDrawable) v.getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void mineTabShowsProfileOpensRowsAndLeavesWhenLoggedOut() {
        app.mine();
        assertEquals("13800000000", app.text("user_phone_tv"));
        assertEquals("QW0001", app.text("invitation_tv"));
        assertEquals(R.drawable.tag_1ji, shadowOf(((ImageView) app.find("user_member_iv")).getDrawable()).getCreatedFromResId());
        app.click("copy_tv");
        assertEquals("QW0001", clip());
        // Pairs of row id and the activity that row must open; the loop steps by two.
        Object[] rows = {"user_info_rl", UserInfoActivity.class, "qiandao_tv", SignActivity.class,
            "invitation_rl", InvitationActivity.class, "user_team_rl", UserTeamActivity.class, "setting_rl", SettingActivity.class};
        for (int i = 0; i < rows.length; i += 2) {
            app.click((String) rows[i]);
            assertEquals(rows[i + 1], app.top().getClass());
            app.back();
        }
        // A blank token makes the app treat the user as logged out. The tap and a back must then
        // end on the main screen with the home tab checked rather than mine.
        SharedPreferencesManager.setValue("qwwtoken", "");
        app.click("user_info_rl");
        app.back();
        assertTrue(((RadioButton) app.find("home_rb")).isChecked());
    }

    @Test
    public void profileShowsNameBankAndAvatar() {
        // Seeded before the mine tab loads, so the first info request already returns the name and
        // the avatar path.
        me.put("real_name", "张三");
        me.put("avatar", "/img/me.png");
        app.server().db.insert("cards", Db.row("user_id", 1, "bank_name", "工商银行", "bank_code", "6222000011112222"));
        app.mine();
        app.click("user_info_rl");
        assertEquals("张三", app.text("user_name_tv"));
        assertEquals("13800000000", app.text("user_phone_tv"));
        // The seeded card does not fill user_bank_tv; the test holds it empty.
        assertEquals("", app.text("user_bank_tv"));
        // The message argument shows the actual Glide model if the check fails.
        assertTrue(glide("user_head_iv"), glide("user_head_iv").contains("/img/me.png"));
    }

    @Test
    public void changeAvatarFromAlbumUploadsAndShowsIt() throws Exception {
        // A real 40x40 red PNG in the public Pictures folder gives the album grid one picture to
        // pick.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        Bitmap bmp = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.RED);
        File png = new File(dir, "me.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Granted up front so the album step needs no deny() or other answer.
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.mine();
        app.click("user_info_rl");
        app.click("user_head_rl");
        app.click("pop_photo_album_tv");
        // The album screen's GridView is the first child of its content view.
        GridView grid = (GridView) ((ViewGroup) app.top().findViewById(android.R.id.content)).getChildAt(0);
        // The grid gets its adapter only after the pictures are read, so the click waits for it.
        app.until(() -> grid.getAdapter() != null);
        // Position 0 is the picture written above.
        grid.performItemClick(null, 0, 0);
        app.until(() -> "修改成功".equals(AppDriver.toast()));
        assertEquals("/upload/1.png", me.get("avatar"));
        // Fetching the upload back from the stub server's port and comparing bytes shows that the
        // file went up unchanged, not re-encoded.
        try (InputStream in = new URL("http://127.0.0.1:" + app.server().port() + "/upload/1.png").openStream()) {
            assertArrayEquals(Files.readAllBytes(png.toPath()), in.readAllBytes());
        }
        // The Glide load follows the upload asynchronously. After back, the mine tab's header must
        // show the new avatar too.
        app.until(() -> glide("user_head_iv").contains("/upload/1.png"));
        app.back();
        assertTrue(glide("user_head_iv").contains("/upload/1.png"));
    }

    @Test
    public void avatarFromCameraAndDeniedPermissions() throws Exception {
        app.start(UserInfoActivity.class);
        app.click("user_head_rl");
        app.click("pop_photo_album_tv");
        // The album tap asks for a permission; denying it leaves the toast below.
        deny();
        assertEquals("请授权读取相册权限", AppDriver.toast());
        app.click("user_head_rl");
        app.click("pop_photo_camera_tv");
        deny();
        // A denied camera request shows the same album-permission text.
        assertEquals("请授权读取相册权限", AppDriver.toast());
        assertTrue(app.top() instanceof UserInfoActivity);
        // With CAMERA granted and a handler registered for ACTION_IMAGE_CAPTURE, the capture
        // intent now has an activity to resolve to.
        grant(Manifest.permission.CAMERA);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        app.click("user_head_rl");
        app.click("pop_photo_camera_tv");
        Bitmap photo = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        // Answers the last intent in app.outside with RESULT_OK and a 30x20 bitmap under "data",
        // the extra in which a camera returns its thumbnail.
        shadowOf(app.top()).receiveResult(app.outside.get(app.outside.size() - 1), Activity.RESULT_OK, new Intent().putExtra("data", photo));
        app.until(() -> "/upload/1.png".equals(me.get("avatar")));
        app.until(() -> glide("user_head_iv").contains("/upload/1.png"));
    }

    @Test
    public void setRealNameOnce() {
        app.mine();
        app.click("user_info_rl");
        app.click("user_name_rl");
        // An empty name is refused before any request.
        app.click("btn_ok");
        assertEquals("请输入真实姓名", AppDriver.toast());
        app.type("name_ed", "错字");
        app.click("clear_iv");
        assertEquals("", app.text("name_ed"));
        // Typed with spaces around it; the stored value below is trimmed.
        app.type("name_ed", " 李四 ");
        app.click("btn_ok");
        // The name must be confirmed in a dialog through its neutral button.
        app.press(AlertDialog.BUTTON_NEUTRAL);
        assertEquals("修改成功", AppDriver.toast());
        assertEquals("李四", me.get("real_name"));
        assertTrue(app.top() instanceof UserInfoActivity);
        assertEquals("李四", app.text("user_name_tv"));
        app.click("user_name_rl");
        // Once a name is set, the row refuses locally and opens nothing.
        assertEquals("真实姓名只能设置一次", AppDriver.toast());
        // a screen opened before the name was set: the server refuses
        app.start(SetRealNameActivity.class);
        app.type("name_ed", "王五");
        app.click("btn_ok");
        app.press(AlertDialog.BUTTON_NEUTRAL);
        // The refusal comes from the server's answer, and the screen stays open.
        assertEquals("真实姓名已设置，不能修改", AppDriver.toast());
        assertTrue(app.top() instanceof SetRealNameActivity);
        assertEquals("李四", me.get("real_name"));
        // the info request fails (a token no longer valid): the name row does nothing
        SharedPreferencesManager.setValue("qwwtoken", "old");
        app.start(UserInfoActivity.class);
        app.click("user_name_rl");
        assertTrue(app.top() instanceof UserInfoActivity);
    }

    @Test
    public void teamByLevelWithTotalAndNotes() {
        Db db = app.server().db;
        // These rows become users 2, 3 and 4; 2 and 3 are direct members of user 1, and 4 is a
        // member of 3.
        db.insert("users", Db.row("mobile", "13900000002", "parent_id", 1, "level", "0", "real_name", "甲", "avatar", "",
                "create_time", "2024-01-02 10:00:00"));
        db.insert("users", Db.row("mobile", "13900000003", "parent_id", 1, "level", "1", "real_name", "乙", "avatar", ""));
        db.insert("users", Db.row("mobile", "13900000004", "parent_id", 3, "level", "0", "real_name", "丙", "avatar", ""));
        db.record(2, 0, "购物", "", 30, true);
        db.record(3, 0, "购物", "", 20, true);
        db.record(3, 1, "售后", "", 7.5, false);
        db.record(4, 0, "购物", "", 99, true);
        app.mine();
        app.click("user_team_rl");
        // 42.50 = 30 + 20 − 7.5 from users 2 and 3: the false record lowers the total, and user
        // 4's 99 is left out because 4 is not a direct member.
        assertEquals("团队总业绩: ¥42.50", app.text("team_money_tv"));
        // Tab 0 lists every member, tab 1 level "0", tab 2 level "1", and tab 3 nobody, which
        // shows noData_iv.
        String[] names = {"[甲, 乙]", "[甲]", "[乙]", "[]"};
        for (int i = 0; i < names.length; i++) {
            app.click("vip" + i + "_rb");
            View page = app.page(R.id.vip_pager, i);
            assertEquals(names[i], texts(page, R.id.member_name_tv, new ArrayList<>()).toString());
            assertEquals(i == 3, page.findViewById(R.id.noData_iv).getVisibility() == View.VISIBLE);
            // 乙's own total: 20 − 7.5 = 12.50.
            if (i == 2) assertEquals("[12.50]", texts(page, R.id.money_tv, new ArrayList<>()).toString());
        }
        ((EasyTitleBar) app.find("titleBar")).getRightLayout(0).performClick();
        app.settle();
        assertTrue(app.top() instanceof MemberNotesActivity);
        assertEquals("会员说明：邀请好友注册即可组建团队。", app.text("text").trim());
    }

    @Test
    public void invitationShowsCodeAndQrAndSavesIt() throws Exception {
        app.mine();
        app.click("invitation_rl");
        assertEquals("QW0001", app.text("invitation_tv"));
        Bitmap qr = ((BitmapDrawable) ((ImageView) app.find("qa_iv")).getDrawable()).getBitmap();
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // The QR bitmap leaves its light modules transparent (0). RGBLuminanceSource ignores alpha
        // and would read 0 as black, so those pixels are made white before decoding.
        for (int i = 0; i < px.length; i++) px[i] = px[i] == 0 ? Color.WHITE : px[i];
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText();
        // The decoded link carries the user's id, 1.
        assertEquals("http://api.shop.example/index/index/register/id/1.html", link);
        app.click("copy_tv");
        assertEquals("QW0001", clip());
        app.click("btn_ok");
        deny();
        assertEquals("请授权应用权限", AppDriver.toast());
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Saving needs mounted storage as well as the two permissions.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // Robolectric starts with none
        app.click("btn_ok");
        assertEquals("下载成功", AppDriver.toast());
        // The QR image is written under CouponImages in external storage, and exactly one file may
        // appear.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "CouponImages").listFiles();
        assertEquals(1, saved.length);
    }

    @Test
    public void invitationCodeEmptyWhenLoggedOut() {
        SharedPreferencesManager.setValue("qwwtoken", "");
        app.start(InvitationActivity.class);
        app.click("copy_tv");
        // With no token there is no code, and copying is refused.
        assertEquals("邀请码为空", AppDriver.toast());
    }

    @Test
    public void signInTodayOnce() {
        LocalDate today = LocalDate.now();
        // Another day of this month, already signed: the 1st unless today is the 1st, when it is
        // the 2nd.
        int other = today.getDayOfMonth() == 1 ? 2 : 1;
        app.server().db.t("checkins").add(Db.row("user_id", 1, "day", today.withDayOfMonth(other).toString(), "cc", "5"));
        app.mine();
        app.click("qiandao_tv");
        // A signed day's coin badge is gold (0xFFFFB300).
        assertEquals(0xFFFFB300, color(cell(other).findViewById(R.id.gold_tv)));
        assertEquals(today.getYear() + "年" + today.getMonthValue() + "月", app.text("mouth_tv"));
        assertEquals("签到", app.text("sign_tv"));
        View cell = cell(today.getDayOfMonth());
        String cc = ((TextView) cell.findViewById(R.id.gold_tv)).getText().toString();
        // Rewards cycle every seven days: day d gets entry (d − 1) % 7, so day 10 gives index 2,
        // "10".
        assertEquals(new String[] {"5", "5", "10", "5", "5", "10", "20"}[(today.getDayOfMonth() - 1) % 7], cc);
        // Today's badge is grey until signing in.
        assertEquals(0xFFE0E0E0, color(cell.findViewById(R.id.gold_tv)));
        app.click("sign_tv");
        assertEquals("签到成功，获得" + cc + "金币", AppDriver.toast());
        assertEquals("已签到", app.text("sign_tv"));
        assertEquals(0xFFFFB300, color(cell(today.getDayOfMonth()).findViewById(R.id.gold_tv)));
        app.click("sign_tv");
        // A second sign-in the same day is refused.
        assertEquals("今天已经签到过了", AppDriver.toast());
    }

    /** The calendar cell of a day: two blank cells come first. */
    private View cell(int day) {
        // Day d sits at position d + 1 because of the two leading blanks: day 1 is at 2.
        // findViewByPosition returns null for a cell that is not laid out, which the assert
        // catches.
        View v = ((RecyclerView) app.find("sign_rc")).getLayoutManager().findViewByPosition(day + 1);
        assertNotNull(v);
        // Also checks that the cell shows that day's number, so an offset mistake fails here.
        assertEquals(String.valueOf(day), ((TextView) v.findViewById(R.id.day_tv)).getText().toString());
        return v;
    }

    @Test
    public void infoPagesShowTheirRichTexts() {
        app.mine();
        String[] rows = {"contact_rl", "客服电话", "about_rl", "关于我们：", "help_rl", "帮助中心："};
        for (int i = 0; i < rows.length; i += 2) {
            app.click(rows[i]);
            // Each page loads its HTML into a WebView with loadDataWithBaseURL; the shadow keeps
            // the last data passed.
            String html = shadowOf((WebView) app.find("content_tv")).getLastLoadDataWithBaseURL().data;
            assertTrue(html, html.contains(rows[i + 1]));
            app.back();
        }
    }
}
