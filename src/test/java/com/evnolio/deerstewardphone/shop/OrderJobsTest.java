/*
 * Drives the app's order screens end to end: checkout of a service package with its beneficiaries,
 * self pickup points, delivery address management, the order list tabs, an order's detail and its
 * delivery tracking. Each test starts with loginAsNewUser, which takes the next number from the
 * shared static counter and stores the new phone in the instance field. Every later backend lookup
 * (orders, addresses, person) is keyed on that phone, and newOrder/http send the token the login
 * left. Tests act through AppTestSupport's UI helpers, then read the backend's JSON through
 * str/last/order to check what the screens actually sent.
 */
package com.evnolio.deerstewardphone.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evnolio.base.helper.DataHelper;
import com.evnolio.deerstewardphone.AppTestSupport;
import com.evnolio.deerstewardphone.R;
import com.evnolio.deerstewardphone.family.list.ServiceFamilyListActivity;
import com.evnolio.deerstewardphone.family.perfect.PerfectInfoActivity;
import com.evnolio.deerstewardphone.goods.order.GoodsOrderActivity;
import com.evnolio.deerstewardphone.order.address.add.AddressAddActivity;
import com.evnolio.deerstewardphone.order.address.list.AddressListActivity;
import com.evnolio.deerstewardphone.order.detail.OrderDetailActivity;
import com.evnolio.deerstewardphone.order.list.OrderTabActivity;
import com.evnolio.deerstewardphone.order.logistics.LogisticsDetailActivity;
import com.evnolio.deerstewardphone.order.pickpoint.PickPointAddActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import standin.backend.PaymentNotice;
import standin.host.AppRunner;

/**
 * Order jobs: service-package beneficiaries, self pickup, delivery addresses, my orders, an order's
 * detail and its delivery. Each test logs in with an account of its own. Orders a test starts from are placed the way
 * the checkout places them (orderNew/createOrder as the user); paying stands for WeChat's payment notice and shipping
 * for the merchant, neither of which is on the phone.
 */
@RunWith(AppRunner.class)
public class OrderJobsTest {

    /**
     * Static so numbering carries across the fresh instance JUnit makes for each test; starting at
     * 10, the first account is "139000000" + 11 = "13900000011".
     */
    private static final AtomicInteger accounts = new AtomicInteger(10);
    private final AppTestSupport app = new AppTestSupport();
    /**
     * Null until loginAsNewUser runs; orders(), addresses() and the person lookup all read this
     * value.
     */
    private String phone;

    @Test
    public void beneficiariesAreChosenAfterAMemberIsCompleted() {
        openShopAsNewUser();
        buy("服务套餐", "示例 慢病管理服务包（3个月）");
        // A package starts at one copy, so exactly one beneficiary must be chosen before paying.
        assertEquals("1位", text(R.id.tv_service_nuber));

        app.press(R.id.tv_select_service);
        app.waitFor(ServiceFamilyListActivity.class);
        // The new account's own member entry has no name or ID number, so the list offers to
        // complete it instead of letting it be picked.
        app.idleUntil(() -> app.shows("信息不全，请补充"));
        app.tap("信息不全，请补充");
        app.waitFor(PerfectInfoActivity.class);
        app.type(R.id.et_name, "赵六");
        app.type(R.id.et_idcard, "110101199003070038");
        app.click(R.id.stv_address);
        app.tap("确定");
        app.type(app.centerEdit(R.id.stv_detail_address), "和平里3号");
        app.click(R.id.rb_sure);

        app.waitFor(ServiceFamilyListActivity.class);
        // The list shows the completed member with the ID number masked; this line appearing also
        // proves the save went through.
        app.idleUntil(() -> app.shows("身份证 1101**********0038"));
        app.tap("赵六");
        app.click(R.id.rb_sure);
        app.waitFor(GoodsOrderActivity.class);
        // Back on the checkout the chosen beneficiary's ID number is shown unmasked.
        assertTrue(app.describe(), app.texts().containsAll(Arrays.asList("赵六", "身份证 110101199003070038")));

        app.press(R.id.tv_pay);
        // No WeChat client exists on the test host, so paying ends on this toast; the order has
        // already been created by then.
        app.idleUntil(() -> "您还未安装微信客户端".equals(app.toast()));
        JsonObject me = JsonParser.parseString(app.backend().person(phone)).getAsJsonObject();
        assertEquals("赵六", str(me, "name"));
        assertEquals("110101199003070038", str(me, "idCard"));
        // The order just placed is read as the last entry of the account's order array.
        JsonObject order = last(orders());
        // With one copy bought, personIds holds just the completed member's userId.
        assertEquals(str(me, "userId"), str(order, "personIds"));
        assertEquals("299.00", str(order, "price"));
        assertEquals("10", str(order, "orderState"));
    }

    @Test
    public void theBeneficiariesMustMatchTheCount() {
        openShopAsNewUser();
        buy("服务套餐", "示例 慢病管理服务包（3个月）");

        app.press(R.id.tv_pay);
        // Paying with no beneficiaries chosen is refused with a toast and places nothing.
        assertEquals("请选择对应数量的服务对象", app.toast());

        app.press(R.id.tv_select_service);
        app.waitFor(ServiceFamilyListActivity.class);
        app.idleUntil(() -> app.shows("信息不全，请补充"));
        // Confirming with none ticked (0 against the count of 1) is refused, and the screen stays
        // open.
        app.click(R.id.rb_sure);
        assertEquals("所勾选人数需要与购买商品份数保持一致", app.toast());
        assertTrue(app.current() instanceof ServiceFamilyListActivity);
    }

    @Test
    public void aSelfPickupPointIsChosenForTheOrder() {
        openPickupFormAt("东城区健康服务站");
        app.type(R.id.et_pick_name, "李四");
        app.type(R.id.et_pick_tel, "13912345678");
        app.click(R.id.rb_save);

        app.waitFor(GoodsOrderActivity.class);
        // The total is the product's 199.00 plus the 10.00 freight, 209.00, even for self pickup.
        assertTrue(app.describe(), app.texts().containsAll(Arrays.asList("东城区", "东城区健康服务站", "李四", "13912345678", "¥209.00")));
        app.press(R.id.tv_pay);
        app.idleUntil(() -> "您还未安装微信客户端".equals(app.toast()));

        JsonObject order = last(orders());
        // Postal "2" is the same value newOrder sends for a pickup order.
        assertEquals("2", str(order, "postal"));
        assertEquals("209.00", str(order, "price"));
        JsonObject point = order.getAsJsonObject("pickPoint");
        assertEquals("31", str(point, "tagId"));
        assertEquals("李四", str(point, "name"));
        assertEquals("13912345678", str(point, "phone"));
    }

    @Test
    public void reopeningThePickupFormKeepsTheChosenPoint() {
        openPickupFormAt("其他");
        app.type(R.id.et_other, "666");
        app.type(R.id.et_pick_name, "李四");
        app.type(R.id.et_pick_tel, "13912345678");
        app.click(R.id.rb_save);
        app.waitFor(GoodsOrderActivity.class);

        app.press(R.id.ll_pick_point);
        app.waitFor(PickPointAddActivity.class);
        // Saving the reopened form unchanged must keep the point chosen earlier rather than
        // resetting it.
        app.click(R.id.rb_save);
        app.waitFor(GoodsOrderActivity.class);
        assertTrue(app.describe(), app.shows("其他"));
        app.press(R.id.tv_pay);
        app.idleUntil(() -> "您还未安装微信客户端".equals(app.toast()));
        assertEquals("32", str(last(orders()).getAsJsonObject("pickPoint"), "tagId"));
    }

    @Test
    public void thePickupFormRefusesAWrongPassphraseALatinNameAndABadPhone() {
        openPickupFormAt("其他");
        app.type(R.id.et_other, "123");
        app.type(R.id.et_pick_name, "Li Si");
        app.type(R.id.et_pick_tel, "1391234");

        app.click(R.id.rb_save);
        assertEquals("口令错误，请输入正确的口令", app.toast());
        assertEquals("", text(R.id.et_other));

        app.type(R.id.et_other, "666");
        app.click(R.id.rb_save);
        assertEquals("请正确输入姓名", app.toast());
        assertEquals("", text(R.id.et_pick_name));

        app.type(R.id.et_pick_name, "李四");
        app.click(R.id.rb_save);
        assertEquals("请正确输入手机号", app.toast());
        assertEquals("", text(R.id.et_pick_tel));
        assertTrue(app.current() instanceof PickPointAddActivity);
    }

    @Test
    public void addressesAreAddedEditedMadeDefaultAndDeleted() {
        loginAsNewUser();
        app.tap("我的");
        app.click(R.id.tv_address);
        app.waitFor(AddressListActivity.class);
        assertEquals("收货地址管理", text(R.id.tv_title));

        app.click(R.id.ll_add);
        app.waitFor(AddressAddActivity.class);
        fillAddress("王小明", "13912345678", "和平里2号");
        app.click(R.id.rb_save);
        app.waitFor(AddressListActivity.class);
        app.idleUntil(() -> app.shows("北京市 北京市 东城区 和平里2号"));
        JsonObject saved = addresses().get(0).getAsJsonObject();
        assertEquals("110101", str(saved, "areaId"));
        // isDefault is read from the backend, not from the switch on screen.
        assertEquals("0", str(saved, "isDefault")); // the only address is the default

        app.tap("修改");
        app.waitFor(AddressAddActivity.class);
        assertEquals("修改收货地址", text(R.id.tv_title));
        app.type(R.id.et_address, "和平里5号");
        app.click(R.id.rb_save);
        app.waitFor(AddressListActivity.class);
        app.idleUntil(() -> app.shows("北京市 北京市 东城区 和平里5号"));
        assertEquals("和平里5号", str(addresses().get(0).getAsJsonObject(), "address"));

        switchDefault(); // off
        // Each flip is saved to the backend at once, so its value can be read straight after
        // switchDefault returns.
        assertEquals("1", str(addresses().get(0).getAsJsonObject(), "isDefault"));
        switchDefault(); // on again
        assertEquals("0", str(addresses().get(0).getAsJsonObject(), "isDefault"));

        app.tap("删除");
        assertTrue(app.shows("确认删除吗？"));
        app.tap("确定");
        // Deletion is confirmed on the backend first, then in the redrawn list.
        app.idleUntil(() -> addresses().size() == 0);
        app.idleUntil(() -> !app.shows("王小明"));
    }

    @Test
    public void scrollingTheAddressesKeepsTheDefault() throws Exception {
        loginAsNewUser();
        // Twelve addresses are saved over HTTP with the logged-in token: enough rows that
        // scrolling recycles their views.
        for (int i = 1; i <= 12; i++) {
            http("POST", "contacts/savePersonContacts", "name=王小明&phone=13912345678&areaId=110101&address=和平里" + i + "号");
        }
        app.tap("我的");
        app.click(R.id.tv_address);
        app.waitFor(AddressListActivity.class);
        app.idleUntil(() -> app.shows("北京市 北京市 东城区 和平里1号"));

        RecyclerView list = (RecyclerView) app.view(R.id.rv_RecyclerView);
        // Scrolling to the last row (index 11) and back rebinds recycled views to the first
        // address.
        list.scrollToPosition(11);
        app.idle();
        list.scrollToPosition(0);
        app.idleFor(500);
        // Any change the rebinding sent would show up as a changed isDefault on the first address.
        assertEquals("0", str(addresses().get(0).getAsJsonObject(), "isDefault"));
    }

    @Test
    public void theAddressFormRefusesALatinConsigneeAndAnInvalidPhone() {
        loginAsNewUser();
        app.tap("我的");
        app.click(R.id.tv_address);
        app.waitFor(AddressListActivity.class);
        app.click(R.id.ll_add);
        app.waitFor(AddressAddActivity.class);

        fillAddress("Tom", "13912345678", "和平里2号");
        app.click(R.id.rb_save);
        assertEquals("收货人请输入中文", app.toast());
        // A rejected field is emptied so the user retypes it.
        assertEquals("", text(R.id.tv_name));

        app.type(R.id.tv_name, "王小明");
        app.type(R.id.tv_phone, "12345");
        app.press(R.id.rb_save);
        assertEquals("手机号输入错误", app.toast());
        assertEquals("", text(R.id.tv_phone));
        // Neither refused attempt stored an address.
        assertEquals(0, addresses().size());
    }

    @Test
    public void anAddressDeletedFromTheCheckoutIsNotOrderedTo() throws Exception {
        openShopAsNewUser();
        // Both addresses go in over HTTP before the checkout opens, so its address list has two
        // rows to choose between.
        http("POST", "contacts/savePersonContacts", "name=张伟&phone=" + phone + "&areaId=110101&address=和平里1号");
        http("POST", "contacts/savePersonContacts", "name=李雷&phone=" + phone + "&areaId=110101&address=和平里2号");
        buy("全部商品", "示例 上臂式电子血压计");
        app.click(R.id.ll_address);
        app.waitFor(AddressListActivity.class);
        app.idleUntil(() -> app.shows("李雷"));
        // The row holding the name is found first, then its content area is clicked to choose that
        // address.
        app.click(app.row("李雷").findViewById(R.id.ll_content));
        app.waitFor(GoodsOrderActivity.class);
        assertTrue(app.describe(), app.shows("李雷"));

        app.press(R.id.ll_address);
        app.waitFor(AddressListActivity.class);
        app.idleUntil(() -> app.shows("李雷"));
        app.click(app.row("李雷").findViewById(R.id.tv_del));
        app.tap("确定");
        app.idleUntil(() -> !app.shows("李雷")); // the list has the answer, and has told the checkout
        assertEquals(1, addresses().size());
        app.back();
        app.waitFor(GoodsOrderActivity.class);
        // After the chosen address is deleted, the checkout shows the remaining one instead.
        app.idleUntil(() -> app.shows("张伟"));
        assertFalse(app.shows("李雷"));

        app.press(R.id.tv_pay);
        app.idleUntil(() -> "您还未安装微信客户端".equals(app.toast()));
        // The order is placed to the remaining address, not the deleted one.
        assertEquals("张伟", str(last(orders()).getAsJsonObject("contacts"), "name"));
    }

    @Test
    public void myOrdersAreCancelledDeletedAndReceivedByState() throws Exception {
        loginAsNewUser();
        // Product 2 and two orders of product 1 are ordered for delivery; only the third is then
        // paid and shipped, so the tabs have unpaid, shipped and (later) received orders.
        String strips = newOrder("2", "1"), meter = newOrder("1", "1"), sent = newOrder("1", "1");
        // Payment and shipping are done on the backend side, as neither happens on the phone.
        PaymentNotice.pay(app.backend(), sent);
        app.backend().shipOrder(sent);

        app.tap("我的");
        app.click(R.id.tv_order);
        app.waitFor(OrderTabActivity.class);
        // The list's first tab shows every order, so the shipped, receivable and unpaid states all
        // appear in it.
        app.idleUntil(() -> inPage("正在配送"));
        assertTrue(inPage("确认收货") && inPage("待付款"));

        openTab("待付款");
        app.idleUntil(() -> inPage("血糖试纸（50片）"));
        app.click(rowIn(page(), "血糖试纸（50片）").findViewById(R.id.rb_cancel));
        assertTrue(app.shows("确认取消订单？"));
        app.tap("确定");
        // order() fetches the orders again on each call, so this polls until the cancel reaches
        // the backend.
        app.idleUntil(() -> str(order(strips), "orderState").equals("-1"));

        openTab("已关闭");
        app.idleUntil(() -> inPage("血糖试纸（50片）"));
        app.click(rowIn(page(), "血糖试纸（50片）").findViewById(R.id.rb_action));
        app.tap("确定");
        // Deleting a closed order changes personSee on the backend, and the row leaves the closed
        // tab.
        app.idleUntil(() -> str(order(strips), "personSee").equals("0"));
        app.idleUntil(() -> !inPage("血糖试纸（50片）"));

        openTab("待收货");
        app.idleUntil(() -> inPage("确认收货"));
        app.tapIn(page(), "确认收货");
        app.tap("确定");
        app.idleUntil(() -> str(order(sent), "orderState").equals("50"));
        openTab("已完成");
        app.idleUntil(() -> inPage("已完成"));

        openTab("待付款");
        app.idleUntil(() -> inPage("去支付"));
        app.tapIn(page(), "去支付");
        app.idleUntil(() -> "您还未安装微信客户端".equals(app.toast()));
        assertEquals("10", str(order(meter), "orderState"));
        // A non-empty prepayId shows the list's pay button asked the backend for a pay order even
        // though no payment client is present.
        assertTrue(!str(order(meter), "prepayId").isEmpty());
    }

    @Test
    public void anOrdersDetailShowsItsCountdownAndItsPickupCode() throws Exception {
        loginAsNewUser();
        // The unpaid order is for delivery; the pickup order is at the first pickup point and is
        // paid, so its pickup code exists.
        String unpaid = newOrder("2", "1");
        String pickup = newOrder("1", "2");
        PaymentNotice.pay(app.backend(), pickup);

        app.tap("我的");
        app.click(R.id.tv_order);
        app.waitFor(OrderTabActivity.class);
        app.idleUntil(() -> inPage("血糖试纸（50片）"));
        app.tapIn(page(), "血糖试纸（50片）");
        app.waitFor(OrderDetailActivity.class);
        // Either 29 or 30 minutes is accepted, since time passes between creating the order and
        // drawing the countdown.
        app.idleUntil(() -> text(R.id.tv_time_less).matches("剩 (29|30):\\d\\d 交易关闭"));
        assertTrue(app.texts().containsAll(Arrays.asList("待付款", "您的订单未支付，请先支付", "取消订单", "去支付", "快递配送")));
        app.press(R.id.tv_copy);
        assertEquals("订单号复制成功", app.toast());
        ClipboardManager clip = (ClipboardManager) app.app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the order's orderNo on the system clipboard.
        assertEquals(str(order(unpaid), "orderNo"), clip.getPrimaryClip().getItemAt(0).getText().toString());

        app.back();
        app.waitFor(OrderTabActivity.class);
        // The paid pickup order is reached by its status text in the list.
        app.tapIn(page(), "等待出库");
        app.waitFor(OrderDetailActivity.class);
        // The pickup code is made on the backend; the detail screen must show the same value.
        String code = str(order(pickup).getAsJsonObject("pickPoint"), "code");
        app.idleUntil(() -> app.shows(code));
        assertEquals(code, text(R.id.tv_pick_number));
        assertTrue(app.texts().containsAll(Arrays.asList("客户自提", "东城区健康服务站")));
    }

    @Test
    public void aDeliveryIsTrackedFromTheOrder() throws Exception {
        loginAsNewUser();
        String sent = newOrder("1", "1");
        PaymentNotice.pay(app.backend(), sent);
        // shipOrder answers with JSON whose postalNum is the waybill the logistics screen must
        // show.
        String waybill = str(JsonParser.parseString(app.backend().shipOrder(sent)).getAsJsonObject(), "postalNum");

        app.tap("我的");
        app.click(R.id.tv_order);
        app.waitFor(OrderTabActivity.class);
        app.idleUntil(() -> inPage("正在配送"));
        app.tapIn(page(), "正在配送");
        app.waitFor(OrderDetailActivity.class);
        app.idleUntil(() -> app.shows("您的订单已发货，正在配送途中~"));
        app.click(R.id.tv_wl_detail);

        app.waitFor(LogisticsDetailActivity.class);
        app.idleUntil(() -> app.shows("运单号: " + waybill));
        assertTrue(app.texts().containsAll(Arrays.asList("快递公司: 顺丰速运", "商家已发货")));
        app.click(R.id.tv_copy_no);
        assertEquals("运单号复制成功", app.toast());
    }

    // ------------------------------------------------------------------ helpers

    /** Logs in through the login screen with a new account of its own (no name, no ID number, no orders). */
    private void loginAsNewUser() {
        // For example, a counter value of 12 gives "13900000012".
        phone = "139000000" + accounts.incrementAndGet();
        // The account is created on the backend before the login screen is used, with no name, ID
        // number or orders.
        app.backend().addAccount(phone, "abc12345", "新用户");
        app.login(phone, "abc12345");
    }

    private void openShopAsNewUser() {
        loginAsNewUser();
        app.tap("商城");
        // Waits for the first product so the shop's list has loaded before a tag is tapped.
        app.idleUntil(() -> app.shows("示例 上臂式电子血压计"));
    }

    /** As a new user, checks the product out for self pickup and picks the point in the pickup form. */
    private void openPickupFormAt(String point) {
        openShopAsNewUser();
        buy("全部商品", "示例 上臂式电子血压计");
        choosePostal("客户自提");
        app.press(R.id.tv_add_address);
        app.waitFor(PickPointAddActivity.class);
        app.click(R.id.tv_pick_point);
        app.tap(point);
    }

    /** On the shop tab: picks the tag, then 立即购买 on the product; waits for the checkout's total. */
    private void buy(String tag, String product) {
        // tapIn searches only the tag strip, so the same text elsewhere on screen is not hit.
        app.tapIn(app.view(R.id.clv_state_list), tag);
        app.idleUntil(() -> app.shows(product));
        View row = app.viewWithText(product);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        app.click(row.findViewById(R.id.rb_pay));
        app.waitFor(GoodsOrderActivity.class);
        // the checkout fetches the product again (and the last orders) and redraws with them: let those answers arrive
        app.idleFor(1000);
    }

    private void choosePostal(String way) {
        app.press(R.id.tv_postal);
        app.tap(way);
    }

    /** Flips the address's default switch and waits for the list the change reloads. */
    private void switchDefault() {
        // The reload binds the switch to a new view, so a different view under the same id marks
        // the reload as done.
        View before = app.view(R.id.sb_ios);
        app.click(before);
        app.idleUntil(() -> app.view(R.id.sb_ios) != before);
    }

    /** Fills the address form, picking the picker's first district (北京市 北京市 东城区). */
    private void fillAddress(String name, String phone, String address) {
        app.type(R.id.tv_name, name);
        app.type(R.id.tv_phone, phone);
        app.type(R.id.et_address, address);
        app.click(R.id.tv_address);
        // Confirming the picker untouched takes its first district.
        app.tap("确定");
    }

    /** Places an order of the product as the checkout does: postal 1 to a new address, 2 at the first pickup point; gives its id. */
    private String newOrder(String productId, String postal) throws Exception {
        String where;
        if (postal.equals("1")) {
            // A fresh address is saved for each delivery order; data() unwraps the answer's "data"
            // object to get its id.
            JsonObject a = data(http("POST", "contacts/savePersonContacts", "name=张伟&phone=" + phone + "&areaId=110101&address=和平里1号"));
            where = "&contactId=" + str(a, "id");
        } else {
            where = "&pickPoint=31&pickUserName=张伟&pickUserPhone=" + phone;
        }
        // One copy is ordered; the answer's data.id is the order id used by order(). Needs a login
        // first, because http sends the current token.
        return str(data(http("POST", "orderNew/createOrder", "productId=" + productId + "&productCount=1&source=2&postal=" + postal + where)), "id");
    }

    private static JsonObject data(String answer) {
        // Backend answers wrap their payload in a "data" object.
        return JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data");
    }

    private String http(String verb, String path, String form) throws Exception {
        // DataHelper.getToken() is the token stored at login, so this only works after a login.
        return AppTestSupport.http(verb, app.backend().baseUrl() + path, DataHelper.getToken(), form);
    }

    private JsonArray orders() {
        return JsonParser.parseString(app.backend().orders(phone)).getAsJsonArray();
    }

    private JsonObject order(String id) {
        // Scans a fresh fetch each call, so polling callers see state changes; a missing id fails
        // the test with an AssertionError.
        for (JsonElement e : orders()) if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        throw new AssertionError("no order " + id);
    }

    private JsonArray addresses() {
        return JsonParser.parseString(app.backend().addresses(phone)).getAsJsonArray();
    }

    private static JsonObject last(JsonArray a) {
        // Takes the final entry; an empty array makes get throw IndexOutOfBoundsException.
        return a.get(a.size() - 1).getAsJsonObject();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // A missing or JSON-null key gives "" so comparisons never hit null; a number comes back
        // as its text, e.g. 10 as "10".
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Opens the order screen's tab with the title. */
    private void openTab(String title) {
        app.tapIn(app.view(R.id.stl_tab), title);
        // A fixed wait lets the newly selected tab load its list.
        app.idleFor(300);
    }

    /** The order list of the tab shown. */
    private View page() {
        // Of the activity's fragments, the one with its menu visible and a view is taken as the
        // tab on screen.
        for (Fragment f : ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments()) {
            if (f.isMenuVisible() && f.getView() != null) return f.getView();
        }
        throw new AssertionError("no tab shown on " + app.describe());
    }

    private boolean inPage(String text) {
        // textIn returns null when no view in the page shows the text.
        return AppTestSupport.textIn(page(), text) != null;
    }

    private View rowIn(View page, String text) {
        View v = AppTestSupport.textIn(page, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private String text(int id) {
        // The view under the id must be a TextView or the cast fails.
        return ((TextView) app.view(id)).getText().toString();
    }

}
