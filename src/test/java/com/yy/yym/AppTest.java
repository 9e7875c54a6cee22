package com.yy.yym;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.dasc.base_self_innovate.base_network.HttpHelper;
import com.dasc.base_self_innovate.model.InitResponse;
import com.dasc.base_self_innovate.model.LoginResponse;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.function.BooleanSupplier;

import app.base.common.util.AppContext;
import lib.base.core.config.ApiConfig;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Request;
import okhttp3.Response;
import stubs.server.MoodServer;

/** Each test gets a fresh server stand-in (stubs/server/data.json) with the app pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void startServer() throws Exception {
        ApiConfig.BASE_URL = "http://127.0.0.1:" + MoodServer.start(0, "stubs/server/data.json");
    }

    @After
    public void stopServer() {
        // runs what the test left posted, such as ButterKnife's re-enabling of clicks (a static switch)
        shadowOf(Looper.getMainLooper()).idle();
        MoodServer.stop();
    }

    /** Runs the main looper until cond holds (network replies arrive from OkHttp's threads). */
    public static void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 10 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A synchronous call to the server as the current user; returns its JSON reply. */
    public static JsonObject call(String path, Object... params) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) form.add(String.valueOf(params[i]), String.valueOf(params[i + 1]));
        Request request = new Request.Builder().url(ApiConfig.BASE_URL + path)
                .header("userId", String.valueOf(HttpHelper.currentUserId())).post(form.build()).build();
        try (Response response = HttpHelper.CLIENT.newCall(request).execute()) {
            return HttpHelper.GSON.fromJson(response.body().string(), JsonObject.class);
        }
    }

    /** Logs a known user in as the start does: init data and login reply saved in AppContext. */
    public static LoginResponse login(String unionId) throws Exception {
        AppContext.saveInitResponse(HttpHelper.GSON.fromJson(call("/api/init").get("data"), InitResponse.class));
        LoginResponse user = HttpHelper.GSON.fromJson(call("/api/user/login", "unionId", unionId).get("data"), LoginResponse.class);
        AppContext.saveLoginResponse(user);
        return user;
    }

    /** Puts configuration (init data, switches), users or videos into the server stand-in. */
    public static void admin(String json) throws Exception {
        HttpHelper.CLIENT.newCall(new Request.Builder().url(ApiConfig.BASE_URL + "/api/admin/data")
                .post(RequestBody.create(MediaType.get("application/json"), json)).build()).execute().close();
    }

    /** Uploads a file to the server stand-in; returns its URL there. */
    public static String upload(File file) throws Exception {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(null, file)).build();
        try (Response response = HttpHelper.CLIENT.newCall(new Request.Builder().url(ApiConfig.BASE_URL + "/api/file/upload").post(body).build()).execute()) {
            return HttpHelper.GSON.fromJson(response.body().string(), JsonObject.class).get("data").getAsString();
        }
    }

    /** Taps and runs what the tap posted (ButterKnife re-arms its click guard by a posted task). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The next activity the app starts (waiting for it), launched as Robolectric would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Class<T> expected) {
        Intent intent = nextIntent();
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " but got " + intent);
        }
        return start(expected, intent);
    }

    public static Intent nextIntent() {
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return intent[0];
    }

    /** Clicks the view showing text (or its nearest clickable parent). */
    public static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("no view shows " + text);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
