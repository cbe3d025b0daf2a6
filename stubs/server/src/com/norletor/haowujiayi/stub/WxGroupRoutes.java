// Stand-in server for the WeChat-group calls (the user's groups paged, add a group, a new QR for an approved group, and the test-only review), used by tests and the start command.
package com.norletor.haowujiayi.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Seed key "wxGroups": [{idx, userIdx, wxGroupName, wxGroupRemark, wxGroupProveImage (an image
 * name or URL), wxGroupAuditStatus: 0 under review, 1 approved, 2 rejected}]; newest (last) first.
 */
final class WxGroupRoutes {

    private static final int PAGE = 10;

    static void register(StubServer s) {
        s.route("api/ggpo/channeluser/queryWXChatGroup", WxGroupRoutes::list);
        s.route("api/ggpo/channeluser/uploadWXChatGroup", WxGroupRoutes::create);
        s.route("api/ggpo/channeluser/uploadWXGroupInfo", WxGroupRoutes::newCode);
        // Test-only: the back office approves (1) or rejects (2) a user's group, by phone and group name.
        s.route("stub/wxgroup/audit", WxGroupRoutes::audit);
    }

    /** One page (10) of the user's groups, newest first, with their number. */
    static Object list(Store st, HttpExchange ex) throws IOException {
        Store.User u = st.needUser(ex);
        JsonObject body = Store.json(ex);
        int page = Math.max(1, body.has("page") ? body.get("page").getAsInt() : 1);
        List<JsonObject> mine = groupsOf(st, u);
        JsonArray records = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(mine.size(), page * PAGE); i++) {
            JsonObject g = mine.get(i).deepCopy();
            g.addProperty("wxGroupProveImage", HomeRoutes.imageUrl(st, Store.str(g, "wxGroupProveImage")));
            records.add(g);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total", mine.size());
        answer.add("records", records);
        return answer;
    }

    /** A new group of the user, under review; name and QR image are required. */
    static Object create(Store st, HttpExchange ex) throws IOException {
        Store.User u = st.needUser(ex);
        JsonObject body = Store.json(ex);
        if (Store.str(body, "wxGroupName").isBlank()) throw new Store.Fail(400, "请输入微信群名称");
        if (Store.str(body, "wxGroupProveImage").isBlank()) throw new Store.Fail(400, "请上传微信群二维码");
        JsonArray all = all(st);
        JsonObject g = new JsonObject();
        g.addProperty("idx", String.valueOf(all.size() + 1));
        g.addProperty("userIdx", u.idx);
        g.addProperty("wxGroupName", Store.str(body, "wxGroupName"));
        g.addProperty("wxGroupRemark", Store.str(body, "wxGroupRemark"));
        g.addProperty("wxGroupProveImage", Store.str(body, "wxGroupProveImage"));
        g.addProperty("wxGroupAuditStatus", 0);
        all.add(g);
        return g;
    }

    /** A new QR image for one of the user's approved groups. */
    static Object newCode(Store st, HttpExchange ex) throws IOException {
        Store.User u = st.needUser(ex);
        JsonObject body = Store.json(ex);
        String image = Store.str(body, "wxGroupProveImage");
        for (JsonObject g : groupsOf(st, u)) {
            if (Store.str(g, "idx").equals(Store.str(body, "idx"))) {
                if (g.get("wxGroupAuditStatus").getAsInt() != 1) throw new Store.Fail(400, "微信群未通过审核");
                if (image.isBlank()) throw new Store.Fail(400, "请上传微信群二维码");
                g.addProperty("wxGroupProveImage", image);
                return null;
            }
        }
        throw new Store.Fail(400, "微信群不存在");
    }

    static Object audit(Store st, HttpExchange ex) {
        Map<String, String> q = Store.query(ex);
        Store.User u = st.byPhone(q.getOrDefault("tel", ""));
        if (u == null) throw new Store.Fail(400, "用户不存在");
        for (JsonObject g : groupsOf(st, u)) {
            if (Store.str(g, "wxGroupName").equals(q.get("name"))) {
                g.addProperty("wxGroupAuditStatus", Integer.parseInt(q.getOrDefault("status", "1")));
                return g;
            }
        }
        throw new Store.Fail(400, "微信群不存在");
    }

    private static JsonArray all(Store st) {
        if (!st.seed.has("wxGroups")) st.seed.add("wxGroups", new JsonArray());
        return st.seed.getAsJsonArray("wxGroups");
    }

    /** The user's groups, newest first. */
    private static List<JsonObject> groupsOf(Store st, Store.User u) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : all(st)) {
            if (Store.str(e.getAsJsonObject(), "userIdx").equals(u.idx)) mine.add(0, e.getAsJsonObject());
        }
        return mine;
    }

    private WxGroupRoutes() {
    }
}
