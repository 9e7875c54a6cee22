package com.yy.yym;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.yy.allmodule.activity.DownloadActivity;
import com.yy.allmodule.activity.MainActivity;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.EncryptionMethod;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermissions;

import lib.base.core.config.ApiConfig;

public class MainActivityTest extends AppTest {

    static MainActivity main(Intent intent) {
        return start(MainActivity.class, intent.setClass(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    @Test
    public void tabsSwitchAndTheRedPointFollowsTheBroadcast() throws Exception {
        login("wx_bob");
        MainActivity main = main(new Intent());
        View bar = main.findViewById(R.id.easyBar);
        assertNotNull(find(bar, "话题"));
        click(bar, "心情");
        assertNotNull(find(bar, "选择此刻的心情"));
        ViewGroup messageTab = (ViewGroup) find(bar, "消息").getParent().getParent();
        main.sendBroadcast(new Intent("com.tongda.tcrl.SHOW_MESSAGE_RED").putExtra("isShow", true));
        waitFor(() -> messageTab.getChildAt(1).getVisibility() == View.VISIBLE);
        main.sendBroadcast(new Intent("com.tongda.tcrl.SHOW_MESSAGE_RED").putExtra("isShow", false));
        waitFor(() -> messageTab.getChildAt(1).getVisibility() == View.GONE);
    }

    @Test
    public void topicTabOnlyWithMatchEntrance() throws Exception {
        admin("{\"config\":{\"switchVo\":{\"hasMatchEntrance\":false}}}");
        login("wx_bob");
        View bar = main(new Intent()).findViewById(R.id.easyBar);
        assertNull(find(bar, "话题"));
        assertNotNull(find(bar, "情绪广场"));
    }

    @Test
    public void startupDialogsTeenagerOnceADayThenSayHelloSendsGreetings() throws Exception {
        login("wx_bob");
        main(new Intent());
        Dialog sayHello = ShadowDialog.getLatestDialog();
        assertTrue(sayHello.isShowing());
        Dialog teenager = ShadowDialog.getShownDialogs().get(0);
        assertNotNull(teenager.findViewById(R.id.teenager_know));
        sayHello.findViewById(R.id.say_hello_send).performClick();
        waitFor(() -> "系统已成功为您发出多条搭讪消息".equals(toast()));
        assertFalse(sayHello.isShowing());

        ShadowDialog.reset();
        main(new Intent());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) assertNull(dialog.findViewById(R.id.teenager_know));
    }

    @Test
    public void freezeNoticeAndNoSayHelloWhenTheGreetSwitchIsOff() throws Exception {
        admin("{\"config\":{\"configVo\":{\"greetSwitchState\":0,\"teenagerState\":0}},"
                + "\"users\":[{\"unionId\":\"wx_frozen\",\"nick\":\"F\",\"freeze\":true}]}");
        login("wx_frozen");
        main(new Intent());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.freeze_hint));
    }

    @Test
    public void backTwiceExitsAndTheQuitAdShowsOnlyForType0() throws Exception {
        login("wx_bob");
        MainActivity main = main(new Intent());
        // only back is taken: volume and the other keys go on to the system
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再点击一次退出应用程序", toast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());

        admin("{\"config\":{\"quitAdVo\":{\"advertState\":1,\"type\":0}}}");
        login("wx_bob");
        main = main(new Intent());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowDialog.getLatestDialog().findViewById(R.id.quit_ad_close).performClick();
        assertTrue(main.isFinishing());

        admin("{\"config\":{\"quitAdVo\":{\"type\":1}}}");
        login("wx_bob");
        ShadowDialog.reset();
        main = main(new Intent());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再点击一次退出应用程序", toast());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) assertNull(dialog.findViewById(R.id.quit_ad_close));
    }

    @Test
    public void backFaceConfirmDownloadsAndUnzipsWithTheKey() throws Exception {
        File dir = Files.createTempDirectory("face").toFile();
        File content = new File(dir, "face.txt");
        Files.write(content.toPath(), "face".getBytes());
        ZipParameters parameters = new ZipParameters();
        parameters.setEncryptFiles(true);
        parameters.setEncryptionMethod(EncryptionMethod.ZIP_STANDARD);
        new ZipFile(new File(dir, "face.zip"), "k3y".toCharArray()).addFile(content, parameters);
        admin("{\"config\":{\"configVo\":{\"greetSwitchState\":0,\"teenagerState\":0},\"initDataVo\":{\"backState\":1,\"fileKey\":\"k3y\",\"face\":\""
                + upload(new File(dir, "face.zip")) + "\"}}}");
        login("wx_bob");
        MainActivity main = main(new Intent());
        ShadowDialog.getLatestDialog().findViewById(R.id.back_face_confirm).performClick();
        File unzipped = new File(main.getCacheDir(), "myCache/face.txt");
        waitFor(unzipped::exists);
        assertEquals("face", new String(Files.readAllBytes(unzipped.toPath())));
        // the unpacked files are then made the app's own: no other app may read or change them
        waitFor(unzipped::canExecute);
        assertEquals(PosixFilePermissions.fromString("rwx------"), Files.getPosixFilePermissions(unzipped.toPath()));
    }

    @Test
    public void downloadExtraForwardsToTheDownloadScreen() throws Exception {
        login("wx_bob");
        main(new Intent().putExtra("download", true).putExtra("download_url", ApiConfig.BASE_URL + "/files/a.apk").putExtra("tailId", 7L));
        Intent forwarded = nextIntent();
        assertEquals(DownloadActivity.class.getName(), forwarded.getComponent().getClassName());
        assertEquals(ApiConfig.BASE_URL + "/files/a.apk", forwarded.getStringExtra("download_url"));
        assertEquals(7L, forwarded.getLongExtra("tailId", 0));
    }
}
