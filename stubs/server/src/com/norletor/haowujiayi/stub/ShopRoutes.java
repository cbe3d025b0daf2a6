// Stand-in server for the shop calls (apply to open, shop data, the shop's QR code, update the shop, bind WeChat) and the test-only ruling on an application, used by tests and the start command.
package com.norletor.haowujiayi.stub;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * The user's shop is Store.User.shop (shopInfo answers it, in AccountRoutes). A new application
 * is under review (audit status 0) until a test rules on it through stub/shop/audit.
 */
final class ShopRoutes {

    private static final long DAY = 24 * 3600_000L;

    static void register(StubServer s) {
        s.route("api/channeluser/applyShop", ShopRoutes::apply);
        s.route("api/channelprofile/queryShopData/", ShopRoutes::shopData);
        s.route("api/ggpo/channelshop/shopBarcode/", ShopRoutes::barcode);
        s.route("shopcode/", ShopRoutes::codeImage);
        s.route("api/channel/updateShopInfo", ShopRoutes::update);
        s.route("api/channeluser/wxRelatedxcxShop", ShopRoutes::bind);
        // Test-only: the back office rules on an application (status and, for a trial, its end).
        s.route("stub/shop/audit", ShopRoutes::audit);
    }

    static Object apply(Store st, HttpExchange ex) throws IOException {
        Store.User u = st.needUser(ex);
        JsonObject body = Store.json(ex);
        String name = Store.str(body, "name");
        String image = Store.str(body, "image");
        if (name.isEmpty() || image.isEmpty()) throw new Store.Fail(400, "请填写店铺名称和头像");
        if (u.shop != null) throw new Store.Fail(400, "您已申请过店铺");
        Store.Shop shop = new Store.Shop();
        shop.idx = "S" + u.idx;
        shop.userIdx = u.idx;
        shop.name = name;
        shop.image = image;
        shop.auditStatus = 0;
        shop.whetherReceive = "0";
        shop.applyTime = System.currentTimeMillis();
        shop.createTime = shop.applyTime;
        shop.updateTime = shop.applyTime;
        u.shop = shop;
        return null;
    }

    /**
     * The four tiles: the catalogue's products on sale, and over the last 7 days the shop's orders
     * (OrderRoutes), their buyers, and its visitors (the only visitors the server knows are the
     * buyers). Zero when there are no orders.
     */
    static Object shopData(Store st, HttpExchange ex) {
        Store.Shop shop = OrderRoutes.ownShop(st, ex, Store.tail(ex));
        long since = System.currentTimeMillis() - 7 * DAY;
        int orders = 0;
        Set<String> buyers = new HashSet<>();
        for (OrderRoutes.Order o : OrderRoutes.orders(st)) {
            if (o.shopIdx.equals(shop.idx) && o.createTime >= since) {
                orders++;
                buyers.add(o.address.get("phone"));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("itemOnSaleNum", st.seed.getAsJsonArray("products").size());
        data.addProperty("day7FlowNum", buyers.size());
        data.addProperty("day7MemberNum", buyers.size());
        data.addProperty("day7OrderNum", orders);
        return data;
    }

    /** The URL of the shop's QR code; a shop that has not passed its review has none. */
    static Object barcode(Store st, HttpExchange ex) {
        Store.Shop shop = OrderRoutes.ownShop(st, ex, Store.tail(ex));
        if (shop.auditStatus < 1) throw new Store.Fail(400, "店铺未通过审核");
        return st.baseUrl + "shopcode/" + shop.idx + ".png";
    }

    /** shopcode/IDX.png: a black and white grid drawn from the bits of the shop's page path. */
    static Object codeImage(Store st, HttpExchange ex) throws IOException {
        String idx = Store.tail(ex).replace(".png", "");
        byte[] bits = ("pages/index/index?shopIdx=" + idx).getBytes(StandardCharsets.UTF_8);
        int cells = 16, cell = 8;
        BufferedImage img = new BufferedImage(cells * cell, cells * cell, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < cells * cells; i++) {
            boolean dark = (bits[(i / 8) % bits.length] >> (i % 8) & 1) == 1;
            for (int x = 0; x < cell; x++) {
                for (int y = 0; y < cell; y++) {
                    img.setRGB(i % cells * cell + x, i / cells * cell + y, dark ? 0x000000 : 0xFFFFFF);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        Store.sendRaw(ex, "image/png", out.toByteArray());
        return null;
    }

    static Object update(Store st, HttpExchange ex) throws IOException {
        JsonObject body = Store.json(ex);
        Store.Shop shop = OrderRoutes.ownShop(st, ex, Store.str(body, "idx"));
        String name = Store.str(body, "name");
        String image = Store.str(body, "image");
        if (name.isEmpty() || image.isEmpty()) throw new Store.Fail(400, "请填写店铺名称和头像");
        shop.name = name;
        shop.image = image;
        shop.updateTime = System.currentTimeMillis();
        return null;
    }

    /** Binds the shop to the WeChat user; the answer is the text the app shows. */
    static Object bind(Store st, HttpExchange ex) throws IOException {
        JsonObject body = Store.json(ex);
        Store.Shop shop = OrderRoutes.ownShop(st, ex, Store.str(body, "channalshopIdx"));
        if (Store.str(body, "openid").isEmpty()) throw new Store.Fail(400, "微信授权失败");
        shop.openId = Store.str(body, "openid");
        shop.wxNickName = Store.str(body, "wxNickName");
        shop.whetherReceive = "1";
        return "绑定成功";
    }

    /**
     * tel, status (-1 failed, 1 or 2 trial, 3 frozen, 4 member) and, for a trial, end (epoch ms;
     * 7 days from now by default).
     */
    static Object audit(Store st, HttpExchange ex) {
        Map<String, String> q = Store.query(ex);
        Store.User u = st.byPhone(q.getOrDefault("tel", ""));
        if (u == null || u.shop == null) throw new Store.Fail(400, "店铺不存在");
        int status = Integer.parseInt(q.getOrDefault("status", ""));
        if (status < -1 || status > 4 || status == 0) throw new Store.Fail(400, "参数错误");
        long now = System.currentTimeMillis();
        u.shop.auditStatus = status;
        u.shop.auditTime = String.valueOf(now);
        if (status == 1 || status == 2) {
            u.shop.timeOpen = String.valueOf(now);
            u.shop.timeOpenAfter7Days = q.getOrDefault("end", String.valueOf(now + 7 * DAY));
        }
        return null;
    }
}
