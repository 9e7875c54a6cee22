/*
 * Shared form POST client. Presenters pass a path, a data type, a callback and name/value pairs.
 * The request runs on OkHttp's threads, the JSON envelope is parsed, and deliver hands the result
 * back on the main thread. Code 1000 goes to onSuccess; anything else goes to onFailure with the
 * message. That includes the local codes -1 for network failure and -2 for unparseable replies.
 * CLIENT, GSON and MAIN are also used by the upload and GET helpers.
 */
package com.dasc.base_self_innovate.base_network;

import android.os.Handler;
import android.os.Looper;

import com.dasc.base_self_innovate.model.vo.UserVo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.lang.reflect.Type;

import app.base.common.util.AppContext;
import lib.base.core.config.ApiConfig;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * presenter 共用的请求：表单 POST 到 ApiConfig.BASE_URL + path，userId 头带上当前用户；
 * 回复 {code, message, data}，1000 为成功，结果在主线程回调。
 */
public class HttpHelper {

    public static final OkHttpClient CLIENT = new OkHttpClient();
    public static final Gson GSON = new Gson();
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface Callback<T> {
        void onSuccess(T data);

        void onFailure(NetWordResult result, String message);
    }

    public static long currentUserId() {
        UserVo userVo = AppContext.getUser().getUserVo();
        // Reads and parses the stored login on each call; returns 0 when no user is logged in.
        return userVo == null ? 0 : userVo.getUserId();
    }

    /**
     * @param dataType data 的类型，不需要时传 null
     * @param params   名, 值, 名, 值 ...
     */
    public static <T> void post(String path, final Type dataType, final Callback<T> callback, Object... params) {
        FormBody.Builder form = new FormBody.Builder();
        // Pairs are read two at a time. For example, "page", 2, "size", 20 becomes page=2 and
        // size=20, both sent as strings.
        for (int i = 0; i < params.length; i += 2) {
            form.add(String.valueOf(params[i]), String.valueOf(params[i + 1]));
        }
        // The userId header is computed when the request is built, so a later login does not
        // change a call already queued.
        Request request = new Request.Builder().url(ApiConfig.BASE_URL + path)
                .header("userId", String.valueOf(currentUserId()))
                .post(form.build())
                .build();
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, new NetWordResult(-1, "网络连接失败，请重试", null), null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                NetWordResult result;
                T data = null;
                try (ResponseBody body = response.body()) {
                    // A missing code, an empty body or bad JSON all throw RuntimeExceptions, which
                    // the catch below turns into -2.
                    JsonObject json = GSON.fromJson(body.string(), JsonObject.class);
                    result = new NetWordResult(json.get("code").getAsInt(),
                            json.has("message") ? json.get("message").getAsString() : "", json.get("data"));
                    // data is parsed only on success and only with a type. With a null type,
                    // onSuccess receives null.
                    if (result.getCode() == 1000 && dataType != null) {
                        data = GSON.fromJson(json.get("data"), dataType);
                    }
                } catch (RuntimeException e) {
                    result = new NetWordResult(-2, "数据解析错误", null);
                }
                deliver(callback, result, data);
            }
        });
    }

    static <T> void deliver(final Callback<T> callback, final NetWordResult result, final T data) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                // Callbacks run on the main thread, so views can be updated directly.
                if (result.getCode() == 1000) {
                    callback.onSuccess(data);
                } else {
                    callback.onFailure(result, result.getMessage());
                }
            }
        });
    }
}
