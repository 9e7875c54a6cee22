/*
 * Static store over one private SharedPreferences file. Login and init replies are kept as Gson
 * JSON strings, alongside a first-launch date, a teenager date and a greet flag. init must run
 * before any other call, because prefs() reads the static context it sets. Each getter reads and
 * parses anew, so returned objects are fresh instances and changes persist only through the save
 * methods.
 */
package app.base.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dasc.base_self_innovate.model.InitResponse;
import com.dasc.base_self_innovate.model.LoginResponse;
import com.google.gson.Gson;

import lib.base.common.util.DateUtils;

/**
 * 应用保存的状态：登录信息、初始化数据、日期（SharedPreferences，Gson 转 JSON）
 */
public class AppContext {

    private static final String PREFS = "app_context";
    private static final String KEY_LOGIN = "login_response";
    private static final String KEY_INIT = "init_response";
    private static final String KEY_SAVED_DATE = "saved_date";
    private static final String KEY_TEENAGER_DATE = "teenager_date";
    private static final String KEY_GREET_SHOWN = "greet_shown";

    private static final Gson GSON = new Gson();
    private static Context context;

    public static void init(Context ctx) {
        // Keeping the application context rather than the caller's means no activity is held in
        // this static field.
        context = ctx.getApplicationContext();
        // 第一次启动时保存当天日期
        if (!prefs().contains(KEY_SAVED_DATE)) {
            // apply() writes in the background. Because of the contains check, later launches keep
            // the first stored value.
            prefs().edit().putString(KEY_SAVED_DATE, DateUtils.formatDate(System.currentTimeMillis())).apply();
        }
    }

    private static SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * 当前登录信息，未登录时是一个空的 LoginResponse
     */
    public static LoginResponse getUser() {
        // Gson returns null for a null string, so an empty store yields a new, empty LoginResponse
        // rather than null.
        LoginResponse response = GSON.fromJson(prefs().getString(KEY_LOGIN, null), LoginResponse.class);
        return response != null ? response : new LoginResponse();
    }

    public static void saveLoginResponse(LoginResponse response) {
        // Replaces the whole stored login record with the serialized response.
        prefs().edit().putString(KEY_LOGIN, GSON.toJson(response)).apply();
    }

    public static InitResponse getInitResponse() {
        InitResponse response = GSON.fromJson(prefs().getString(KEY_INIT, null), InitResponse.class);
        // Same fallback as getUser: a fresh InitResponse when nothing has been saved.
        return response != null ? response : new InitResponse();
    }

    public static void saveInitResponse(InitResponse response) {
        prefs().edit().putString(KEY_INIT, GSON.toJson(response)).apply();
    }

    public static String getSavedDate() {
        return prefs().getString(KEY_SAVED_DATE, "");
    }

    public static String getLastTeenagerDate() {
        return prefs().getString(KEY_TEENAGER_DATE, "");
    }

    public static void saveTeenagerDate(String date) {
        prefs().edit().putString(KEY_TEENAGER_DATE, date).apply();
    }

    public static void setGreetShown(boolean shown) {
        prefs().edit().putBoolean(KEY_GREET_SHOWN, shown).apply();
    }
}
