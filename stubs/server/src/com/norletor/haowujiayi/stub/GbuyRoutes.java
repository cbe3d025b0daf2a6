// Stand-in server for the group-buy calls (a shop's group-buy records, one group buy's progress, one WeChat group's detail), used by tests and the start command.
package com.norletor.haowujiayi.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Seed key "groupBuys": a shop's group buys (idx "g" + product id, shopIdx, the product fields the
 * screens show: itemOfficialIdx, itemName, img, groupItemPrice, sellingPrice, marketPrice in fen,
 * groupValidityNum = people a group needs, itemXcxIdx), each with the WeChat "groups" promoting it
 * (openGidx, name, journal of members: userNickName, userImg, type browse / share / collage,
 * partakeDate in ms). Counts, success and times are worked out from the journals.
 */
final class GbuyRoutes {

    static void register(StubServer s) {
        s.route("api/ggpo/channeluser/getGropuBuyingInfo", GbuyRoutes::notes);
        s.route("api/ggpo/channeluser/getShopGroupBuyingDetail", GbuyRoutes::progress);
        s.route("api/ggpo/channeluser/getGroupBuyingItemDetailInfo", GbuyRoutes::detail);
        // Test-only: a customer in a WeChat group views, shares or joins the group buy.
        s.route("stub/gbuy/join", GbuyRoutes::join);
    }

    /** The records of the user's shop, newest first promotion first. */
    static Object notes(Store st, HttpExchange ex) throws IOException {
        String shopIdx = shopOf(st, ex, Store.json(ex));
        List<JsonObject> notes = new ArrayList<>();
        synchronized (st) {
            for (JsonElement e : groupBuys(st)) {
                JsonObject gb = e.getAsJsonObject();
                if (!shopIdx.equals(Store.str(gb, "shopIdx"))) continue;
                JsonObject note = spread(gb);
                note.add("itemGroupGgpo", item(st, gb));
                note.addProperty("sellingPrice", gb.get("sellingPrice").getAsLong());
                note.addProperty("marketPrice", gb.get("marketPrice").getAsLong());
                notes.add(note);
            }
        }
        notes.sort(Comparator.comparingLong((JsonObject n) -> n.get("firstGroupBuyingTime").getAsLong()).reversed());
        return notes;
    }

    /** One group buy of the shop with its groups, newest first. */
    static Object progress(Store st, HttpExchange ex) throws IOException {
        JsonObject body = Store.json(ex);
        synchronized (st) {
            JsonObject gb = groupBuy(st, shopOf(st, ex, body), Store.str(body, "itemGroupGgpoIdx"));
            JsonObject answer = spread(gb);
            answer.add("itemGroupGgpo", item(st, gb));
            List<JsonObject> groups = new ArrayList<>();
            for (JsonElement g : gb.getAsJsonArray("groups")) groups.add(group(gb, g.getAsJsonObject()));
            groups.sort(Comparator.comparingLong((JsonObject g) -> g.get("firstGroupBuyingTime").getAsLong()).reversed());
            answer.add("ggpoWxchatgroupList", Store.GSON.toJsonTree(groups));
            return answer;
        }
    }

    /** One WeChat group of a group buy: its counts and its journal, newest first. */
    static Object detail(Store st, HttpExchange ex) throws IOException {
        JsonObject body = Store.json(ex);
        synchronized (st) {
            JsonObject gb = groupBuy(st, shopOf(st, ex, body), Store.str(body, "itemGroupGgpoIdx"));
            JsonObject g = wxGroup(gb, Store.str(body, "openGidx"));
            JsonObject answer = new JsonObject();
            answer.add("itemGroupGgpo", item(st, gb));
            JsonArray groups = new JsonArray();
            groups.add(group(gb, g));
            answer.add("ggpoWxchatgroupList", groups);
            int collage = count(g, "collage");
            answer.addProperty("examineGroupBuyingAccount", count(g, "browse"));
            answer.addProperty("collageGroupBuyingAccount", collage);
            answer.addProperty("shareGroupBuyingAccount", count(g, "share"));
            answer.addProperty("insufficientNumber", Math.max(0, gb.get("groupValidityNum").getAsInt() - collage));
            List<JsonObject> journal = new ArrayList<>();
            for (JsonElement j : g.getAsJsonArray("journal")) journal.add(j.getAsJsonObject().deepCopy());
            journal.sort(Comparator.comparingLong((JsonObject j) -> j.get("partakeDate").getAsLong()).reversed());
            answer.add("groupBuyingJournalList", Store.GSON.toJsonTree(journal));
            return answer;
        }
    }

    /** stub/gbuy/join?openGidx=&user=&type=browse|share|collage: adds a member event now; gives the group. */
    static Object join(Store st, HttpExchange ex) {
        Map<String, String> q = Store.query(ex);
        synchronized (st) {
            for (JsonElement e : groupBuys(st)) {
                JsonObject gb = e.getAsJsonObject();
                for (JsonElement g : gb.getAsJsonArray("groups")) {
                    if (!q.getOrDefault("openGidx", "").equals(Store.str(g.getAsJsonObject(), "openGidx"))) continue;
                    JsonObject entry = new JsonObject();
                    entry.addProperty("userNickName", q.getOrDefault("user", ""));
                    entry.addProperty("userImg", "");
                    entry.addProperty("type", q.getOrDefault("type", "browse"));
                    entry.addProperty("partakeDate", System.currentTimeMillis());
                    g.getAsJsonObject().getAsJsonArray("journal").add(entry);
                    return group(gb, g.getAsJsonObject());
                }
            }
        }
        throw new Store.Fail(400, "微信群不存在");
    }

    /** The shop named in the body, which must be the signed-in user's. */
    private static String shopOf(Store st, HttpExchange ex, JsonObject body) {
        Store.User u = st.needUser(ex);
        String shopIdx = Store.str(body, "shopIdx");
        if (u.shop == null || !u.shop.idx.equals(shopIdx)) throw new Store.Fail(400, "店铺不存在");
        return shopIdx;
    }

    private static JsonArray groupBuys(Store st) {
        JsonElement e = st.seed.get("groupBuys");
        return e == null ? new JsonArray() : e.getAsJsonArray();
    }

    private static JsonObject groupBuy(Store st, String shopIdx, String idx) {
        for (JsonElement e : groupBuys(st)) {
            JsonObject gb = e.getAsJsonObject();
            if (idx.equals(Store.str(gb, "idx")) && shopIdx.equals(Store.str(gb, "shopIdx"))) return gb;
        }
        throw new Store.Fail(400, "拼团活动不存在");
    }

    private static JsonObject wxGroup(JsonObject gb, String openGidx) {
        for (JsonElement g : gb.getAsJsonArray("groups")) {
            if (openGidx.equals(Store.str(g.getAsJsonObject(), "openGidx"))) return g.getAsJsonObject();
        }
        throw new Store.Fail(400, "微信群不存在");
    }

    /** The group buy as GbuyGroupGgpoEntity. */
    private static JsonObject item(Store st, JsonObject gb) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"itemOfficialIdx", "itemName", "itemXcxIdx"}) item.add(key, gb.get(key));
        item.addProperty("groupItemPrice", String.valueOf(gb.get("groupItemPrice").getAsLong()));
        item.addProperty("groupValidityNum", gb.get("groupValidityNum").getAsInt());
        item.addProperty("whiteBackground", "{\"medium\":\"" + st.baseUrl + "img/" + Store.str(gb, "img") + ".png\"}");
        return item;
    }

    /** In how many groups the group buy was promoted, in how many it succeeded, and when first. */
    private static JsonObject spread(JsonObject gb) {
        int success = 0;
        long first = Long.MAX_VALUE;
        JsonArray groups = gb.getAsJsonArray("groups");
        for (JsonElement g : groups) {
            JsonObject group = group(gb, g.getAsJsonObject());
            if (group.get("scuccess").getAsBoolean()) success++;
            first = Math.min(first, group.get("firstGroupBuyingTime").getAsLong());
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("spreadAccount", groups.size());
        answer.addProperty("spreadSuccessAccount", success);
        if (groups.size() > 0) answer.addProperty("firstGroupBuyingTime", first);
        return answer;
    }

    /** A WeChat group as GgpoWxchatgroupEntity: it succeeds once enough members have joined. */
    private static JsonObject group(JsonObject gb, JsonObject g) {
        long first = Long.MAX_VALUE;
        for (JsonElement j : g.getAsJsonArray("journal")) first = Math.min(first, j.getAsJsonObject().get("partakeDate").getAsLong());
        JsonObject answer = new JsonObject();
        answer.add("openGidx", g.get("openGidx"));
        answer.add("name", g.get("name"));
        answer.addProperty("firstGroupBuyingTime", first);
        answer.addProperty("collageGroupBuyingAccount", count(g, "collage"));
        answer.addProperty("scuccess", count(g, "collage") >= gb.get("groupValidityNum").getAsInt());
        return answer;
    }

    private static int count(JsonObject g, String type) {
        int n = 0;
        for (JsonElement j : g.getAsJsonArray("journal")) {
            if (type.equals(Store.str(j.getAsJsonObject(), "type"))) n++;
        }
        return n;
    }
}
