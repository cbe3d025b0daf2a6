// Stand-in server for the mine-tab calls (update the profile, invite figures and invited people, pending profit), used by tests and the start command.
package com.norletor.haowujiayi.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Seed key "mine": {inviteReward (fen, earned for each invited user who opened a shop)}. The shop
 * income, group profit and withdrawable money are EarnRoutes'.
 */
final class MineRoutes {

    private static final int PAGE = 10;
    private static final String[] PROFILE = {"sex", "birthday", "province", "city", "area", "headimgurl"};

    static void register(StubServer s) {
        s.route("api/ggpo/channeluser/updateUserInfo", MineRoutes::updateUserInfo);
        s.route("api/ggpo/channeluser/queryGroupInfo", MineRoutes::inviteFigures);
        s.route("api/ggpo/channeluser/queryGroupMember/", MineRoutes::invitees);
        // {shopIdx}: the shop's earnings not yet credited, as the shop income counts them.
        s.route("api/channelasset/queryDrawOrderProfit/", (st, ex) -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("waittingMoney", ((Map<?, ?>) EarnRoutes.income(st, ex)).get("waitingAccount").toString());
            return answer;
        });
    }

    /** Saves the profile fields present in the body. */
    static Object updateUserInfo(Store st, HttpExchange ex) throws IOException {
        Store.User u = st.needUser(ex);
        JsonObject body = Store.json(ex);
        for (String key : PROFILE) {
            if (!body.has(key)) continue;
            String value = Store.str(body, key);
            switch (key) {
                case "sex": u.sex = value; break;
                case "birthday": u.birthday = value; break;
                case "province": u.province = value; break;
                case "city": u.city = value; break;
                case "area": u.area = value; break;
                default: u.headimgurl = value;
            }
        }
        return null;
    }

    /** How many people the user invited, and the reward for those who opened a shop. */
    static Object inviteFigures(Store st, HttpExchange ex) {
        Store.User u = st.needUser(ex);
        List<Store.User> invited = invitees(st, u, null);
        JsonObject answer = new JsonObject();
        answer.addProperty("number", String.valueOf(invited.size()));
        answer.addProperty("invitationToReturn", String.valueOf(invitees(st, u, true).size() * mine(st).get("inviteReward").getAsLong()));
        return answer;
    }

    /** One page of the invited people: status 1 = opened a shop, 0 = not yet. */
    static Object invitees(Store st, HttpExchange ex) throws IOException {
        Store.User u = st.needUser(ex);
        JsonObject body = Store.json(ex);
        int page = Math.max(1, body.has("page") ? body.get("page").getAsInt() : 1);
        List<Store.User> found = invitees(st, u, Store.tail(ex).equals("1"));
        JsonArray records = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(found.size(), page * PAGE); i++) {
            JsonObject row = new JsonObject();
            row.addProperty("nickname", found.get(i).nickname);
            row.addProperty("tel", found.get(i).phone);
            records.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total", found.size());
        answer.add("records", records);
        return answer;
    }

    /** The users invited by u; with opened, only those who have (or have not) opened a shop. */
    private static List<Store.User> invitees(Store st, Store.User u, Boolean opened) {
        List<Store.User> found = new ArrayList<>();
        for (Store.User other : st.users) {
            if (!u.inviteCode.equalsIgnoreCase(other.referrer == null ? "" : other.referrer)) continue;
            boolean open = other.shop != null && other.shop.auditStatus >= 1;
            if (opened == null || opened == open) found.add(other);
        }
        return found;
    }

    private static JsonObject mine(Store st) {
        return st.seed.getAsJsonObject("mine");
    }

    private MineRoutes() {
    }
}
