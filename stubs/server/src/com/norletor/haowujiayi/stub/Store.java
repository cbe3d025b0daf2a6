// Stand-in server for the app's REST back end: the in-memory state and the request/answer helpers, used by tests and the start command.
package com.norletor.haowujiayi.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.Reader;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Store {

    /** Thrown by a route: the answer is {"code":code,"msg":msg,"data":null}. */
    public static class Fail extends RuntimeException {
        public final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static class User {
        public String idx;
        public String phone;
        public String password;
        public String token;
        public String inviteCode;
        public String referrer;
        public String nickname = "";
        public String headimgurl = "";
        public String sex = "0";
        public String birthday = "";
        public String province = "";
        public String city = "";
        public String area = "";
        public int userLevel = -1;
        public Shop shop;
    }

    /** The fields of the app's ShopOpenEntity. */
    public static class Shop {
        public String idx;
        public String name;
        public String image;
        public int auditStatus;
        public int status;
        public String whetherReceive;
        public String timeOpenAfter7Days;
        public String timeOpen;
        public String auditTime;
        public String auditType;
        public long applyTime;
        public long createTime;
        public long updateTime;
        public String userIdx;
        public String channelAccountidx;
        public String channelshoptemplateIdx;
        public String tempateVersion;
        public int version;
        public String shopLevel;
        public String shortInfo;
        public String wxNickName;
        public String openId;
        public String checked;
    }

    /** One part of a multipart body; also an uploaded file. */
    public static class Part {
        public String name;
        public String filename;
        public String contentType;
        public byte[] data;
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** The whole seed file, for the routes that read their own top-level keys. */
    public final JsonObject seed;
    public final List<User> users = new ArrayList<>();
    /** phone + ":" + type -> the last code of that type; phone -> the last code of any type. */
    public final Map<String, String> smsCodes = new HashMap<>();
    public final Map<String, String> lastSms = new HashMap<>();
    public final Map<String, Part> files = new HashMap<>();
    public final Random random = new Random();
    public String baseUrl;

    Store(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("users")) {
            users.add(GSON.fromJson(e, User.class));
        }
    }

    /** Reads the seed file: system property stub.seed, or stubs/server/seed.json, both relative to the project root. */
    static Store fromSeed() throws IOException {
        Path root = Path.of(System.getProperty("user.dir")).toAbsolutePath();
        for (Path p = root; p != null; p = p.getParent()) {
            if (Files.exists(p.resolve("stubs/server/seed.json"))) {
                root = p;
                break;
            }
        }
        Path seed = root.resolve(System.getProperty("stub.seed", "stubs/server/seed.json"));
        try (Reader r = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            return new Store(GSON.fromJson(r, JsonObject.class));
        }
    }

    public User byPhone(String phone) {
        for (User u : users) {
            if (u.phone.equals(phone)) return u;
        }
        return null;
    }

    public User byInviteCode(String code) {
        for (User u : users) {
            if (u.inviteCode.equalsIgnoreCase(code)) return u;
        }
        return null;
    }

    /** Every token given at a log-in, and its user: a user may be logged in on several devices. */
    public final Map<String, User> sessions = new HashMap<>();

    /** The user of the request's token header, or null. */
    public User userOf(HttpExchange ex) {
        String token = ex.getRequestHeaders().getFirst("token");
        return token == null ? null : sessions.get(token);
    }

    /** The user of the request's token header; without one the answer is code 401. */
    public User needUser(HttpExchange ex) {
        User u = userOf(ex);
        if (u == null) throw new Fail(401, "请重新登录");
        return u;
    }

    /** The path without its leading "/". */
    public static String path(HttpExchange ex) {
        String p = ex.getRequestURI().getPath();
        return p.startsWith("/") ? p.substring(1) : p;
    }

    /** For a route registered as "prefix/": the rest of the path after it (e.g. path parameters). */
    public static String tail(HttpExchange ex) {
        Object t = ex.getAttribute("tail");
        return t == null ? "" : (String) t;
    }

    public static Map<String, String> query(HttpExchange ex) {
        Map<String, String> params = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    /** The JSON body as an object (empty when there is no body). */
    public static JsonObject json(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject o = body.isBlank() ? null : GSON.fromJson(body, JsonObject.class);
        return o == null ? new JsonObject() : o;
    }

    /** A string member of a JSON object, "" when absent or null. */
    public static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The parts of a multipart/form-data body by name. */
    public static Map<String, Part> multipart(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
        if (!m.find()) throw new Fail(400, "请求格式错误");
        byte[] delim = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = ex.getRequestBody().readAllBytes();
        Map<String, Part> parts = new LinkedHashMap<>();
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length + 2; // skip the CRLF (or the closing "--")
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            Part part = new Part();
            for (String line : new String(body, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-type:")) part.contentType = line.substring(13).trim();
                if (lower.startsWith("content-disposition:")) {
                    part.name = attribute(line, "name");
                    part.filename = attribute(line, "filename");
                }
            }
            part.data = Arrays.copyOfRange(body, headEnd + 4, next - 2); // the part ends with CRLF
            parts.put(part.name, part);
            at = next;
        }
        return parts;
    }

    private static String attribute(String header, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(header);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] target, int from) {
        for (int i = Math.max(from, 0); i <= data.length - target.length; i++) {
            int j = 0;
            while (j < target.length && data[i + j] == target[j]) j++;
            if (j == target.length) return i;
        }
        return -1;
    }

    /** Writes the envelope {"code","msg","data"} with HTTP 200. */
    public static void send(HttpExchange ex, int code, String msg, Object data) throws IOException {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        envelope.add("data", GSON.toJsonTree(data));
        sendRaw(ex, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    /** Writes bytes as they are with HTTP 200 (files, images). */
    public static void sendRaw(HttpExchange ex, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        ex.getResponseBody().write(bytes);
    }

    /** The content type for a file name. */
    public static String contentType(String filename) {
        String t = filename == null ? null : URLConnection.guessContentTypeFromName(filename);
        return t != null ? t : "application/octet-stream";
    }
}
