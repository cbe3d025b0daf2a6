// Stand-in server for the shop's customer orders (order list by status, detail, logistics, the upgrade order) and the test-only calls that place and move orders, used by tests and the start command.
package com.norletor.haowujiayi.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Orders are placed by customers of a shop (test-only stub/order/place) from the seed products and
 * moved on by stub/order/move: 10 unpaid, 20 paid, 30 sent (with an express number), 40 received,
 * 50 refunded. Each product line earns the shop its userProfitRate of the price; the team leader
 * (the shop owner's referrer) earns GROUP_RATE of what was paid. An order's earning is pending
 * while paid or sent, credited once received, withdrawn after a withdrawal (EarnRoutes), and gone
 * when refunded. Products of one brand travel in one package (sub-order). Money is in fen.
 * Seed key "upgradeOrders": shop idx -> that shop's upgrade (shop-fee) order.
 */
final class OrderRoutes {

    static final double GROUP_RATE = 0.03;
    static final int PAGE = 10;

    /** An item of an order as the app reads it (OrderProductEntity). */
    static class Item {
        String orderNo;
        String subOrderNo;
        String itemName;
        String itemImage;
        String specification;
        int unitPrice;
        int buyNum;
        int saleFee;
        int realFee;
        Integer profitMoney;
        String supplyPrice;
        transient String brand;
    }

    static class Logistics {
        String dateTime;
        String remark;

        Logistics(long time, String remark) {
            this.dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
            this.remark = remark;
        }
    }

    static class Order {
        String orderNo;
        String shopIdx;
        int status = 10;
        long createTime;
        Long payTime;
        int freight;
        /** -1 none, 0 pending, 1 credited, 2 withdrawn. */
        int earnStatus = -1;
        List<Item> items = new ArrayList<>();
        Map<String, String> address = new LinkedHashMap<>();
        /** Sub-order number -> its logistics entries, oldest first. */
        Map<String, List<Logistics>> logistics = new LinkedHashMap<>();

        int saleFee() {
            int sum = 0;
            for (Item i : items) sum += i.saleFee;
            return sum;
        }

        int realFee() {
            return saleFee() + freight;
        }

        int userProfit() {
            int sum = 0;
            for (Item i : items) sum += i.profitMoney;
            return sum;
        }

        int groupProfit() {
            return (int) Math.round(realFee() * GROUP_RATE);
        }

        int count() {
            int sum = 0;
            for (Item i : items) sum += i.buyNum;
            return sum;
        }
    }

    private static final Map<Store, List<Order>> ORDERS = new WeakHashMap<>();

    static synchronized List<Order> orders(Store st) {
        return ORDERS.computeIfAbsent(st, k -> new ArrayList<>());
    }

    static void register(StubServer s) {
        s.route("api/ggpo/order/orderList/", OrderRoutes::list);
        s.route("api/channelorder/getOrderDetail/", OrderRoutes::detail);
        s.route("api/ggpo/order/viewLogistics/", OrderRoutes::logistics);
        s.route("api/ggpo/order/getGgpoUpgradeOrderByShopId/", OrderRoutes::upgradeOrder);
        // Test-only: a customer places an order in a shop, and it moves on.
        s.route("stub/order/place", OrderRoutes::place);
        s.route("stub/order/move", OrderRoutes::move);
        // Test-only: gives a user a shop (if none yet) in an audit status (4 = member).
        s.route("stub/shop", OrderRoutes::shop);
    }

    /** {shopIdx}/{status}, body {page, size}: {total, records} newest first; status -1 is all. */
    static Object list(Store st, HttpExchange ex) throws IOException {
        String[] path = Store.tail(ex).split("/");
        ownShop(st, ex, path[0]);
        int status = Integer.parseInt(path[1]);
        JsonObject body = Store.json(ex);
        int page = Math.max(body.has("page") ? body.get("page").getAsInt() : 1, 1);
        int size = body.has("size") ? body.get("size").getAsInt() : PAGE;
        List<Order> found = new ArrayList<>();
        for (Order o : orders(st)) {
            if (o.shopIdx.equals(path[0]) && (status == -1 || o.status == status)) found.add(o);
        }
        found.sort((a, b) -> Long.compare(b.createTime, a.createTime));
        List<JsonObject> records = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            records.add(content(found.get(i)));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total", found.size());
        answer.add("records", Store.GSON.toJsonTree(records));
        return answer;
    }

    /** {orderNo}: the order's detail (OrderDetailEntity). */
    static Object detail(Store st, HttpExchange ex) {
        st.needUser(ex);
        Order o = find(st, Store.tail(ex));
        JsonObject d = new JsonObject();
        d.addProperty("orderNo", o.orderNo);
        d.addProperty("orderStatus", String.valueOf(o.status));
        d.addProperty("orderProfit", o.earnStatus < 0 ? 0 : o.userProfit());
        d.addProperty("groupBuying", false);
        d.addProperty("payTime", o.payTime);
        d.addProperty("orderCreateTime", o.createTime);
        d.add("itemList", Store.GSON.toJsonTree(o.items));
        return d;
    }

    /** {subOrderNo}/{orderNo}: that package's logistics entries, oldest first. */
    static Object logistics(Store st, HttpExchange ex) {
        st.needUser(ex);
        String[] path = Store.tail(ex).split("/");
        Order o = find(st, path[1]);
        JsonObject answer = new JsonObject();
        answer.add("syncOrderLosisticsDatas", Store.GSON.toJsonTree(o.logistics.getOrDefault(path[0], new ArrayList<>())));
        return answer;
    }

    /** {shopIdx}: the shop's upgrade (shop-fee) order from the seed, or null. */
    static Object upgradeOrder(Store st, HttpExchange ex) {
        st.needUser(ex);
        JsonObject seed = st.seed.getAsJsonObject("upgradeOrders");
        JsonElement order = seed == null ? null : seed.get(Store.tail(ex));
        if (order == null) return null;
        JsonObject o = order.getAsJsonObject().deepCopy();
        o.addProperty("rechargeItemImg", st.baseUrl + "img/" + Store.str(o, "rechargeItemImg") + ".png");
        return o;
    }

    /**
     * tel = the shop owner's phone, items = productId:count,..., time = creation time in ms (now
     * if absent): places an unpaid order in that user's shop and gives back its number. Orders
     * under 99 yuan pay 10 yuan freight.
     */
    static Object place(Store st, HttpExchange ex) {
        Map<String, String> q = Store.query(ex);
        Store.User owner = st.byPhone(q.getOrDefault("tel", ""));
        if (owner == null || owner.shop == null) throw new Store.Fail(400, "该用户没有店铺");
        Order o = new Order();
        o.orderNo = "HW" + (100000 + orders(st).size() + 1);
        o.shopIdx = owner.shop.idx;
        o.createTime = time(q);
        o.address.put("realName", "李四");
        o.address.put("phone", "13900001111");
        o.address.put("address", "广东省深圳市南山区科技园1号");
        o.address.put("idNo", "440301199001011234");
        List<String> brands = new ArrayList<>();
        for (String line : q.getOrDefault("items", "").split(",")) {
            String[] idCount = line.split(":");
            JsonObject p = HomeRoutes.product(st, Long.parseLong(idCount[0]));
            JsonObject price = p.getAsJsonObject("itemPriceGgpo");
            Item i = new Item();
            i.brand = Store.str(p, "brandName");
            if (!brands.contains(i.brand)) brands.add(i.brand);
            i.orderNo = o.orderNo;
            i.subOrderNo = o.orderNo + "-" + (brands.indexOf(i.brand) + 1);
            i.itemName = Store.str(p, "cnName");
            i.itemImage = Store.GSON.fromJson(Store.str(p, "whiteBackground"), JsonObject.class).get("medium").getAsString();
            i.specification = p.getAsJsonArray("attributeXcxes").get(0).getAsJsonObject().get("attributeValue").getAsString();
            i.unitPrice = price.get("retailPrice").getAsInt();
            i.buyNum = idCount.length > 1 ? Integer.parseInt(idCount[1]) : 1;
            i.saleFee = i.unitPrice * i.buyNum;
            i.realFee = i.saleFee;
            int unitProfit = (int) Math.round(i.unitPrice * price.get("userProfitRate").getAsDouble());
            i.profitMoney = unitProfit * i.buyNum;
            i.supplyPrice = String.valueOf(i.unitPrice - unitProfit);
            o.items.add(i);
        }
        o.freight = o.saleFee() < 9900 ? 1000 : 0;
        orders(st).add(o);
        return o.orderNo;
    }

    /**
     * orderNo, to = 20 paid, 30 sent (express = its number), 40 received or 50 refunded, time =
     * when, in ms (now if absent). Each step needs the one before; a refund, a paid order whose
     * earning is not withdrawn.
     */
    static Object move(Store st, HttpExchange ex) {
        Map<String, String> q = Store.query(ex);
        Order o = find(st, q.getOrDefault("orderNo", ""));
        int to = Integer.parseInt(q.getOrDefault("to", "0"));
        long time = time(q);
        boolean ok = to == 50 ? o.status >= 20 && o.status <= 40 && o.earnStatus != 2 : to - o.status == 10 && to <= 40;
        if (!ok) throw new Store.Fail(400, "订单状态不允许");
        o.status = to;
        if (to == 20) {
            o.payTime = time;
            o.earnStatus = 0;
        } else if (to == 30) {
            for (Item i : o.items) {
                o.logistics.computeIfAbsent(i.subOrderNo, k -> new ArrayList<>(List.of(
                        new Logistics(time, "您的包裹已发货，快递单号：" + q.getOrDefault("express", "")))));
            }
        } else if (to == 40) {
            for (List<Logistics> entries : o.logistics.values()) entries.add(new Logistics(time, "您的包裹已签收"));
            o.earnStatus = 1;
        } else {
            o.earnStatus = -1;
        }
        return o.orderNo;
    }

    /** tel, auditStatus: the user's shop, made if the user has none, in that audit status. */
    static Object shop(Store st, HttpExchange ex) {
        Map<String, String> q = Store.query(ex);
        Store.User u = st.byPhone(q.getOrDefault("tel", ""));
        if (u == null) throw new Store.Fail(400, "该手机号未注册");
        if (u.shop == null) {
            u.shop = new Store.Shop();
            u.shop.idx = "S" + u.idx;
            u.shop.userIdx = u.idx;
            u.shop.name = u.phone + "的小店";
            u.shop.image = "";
            u.shop.createTime = System.currentTimeMillis();
        }
        u.shop.auditStatus = Integer.parseInt(q.getOrDefault("auditStatus", "4"));
        return u.shop;
    }

    /** The user's own shop when its idx is shopIdx; any other is refused. */
    static Store.Shop ownShop(Store st, HttpExchange ex, String shopIdx) {
        Store.Shop shop = st.needUser(ex).shop;
        if (shop == null || !shop.idx.equals(shopIdx)) throw new Store.Fail(403, "不是您的店铺");
        return shop;
    }

    /** The owner of a shop. */
    static Store.User owner(Store st, String shopIdx) {
        for (Store.User u : st.users) {
            if (u.shop != null && u.shop.idx.equals(shopIdx)) return u;
        }
        throw new Store.Fail(400, "店铺不存在");
    }

    /** An order as the list shows it (OrderContentEntity). */
    private static JsonObject content(Order o) {
        JsonObject c = new JsonObject();
        c.addProperty("orderNo", o.orderNo);
        c.addProperty("orderStatus", o.status);
        c.addProperty("totalNum", o.count());
        c.addProperty("orderSaleFee", o.saleFee());
        c.addProperty("orderDiscountFee", 0);
        c.addProperty("freight", o.freight);
        c.addProperty("orderRealFee", o.realFee());
        c.addProperty("createTime", o.createTime);
        c.add("orderAddress", Store.GSON.toJsonTree(o.address));
        c.add("orderItems", Store.GSON.toJsonTree(o.items));
        return c;
    }

    static Order find(Store st, String orderNo) {
        for (Order o : orders(st)) {
            if (o.orderNo.equals(orderNo)) return o;
        }
        throw new Store.Fail(400, "订单不存在");
    }

    private static long time(Map<String, String> q) {
        return q.containsKey("time") ? Long.parseLong(q.get("time")) : System.currentTimeMillis();
    }
}
