/*
 * Sends a GET that keeps the given url's path and query but takes its scheme, host and port from
 * the configured base address. The raw body text is then posted to a Handler as a Message carrying
 * the caller's what code, with the text under key result.
 */
package app.net.http.request;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.dasc.base_self_innovate.base_network.HttpHelper;

import java.io.IOException;

import lib.base.core.config.ApiConfig;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 微信网页接口的 GET：地址的主机换成设置 ApiConfig.WX_BASE_URL（为空时是 BASE_URL），
 * 回复正文放在 Message 的 "result" 里发给 handler
 */
public class WxApiHelper {

    public static void get(final Handler handler, String url, final int what) {
        // HttpUrl.get throws IllegalArgumentException for a malformed address, and it does so on
        // the caller's thread before anything is queued.
        HttpUrl host = HttpUrl.get(ApiConfig.WX_BASE_URL.isEmpty() ? ApiConfig.BASE_URL : ApiConfig.WX_BASE_URL);
        // Example: a url whose path and query are /a?b=1 keeps /a?b=1 and takes only the scheme,
        // host and port of the chosen base.
        HttpUrl target = HttpUrl.get(url).newBuilder()
                .scheme(host.scheme()).host(host.host()).port(host.port()).build();
        HttpHelper.CLIENT.newCall(new Request.Builder().url(target).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only the stack trace is printed; no message reaches the handler.
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("result", body.string());
                    // sendMessage is called from OkHttp's worker thread, but the message is
                    // handled on the handler's own Looper. body.string() reads the whole body, and
                    // try-with-resources closes it.
                    Message message = handler.obtainMessage(what);
                    message.setData(bundle);
                    handler.sendMessage(message);
                }
            }
        });
    }
}
