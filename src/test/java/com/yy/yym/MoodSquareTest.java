/*
 * Drives the mood square through Robolectric against the backend reached by the `call` and `login`
 * helpers of `AppTest`. Each test first seeds moods through the API as another user with `seed`,
 * which leaves wx_bob logged in. It then opens `MainActivity`'s 情绪广场 tab with `square`, waits on a
 * list with `list` and reads its rows with `row`. The tests cover tab styling and the author-sex
 * filter (also after a view rebuild and an activity recreation), the `FilterMoodDialog` callbacks,
 * paging by 20, row actions and the detail screen, comments, and publishing a mood with a picked
 * photo. `waitFor`, `click`, `tap`, `toast`, `next` and `nextIntent` are inherited from `AppTest`.
 */
package com.yy.yym;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.yy.allmodule.activity.MainActivity;
import com.yy.k.activity.MoodInfoActivity;
import com.yy.k.activity.ReleaseMoodActivity;
import com.yy.k.adapter.MoodAdapter;
import com.yy.k.dialog.FilterMoodDialog;
import com.yy.k.fragment.MoodActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.mood.core.callback.FilterMoodListener;
import cc.shinichi.library.view.ImagePreviewActivity;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import lib.base.core.config.ApiConfig;

/** Mood square: MainActivity's 情绪广场 tab, its two lists, the dialogs, detail and release. */
public class MoodSquareTest extends AppTest {

    /**
     * A JSON array with one image resource, sent as "resources" to /api/circle/add; its url is
     * what the preview assertion later expects back.
     */
    static final String PHOTO = "[{\"url\":\"http://127.0.0.1/p.png\",\"width\":4,\"height\":4}]";

    /** n moods (type 1, a photo) by another user, who may greet everyone first; then Bob logs in. */
    static long seed(String unionId, int n, boolean greet) throws Exception {
        // Holds the id returned by the latest add, so the newest mood's id is returned; with n of
        // 0 it stays 0.
        long id = 0;
        login(unionId);
        // The greet is posted while unionId is still logged in and before any mood exists; the
        // tests that read FriendMoodFragment's list (recyclerView) are the ones that pass true.
        if (greet) call("/api/user/greet");
        for (int i = 1; i <= n; i++) {
            // Contents are unionId followed by 1..n, e.g. wx_carol1 up to wx_carol25, which later
            // order assertions rely on.
            id = call("/api/circle/add", "content", unionId + i, "type", 1, "resources", PHOTO).get("data").getAsLong();
        }
        // Replaces the seeding user's login, so the screens under test run as wx_bob whatever the
        // caller logged in before.
        login("wx_bob");
        return id;
    }

    /**
     * Starts a fresh MainActivity and opens its square tab.
     */
    static MoodActivity square() {
        return square(start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)));
    }

    /** Taps 情绪广场 and returns the square shown (a recreated MainActivity shows the restored one). */
    static MoodActivity square(MainActivity main) {
        // The tab is found by its label inside the easyBar view.
        click(main.findViewById(R.id.easyBar), "情绪广场");
        // Only a visible MoodActivity is taken, so any attached but hidden instance is skipped;
        // get() throws if none is shown, which fails the test.
        return (MoodActivity) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MoodActivity && f.isVisible()).findFirst().get();
    }

    /** MoodFragment's (rcv) or FriendMoodFragment's list (recyclerView), once it holds n moods. */
    static MoodAdapter list(MoodActivity square, int id, int n) {
        RecyclerView rcv = square.getView().findViewById(id);
        // Waits for exactly n moods: a caller expecting 0 waits for the empty list, and a list
        // holding more than n keeps waiting until waitFor gives up.
        waitFor(() -> ((MoodAdapter) rcv.getAdapter()).getData().size() == n);
        return (MoodAdapter) rcv.getAdapter();
    }

    static View row(MoodAdapter adapter, int pos, int id) {
        RecyclerView rcv = adapter.getRecyclerView();
        // Scrolling first makes the RecyclerView lay out and bind pos, since
        // findViewHolderForAdapterPosition returns null for rows not laid out.
        rcv.scrollToPosition(pos);
        waitFor(() -> rcv.findViewHolderForAdapterPosition(pos) != null);
        View item = rcv.findViewHolderForAdapterPosition(pos).itemView;
        // An id of 0 returns the whole row; any other id returns that child of the row.
        return id == 0 ? item : item.findViewById(id);
    }

    /** Waits for the like count and icon (null: not checked, the detail's comes through Glide). */
    static void waitLiked(View root, Boolean liked, String count) {
        // The count is compared as text; liked true expects the happy_s drawable and false expects
        // happy_n, checked through the resource id Robolectric records when the drawable is
        // created.
        waitFor(() -> count.equals(((TextView) root.findViewById(R.id.happy_num)).getText().toString()) && (liked == null
                || shadowOf(((ImageView) root.findViewById(R.id.happy_img)).getDrawable()).getCreatedFromResId()
                == (liked ? R.mipmap.happy_s : R.mipmap.happy_n)));
    }

    static View dialog() {
        // The decor view of the most recently shown dialog, so each call must come after the
        // dialog it means has been shown.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static void report() {
        // Assumes the report dialog is the latest one; the toast is awaited because the report
        // goes through the server first.
        click(dialog(), "提交");
        waitFor(() -> "举报成功，我们将跟进处理".equals(toast()));
    }

    static void refresh(MoodAdapter adapter) {
        ((BGARefreshLayout) adapter.getRecyclerView().getParent()).beginRefreshing();
    }

    @Test
    public void tabsRestyleAndTheFilterReloadsByAuthorSex() throws Exception {
        // wx_carol's mood is added before wx_dave's, so wx_dave's is newest; the 只看女生 filter is
        // expected to keep only wx_carol's.
        seed("wx_carol", 1, false);
        seed("wx_dave", 1, false);
        // Built with a controller instead of start so the activity can be recreated later in the
        // test.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        MoodActivity square = square(main.get());
        View root = square.getView();
        MoodAdapter moods = list(square, R.id.rcv, 2);
        TextView mood = root.findViewById(R.id.moodTab), friend = root.findViewById(R.id.friendMoodTab);
        // Switching to 好友心情 drops the square tab to 13 and raises the friend tab to 16, moves the
        // underline and hides 筛选; nobody greeted, so the friend list shows 暂无内容.
        click(root, "好友心情");
        assertEquals(13, mood.getTextSize(), 0.1);
        assertEquals(16, friend.getTextSize(), 0.1);
        assertEquals(View.INVISIBLE, root.findViewById(R.id.moodTabLine).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.friendMoodTabLine).getVisibility());
        assertEquals(View.INVISIBLE, root.findViewById(R.id.filter).getVisibility());
        assertNotNull(find(root.findViewById(R.id.refreshLayout), "暂无内容"));
        click(root, "心情广场");
        assertEquals(16, mood.getTextSize(), 0.1);
        assertEquals(View.VISIBLE, root.findViewById(R.id.moodTabLine).getVisibility());
        click(root, "筛选");
        click(dialog(), "只看女生");
        // The filter reloads the list from the server, so the test waits on the adapter size
        // rather than reading it at once.
        waitFor(() -> moods.getData().size() == 1);
        assertEquals("Carol", moods.getData().get(0).getUserVo().getNick());
        click(root, "筛选");
        click(dialog(), "全部");
        waitFor(() -> moods.getData().size() == 2);
        // Newest first: wx_dave was seeded after wx_carol.
        assertEquals("Dave", moods.getData().get(0).getUserVo().getNick());
        assertEquals("Carol", moods.getData().get(1).getUserVo().getNick());

        // back from the back stack (its view made again), then the activity recreated: two pages, and the filter reloads
        square.getParentFragmentManager().beginTransaction().detach(square).commitNow();
        square.getParentFragmentManager().beginTransaction().attach(square).commitNow();
        for (int round = 0; round < 2; round++) {
            // Round 1 must look the square up again, because main.recreate() at the end of round 0
            // replaced the activity and its fragments.
            MoodActivity shown = round == 0 ? square : square(main.get());
            assertEquals(2, ((ViewPager) shown.getView().findViewById(R.id.viewPager)).getAdapter().getCount());
            MoodAdapter reloaded = list(shown, R.id.rcv, 2);
            click(shown.getView(), "筛选");
            click(dialog(), "只看女生");
            waitFor(() -> reloaded.getData().size() == 1);
            if (round == 0) main.recreate();
        }
    }

    @Test
    public void filterDialogCallsEachChoiceAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();
        // The handler records each method name with its first argument appended when there is one,
        // and returns null for every call.
        FilterMoodListener listener = (FilterMoodListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{FilterMoodListener.class}, (p, m, a) -> calls.add(m.getName() + (a == null ? "" : a[0])) ? null : null);
        for (String choice : new String[]{"全部", "积极", "消极", "未知", "只看男生", "只看女生", "取消"}) {
            // A new dialog for each choice, since every choice is expected to close the dialog it
            // was made on.
            FilterMoodDialog dialog = new FilterMoodDialog(activity, listener);
            dialog.show();
            click(dialog.getWindow().getDecorView(), choice);
            assertFalse(dialog.isShowing());
        }
        assertEquals(Arrays.asList("onFilterAll", "onFilterPositive", "onFilterNegative", "onFilterUnknown",
                "onFilterGender1", "onFilterGender2", "onFilterCancel"), calls);
    }

    @Test
    public void bothListsPageBy20AndAShortPageEndsLoading() throws Exception {
        // 25 moods plus a greet, so both the square list and the friend list hold wx_carol's
        // moods.
        seed("wx_carol", 25, true);
        MoodActivity square = square();
        for (int id : new int[]{R.id.rcv, R.id.recyclerView}) {
            MoodAdapter adapter = list(square, id, 20);
            // The first page holds 20 moods, newest first, so wx_carol25 is on top.
            assertEquals("wx_carol25", adapter.getData().get(0).getCircleVo().getContent());
            // Position 20 reaches the load-more footer, which fetches the next page; only 5 come
            // back, fewer than 20, so the load-more status ends as End.
            adapter.getRecyclerView().scrollToPosition(20);
            waitFor(() -> adapter.getData().size() == 25);
            assertEquals(LoadMoreStatus.End, adapter.getLoadMoreModule().getLoadMoreStatus());
        }
        // Seeding again with n of 1 adds a 26th mood whose content is wx_carol1; after a refresh
        // it is first and wx_carol25 moves to index 1.
        seed("wx_carol", 1, false);
        for (int id : new int[]{R.id.rcv, R.id.recyclerView}) {
            // Still 25, because nothing has reloaded either list yet.
            MoodAdapter adapter = list(square, id, 25);
            refresh(adapter);
            waitFor(() -> adapter.getData().get(1).getCircleVo().getContent().equals("wx_carol25"));
        }
    }

    @Test
    public void rowsLikeReportPreviewAndFollowTheDetail() throws Exception {
        login("wx_bob");
        // wx_bob's own mood, without resources, is added before wx_carol's, so in the square list
        // it sits at position 1.
        call("/api/circle/add", "content", "mine", "type", 1, "resources", "[]");
        long id = seed("wx_carol", 1, true);
        MoodActivity square = square();
        // Tapping more on one's own row gives the refusal toast instead of a report dialog.
        tap(row(list(square, R.id.rcv, 2), 1, R.id.more));
        assertEquals("不能举报自己哦", toast());
        // type is 0 for the square list and 1 for the friend list; it is the expected circleType
        // extra and sets the expected size 2 - type, since the friend list only holds wx_carol's
        // mood.
        int type = 0;
        for (int listId : new int[]{R.id.rcv, R.id.recyclerView}) {
            MoodAdapter adapter = list(square, listId, 2 - type);
            View carol = row(adapter, 0, 0);
            // Each tap toggles the like: counts go 1, 0, 1, and waitLiked checks the icon together
            // with the count.
            tap(carol.findViewById(R.id.happy_img));
            waitLiked(carol, true, "1");
            tap(carol.findViewById(R.id.happy_img));
            waitLiked(carol, false, "0");
            tap(carol.findViewById(R.id.happy_img));
            waitLiked(carol, true, "1");
            tap(carol.findViewById(R.id.more));
            report();
            tap(carol.findViewById(R.id.photo));
            // Tapping the photo starts the preview with the urls from the mood's resources JSON.
            assertEquals(Arrays.asList("http://127.0.0.1/p.png"), nextIntent().getStringArrayListExtra(ImagePreviewActivity.EXTRA_IMAGES));
            tap(carol);
            Intent detail = nextIntent();
            // Both lists open the detail of the id that seed returned.
            assertEquals(id, detail.getLongExtra("circle_id", 0));
            assertEquals(type++, detail.getIntExtra("circleType", -1));
            View head = start(MoodInfoActivity.class, detail).headView;
            // liked is null here because the detail's icon arrives through Glide.
            waitLiked(head, null, "1");
            tap(head.findViewById(R.id.happy_img));
            waitLiked(head, null, "0");
            // The row is fetched anew and is expected to show the unlike made in the detail; the
            // second list therefore starts unliked, so its first tap again gives 1.
            waitLiked(row(adapter, 0, 0), false, "0");
        }
    }

    @Test
    public void detailShowsTheMoodAndCommentsNewestFirstAndTakesAComment() throws Exception {
        // wx_carol adds the mood and then comments 早 and then 晚 on it; the detail lists newest
        // first, so 晚 is expected at index 0.
        long carol = login("wx_carol").getUserVo().getUserId();
        long id = call("/api/circle/add", "content", "今天很开心", "type", 1, "resources", PHOTO).get("data").getAsLong();
        for (String text : new String[]{"早", "晚"}) call("/api/circle/comment", "circleId", id, "type", 1, "toUserId", carol, "content", text);
        login("wx_bob");
        tap(row(list(square(), R.id.rcv, 1), 0, 0));
        MoodInfoActivity info = next(MoodInfoActivity.class);
        View root = info.getWindow().getDecorView();
        waitFor(() -> info.commentAdapter.getData().size() == 2);
        assertEquals("晚", info.commentAdapter.getData().get(0).getContent());
        for (String shown : new String[]{"Carol", "今天很开心", "0", "2"}) assertNotNull(find(info.headView, shown));
        tap(info.headView.findViewById(R.id.photo));
        assertEquals(ImagePreviewActivity.class.getName(), nextIntent().getComponent().getClassName());

        click(root, "说点什么...");
        // Sending empty text shows 评论不能为空哦！ and leaves the dialog open.
        click(dialog(), "发送");
        assertEquals("评论不能为空哦！", toast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ((EditText) ((ViewGroup) ((ViewGroup) dialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0)).setText("好呀");
        click(dialog(), "发送");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> "评论成功，请等待我们的审核".equals(toast()));
        // A refresh after the success toast is expected to list the new comment first, as 3
        // comments.
        info.binding.refreshLayout.beginRefreshing();
        waitFor(() -> info.commentAdapter.getData().size() == 3);
        assertEquals("好呀", info.commentAdapter.getData().get(0).getContent());
        click(root, "说点什么...");
        click(dialog(), "取消");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        click(root, "举报");
        report();
        click(root, "返回");
        assertTrue(info.isFinishing());

        // a comment sent while the detail is still missing (here it never comes) is not sent, and nothing breaks
        MoodInfoActivity missing = start(MoodInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MoodInfoActivity.class).putExtra("circle_id", id + 1));
        waitFor(() -> "动态不存在".equals(toast()));
        click(missing.getWindow().getDecorView(), "说点什么...");
        ((EditText) ((ViewGroup) ((ViewGroup) dialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0)).setText("好呀");
        click(dialog(), "发送");
        // The same toast appears again after 发送, showing the comment was not sent and nothing
        // threw.
        assertEquals("动态不存在", toast());
    }

    @Test
    public void releaseChecksTextThenPhotoThenUploadsAndPublishes() throws Exception {
        login("wx_bob");
        MoodActivity square = square();
        // No moods exist in this test, so the list is awaited at size 0.
        MoodAdapter moods = list(square, R.id.rcv, 0);
        assertNotNull(find(square.getView(), "暂无内容"));
        click(square.getView(), "发布");
        ReleaseMoodActivity release = next(ReleaseMoodActivity.class);
        View root = release.getWindow().getDecorView();
        // Empty content is rejected first with 请输入内容, before the photo is checked.
        click(root, "发布");
        assertEquals("请输入内容", toast());
        String[] templates = release.getResources().getStringArray(R.array.mood_templates);
        EditText text = release.findViewById(R.id.content);
        // Template buttons replace the text rather than append: 模板一 gives entry 0 and then 模板三
        // gives entry 2.
        click(root, "模板一");
        assertEquals(templates[0], text.getText().toString());
        click(root, "模板三");
        assertEquals(templates[2], text.getText().toString());
        click(root, "发布");
        assertEquals("请选择图片", toast());

        // With the storage permission granted, tapping the photo goes on to start the picker for a
        // result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(release.findViewById(R.id.photo));
        ShadowActivity.IntentForResult picker = shadowOf(release).getNextStartedActivityForResult();
        assertEquals(9567, picker.requestCode);
        // A real 4×4 PNG in the cache directory, so the upload has a readable file.
        File png = new File(release.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers the file path as Matisse's selection result for the picker request just
        // captured.
        shadowOf(release).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Arrays.asList(png.getPath()))));
        click(root, "发布");
        waitFor(release::isFinishing);
        assertEquals("发布成功，审核通过后显示", toast());

        refresh(moods);
        waitFor(() -> moods.getData().size() == 1);
        assertEquals(templates[2], moods.getData().get(0).getCircleVo().getContent());
        // The published photo's url must start with ApiConfig.BASE_URL, the address the upload
        // went to.
        assertTrue(moods.getData().get(0).getCircleResourceVos().get(0).getUrl().startsWith(ApiConfig.BASE_URL));
    }
}
