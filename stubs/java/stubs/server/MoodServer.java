package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Stands in for the app's server (and for WeChat's web API under /sns): a plain HTTP server over
 * the in-memory {@link Store}. Replies are JSON {code, message, data}, success code 1000; the caller
 * is the "userId" header. Start: java -cp ... stubs.server.MoodServer [port] [data.json].
 */
public class MoodServer implements HttpHandler {

    static HttpServer server;
    final Store store;
    final Gson gson = new Gson();

    MoodServer(Store store) {
        this.store = store;
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 ? args[1] : null);
        System.out.println("MoodServer on http://127.0.0.1:" + port);
    }

    /** 0 = 任一空闲端口；返回绑定的端口 */
    public static int start(int port) throws IOException {
        return start(port, null);
    }

    public static synchronized int start(int port, String dataFile) throws IOException {
        Store store = new Store();
        if (dataFile != null) {
            store.load(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new MoodServer(store));
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = readAll(ex.getRequestBody());
        if (path.startsWith("/files/")) {
            byte[] file;
            synchronized (store) {
                file = store.files.get(path.substring(7));
            }
            if (file == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                String type = URLConnection.guessContentTypeFromName(path);
                send(ex, 200, type == null ? "application/octet-stream" : type, file);
            }
            return;
        }
        Map<String, String> p = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), p);
        }
        String header = ex.getRequestHeaders().getFirst("userId");
        long caller = header == null ? 0 : Long.parseLong(header);
        Object reply;
        try {
            synchronized (store) {
                reply = route(path, p, caller, body, contentType, ex.getRequestHeaders().getFirst("Host"));
            }
        } catch (RuntimeException e) {
            reply = fail(1010, "参数错误：" + e.getMessage());
        }
        if (reply == null) {
            send(ex, 404, "application/json", gson.toJson(fail(404, "没有这个接口：" + path)).getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        }
    }

    Object route(String path, Map<String, String> p, long caller, byte[] body, String contentType, String host) {
        Store s = store;
        switch (path) {
            // ---- 微信网页接口 ----
            case "/wx/user": {
                Store.WxUser w = new Store.WxUser();
                w.unionid = p.get("unionid");
                w.sex = num(p, "sex");
                w.nickname = p.get("nickname");
                w.headimgurl = p.get("headimgurl");
                w.code = p.get("code");
                s.addWxUser(w);
                return ok(w);
            }
            case "/wx/code": {
                // 用户在微信里同意授权：给这个 unionid 发一个一次性的授权码
                String code = "code_" + java.util.UUID.randomUUID();
                s.wxCodes.put(code, p.get("unionid"));
                return map("code", code);
            }
            // The appid, secret and grant_type parameters are ignored, whereas WeChat checks them
            // as well as the code.
            case "/sns/oauth2/access_token": {
                String code = p.get("code");
                if (code == null || code.isEmpty()) return map("errcode", 40029, "errmsg", "invalid code");
                // An unknown code is taken as the unionid itself, whereas WeChat rejects it with
                // 40029. Codes also stay usable here, whereas WeChat's codes are single-use and
                // short-lived.
                String unionId = s.wxCodes.getOrDefault(code, code);
                // This token never lapses, though the reply gives expires_in 7200 as WeChat does,
                // and no route here accepts the refresh_token.
                String token = "token_" + code;
                s.wxTokens.put(token, unionId);
                return map("access_token", token, "expires_in", 7200, "refresh_token", "refresh_" + code,
                        "openid", "o_" + unionId, "scope", "snsapi_userinfo", "unionid", unionId);
            }
            case "/sns/userinfo": {
                // The lang parameter is ignored, and the reply leaves out WeChat's province, city,
                // country and privilege fields.
                String unionId = s.wxTokens.get(p.get("access_token"));
                if (unionId == null) return map("errcode", 40001, "errmsg", "invalid credential");
                // openid 是这个应用里的用户 id，和 unionid 不同，须与 access_token 对应
                if (!("o_" + unionId).equals(p.get("openid"))) return map("errcode", 40003, "errmsg", "invalid openid");
                Store.WxUser w = s.wxUsers.get(unionId);
                return map("openid", "o_" + unionId, "unionid", unionId, "sex", w == null ? 0 : w.sex,
                        "nickname", w == null ? "微信用户" : w.nickname, "headimgurl", w == null ? "" : w.headimgurl);
            }
            // ---- 数据与配置 ----
            case "/api/admin/data":
                return ok(s.load(new String(body, StandardCharsets.UTF_8)));
            case "/api/init":
                return ok(map("configVo", s.config.get("configVo"), "initDataVo", s.config.get("initDataVo"),
                        "quitAdVo", s.config.get("quitAdVo")));
            // ---- 用户 ----
            case "/api/user/login": {
                Store.User u = s.userByUnionId(p.get("unionId"));
                if (u == null) return fail(1001, "新用户，请先选择性别");
                return ok(login(u));
            }
            case "/api/user/register": {
                Store.User u = s.userByUnionId(p.get("unionId"));
                if (u == null) {
                    u = new Store.User();
                    u.unionId = p.get("unionId");
                    Store.WxUser w = s.wxUsers.get(u.unionId);
                    s.addUser(u);
                    u.nick = w != null && w.nickname != null ? w.nickname : "用户" + u.userId;
                    u.face = w == null ? null : w.headimgurl;
                }
                u.sex = num(p, "sex");
                return ok(login(u));
            }
            case "/api/user/logout": {
                if (s.users.remove(caller) == null) return fail(1003, "用户不存在");
                s.circles.values().removeIf(c -> c.userId == caller);
                s.greetings.remove(caller);
                s.greetings.values().forEach(to -> to.remove(caller));
                return ok(null);
            }
            case "/api/user/edit": {
                Store.User u = s.users.get(caller);
                if (u == null) return fail(1003, "用户不存在");
                if (p.containsKey("nick")) u.nick = p.get("nick");
                if (p.containsKey("face")) u.face = p.get("face");
                if (p.containsKey("pro")) u.pro = p.get("pro");
                if (p.containsKey("city")) u.city = p.get("city");
                if (p.containsKey("occupation")) u.occupation = p.get("occupation");
                if (p.containsKey("motion")) u.motion = p.get("motion");
                if (p.containsKey("sex")) u.sex = num(p, "sex");
                if (p.containsKey("age")) u.age = num(p, "age");
                if (p.containsKey("height")) u.height = num(p, "height");
                if (p.containsKey("birth")) u.birth = Long.parseLong(p.get("birth"));
                return ok(u);
            }
            case "/api/user/greet": {
                Store.User me = s.users.get(caller);
                if (me == null) return fail(1003, "用户不存在");
                Set<Long> sent = s.greetings.computeIfAbsent(caller, k -> new HashSet<>());
                int before = sent.size();
                s.users.keySet().stream().filter(id -> id != caller).forEach(sent::add);
                if (sent.size() == before) return fail(1004, "暂时没有可以打招呼的人");
                me.greetState = 1;
                return ok(sent.size() - before);
            }
            case "/api/user/match": {
                long userId = Long.parseLong(p.get("userId"));
                List<Store.User> others = s.users.values().stream().filter(u -> u.userId != userId)
                        .collect(Collectors.toList());
                Collections.shuffle(others);
                return ok(others.subList(0, Math.min(num(p, "size"), others.size())));
            }
            // ---- 动态 ----
            case "/api/circle/list": {
                int moodType = num(p, "moodType"), type = num(p, "type");
                // type：动态类型（发布时的 type）；moodType：筛选框选的性别，0 为全部
                return ok(page(s.circles.values().stream()
                        .filter(c -> type == 0 || c.moodType == type)
                        .filter(c -> moodType == 0 || s.users.get(c.userId).sex == moodType)
                        .collect(Collectors.toList()), p, caller));
            }
            case "/api/circle/friend": {
                long userId = Long.parseLong(p.get("userId"));
                Set<Long> friends = new HashSet<>(s.greetings.getOrDefault(userId, Collections.emptySet()));
                s.greetings.forEach((from, to) -> {
                    if (to.contains(userId)) friends.add(from);
                });
                return ok(page(s.circles.values().stream().filter(c -> friends.contains(c.userId))
                        .collect(Collectors.toList()), p, caller));
            }
            case "/api/circle/detail": {
                Store.Circle c = s.circles.get(Long.parseLong(p.get("circleId")));
                return c == null ? fail(1005, "动态不存在") : ok(item(c, caller));
            }
            case "/api/circle/comments": {
                Store.Circle c = s.circles.get(Long.parseLong(p.get("circleId")));
                if (c == null) return fail(1005, "动态不存在");
                List<Store.Comment> list = new ArrayList<>(c.comments);
                list.sort((a, b) -> Long.compare(b.createTime, a.createTime));
                List<Object> out = new ArrayList<>();
                for (Store.Comment m : slice(list, p)) {
                    out.add(map("userVo", s.users.get(m.userId), "content", m.content,
                            "createTime", m.createTime, "createTimeStr", time(m.createTime)));
                }
                return ok(out);
            }
            case "/api/circle/comment": {
                Store.Circle c = s.circles.get(Long.parseLong(p.get("circleId")));
                if (c == null) return fail(1005, "动态不存在");
                Store.Comment m = new Store.Comment();
                m.userId = caller;
                m.toUserId = Long.parseLong(p.get("toUserId"));
                m.type = num(p, "type");
                m.content = p.get("content");
                m.createTime = now();
                c.comments.add(m);
                return ok(null);
            }
            case "/api/circle/like": {
                Store.Circle c = s.circles.get(Long.parseLong(p.get("circleId")));
                if (c == null) return fail(1005, "动态不存在");
                if (num(p, "type") == 1 ? !c.likers.add(caller) : !c.likers.remove(caller)) {
                    return fail(1006, num(p, "type") == 1 ? "已经点过赞了" : "还没有点赞");
                }
                return ok(map("likes", c.likers.size(), "hasLaud", c.likers.contains(caller)));
            }
            case "/api/circle/add": {
                if (!s.users.containsKey(caller)) return fail(1003, "用户不存在");
                Store.Circle c = new Store.Circle();
                c.id = s.newId();
                c.userId = caller;
                c.content = p.get("content");
                c.moodType = num(p, "type");
                c.createTime = now();
                c.resources = gson.fromJson(p.get("resources"), new TypeToken<List<JsonObject>>() {
                }.getType());
                s.circles.put(c.id, c);
                return ok(c.id);
            }
            case "/api/report": {
                Store.Report r = new Store.Report();
                r.fromUserId = caller;
                r.userId = Long.parseLong(p.get("userId"));
                r.type = num(p, "type");
                r.detail = p.get("detail");
                r.createTime = now();
                s.reports.add(r);
                return ok(s.reports.size());
            }
            case "/api/file/upload": {
                String name = upload(body, contentType);
                return name == null ? fail(1007, "没有收到文件") : ok("http://" + host + "/files/" + name);
            }
            case "/api/video/list": {
                List<Object> out = new ArrayList<>();
                for (JsonObject v : slice(s.videos, p)) out.add(map("videoVo", v));
                return ok(out);
            }
            default:
                return null;
        }
    }

    Map<String, Object> login(Store.User u) {
        return map("userVo", u, "switchVo", store.config.get("switchVo"), "freeze", u.freeze);
    }

    /** 新的在前，按 page（从 1 起）和 size 分页 */
    List<Object> page(List<Store.Circle> list, Map<String, String> p, long caller) {
        list.sort((a, b) -> Long.compare(b.id, a.id));
        return slice(list, p).stream().map(c -> item(c, caller)).collect(Collectors.toList());
    }

    <T> List<T> slice(List<T> list, Map<String, String> p) {
        int size = num(p, "size"), from = (Math.max(num(p, "page"), 1) - 1) * size;
        return from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(from + size, list.size()));
    }

    Map<String, Object> item(Store.Circle c, long caller) {
        Map<String, Object> vo = map("id", c.id, "likes", c.likers.size(), "comments", c.comments.size(),
                "createTime", c.createTime, "moodType", c.moodType, "hasLaud", c.likers.contains(caller),
                "content", c.content, "timeStr", time(c.createTime), "commentsStr", String.valueOf(c.comments.size()));
        return map("circleVo", vo, "userVo", store.users.get(c.userId), "circleResourceVos", c.resources);
    }

    /** 从 multipart 请求体里取出第一个文件，存下并返回文件名 */
    String upload(byte[] body, String contentType) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) return null;
        byte[] delim = ("--" + contentType.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0) return null;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int f = head.indexOf("filename=\"");
            if (f >= 0) {
                String fileName = head.substring(f + 10, head.indexOf('"', f + 10));
                int dot = fileName.lastIndexOf('.');
                String name = store.newId() + (dot >= 0 ? fileName.substring(dot) : "");
                store.files.put(name, Arrays.copyOfRange(body, headEnd + 4, next - 2));
                return name;
            }
            pos = next;
        }
        return null;
    }

    static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    static Map<String, Object> ok(Object data) {
        return map("code", 1000, "message", "成功", "data", data);
    }

    static Map<String, Object> fail(int code, String message) {
        return map("code", code, "message", message, "data", null);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static int num(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null || v.isEmpty() ? 0 : Integer.parseInt(v);
    }

    /** 同一毫秒里的两条也分出先后 */
    long lastTime;

    long now() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }
}
