package com.yy.yym;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.belnorex.video_module.activity.VideoActivity;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.belnorex.video_module.fragment.VideoFragment;
import com.up.update.UpDlg;
import com.yy.c.activity.KG_MatchActivity;
import com.yy.c.fragment.KG_MoodFragment;
import com.yy.editinformation.activity.GG_OtherPersonInformationActivity;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.EncryptionMethod;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import lib.download.core.FileManager;
import lib.download.core.Unzipper;
import stubs.server.MoodServer;

/** The 心情 tab's match, the video list, the update dialog and downloads. */
public class MatchVideoTest extends AppTest {

    /** Taps icon i of the 心情 grid: the match screen shows it. */
    static KG_MatchActivity match(KG_MoodFragment mood, int i) {
        mood.rlv.getLayoutManager().findViewByPosition(i).performClick();
        KG_MatchActivity match = next(KG_MatchActivity.class);
        assertEquals(mood.moodIcons[i], match.imageResId);
        return match;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void moodIconMatchesAnotherUserAfterTheDelay() throws Exception {
        KG_MoodFragment mood = ProfileTest.tab("wx_bob", "心情", KG_MoodFragment.class);
        assertEquals(15, mood.rlv.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) mood.rlv.getLayoutManager()).getSpanCount());
        // closed (or recreated) before the delay ends: the result is not shown on the closed screen
        mood.rlv.getLayoutManager().findViewByPosition(4).performClick();
        ActivityController<KG_MatchActivity> closed = Robolectric.buildActivity(KG_MatchActivity.class, nextIntent()).setup();
        waitFor(() -> closed.get().matchedUser != null);
        closed.pause().stop().destroy();
        idle(2500);
        KG_MatchActivity match = match(mood, 4);
        waitFor(() -> match.matchedUser != null);
        assertNotEquals("Bob", match.matchedUser.getNick());
        assertFalse(match.ll_result.isShown());
        idle(2500);
        assertEquals("已为您匹配到一位好友", match.tv_result.getText().toString());
        tap(match.img_head);
        GG_OtherPersonInformationActivity page = next(GG_OtherPersonInformationActivity.class);
        assertEquals(match.matchedUser.getNick(), page.nick.getText().toString());
        assertEquals(View.GONE, page.chat_btn.getVisibility());
        click(match.ll_result, "算了吧");
        assertTrue(match.isFinishing());
        // 打招呼 asks for the chat route; no chat module here, so ARouter (debug) toasts its path
        click(match.ll_result, "打招呼");
        waitFor(() -> String.valueOf(toast()).contains("/chat/chat"));
    }

    @Test
    public void matchWithNobodyElseToastsFailure() throws Exception {
        for (String other : new String[]{"wx_carol", "wx_dave"}) {
            login(other);
            call("/api/user/logout");
        }
        KG_MatchActivity match = match(ProfileTest.tab("wx_bob", "心情", KG_MoodFragment.class), 0);
        waitFor(() -> "匹配失败，请重试".equals(toast()));
        idle(2500);
        assertFalse(match.ll_result.isShown());
    }

    /** Nothing in the app shows VideoFragment: a plain activity hosts it. */
    static VideoFragment videos() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideoFragment fragment = new VideoFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void videoPageListsLoadsMoreAndPlays() throws Exception {
        StringBuilder list = new StringBuilder("{'videos':[{'videoUrl':'v0'}");
        for (int i = 1; i < 120; i++) list.append(",{'videoUrl':'v").append(i).append("'}");
        admin(list + "]}");
        VideoFragment fragment = videos();
        waitFor(() -> fragment.adapter.getData().size() == 10);
        assertEquals(1, fragment.recyclerView.getItemDecorationCount());
        // each load-more brings the next page: 30 videos in a row, none twice
        fragment.recyclerView.scrollToPosition(10);
        waitFor(() -> fragment.adapter.getData().size() == 20);
        fragment.recyclerView.scrollToPosition(20);
        waitFor(() -> fragment.adapter.getData().size() == 30);
        int first = Integer.parseInt(fragment.videos.get(0).getVideoVo().getVideoUrl().substring(1));
        for (int i = 1; i < 30; i++) assertEquals("v" + (first + i), fragment.videos.get(i).getVideoVo().getVideoUrl());
        fragment.recyclerView.scrollToPosition(3);
        idle(0);
        fragment.recyclerView.findViewHolderForAdapterPosition(3).itemView.performClick();
        VideoActivity video = next(VideoActivity.class);
        assertEquals(fragment.videos.get(3).getVideoVo().getVideoUrl(), video.player.jzDataSource.getCurrentUrl());
        // a failed load-more says so and ends the loading (tap to retry)
        MoodServer.stop();
        fragment.recyclerView.scrollToPosition(30);
        waitFor(() -> "网络连接失败，请重试".equals(toast()));
        assertEquals(LoadMoreStatus.Fail, fragment.adapter.getLoadMoreModule().getLoadMoreStatus());
    }

    @Test
    public void emptyLoadMorePageSaysNoMore() throws Exception {
        VideoFragment fragment = videos();
        Object first = fragment.adapter;
        waitFor(() -> fragment.adapter != first);
        // data.json has 3 videos: a load-more page (2 to 10) is always empty
        fragment.adapter.getLoadMoreModule().loadMoreToLoading();
        waitFor(() -> "没有更多了".equals(toast()));
    }

    @Test
    public void updateDialogHandsOverApkUrlAndCloses() {
        List<String> updates = new ArrayList<>();
        UpDlg up = upDlg(false, updates);
        assertEquals(View.GONE, up.closeView.getVisibility());
        up.imageView.performClick();
        assertTrue(up.isShowing() && updates.equals(List.of("app.apk")));
        up = upDlg(true, updates);
        up.closeView.performClick();
        assertFalse(up.isShowing());
    }

    static UpDlg upDlg(boolean closeEnabled, List<String> updates) {
        UpDlg up = new UpDlg(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        up.apkUrl = "app.apk";
        up.listener = updates::add;
        up.closeEnabled = closeEnabled;
        up.show();
        return up;
    }

    @Test
    public void downloadedZipUnpacksOnlyWithItsKey() throws Exception {
        File dir = Files.createTempDirectory("zip").toFile(), zip = new File(dir, "pack.zip");
        ZipParameters params = new ZipParameters();
        params.setEncryptFiles(true);
        params.setEncryptionMethod(EncryptionMethod.ZIP_STANDARD);
        params.setFileNameInZip("ad.txt");
        new ZipFile(zip, "k1".toCharArray()).addStream(new ByteArrayInputStream("hello".getBytes()), params);
        String url = upload(zip);
        List<Object> got = new ArrayList<>();
        FileManager.progress().subscribe(p -> got.add(p.getPercent()));
        FileManager.download(url).subscribe(got::add);
        waitFor(() -> got.size() > 1 && got.get(got.size() - 1) instanceof File);
        assertEquals(100, got.get(got.size() - 2));
        File file = (File) got.get(got.size() - 1);

        List<Message> messages = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper(), m -> messages.add(Message.obtain(m)));
        Unzipper.unzip(file, dir + "/out", "k1", handler);
        waitFor(() -> messages.size() > 0 && messages.get(messages.size() - 1).what == 10002);
        android.os.Bundle done = messages.get(messages.size() - 1).getData();
        assertEquals(file.getPath() + file.getName(), done.getString("filePath") + done.getString("fileName"));
        assertEquals("hello", new String(Files.readAllBytes(new File(dir, "out/ad.txt").toPath())));
        Unzipper.unzip(file, dir + "/bad", "k2", handler);
        waitFor(() -> messages.get(messages.size() - 1).what == 10003);
    }
}
