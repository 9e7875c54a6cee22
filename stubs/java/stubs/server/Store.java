package stubs.server;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for the app's server: its in-memory data (users, moods with pictures, comments, likes,
 * reports, greetings, uploaded files, videos, init data, WeChat profiles).
 */
public class Store {

    /** 用户，字段名即 app 的 UserVo */
    public static class User {
        long userId;
        /** transient：不随 userVo 发给 app，数据文件仍可读入 */
        transient String unionId;
        transient boolean freeze;
        String nick = "", face = "", pro = "", city = "", occupation = "", imId = "", motion = "";
        int sex, age, height, vip, greetState;
        long vipEndTime, birth;
        List<String> photoList = new ArrayList<>();
    }

    /** 动态 */
    public static class Circle {
        long id, userId, createTime;
        int moodType;
        String content;
        List<JsonObject> resources = new ArrayList<>();
        Set<Long> likers = new LinkedHashSet<>();
        List<Comment> comments = new ArrayList<>();
    }

    public static class Comment {
        long userId, toUserId, createTime;
        int type;
        String content;
    }

    public static class Report {
        long fromUserId, userId, createTime;
        int type;
        String detail;
    }

    /** 微信侧的用户资料 */
    public static class WxUser {
        String unionid, nickname, headimgurl, code;
        int sex;
    }

    /** 数据文件 / 数据请求的格式 */
    public static class Data {
        List<User> users;
        List<JsonObject> videos;
        List<WxUser> wxUsers;
        JsonObject config;
    }

    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<Long, Circle> circles = new LinkedHashMap<>();
    final List<Report> reports = new ArrayList<>();
    /** 打招呼：发起人 -> 对方 */
    final Map<Long, Set<Long>> greetings = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final List<JsonObject> videos = new ArrayList<>();
    final Map<String, WxUser> wxUsers = new HashMap<>();
    /** 授权码 -> unionid，access_token -> unionid */
    final Map<String, String> wxCodes = new HashMap<>();
    final Map<String, String> wxTokens = new HashMap<>();
    /** configVo, initDataVo, quitAdVo, switchVo */
    final JsonObject config = new JsonObject();
    long nextId = 1;

    public Store() {
        for (String key : new String[]{"configVo", "initDataVo", "quitAdVo", "switchVo"}) {
            config.add(key, new JsonObject());
        }
    }

    long newId() {
        return nextId++;
    }

    User userByUnionId(String unionId) {
        for (User u : users.values()) {
            if (u.unionId != null && u.unionId.equals(unionId)) return u;
        }
        return null;
    }

    User addUser(User u) {
        if (u.userId == 0) u.userId = newId();
        nextId = Math.max(nextId, u.userId + 1);
        if (u.imId == null) u.imId = "im" + u.userId;
        if (u.photoList == null) u.photoList = new ArrayList<>();
        users.put(u.userId, u);
        return u;
    }

    void addWxUser(WxUser w) {
        wxUsers.put(w.unionid, w);
        if (w.code != null) wxCodes.put(w.code, w.unionid);
    }

    /** 合并一份数据（数据文件或 /api/admin/data 请求） */
    String load(String json) {
        Data data = new GsonBuilder().excludeFieldsWithModifiers(Modifier.STATIC).create().fromJson(json, Data.class);
        if (data.users != null) data.users.forEach(this::addUser);
        if (data.videos != null) videos.addAll(data.videos);
        if (data.wxUsers != null) data.wxUsers.forEach(this::addWxUser);
        if (data.config != null) {
            for (Map.Entry<String, JsonElement> part : data.config.entrySet()) {
                JsonObject target = config.getAsJsonObject(part.getKey());
                if (target == null || !part.getValue().isJsonObject()) continue;
                part.getValue().getAsJsonObject().entrySet().forEach(e -> target.add(e.getKey(), e.getValue()));
            }
        }
        return users.size() + " users, " + videos.size() + " videos";
    }
}
