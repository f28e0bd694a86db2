// Test code only. WeChat Pay is not on this machine, so the app's orders stay unpaid and the backend stand-in offers
// no way to pay one; a test that needs a paid order gets it here, as WeChat Pay's payment notice would leave it.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static standin.backend.BackendStandIn.Fail;
import static standin.backend.BackendStandIn.Req;
import static standin.backend.BackendStandIn.obj;
import static standin.backend.BackendStandIn.put;
import static standin.backend.State.num;
import static standin.backend.State.str;

public final class PaymentNotice {
    private PaymentNotice() {
    }

    /** The order (id or number) is paid; service packages start for their beneficiaries. Gives the order as JSON. */
    public static String pay(BackendStandIn backend, String orderId) {
        synchronized (backend.state) {
            return paid(backend, orderId).toString();
        }
    }

    /** One service package (product id of the shop) is ordered for the account and paid: gives the new package (JSON text). */
    public static String buyServicePackage(BackendStandIn backend, String phone, String productId) {
        synchronized (backend.state) {
            Req r = new Req();
            r.me = backend.state.findByPhone(phone);
            r.q.put("productId", productId);
            r.q.put("productCount", "1");
            r.q.put("source", "2");
            JsonObject order = paid(backend, str(backend.routes.createOrder(r), "id"));
            return order.getAsJsonArray("serviceLists").get(0).toString();
        }
    }

    private static JsonObject paid(BackendStandIn backend, String id) {
        State st = backend.state;
        JsonObject o = State.find(st.orders, "id", id);
        if (o == null) o = State.find(st.orders, "orderNo", id);
        if (o == null) throw new Fail("订单不存在");
        backend.routes.orderOut(o);
        if (!str(o, "orderState").equals("10")) throw new Fail("订单不是待付款状态");
        JsonObject p = st.persons.get(str(o, "personId"));
        int integral = num(o, "integral");
        if (integral > num(p, "integral")) throw new Fail("积分不足");
        if (integral > 0) st.addScore(p, -integral, "积分兑换");
        JsonObject prod = o.getAsJsonArray("products").get(0).getAsJsonObject();
        JsonObject g = backend.routes.product(str(prod, "productId"));
        put(o, "payState", "1", "payType", "1", "payTime", State.now(), "payNo", "PAY" + State.randomHex(8),
                "transactionId", "42" + State.randomHex(10), "orderState", str(g, "isVirtual").equals("1") ? "50" : "20");
        st.taskDone(str(p, "userId"), "6");
        if (!str(g, "serviceBagCode").isEmpty()) {
            JsonArray infos = new JsonArray();
            for (String pid : str(o, "personIds").split(",")) infos.add(newService(st, o, g, st.persons.get(pid)));
            o.add("serviceLists", infos);
        }
        st.addMessage(str(p, "userId"), "SYSTEM", "支付成功", "订单 " + str(o, "orderNo") + " 已支付 ¥" + str(o, "price"), null)
                .addProperty("appUrl", "app://orderDetail?orderid=" + str(o, "id"));
        return o;
    }

    private static JsonObject newService(State st, JsonObject order, JsonObject g, JsonObject p) {
        JsonObject conf = g.getAsJsonObject("serviceBagConf");
        JsonObject doctor = st.catalogueItem("doctors", "id", str(g, "doctorId"));
        JsonObject sv = obj("id", st.newId(), "code", "SV" + st.ids.get(), "orderNo", str(order, "orderNo"), "personId", str(p, "userId"),
                "productId", str(g, "id"), "productCode", str(g, "productCode"), "serviceBagCode", str(g, "serviceBagCode"),
                "state", "201", "createDate", State.now(), "createMillis", System.currentTimeMillis(), "doctorId", str(doctor, "id"),
                "serviceProviderName", str(doctor, "officeName"), "serviceBag", conf, "doctor", doctor);
        st.services.add(sv);
        st.addMessage(str(p, "userId"), "SERVICE_PACK", "服务包待激活", str(g, "productName") + " 已开通，请激活后开始服务", null)
                .addProperty("subType", "1");
        return sv;
    }
}
