// Stand-in server for the shop fee (pay info making the upgrade order, the stand-in Alipay page) and the plan tab (level-up figures and goals), used by tests and the start command.
package com.norletor.haowujiayi.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * The shop fee is set here from the shop's audit status: 16800 fen (the trial offer) for a shop on
 * trial (1, 2), 66800 to renew a frozen shop (3); a member shop (4) or one not yet approved has
 * nothing to pay. Asking to pay makes the shop's upgrade order, unpaid (payStatus 1), under the seed
 * key "upgradeOrders" (shop idx -> order) that OrderRoutes serves. The pay page is the Alipay
 * stand-in: it only shows the order as unpaid. Only the test-only call stub/paid marks it paid
 * (payStatus 3) and makes the shop a member.
 */
final class PlanRoutes {

    static void register(StubServer s) {
        s.route("api/ggpo/order/appShopPayInfo", PlanRoutes::payInfo);
        s.route("alipay/pay", PlanRoutes::payPage);
        s.route("api/ggpo/channeluser/queryUserLevelUpData/", PlanRoutes::levelUpData);
        s.route("api/ggpo/channeluser/queryUserLevelUpConditions", PlanRoutes::levelUpConditions);
        // Test-only: Alipay's notice that the shop's (tel's) upgrade order is paid.
        s.route("stub/paid", PlanRoutes::paid);
    }

    static Object payInfo(Store st, HttpExchange ex) throws IOException {
        Store.User u = st.needUser(ex);
        JsonObject body = Store.json(ex);
        if (u.shop == null || !u.shop.idx.equals(Store.str(body, "shopIdx"))) throw new Store.Fail(400, "店铺不存在");
        if (!Store.str(body, "rechargeType").equals("2")) throw new Store.Fail(400, "暂不支持该支付方式");
        int fee;
        if (u.shop.auditStatus == 1 || u.shop.auditStatus == 2) {
            fee = 16800;
        } else if (u.shop.auditStatus == 3) {
            fee = 66800;
        } else if (u.shop.auditStatus == 4) {
            throw new Store.Fail(400, "店铺已是会员店铺");
        } else {
            throw new Store.Fail(400, "店铺尚未通过审核");
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", "U" + u.shop.idx + "-" + System.currentTimeMillis());
        order.addProperty("createTime", System.currentTimeMillis());
        order.addProperty("payTime", 0);
        order.addProperty("payStatus", 1);
        order.addProperty("rechargeItemImg", "shopfee");
        order.addProperty("rechargeItemName", fee == 16800 ? "会员店铺开通（试用特价）" : "会员店铺续费");
        order.addProperty("orderFee", fee);
        orders(st).add(u.shop.idx, order);
        JsonObject payInfo = new JsonObject();
        payInfo.addProperty("payinfo", st.baseUrl + "alipay/pay?orderNo=" + Store.str(order, "orderNo"));
        JsonObject answer = new JsonObject();
        answer.add("payInfo", payInfo);
        return answer;
    }

    /** The Alipay stand-in: a page showing the order and its amount, unpaid; nothing on it pays. */
    static Object payPage(Store st, HttpExchange ex) throws IOException {
        String orderNo = Store.query(ex).getOrDefault("orderNo", "");
        String state = "订单不存在";
        for (String shop : orders(st).keySet()) {
            JsonObject o = orders(st).getAsJsonObject(shop);
            if (Store.str(o, "orderNo").equals(orderNo)) {
                state = Store.str(o, "rechargeItemName") + " ¥" + o.get("orderFee").getAsInt() / 100 + " "
                        + (o.get("payStatus").getAsInt() == 3 ? "已支付" : "待支付");
            }
        }
        String html = "<html><body><h3>支付宝（替身）</h3><p>" + orderNo + "</p><p>" + state + "</p></body></html>";
        Store.sendRaw(ex, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        return null;
    }

    /** {shopIdx}: the figures of the shop's owner toward the next level. */
    static Object levelUpData(Store st, HttpExchange ex) {
        Store.User u = st.needUser(ex);
        if (u.shop == null || !u.shop.idx.equals(Store.tail(ex))) throw new Store.Fail(400, "店铺不存在");
        return VipRoutes.figures(st, u);
    }

    /** The goals of the level after the user's; none past the highest level. */
    static Object levelUpConditions(Store st, HttpExchange ex) {
        Store.User u = st.needUser(ex);
        for (JsonElement e : st.seed.getAsJsonArray("levels")) {
            if (e.getAsJsonObject().get("level").getAsInt() == u.userLevel + 1) return e;
        }
        throw new Store.Fail(400, "已是最高等级");
    }

    /** tel: the owner of the shop whose upgrade order Alipay reports paid. */
    static Object paid(Store st, HttpExchange ex) {
        Store.User u = st.byPhone(Store.query(ex).getOrDefault("tel", ""));
        JsonElement order = u == null || u.shop == null ? null : orders(st).get(u.shop.idx);
        if (order == null) throw new Store.Fail(400, "订单不存在");
        order.getAsJsonObject().addProperty("payStatus", 3);
        order.getAsJsonObject().addProperty("payTime", System.currentTimeMillis());
        u.shop.auditStatus = 4;
        return order;
    }

    private static JsonObject orders(Store st) {
        if (!st.seed.has("upgradeOrders")) st.seed.add("upgradeOrders", new JsonObject());
        return st.seed.getAsJsonObject("upgradeOrders");
    }

    private PlanRoutes() {
    }
}
