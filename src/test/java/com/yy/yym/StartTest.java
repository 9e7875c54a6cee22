/*
 * Walks from `LoginActivity` through the WeChat login flow to `MainActivity` and each of its tabs.
 * Each screen reached is saved as target/screens/NAME.png and its visible texts are printed. The
 * first test asks the server whether the union id is known (code 1000) to decide whether the sex
 * screen comes first, then compares the logged-in user with the server's record.
 * `loginThroughWeChat` installs WeChat's package info, taps the login button, answers the outgoing
 * intent and expects `WXEntryActivity` followed by the given screen. `shot` lays out and draws the
 * decor view at 720×1280, which relies on the class's native graphics mode.
 */
package com.yy.yym;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dasc.module_login_register.activity.LoginActivity;
import com.dasc.module_login_register.activity.SexActivity;
import com.google.gson.JsonObject;
import com.yy.allmodule.activity.MainActivity;
import com.yy.yym.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.stream.IntStream;

import app.base.common.util.AppContext;
import stubs.wechat.WeChatApp;

/**
 * The start (README): launcher -> WeChat login through the WeChat stand-in -> MainActivity and its tabs.
 * -Dstart.user names the WeChat user; each screen reached is printed and left as target/screens/*.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {

    @Test
    public void weChatLoginReachesMainAndItsTabs() throws Exception {
        // The union id comes from the start.user system property, defaulting to wx_bob.
        String unionId = System.getProperty("start.user", "wx_bob");
        boolean known = call("/api/user/login", "unionId", unionId).get("code").getAsInt() == 1000;
        // A known user lands on MainActivity directly; an unknown one first passes the sex screen.
        MainActivity main = known ? loginThroughWeChat(unionId) : passSex(loginThroughWeChat(unionId, SexActivity.class));
        JsonObject held = call("/api/user/login", "unionId", unionId).getAsJsonObject("data").getAsJsonObject("userVo");
        assertEquals(held.get("userId").getAsLong(), AppContext.getUser().getUserVo().getUserId());
        assertEquals(held.get("nick").getAsString(), AppContext.getUser().getUserVo().getNick());
        for (String tab : new String[]{"话题", "情绪广场", "心情", "消息", "我的"}) {
            click(main.findViewById(R.id.easyBar), tab);
            // On 心情 the screenshot waits until the list has rows and every row's img_content has a
            // drawable, so the icons are drawn.
            if (tab.equals("心情")) {
                RecyclerView icons = main.findViewById(R.id.rlv);
                waitFor(() -> icons.getChildCount() > 0 && IntStream.range(0, icons.getChildCount()).allMatch(
                        i -> ((ImageView) icons.getChildAt(i).findViewById(R.id.img_content)).getDrawable() != null));
            }
            shot(main, "main-" + tab);
        }
    }

    @Test
    public void newWeChatUserPicksSexFirst() throws Exception {
        passSex(loginThroughWeChat("wx_alice", SexActivity.class));
        // 确定 without a choice leaves the new user with sex 2.
        assertEquals(2, AppContext.getUser().getUserVo().getSex());
    }

    /** A new WeChat user's sex screen: shot, then 确定 on to MainActivity. */
    static MainActivity passSex(SexActivity sex) throws Exception {
        shot(sex, "sex");
        click(sex.getWindow().getDecorView(), "确定");
        return next(MainActivity.class);
    }

    static MainActivity loginThroughWeChat(String unionId) throws Exception {
        return loginThroughWeChat(unionId, MainActivity.class);
    }

    static <T extends Activity> T loginThroughWeChat(String unionId, Class<T> reached) throws Exception {
        // With WeChat's package info installed, the login screen is expected to show the WeChat
        // button, which waitFor checks.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(WeChatApp.packageInfo());
        LoginActivity login = start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        View button = login.findViewById(R.id.login_wechat);
        waitFor(button::isShown);
        shot(login, "login");
        button.performClick();
        // Answers the intent the WeChat SDK sent, with the union id to log in as.
        WeChatApp.answer(RuntimeEnvironment.getApplication(), nextIntent(), unionId);
        next(WXEntryActivity.class);
        T screen = next(reached);
        assertNotNull(screen);
        return screen;
    }

    /** Leaves target/screens/NAME.png of the activity and prints the texts it shows. */
    static void shot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // EXACTLY specs fix the size at 720×1280 whatever the window reports, so every screenshot
        // has the same size.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // Creates target/screens on first use.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("SCREEN " + name + " (" + file + "):" + texts);
    }

    static void collect(View view, StringBuilder texts) {
        // Only shown, non-empty TextViews count, gathered depth-first as e.g. " [确定]".
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
