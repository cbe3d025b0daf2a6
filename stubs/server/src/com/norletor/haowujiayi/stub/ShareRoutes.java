// Stand-in server for the share calls (a group buy's share card, mini-program code images), used by tests and the start command.
package com.norletor.haowujiayi.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

final class ShareRoutes {

    static void register(StubServer s) {
        s.route("api/ggpo/channeluser/appShareGroupbuying", ShareRoutes::groupShare);
        s.route("api/ggpo/channeluser/getWxaCodeImg", ShareRoutes::wxaCode);
    }

    /**
     * The share card of a running group buy ({itemGroupGgpoIdx, shopIdx}) for the user's own shop:
     * a title with the group price and the mini program's page of the group buy in that shop.
     */
    static Object groupShare(Store st, HttpExchange ex) throws IOException {
        Store.User u = st.needUser(ex);
        JsonObject body = Store.json(ex);
        String group = Store.str(body, "itemGroupGgpoIdx");
        String shop = Store.str(body, "shopIdx");
        if (u.shop == null || !u.shop.idx.equals(shop)) throw new Store.Fail(400, "店铺不存在");
        for (JsonElement e : st.seed.getAsJsonArray("products")) {
            JsonObject p = HomeRoutes.product(st, e.getAsJsonObject().get("itemOfficialIdx").getAsLong());
            if (!group.equals(Store.str(p, "itemGroupGgpoIdx"))) continue;
            if (p.get("groupEndTime").getAsLong() <= System.currentTimeMillis()) throw new Store.Fail(400, "拼团已结束");
            JsonObject share = new JsonObject();
            share.addProperty("title", "【拼团价¥" + String.format("%.2f", Integer.parseInt(Store.str(p, "groupBuyingPrice")) / 100.0) + "】" + Store.str(p, "cnName"));
            share.addProperty("path", "pages/group/detail?itemGroupGgpoIdx=" + group + "&shopIdx=" + shop);
            return share;
        }
        throw new Store.Fail(400, "拼团不存在");
    }

    /**
     * Makes the mini-program code of a page ({path}): a small PNG whose colour and size come from
     * the path, kept under files/ (its part name is the path) and answered as {imgUrl}.
     */
    static Object wxaCode(Store st, HttpExchange ex) throws IOException {
        st.needUser(ex);
        String path = Store.str(Store.json(ex), "path");
        if (path.isEmpty()) throw new Store.Fail(400, "缺少页面路径");
        int side = 24 + Math.floorMod(path.hashCode(), 24);
        BufferedImage img = new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(path.hashCode() & 0xffffff).getRGB();
        for (int x = 0; x < side; x++) {
            for (int y = 0; y < side; y++) img.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        Store.Part code = new Store.Part();
        code.name = path;
        code.filename = "wxacode_" + (st.files.size() + 1) + ".png";
        code.contentType = "image/png";
        code.data = out.toByteArray();
        st.files.put(code.filename, code);
        JsonObject answer = new JsonObject();
        answer.addProperty("imgUrl", st.baseUrl + "files/" + code.filename);
        return answer;
    }

    private ShareRoutes() {
    }
}
