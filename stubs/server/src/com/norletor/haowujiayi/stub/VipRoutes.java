// Stand-in server for the VIP levels (growth needed per level) and each user's figures and growth, used by tests and the start command.
package com.norletor.haowujiayi.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.util.Map;

/**
 * Seed keys: "levels" (each level with the growth value, deal amount in fen, invited members,
 * WeChat groups and score it takes; 0 = not required) and "growth" (user idx -> the user's deal
 * total, invited members, WeChat groups, score and growth value; zeros when absent). A user's
 * level is the highest whose growth value the user's growth reaches; the privilege ads of each
 * level are the "ads" entries "LEVEL_privilege" (served by HomeRoutes).
 */
final class VipRoutes {

    static void register(StubServer s) {
        s.route("api/ggpo/channeluser/queryUserLevel", (st, ex) -> {
            st.needUser(ex);
            return st.seed.getAsJsonArray("levels");
        });
        // Test-only: tel's figures change (deal, members, groups, score, growth), and so its level.
        s.route("stub/growth", VipRoutes::growth);
    }

    static JsonObject figures(Store st, Store.User u) {
        JsonObject all = st.seed.getAsJsonObject("growth");
        JsonObject f = new JsonObject();
        for (String key : new String[]{"totalDeal", "groupMemberNums", "wxChatGruopNums", "score", "growthValue"}) {
            JsonElement mine = all.has(u.idx) ? all.getAsJsonObject(u.idx).get(key) : null;
            f.addProperty(key, mine == null ? 0 : mine.getAsInt());
        }
        all.add(u.idx, f);
        return f;
    }

    static Object growth(Store st, HttpExchange ex) {
        Map<String, String> q = Store.query(ex);
        Store.User u = st.byPhone(q.getOrDefault("tel", ""));
        if (u == null) throw new Store.Fail(400, "该手机号未注册");
        JsonObject f = figures(st, u);
        for (String key : f.keySet().toArray(new String[0])) {
            if (q.containsKey(key)) f.addProperty(key, Integer.parseInt(q.get(key)));
        }
        int reached = -1;
        for (JsonElement e : st.seed.getAsJsonArray("levels")) {
            JsonObject level = e.getAsJsonObject();
            if (level.get("growthValue").getAsInt() <= f.get("growthValue").getAsInt()) {
                reached = Math.max(reached, level.get("level").getAsInt());
            }
        }
        u.userLevel = reached;
        return f;
    }

    private VipRoutes() {
    }
}
