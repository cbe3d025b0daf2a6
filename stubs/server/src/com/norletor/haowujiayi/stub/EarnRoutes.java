// Stand-in server for the earnings and withdrawals (income summary, earnings by status and their orders for the shop and the team, withdraw account, withdrawing, withdraw records), used by tests and the start command.
package com.norletor.haowujiayi.stub;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;

/**
 * Earnings come from the orders of OrderRoutes: a shop earns each order's user profit, the team
 * leader (the referrer of the shop's owner) its group profit. Earning statuses: 1 credited,
 * 0 pending, 2 withdrawn. Withdrawing takes the shop's whole credited balance; it needs a withdraw
 * account and a member shop (audit status 4).
 */
final class EarnRoutes {

    /** A withdraw account by user idx; the withdrawals (amount in fen) by shop idx. */
    private static class State {
        final Map<String, JsonObject> accounts = new HashMap<>();
        final Map<String, List<Integer>> draws = new HashMap<>();
    }

    private static final Map<Store, State> STATES = new WeakHashMap<>();

    private static synchronized State state(Store st) {
        return STATES.computeIfAbsent(st, k -> new State());
    }

    static void register(StubServer s) {
        s.route("api/ggpo/assertorder/queryIncome/", EarnRoutes::income);
        s.route("api/ggpo/order/shopOrderDetail/", (st, ex) -> byStatus(shopOrders(st, ex, Store.tail(ex)), o -> o.userProfit(), o -> o.earnStatus));
        s.route("api/ggpo/assertorder/drawMoney/", (st, ex) -> String.valueOf(sum(shopOrders(st, ex, Store.tail(ex)), 1)));
        s.route("api/ggpo/assertorder/groupProfit", EarnRoutes::groupProfit);
        s.route("api/ggpo/assertorder/groupOrderDetail", (st, ex) -> byStatus(teamOrders(st, ex), o -> o.groupProfit(), EarnRoutes::groupStatus));
        s.route("api/ggpo/assertorder/shopProfitOrder/", EarnRoutes::shopProfitOrders);
        s.route("api/ggpo/assertorder/groupProfitOrder/", EarnRoutes::groupProfitOrders);
        s.route("api/channeluser/drawInfo", (st, ex) -> state(st).accounts.get(st.needUser(ex).idx));
        s.route("api/channeluser/adddrawInfo", EarnRoutes::saveAccount);
        s.route("api/channelasset/queryDraw/", EarnRoutes::drawTotal);
        s.route("api/ggpo/assertorder/drawApply/", EarnRoutes::apply);
    }

    /** {shopIdx}: the deal total and the shop's earnings, all in fen as strings. */
    static Object income(Store st, HttpExchange ex) {
        List<OrderRoutes.Order> orders = shopOrders(st, ex, Store.tail(ex));
        int deal = 0;
        for (OrderRoutes.Order o : orders) {
            if (o.earnStatus >= 0) deal += o.realFee();
        }
        Map<String, String> answer = new HashMap<>();
        answer.put("totalDeal", String.valueOf(deal));
        answer.put("aleadyAccount", String.valueOf(sum(orders, 1) + sum(orders, 2)));
        answer.put("waitingAccount", String.valueOf(sum(orders, 0)));
        answer.put("userTotalIncome", String.valueOf(sum(orders, 0) + sum(orders, 1) + sum(orders, 2)));
        return answer;
    }

    /** The team's commission: totalDeal = its group profit of every paid, unrefunded order. */
    static Object groupProfit(Store st, HttpExchange ex) {
        int total = 0;
        for (OrderRoutes.Order o : teamOrders(st, ex)) {
            if (o.earnStatus >= 0) total += o.groupProfit();
        }
        Map<String, String> answer = new HashMap<>();
        answer.put("totalDeal", String.valueOf(total));
        return answer;
    }

    /** {shopIdx}/{status}, body {page}: the shop's orders of that earning status, newest first. */
    static Object shopProfitOrders(Store st, HttpExchange ex) throws IOException {
        String[] path = Store.tail(ex).split("/");
        int status = Integer.parseInt(path[1]);
        List<Object> records = new ArrayList<>();
        for (OrderRoutes.Order o : page(ex, shopOrders(st, ex, path[0]), o -> o.earnStatus == status)) {
            records.add(orderSub(o));
        }
        return Map.of("records", records);
    }

    /** {status}, body {page}: the team's orders of that earning status, each with its shop. */
    static Object groupProfitOrders(Store st, HttpExchange ex) throws IOException {
        int status = Integer.parseInt(Store.tail(ex));
        List<Object> records = new ArrayList<>();
        for (OrderRoutes.Order o : page(ex, teamOrders(st, ex), o -> groupStatus(o) == status)) {
            Store.Shop shop = OrderRoutes.owner(st, o.shopIdx).shop;
            Map<String, Object> record = new HashMap<>();
            record.put("shopName", shop.name);
            record.put("shopImage", shop.image);
            record.put("orderSub", orderSub(o));
            records.add(record);
        }
        return Map.of("records", records);
    }

    /** Saves the user's withdraw account (an update when one exists); card and ID numbers without spaces. */
    static Object saveAccount(Store st, HttpExchange ex) throws IOException {
        Store.User u = st.needUser(ex);
        JsonObject body = Store.json(ex);
        JsonObject account = new JsonObject();
        account.addProperty("idx", "A" + u.idx);
        for (String key : new String[]{"cardholderName", "idNumber", "cardNumber", "bank", "branch", "phone"}) {
            if (Store.str(body, key).isBlank()) throw new Store.Fail(400, "请填写完整的提现账户");
            account.addProperty(key, Store.str(body, key));
        }
        account.addProperty("idNumber", Store.str(body, "idNumber").replace(" ", ""));
        account.addProperty("cardNumber", Store.str(body, "cardNumber").replace(" ", ""));
        state(st).accounts.put(u.idx, account);
        return "保存成功";
    }

    /** {shopIdx}: the number of withdrawals and their sum in fen. */
    static Object drawTotal(Store st, HttpExchange ex) {
        Store.Shop shop = OrderRoutes.ownShop(st, ex, Store.tail(ex));
        List<Integer> draws = state(st).draws.getOrDefault(shop.idx, List.of());
        int money = 0;
        for (int d : draws) money += d;
        Map<String, Object> answer = new HashMap<>();
        answer.put("total", draws.size());
        answer.put("totalMoney", String.valueOf(money));
        return answer;
    }

    /** {shopIdx}, body {remark}: withdraws the whole credited balance. */
    static Object apply(Store st, HttpExchange ex) {
        Store.Shop shop = OrderRoutes.ownShop(st, ex, Store.tail(ex));
        if (!state(st).accounts.containsKey(st.needUser(ex).idx)) throw new Store.Fail(400, "请先设置提现账户");
        if (shop.auditStatus != 4) throw new Store.Fail(400, "成为正式店主才可以提现");
        List<OrderRoutes.Order> orders = shopOrders(st, ex, shop.idx);
        int money = sum(orders, 1);
        if (money <= 0) throw new Store.Fail(400, "没有可提现的余额");
        for (OrderRoutes.Order o : orders) {
            if (o.earnStatus == 1) o.earnStatus = 2;
        }
        state(st).draws.computeIfAbsent(shop.idx, k -> new ArrayList<>()).add(money);
        return null;
    }

    /** The team's side of an order: a shop's withdrawal leaves the team's commission credited. */
    private static int groupStatus(OrderRoutes.Order o) {
        return o.earnStatus == 2 ? 1 : o.earnStatus;
    }

    /** Per earning status, the number of orders and the earning, as strings. */
    private static Object byStatus(List<OrderRoutes.Order> orders, ToIntFunction<OrderRoutes.Order> profit, ToIntFunction<OrderRoutes.Order> status) {
        int[] num = new int[3];
        int[] money = new int[3];
        for (OrderRoutes.Order o : orders) {
            int s = status.applyAsInt(o);
            if (s < 0) continue;
            num[s]++;
            money[s] += profit.applyAsInt(o);
        }
        Map<String, String> answer = new HashMap<>();
        answer.put("hasProfitNum", String.valueOf(num[1]));
        answer.put("hasProfitMoney", String.valueOf(money[1]));
        answer.put("notProfitNum", String.valueOf(num[0]));
        answer.put("notProfitMoney", String.valueOf(money[0]));
        answer.put("hasDrawNum", String.valueOf(num[2]));
        answer.put("hasDrawMoney", String.valueOf(money[2]));
        return answer;
    }

    /** The shop's earning of its orders in one earning status. */
    private static int sum(List<OrderRoutes.Order> orders, int status) {
        int sum = 0;
        for (OrderRoutes.Order o : orders) {
            if (o.earnStatus == status) sum += o.userProfit();
        }
        return sum;
    }

    private static List<OrderRoutes.Order> shopOrders(Store st, HttpExchange ex, String shopIdx) {
        Store.Shop shop = OrderRoutes.ownShop(st, ex, shopIdx);
        List<OrderRoutes.Order> found = new ArrayList<>();
        for (OrderRoutes.Order o : OrderRoutes.orders(st)) {
            if (o.shopIdx.equals(shop.idx)) found.add(o);
        }
        return found;
    }

    /** The orders of the shops whose owners the user invited. */
    private static List<OrderRoutes.Order> teamOrders(Store st, HttpExchange ex) {
        Store.User u = st.needUser(ex);
        List<OrderRoutes.Order> found = new ArrayList<>();
        for (OrderRoutes.Order o : OrderRoutes.orders(st)) {
            if (u.inviteCode.equalsIgnoreCase(OrderRoutes.owner(st, o.shopIdx).referrer)) found.add(o);
        }
        return found;
    }

    /** One page (body {page}, 10 a page) of the orders that match, newest first. */
    private static List<OrderRoutes.Order> page(HttpExchange ex, List<OrderRoutes.Order> orders, Predicate<OrderRoutes.Order> match) throws IOException {
        JsonObject body = Store.json(ex);
        int page = Math.max(body.has("page") ? body.get("page").getAsInt() : 1, 1);
        List<OrderRoutes.Order> found = new ArrayList<>();
        for (OrderRoutes.Order o : orders) {
            if (match.test(o)) found.add(o);
        }
        found.sort((a, b) -> Long.compare(b.createTime, a.createTime));
        return found.subList(Math.min(found.size(), (page - 1) * OrderRoutes.PAGE), Math.min(found.size(), page * OrderRoutes.PAGE));
    }

    /** An order as the earning lists show it (EarnDetailOrderSubEntity). */
    private static Map<String, Object> orderSub(OrderRoutes.Order o) {
        Map<String, Object> sub = new HashMap<>();
        sub.put("orderNo", o.orderNo);
        sub.put("createTime", o.createTime);
        sub.put("orderRealFee", o.realFee());
        sub.put("userProfitMoney", o.userProfit());
        sub.put("groupProfitMoney", o.groupProfit());
        sub.put("orderItemList", o.items);
        return sub;
    }
}
