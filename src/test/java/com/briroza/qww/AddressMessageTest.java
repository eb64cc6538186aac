/*
 * Drives the address screens and the messages tab as the seeded user, often adding data straight
 * to the server through AppDriver.api before opening a screen. Rows are found by the text they
 * show and climbed to their RecyclerView item, so their markers (the default badge, the unread
 * dot) can be checked. The messages tab's tip counts and unread dots are checked against orders
 * created and cancelled through the API. Long presses open a row's popup menu, whose items are
 * clicked by their text.
 */
package com.briroza.qww;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briroza.qww.bean.UserAddressBean;
import com.briroza.qww.ui.message.MessageDetailsActivity;
import com.briroza.qww.ui.mine.AddAddressActivity;
import com.briroza.qww.ui.mine.EditAddressActivity;
import com.briroza.qww.ui.mine.OrderDetailsActivity;
import com.briroza.qww.ui.mine.SelectAddressActivity;
import com.briroza.qww.ui.mine.UserAddressActivity;
import com.lzt.tiptextviews.view.TipRadioGroup;
import com.next.easytitlebar.view.EasyTitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** Addresses (list, add, edit, pick) and the messages tab (counts, lists, read, delete) on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AddressMessageTest {
    /**
     * The driver is signed in as the same user whose token the api calls send, so data added
     * through the API shows in the app.
     */
    private final AppDriver app = new AppDriver().signIn();

    /**
     * Opens the Mine tab from home and then its address row, which opens UserAddressActivity.
     */
    private void addressList() {
        app.mine();
        app.click("address_rl");
    }

    private void addAddress(String name, String detail) {
        // Writes straight to the server with is_default "0". The app never sees this until a
        // screen reloads.
        app.api("person/addressAdd", "name", name, "mobile", "13900000000", "province", "浙江省", "city", "杭州市",
                "district", "西湖区", "detail", detail, "is_default", "0");
    }

    /** The title bar's right text, "添加新地址". */
    private void addNew() {
        ((EasyTitleBar) app.find("titleBar")).getRightLayout(0).performClick();
        // performClick here bypasses driver.click, so settling is needed to follow the activity it
        // starts.
        app.settle();
    }

    /**
     * Fills every field with a fixed phone and region and leaves the default switch as it is.
     */
    private void fill(String name, String detail) {
        app.type("name_ed", name);
        app.type("phone_ed", "13900000000");
        app.type("province_ed", "浙江省");
        app.type("city_ed", "杭州市");
        app.type("district_ed", "西湖区");
        app.type("detail_ed", detail);
    }

    private boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The shown list row holding this text. */
    private View row(String id, String text) {
        // No bound is needed: find throws once the index passes the last match, so a missing text
        // fails the check instead of looping.
        for (int i = 0; ; i++) {
            View v = app.find(id, i);
            if (((TextView) v).getText().toString().equals(text)) {
                while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
                // The climb stops at the RecyclerView's direct child, the root view of that item.
                return v;
            }
        }
    }

    private View message(String title) {
        // messgae_name_tv is the title view of a message row.
        return row("messgae_name_tv", title);
    }

    /** Long-presses a row and picks an item of its menu. */
    private void menu(View row, String item) {
        // Settling after the long press lets the popup menu's window appear. The click then
        // matches the item by its text, searching the topmost window first.
        row.performLongClick();
        app.settle();
        app.click(item);
    }

    /** The messages tab; a system message (no route makes one) is sent after the home screen has read the seeded ones. */
    private TipRadioGroup messages() {
        app.home();
        app.server().db.message(0, 0, 0, "新品上架", "新品已上架");
        app.click("message_rb");
        return (TipRadioGroup) app.find("message_rg");
    }

    @Test
    public void addressListShowsTheDefaultFirstAndReloadsOnReturn() {
        addressList();
        Activity list = app.top();
        assertTrue(list instanceof UserAddressActivity);
        assertTrue(app.find("noData_iv").isShown());
        assertFalse(list.findViewById(R.id.info_rc).isShown());
        // Both addresses are added while the list is open, with the second marked as the default.
        addAddress("张三", "文三路1号");
        app.api("person/addressAdd", "name", "李四", "mobile", "13900000001", "province", "浙江省", "city", "宁波市",
                "district", "海曙区", "detail", "中山路2号", "is_default", "1");
        // Going to the add screen and coming back is what makes the list reload.
        addNew();
        app.back();
        assertFalse(list.findViewById(R.id.noData_iv).isShown());
        View first = row("name_tv", "李四");
        assertTrue(shown(first, R.id.moren_li));
        // The address line joins province, city, district and detail with no separators.
        assertEquals("浙江省宁波市海曙区中山路2号", ((TextView) first.findViewById(R.id.address_tv)).getText().toString());
        // Row 0 is the default even though it was added last, and row 1 is the other address.
        assertEquals("13900000001", app.text("phone_tv", 0));
        assertEquals("张三", app.text("name_tv", 1));
        assertFalse(shown(row("name_tv", "张三"), R.id.moren_li));
    }

    @Test
    public void addAddressChecksEachFieldThenSavesOneDefault() {
        addressList();
        addNew();
        assertTrue(app.top() instanceof AddAddressActivity);
        String[] ids = {"name_ed", "phone_ed", "province_ed", "city_ed", "district_ed", "detail_ed"};
        // The phone value has only 7 digits. It passes the empty check but is refused later for
        // its format.
        String[] values = {"王五", "1390000", "浙江省", "杭州市", "西湖区", "文三路1号"};
        String[] refusals = {"请输入收货人", "请输入手机号码", "请输入省份", "请输入城市", "请输入区县", "请输入详细地址"};
        for (int i = 0; i < ids.length; i++) {
            app.click("save_tv");
            assertEquals(refusals[i], AppDriver.toast());
            app.type(ids[i], values[i]);
        }
        app.click("save_tv");
        assertEquals("手机号码格式不正确", AppDriver.toast());
        assertTrue(app.top() instanceof AddAddressActivity);
        app.type("phone_ed", "13900000000");
        app.click("save_tv");
        // The first saved address becomes the default even though the switch was never turned on.
        assertEquals("添加成功", AppDriver.toast());
        assertTrue(app.top() instanceof UserAddressActivity);
        assertTrue(shown(row("name_tv", "王五"), R.id.moren_li));

        addNew();
        fill("赵六", "文二路2号");
        // Turning the switch on for the second address moves the default to it. The earlier
        // address loses its badge, so only one default exists at a time.
        app.click("default_sw");
        app.click("save_tv");
        assertEquals("赵六", app.text("name_tv", 0));
        assertTrue(shown(row("name_tv", "赵六"), R.id.moren_li));
        assertFalse(shown(row("name_tv", "王五"), R.id.moren_li));
    }

    @Test
    public void editAddressSavesTheChangeShownInTheList() {
        // The address is added with is_default "0", yet the edit screen shows the switch on: the
        // only address is treated as the default.
        addAddress("张三", "文三路1号");
        addressList();
        app.click("name_tv");
        assertTrue(app.top() instanceof EditAddressActivity);
        assertEquals("张三", app.text("name_ed"));
        assertEquals("文三路1号", app.text("detail_ed"));
        assertTrue(((Switch) app.find("default_sw")).isChecked());
        app.type("name_ed", "张三丰");
        app.type("detail_ed", "文一路9号");
        app.click("save_tv");
        assertEquals("修改成功", AppDriver.toast());
        assertTrue(app.top() instanceof UserAddressActivity);
        assertEquals("张三丰", app.text("name_tv", 0));
        assertEquals("浙江省杭州市西湖区文一路9号", app.text("address_tv", 0));
        // Editing updates the row in place, and the server still holds a single address.
        assertEquals(1, app.server().db.t("addresses").size());
    }

    @Test
    public void pickerAddsAnAddressAndReturnsTheTappedRow() {
        // The picker is started directly, with no caller waiting for its result. Its result is
        // read from the shadow instead.
        Activity pick = app.start(SelectAddressActivity.class);
        assertTrue(app.find("noData_iv").isShown());
        addNew();
        fill("孙七", "文三路1号");
        app.click("save_tv");
        // Saving a new address returns to the picker, with its list reloaded.
        assertEquals(pick, app.top());
        app.click("name_tv");
        assertTrue(pick.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        UserAddressBean.DataBean picked = (UserAddressBean.DataBean) shadowOf(pick).getResultIntent().getSerializableExtra("ADDRESS");
        assertEquals("孙七", picked.getName());
        // Both ids are compared as text, so the database's number type and the bean's id type do
        // not have to match.
        assertEquals("" + app.server().db.find("addresses", "name", "孙七").get("id"), "" + picked.getId());
    }

    @Test
    public void messagesTabCountsUnreadOrderAndSystemMessages() {
        // Creating and then cancelling an order gives two order messages, submitted and cancelled,
        // both unread.
        Map<?, ?> order = (Map<?, ?>) app.api("order/createOrder", "specs_id", "11", "num", "1", "type", "1", "address_id", "1",
                "mobile", "13800000000").get("data");
        app.api("order/cancel", "id", (String) order.get("id"), "refund_reason_wap", "不想要了");
        TipRadioGroup tabs = messages();
        // Tab 0 counts the two order messages. Tab 1 counts only the system message sent by
        // messages().
        assertEquals(2, tabs.getTipCount(0));
        assertEquals(1, tabs.getTipCount(1));
        // The newest order message is listed first.
        assertEquals("订单已取消", app.text("messgae_name_tv", 0));
        assertTrue(shown(message("订单已取消"), R.id.weidu_iv));
        assertTrue(shown(message("订单已提交"), R.id.weidu_iv));
        app.click("system_rb");
        View fresh = message("新品上架");
        assertEquals("新品已上架", ((TextView) fresh.findViewById(R.id.messgae_content_tv)).getText().toString());
        assertTrue(shown(fresh, R.id.weidu_iv));
        // The seeded welcome message shows no unread dot.
        assertFalse(shown(message("欢迎使用"), R.id.weidu_iv));
    }

    @Test
    public void readingAMessageOpensItAndLowersItsCount() {
        app.api("order/createOrder", "specs_id", "11", "num", "1", "type", "1", "address_id", "1", "mobile", "13800000000");
        TipRadioGroup tabs = messages();
        assertEquals(1, tabs.getTipCount(0));
        assertEquals(1, tabs.getTipCount(1));
        // Clicking the row directly needs the settle that follows to reach the next screen.
        message("订单已提交").performClick();
        app.settle();
        assertTrue(app.top() instanceof OrderDetailsActivity);
        // An order message opens the order's details, here still waiting for payment.
        assertEquals("等待买家付款", app.text("daifukuan_staus_tv"));
        app.back();
        // Coming back refreshes the count and clears the row's dot.
        assertEquals(0, tabs.getTipCount(0));
        assertFalse(shown(message("订单已提交"), R.id.weidu_iv));

        app.click("system_rb");
        message("新品上架").performClick();
        app.settle();
        assertTrue(app.top() instanceof MessageDetailsActivity);
        assertEquals("新品上架", app.text("message_title_tv"));
        assertEquals("新品已上架", app.text("message_details_tv"));
        // The detail screen shows the database's create_time text unchanged.
        assertEquals(app.server().db.find("messages", "title", "新品上架").get("create_time"), app.text("message_time_tv"));
        app.back();
        assertEquals(0, tabs.getTipCount(1));
        assertFalse(shown(message("新品上架"), R.id.weidu_iv));
    }

    @Test
    public void longPressDeletesAMessage() {
        app.api("order/createOrder", "specs_id", "11", "num", "1", "type", "1", "address_id", "1", "mobile", "13800000000");
        messages();
        // The menu's cancel item closes the menu without deleting, and the row is still found
        // afterwards (row() would fail otherwise).
        menu(message("订单已提交"), "取消");
        message("订单已提交");
        menu(message("订单已提交"), "删除");
        // Delete removes the message from the server and empties the order list.
        assertNull(app.server().db.find("messages", "title", "订单已提交"));
        assertEquals(0, ((RecyclerView) app.find("info_rc", 0)).getAdapter().getItemCount());

        app.click("system_rb");
        menu(message("欢迎使用"), "删除");
        // Index 1 is the second shown list, the system tab's. Its length matches what the server
        // returns for type "0" after the delete.
        assertEquals(3, ((RecyclerView) app.find("info_rc", 1)).getAdapter().getItemCount());
        assertEquals(3, ((List<?>) app.api("Message/index", "type", "0").get("data")).size());
    }
}
