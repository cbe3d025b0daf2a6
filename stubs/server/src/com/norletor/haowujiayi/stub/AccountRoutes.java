// Stand-in server for the account calls (SMS code, register, log in, reset password, user and shop info, upload), used by tests and the start command.
package com.norletor.haowujiayi.stub;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;

final class AccountRoutes {

    static void register(StubServer s) {
        s.route("api/channeluser/sms", AccountRoutes::sms);
        s.route("api/ggpo/channeluser/reg", AccountRoutes::reg);
        s.route("api/channeluser/login", AccountRoutes::login);
        s.route("api/channeluser/changePwdForCode", AccountRoutes::changePwd);
        s.route("api/channeluser/userInfo", AccountRoutes::userInfo);
        s.route("api/ggpo/channeluser/shopInfo", (st, ex) -> st.needUser(ex).shop);
        s.route("api/upload/upload", AccountRoutes::upload);
        s.route("files/", AccountRoutes::file);
        // Test-only: the last SMS code sent to a phone.
        s.route("stub/sms", AccountRoutes::lastSms);
    }

    /** type 0 = register (phone must be new), 1 = reset password (phone must be registered). */
    static Object sms(Store st, HttpExchange ex) {
        Map<String, String> q = Store.query(ex);
        String tel = q.getOrDefault("tel", "");
        String type = q.getOrDefault("type", "");
        if (tel.isEmpty()) throw new Store.Fail(400, "请输入手机号");
        boolean registered = st.byPhone(tel) != null;
        if (type.equals("0") && registered) throw new Store.Fail(400, "该手机号已注册");
        if (type.equals("1") && !registered) throw new Store.Fail(400, "该手机号未注册");
        if (!type.equals("0") && !type.equals("1")) throw new Store.Fail(400, "参数错误");
        String code = String.format("%06d", st.random.nextInt(1_000_000));
        st.smsCodes.put(tel + ":" + type, code);
        st.lastSms.put(tel, code);
        return "发送成功";
    }

    /** True when code is the last code of this type sent to the phone; the code is then used up. */
    private static boolean useSms(Store st, String tel, int type, String code) {
        boolean ok = !code.isEmpty() && code.equals(st.smsCodes.get(tel + ":" + type));
        if (ok) st.smsCodes.remove(tel + ":" + type);
        return ok;
    }

    static Object reg(Store st, HttpExchange ex) throws IOException {
        JsonObject body = Store.json(ex);
        String phone = Store.str(body, "loginId");
        String password = Store.str(body, "password");
        if (phone.isEmpty() || password.isEmpty()) throw new Store.Fail(400, "请输入手机号和密码");
        if (st.byPhone(phone) != null) throw new Store.Fail(400, "该手机号已注册");
        Store.User referrer = st.byInviteCode(Store.str(body, "referrer"));
        if (referrer == null) throw new Store.Fail(400, "邀请码不存在");
        if (!useSms(st, phone, 0, Store.str(body, "valifyCode"))) throw new Store.Fail(400, "验证码错误");
        Store.User u = new Store.User();
        u.idx = String.valueOf(st.users.size() + 1);
        u.phone = phone;
        u.password = password;
        u.nickname = phone;
        u.referrer = referrer.inviteCode;
        do {
            u.inviteCode = "HW" + String.format("%04d", st.random.nextInt(10_000));
        } while (st.byInviteCode(u.inviteCode) != null);
        st.users.add(u);
        return "注册成功";
    }

    static Object login(Store st, HttpExchange ex) throws IOException {
        JsonObject body = Store.json(ex);
        Store.User u = st.byPhone(Store.str(body, "loginId"));
        if (u == null || !u.password.equals(Store.str(body, "password"))) {
            throw new Store.Fail(400, "账号或密码错误");
        }
        u.token = UUID.randomUUID().toString().replace("-", "");
        st.sessions.put(u.token, u);
        return u.token;
    }

    static Object changePwd(Store st, HttpExchange ex) {
        Map<String, String> q = Store.query(ex);
        String tel = q.getOrDefault("tel", "");
        String password = q.getOrDefault("newpwd", "");
        Store.User u = st.byPhone(tel);
        if (u == null) throw new Store.Fail(400, "该手机号未注册");
        if (password.isEmpty()) throw new Store.Fail(400, "请输入新密码");
        if (!useSms(st, tel, 1, q.getOrDefault("code", ""))) throw new Store.Fail(400, "验证码错误");
        u.password = password;
        return "密码修改成功";
    }

    static Object userInfo(Store st, HttpExchange ex) {
        Store.User u = st.needUser(ex);
        JsonObject info = new JsonObject();
        info.addProperty("idx", u.idx);
        info.addProperty("tel", u.phone);
        info.addProperty("nickname", u.nickname);
        info.addProperty("headimgurl", u.headimgurl);
        info.addProperty("sex", u.sex);
        info.addProperty("birthday", u.birthday);
        info.addProperty("province", u.province);
        info.addProperty("city", u.city);
        info.addProperty("area", u.area);
        JsonObject ext = new JsonObject();
        ext.addProperty("userLevel", u.userLevel);
        ext.addProperty("userInviteCode", u.inviteCode);
        ext.addProperty("referrer", u.referrer);
        info.add("ggpoChanneluserExt", ext);
        return info;
    }

    /** Keeps the "file" part in memory; the answer is the URL where files/ serves it. */
    static Object upload(Store st, HttpExchange ex) throws IOException {
        Store.Part file = Store.multipart(ex).get("file");
        if (file == null || file.filename == null) throw new Store.Fail(400, "请选择文件");
        int dot = file.filename.lastIndexOf('.');
        String name = (st.files.size() + 1) + (dot < 0 ? "" : file.filename.substring(dot));
        file.contentType = Store.contentType(file.filename);
        st.files.put(name, file);
        return st.baseUrl + "files/" + name;
    }

    static Object file(Store st, HttpExchange ex) throws IOException {
        Store.Part file = st.files.get(Store.tail(ex));
        if (file == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            Store.sendRaw(ex, file.contentType, file.data);
        }
        return null;
    }

    static Object lastSms(Store st, HttpExchange ex) {
        String code = st.lastSms.get(Store.query(ex).getOrDefault("tel", ""));
        if (code == null) throw new Store.Fail(400, "未发送验证码");
        return code;
    }
}
