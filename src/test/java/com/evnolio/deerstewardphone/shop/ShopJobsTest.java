/*
 * Exercises the shop tab: product listing and tag filters, the grid's web tiles, the pharmacy
 * mall, a product's detail, checkout with a new address, and the checkout's delivery and count
 * checks. Most tests share the seeded account AppTestSupport.PHONE, so orders other tests place
 * stay in its history and stock-dependent checks accept a range. Web pages are checked by fetching
 * over HTTP the URL last loaded into the activity's WebView, read through Robolectric's shadow.
 * Backend state is read as JSON with Gson through the same str/last helpers the order tests use.
 */
package com.evnolio.deerstewardphone.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;


import com.evnolio.base.helper.DataHelper;
import com.evnolio.deerstewardphone.AppTestSupport;
import com.evnolio.deerstewardphone.R;
import com.evnolio.deerstewardphone.goods.detail.GoodsDetailActivity;
import com.evnolio.deerstewardphone.goods.list.GoodsListActivity;
import com.evnolio.deerstewardphone.goods.order.GoodsOrderActivity;
import com.evnolio.deerstewardphone.order.address.list.AddressListActivity;
import com.evnolio.deerstewardphone.shop.web.ShopWebActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;

import java.util.Arrays;

import standin.host.AppRunner;

/** Shop jobs: browsing, the pharmacy mall, a product's detail, checking out and paying by WeChat Pay. */
@RunWith(AppRunner.class)
public class ShopJobsTest {

    /**
     * Every test drives the app through this helper, which also gives access to the backend.
     */
    private final AppTestSupport app = new AppTestSupport();

    @Test
    public void theShopListsProductsAndItsTagsFilterThem() throws Exception {
        openShop();
        assertTrue(app.texts().containsAll(Arrays.asList("全部商品", "健康设备", "检测耗材", "服务套餐", "更多",
                "示例 上臂式电子血压计", "¥ 199.00", "示例 血糖试纸（50片）")));

        // the grid's tiles open the shop's web pages
        for (String[] tile : new String[][]{{"服务套餐", "慢病管理服务包（3个月）　¥299.00"}, {"积分兑换", "定制保温杯　200积分"}}) {
            app.tapIn(app.view(R.id.clv_list), tile[0]);
            ShopWebActivity web = app.waitFor(ShopWebActivity.class);
            app.idleFor(300);
            // The last loaded URL is fetched without a token, and the page's HTML is checked in
            // place of rendering.
            String page = AppTestSupport.http("GET", Shadows.shadowOf(AppTestSupport.webView(web)).getLastLoadedUrl(), null, null);
            assertTrue(page, page.contains(tile[1]));
            // Going back returns to the shop so the next tile can be tapped.
            app.back();
        }

        app.tapIn(app.view(R.id.clv_state_list), "服务套餐");
        app.idleUntil(() -> app.shows("示例 家庭医生签约服务包（12个月）"));
        assertTrue(app.shows("示例 慢病管理服务包（3个月）"));
        // The tag filter hides products outside its tag.
        assertFalse(app.shows("示例 上臂式电子血压计"));

        // the goods list screen, as the service info screen opens it for a member without a package
        app.tap("我的");
        app.click(R.id.tv_service);
        app.idleUntil(() -> app.shows("点击购买"));
        app.tap("点击购买");
        app.waitFor(GoodsListActivity.class);
        app.idleUntil(() -> app.shows("示例 慢病管理服务包（3个月）"));
        assertTrue(app.shows("示例 家庭医生签约服务包（12个月）"));
        // The goods list shows package products but not consumables such as test strips.
        assertFalse(app.shows("示例 血糖试纸（50片）"));
    }

    @Test
    public void aProductOutOfStockCannotBeBought() {
        openShop();
        app.tapIn(app.view(R.id.clv_state_list), "健康设备");
        app.idleUntil(() -> app.shows("示例 电子体温计"));
        TextView pay = app.row("示例 电子体温计").findViewById(R.id.rb_pay);
        assertEquals("缺货", pay.getText().toString());
        // A product with no stock has a disabled buy button labelled with the out-of-stock text.
        assertFalse(pay.isEnabled());
    }

    @Test
    public void thePharmacyMallOpensWithATokenOfItsOwn() throws Exception {
        openShop();
        app.tap("药房商城");
        ShopWebActivity web = app.waitFor(ShopWebActivity.class);

        app.idleFor(300);
        String url = Shadows.shadowOf(AppTestSupport.webView(web)).getLastLoadedUrl();
        // The mall URL carries a token of its own with the prefix "np-", not the app's token.
        assertTrue(url, url.startsWith(app.backend().webUrl() + "pharmacy/index.html?from=app&token=np-"));
        assertTrue(url, url.contains("&longitude=") && url.contains("&latitude="));
        // the mall knows the shopper by that token
        assertTrue(AppTestSupport.http("GET", url, DataHelper.getToken(), null).contains("欢迎您，" + AppTestSupport.PHONE));
    }

    @Test
    public void aProductsDetailShowsItsPriceStockAndFreight() {
        openShop();
        app.tap("示例 上臂式电子血压计");
        app.waitFor(GoodsDetailActivity.class);
        // Waits for the freight value, drawn once the detail's answer has arrived.
        app.idleUntil(() -> app.shows("10.00"));

        assertTrue(app.describe(), app.texts().containsAll(Arrays.asList("示例 上臂式电子血压计", "¥ 199.00", "¥ 299.00", "120", "1台/台", "有库存")));
        assertEquals("健康设备", text(R.id.tv_pay_type));
        assertEquals("可开发票", text(R.id.tv_invoice));
        assertEquals("家用上臂式电子血压计，一键测量。", text(R.id.tv_productInfo));
        app.click(R.id.tv_pay);
        app.waitFor(GoodsOrderActivity.class);
        // The checkout's total is the price plus freight: 199.00 + 10.00 = 209.00.
        assertTrue(app.texts().containsAll(Arrays.asList("¥199.00", "+ ¥ 10.00", "¥209.00", "商家配送")));
    }

    @Test
    public void checkoutCreatesTheOrderAndHandsItToWeChatPayWhichIsNotHere() {
        openShop();
        app.click(app.row("示例 上臂式电子血压计").findViewById(R.id.rb_pay));
        app.waitFor(GoodsOrderActivity.class);
        app.idleUntil(() -> app.shows("¥209.00"));

        // no address yet: one is added from the checkout and chosen
        app.click(R.id.tv_add_address);
        app.waitFor(AddressListActivity.class);
        app.click(R.id.ll_add);
        addAddress("王小明", "13912345678", "和平里2号");
        app.idleUntil(() -> app.shows("北京市 北京市 东城区 和平里2号"));
        // Clicking the new row's content chooses it and returns to the checkout.
        app.click(R.id.ll_content);
        app.waitFor(GoodsOrderActivity.class);
        assertTrue(app.texts().containsAll(Arrays.asList("王小明", "13912345678", "北京市 北京市 东城区 和平里2号")));

        app.click(R.id.tv_pay);
        app.idleUntil(() -> "您还未安装微信客户端".equals(app.toast()));

        // The newest order of the seeded account is the one just placed.
        JsonObject order = last(orders(AppTestSupport.PHONE));
        assertEquals("10", str(order, "orderState"));
        assertEquals("209.00", str(order, "price"));
        assertEquals("王小明", str(order.getAsJsonObject("contacts"), "name"));
        assertFalse("the pay order was asked for", str(order, "prepayId").isEmpty());
        // The paying dialog stays up because no payment client answers.
        assertTrue(app.shows("支付中,请稍候..."));

        // the user gives up waiting; the order is unpaid in the order list
        app.back();
        app.tap("我的");
        app.click(R.id.tv_order);
        app.idleUntil(() -> app.shows("上臂式电子血压计"));
        assertTrue(app.texts().containsAll(Arrays.asList("待付款", "实付款: ¥209.00", "去支付", "取消订单")));
    }

    @Test
    public void checkoutChecksTheDeliveryAndTheCount() {
        // an account without addresses (another test gives the seeded account one)
        app.backend().addAccount("13900000099", AppTestSupport.PASSWORD, "新用户");
        openShop("13900000099");
        // Counted first, so the end can prove the refused attempts placed no order.
        int ordersBefore = orders("13900000099").size();
        app.click(app.row("示例 上臂式电子血压计").findViewById(R.id.rb_pay));
        app.waitFor(GoodsOrderActivity.class);
        app.idleUntil(() -> app.shows("¥209.00"));
        app.idleFor(1000); // the checkout fetches the product again and redraws with it

        app.press(R.id.tv_pay);
        // Delivery is checked first: with no address, paying is refused.
        assertEquals("请选择地址", app.toast());

        choosePostal("客户自提");
        app.press(R.id.tv_pay);
        // Switching to self pickup with no point chosen is refused too.
        assertEquals("请选择自提点", app.toast());

        // a count above the stock (50, less what the other tests' orders took) is cut to the stock
        TextView count = app.view(R.id.asv_add).findViewById(R.id.et_content);
        // Typing 80, more than the stock, leaves the stock in the field.
        app.type(count, "80");
        int stock = Integer.parseInt(count.getText().toString());
        // Stock starts at 50; more than 45 means at most four copies were taken by orders from the
        // other tests.
        assertTrue(stock > 45 && stock <= 50);
        // For a stock of 48 the total is 48 × 199 + 10 = 9562, shown as "¥9562.00".
        assertEquals("¥" + (stock * 199 + 10) + ".00", text(R.id.tv_total_price));
        // Neither refused payment created an order.
        assertEquals(ordersBefore, orders("13900000099").size());
    }

    // ------------------------------------------------------------------ helpers

    /** Logs in and opens the shop tab, waiting for its products and its tags (two answers). */
    private void openShop() {
        openShop(AppTestSupport.PHONE);
    }

    private void openShop(String phone) {
        // Logs in with the shared password for whichever account is given.
        app.login(phone, AppTestSupport.PASSWORD);
        app.tap("商城");
        // Both the product list and the tag strip come from separate answers, so both are waited
        // for.
        app.idleUntil(() -> app.shows("示例 上臂式电子血压计") && app.shows("检测耗材"));
    }

    /** Fills the address form (type 0) and saves it, picking the picker's first district (北京市 北京市 东城区). */
    private void addAddress(String name, String phone, String address) {
        app.type(R.id.tv_name, name);
        app.type(R.id.tv_phone, phone);
        app.type(R.id.et_address, address);
        app.click(R.id.tv_address);
        app.tap("确定");
        // Saves right after the picker's first district is confirmed.
        app.click(R.id.rb_save);
    }

    private void choosePostal(String way) {
        // Opens the delivery picker and picks the given way.
        app.press(R.id.tv_postal);
        app.tap(way);
    }

    private String text(int id) {
        // The view under the id must be a TextView or the cast fails.
        return ((TextView) app.view(id)).getText().toString();
    }

    private JsonArray orders(String phone) {
        // The backend lists the account's orders as a JSON array, read fresh each call.
        return JsonParser.parseString(app.backend().orders(phone)).getAsJsonArray();
    }

    private static JsonObject last(JsonArray a) {
        // Takes the final entry; an empty array makes get throw IndexOutOfBoundsException.
        return a.get(a.size() - 1).getAsJsonObject();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // A missing or JSON-null key gives "", so a field not set reads as empty rather than null.
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
