// Stand-in server for the home catalogue calls (ads, hot products, themes, banners, categories, product query, market data, profit, placeholder images), used by tests and the start command.
package com.norletor.haowujiayi.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * Seed keys: "ads" (sign name -> ads: name, image, info, weight, themeOrBannerIdx, items = product
 * ids), "themes" and "banners" (idx -> product ids), "categories", "products" (ProductEntity fields
 * plus "img" = image name, "origin" = origin country name, and "market": coupon / seckill with
 * fromHours and toHours from now / group with price, num, count, fromHours, toHours). Image names
 * become URLs of img/NAME.png, a solid placeholder drawn from the name.
 */
final class HomeRoutes {

    private static final int THEME_PAGE = 6;
    private static final DateTimeFormatter SECKILL_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS").withZone(ZoneOffset.UTC);

    static void register(StubServer s) {
        s.route("api/ggpo/item/ad/adSource", HomeRoutes::adSource);
        s.route("api/ggpo/item/ad/adSourceInfo", HomeRoutes::adSourceInfo);
        s.route("api/shop/theme/api/channel/itemthem/themListItem/", (st, ex) -> listPage(st, ex, "themes"));
        s.route("api/ggpo/item/banner/bannerListItem/", (st, ex) -> listPage(st, ex, "banners"));
        s.route("api/item/cate/category", HomeRoutes::categories);
        s.route("api/ggpo/item/base/queryAll", HomeRoutes::queryAll);
        s.route("api/ggpo/item/base/queryItemProfit/", HomeRoutes::profit);
        s.route("api/ggpo/item/base/queryItemsMarketData", HomeRoutes::marketData);
        s.route("img/", HomeRoutes::image);
        // Test-only: the back office sets the ads of a sign name ({name, ads}); gives back the old ones.
        s.route("stub/ads", HomeRoutes::setAds);
    }

    /** The ads of a sign name, by weight, with the products of those that carry some. */
    static Object adSource(Store st, HttpExchange ex) throws IOException {
        String name = Store.str(Store.json(ex), "name");
        List<JsonObject> ads = new ArrayList<>();
        for (JsonElement e : array(st.seed.getAsJsonObject("ads"), name)) {
            List<Long> ids = new ArrayList<>();
            for (JsonElement id : array(e.getAsJsonObject(), "items")) ids.add(id.getAsLong());
            ads.add(ad(st, e.getAsJsonObject(), e.getAsJsonObject().has("items") ? ids : null));
        }
        ads.sort(Comparator.comparingInt(a -> a.get("weight").getAsInt()));
        return ads;
    }

    /**
     * The ads of a sign name with their products; with page and size, only the products of that
     * page (the ads' products taken in order; past the end, none).
     */
    static Object adSourceInfo(Store st, HttpExchange ex) throws IOException {
        JsonObject body = Store.json(ex);
        List<JsonObject> ads = new ArrayList<>();
        for (JsonElement e : array(st.seed.getAsJsonObject("ads"), Store.str(body, "name"))) {
            ads.add(e.getAsJsonObject());
        }
        ads.sort(Comparator.comparingInt(a -> a.get("weight").getAsInt()));
        int page = num(Store.str(body, "page"), 0);
        int size = num(Store.str(body, "size"), 10);
        int from = page > 0 ? (page - 1) * size : 0;
        int to = page > 0 ? from + size : Integer.MAX_VALUE;
        List<JsonObject> answer = new ArrayList<>();
        int at = 0;
        for (JsonObject seed : ads) {
            List<Long> ids = new ArrayList<>();
            for (JsonElement id : array(seed, "items")) {
                if (at >= from && at < to) ids.add(id.getAsLong());
                at++;
            }
            answer.add(ad(st, seed, ids));
        }
        return answer;
    }

    /** One page of a theme's or a banner's products: {retList:[{t:product}]}, empty past the end. */
    static Object listPage(Store st, HttpExchange ex, String key) throws IOException {
        int page = Math.max(num(Store.str(Store.json(ex), "page"), 1), 1);
        JsonArray ids = array(st.seed.getAsJsonObject(key), Store.tail(ex));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * THEME_PAGE; i < Math.min(ids.size(), page * THEME_PAGE); i++) {
            JsonObject row = new JsonObject();
            row.add("t", product(st, ids.get(i).getAsLong()));
            rows.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.add("retList", rows);
        return answer;
    }

    /** The categories of a level ({cateLevel}) or the children of one ({upIdx}). */
    static Object categories(Store st, HttpExchange ex) throws IOException {
        JsonObject body = Store.json(ex);
        String level = Store.str(body, "cateLevel");
        String up = Store.str(body, "upIdx");
        JsonArray answer = new JsonArray();
        for (JsonElement e : st.seed.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            if ((!level.isEmpty() && level.equals(Store.str(c, "cateLevel"))) || (!up.isEmpty() && up.equals(Store.str(c, "upIdx")))) {
                JsonObject copy = c.deepCopy();
                copy.addProperty("categoryImage", imageUrl(st, Store.str(c, "categoryImage")));
                answer.add(copy);
            }
        }
        return answer;
    }

    /**
     * The product query: by item id, category ids (a product's own or its parent category),
     * name or brand words; sorted by price or profit rate ("1" up, "-1" down); paged.
     */
    static Object queryAll(Store st, HttpExchange ex) throws IOException {
        JsonObject body = Store.json(ex);
        String itemId = Store.str(body, "itemidx");
        String words = Store.str(body, "itemBrandOrName").trim();
        Set<String> categories = new HashSet<>();
        for (JsonElement e : array(body, "itemCategoryIds")) {
            if (!e.isJsonNull()) categories.add(e.getAsString());
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : st.seed.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            if (!itemId.isEmpty() && !itemId.equals(Store.str(p, "itemOfficialIdx"))) continue;
            if (!categories.isEmpty() && !categories.contains(Store.str(p, "categoryIdx")) && !categories.contains(Store.str(p, "parentCategoryIdx"))) continue;
            if (!words.isEmpty() && !Store.str(p, "cnName").contains(words) && !Store.str(p, "brandName").contains(words)) continue;
            found.add(product(st, p.get("itemOfficialIdx").getAsLong()));
        }
        String priceOrder = Store.str(body, "priceOrder");
        String rateOrder = Store.str(body, "platformProfitRateOrder");
        if (!priceOrder.isEmpty()) {
            Comparator<JsonObject> byPrice = Comparator.comparingInt(p -> p.getAsJsonObject("itemPriceGgpo").get("retailPrice").getAsInt());
            found.sort(priceOrder.equals("-1") ? byPrice.reversed() : byPrice);
        } else if (!rateOrder.isEmpty()) {
            Comparator<JsonObject> byRate = Comparator.comparingDouble(p -> p.getAsJsonObject("itemPriceGgpo").get("userProfitRate").getAsDouble());
            found.sort(rateOrder.equals("-1") ? byRate.reversed() : byRate);
        }
        int page = Math.max(num(Store.str(body, "page"), 1), 1);
        int size = Math.max(num(Store.str(body, "size"), 10), 1);
        JsonObject answer = new JsonObject();
        answer.addProperty("total", String.valueOf(found.size()));
        answer.add("retList", Store.GSON.toJsonTree(found.subList(Math.min(found.size(), (page - 1) * size), Math.min(found.size(), page * size))));
        return answer;
    }

    /** What the shop owner earns on a product sold at its retail price and at its group price, in fen. */
    static Object profit(Store st, HttpExchange ex) {
        JsonObject p = seedProduct(st, num(Store.tail(ex), -1));
        if (p == null) throw new Store.Fail(400, "商品不存在");
        JsonObject price = p.getAsJsonObject("itemPriceGgpo");
        double rate = price.get("userProfitRate").getAsDouble();
        JsonObject group = market(p, "group");
        JsonObject answer = new JsonObject();
        answer.addProperty("userProfit", String.valueOf(Math.round(price.get("retailPrice").getAsInt() * rate)));
        answer.addProperty("groupProfit", String.valueOf(group == null ? 0 : Math.round(group.get("price").getAsInt() * rate)));
        return answer;
    }

    /** The coupons, seckills and group buys of the given products (all three lists always there). */
    static Object marketData(Store st, HttpExchange ex) throws IOException {
        JsonArray ids = Store.GSON.fromJson(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), JsonArray.class);
        JsonArray coupon = new JsonArray();
        JsonArray seckill = new JsonArray();
        JsonArray group = new JsonArray();
        for (JsonElement id : ids == null ? new JsonArray() : ids) {
            JsonObject p = seedProduct(st, id.getAsLong());
            if (p == null) continue;
            for (JsonElement c : array(p.getAsJsonObject("market"), "coupon")) {
                JsonObject entry = c.getAsJsonObject().deepCopy();
                entry.addProperty("itemXcxIdx", id.getAsLong());
                coupon.add(entry);
            }
            JsonObject s = market(p, "seckill");
            if (s != null) {
                JsonObject entry = new JsonObject();
                entry.addProperty("itemXcxIdx", id.getAsLong());
                entry.addProperty("seckillItemPrice", s.get("price").getAsInt());
                entry.addProperty("seckillItemNum", s.get("num").getAsInt());
                entry.addProperty("seckillBeginTime", SECKILL_TIME.format(Instant.ofEpochMilli(hoursFromNow(s, "fromHours"))));
                entry.addProperty("seckillEndTime", SECKILL_TIME.format(Instant.ofEpochMilli(hoursFromNow(s, "toHours"))));
                seckill.add(entry);
            }
            JsonObject g = market(p, "group");
            if (g != null) {
                JsonObject entry = new JsonObject();
                entry.addProperty("itemXcxIdx", id.getAsLong());
                entry.addProperty("groupItemPrice", g.get("price").getAsInt());
                group.add(entry);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("coupon", coupon);
        answer.add("seckill", seckill);
        answer.add("group", group);
        return answer;
    }

    static Object setAds(Store st, HttpExchange ex) throws IOException {
        JsonObject body = Store.json(ex);
        JsonObject ads = st.seed.getAsJsonObject("ads");
        JsonElement old = ads.get(Store.str(body, "name"));
        ads.add(Store.str(body, "name"), body.get("ads"));
        return old;
    }

    /** img/NAME.png: a small solid picture whose colour comes from the name. */
    static Object image(Store st, HttpExchange ex) throws IOException {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((Store.tail(ex).hashCode() & 0xff) / 255f, 0.35f, 0.9f);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) img.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        Store.sendRaw(ex, "image/png", out.toByteArray());
        return null;
    }

    /** An ad as the app reads it; with ids, carrying those products. */
    private static JsonObject ad(Store st, JsonObject seed, List<Long> ids) {
        JsonObject ad = new JsonObject();
        for (String key : new String[]{"name", "info", "themeOrBannerIdx"}) {
            ad.add(key, seed.get(key));
        }
        ad.addProperty("weight", seed.get("weight").getAsInt());
        ad.addProperty("image", imageUrl(st, Store.str(seed, "image")));
        if (ids != null) {
            JsonArray products = new JsonArray();
            for (Long id : ids) products.add(product(st, id));
            ad.add("itemBasicExtXcxes", products);
        }
        return ad;
    }

    /** A seed product as ProductEntity: image names turned into URLs, group buy times from now. */
    static JsonObject product(Store st, long id) {
        JsonObject seed = seedProduct(st, id);
        if (seed == null) throw new Store.Fail(400, "商品不存在");
        JsonObject p = seed.deepCopy();
        p.remove("market");
        p.remove("img");
        p.remove("origin");
        String url = imageUrl(st, Store.str(seed, "img"));
        String image = "{\"small\":\"" + url + "\",\"medium\":\"" + url + "\"}";
        p.addProperty("whiteBackground", image);
        p.addProperty("mainPush", image);
        p.addProperty("detailPage", "[" + imageUrl(st, Store.str(seed, "img") + "_d1") + "," + imageUrl(st, Store.str(seed, "img") + "_d2") + "]");
        JsonArray origins = new JsonArray();
        if (seed.has("origin")) {
            JsonObject origin = new JsonObject();
            origin.addProperty("originCnName", Store.str(seed, "origin"));
            origin.addProperty("originImage", "{\"small\":\"" + imageUrl(st, "origin_" + Store.str(seed, "origin")) + "\"}");
            origins.add(origin);
        }
        p.add("itemBasicOriginImageXcxes", origins);
        JsonObject group = market(seed, "group");
        p.addProperty("groupBuying", group != null);
        if (group != null) {
            int retail = seed.getAsJsonObject("itemPriceGgpo").get("retailPrice").getAsInt();
            p.addProperty("groupBuyingPrice", String.valueOf(group.get("price").getAsInt()));
            p.addProperty("economizeNumber", String.valueOf(retail - group.get("price").getAsInt()));
            p.addProperty("groupBeginTime", hoursFromNow(group, "fromHours"));
            p.addProperty("groupEndTime", hoursFromNow(group, "toHours"));
            p.addProperty("itemGroupGgpoIdx", "g" + id);
            p.addProperty("groupItemNum", group.get("num").getAsInt());
            p.addProperty("itemGroupBuyingCount", group.get("count").getAsInt());
        }
        return p;
    }

    private static JsonObject seedProduct(Store st, long id) {
        for (JsonElement e : st.seed.getAsJsonArray("products")) {
            if (e.getAsJsonObject().get("itemOfficialIdx").getAsLong() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject market(JsonObject product, String key) {
        JsonObject market = product.getAsJsonObject("market");
        return market == null || !market.has(key) ? null : market.getAsJsonObject(key);
    }

    private static long hoursFromNow(JsonObject o, String key) {
        return System.currentTimeMillis() + Math.round(o.get(key).getAsDouble() * 3_600_000);
    }

    /** An image name as a URL of this server; a full URL or "" as it is. */
    static String imageUrl(Store st, String name) {
        return name.isEmpty() || name.startsWith("http") ? name : st.baseUrl + "img/" + name + ".png";
    }

    private static JsonArray array(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static int num(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private HomeRoutes() {
    }
}
