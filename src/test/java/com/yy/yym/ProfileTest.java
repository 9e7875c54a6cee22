/*
 * Checks the 我的 tab (MineFragment), the edit-info screen and another user's page. `tab` logs in,
 * starts `MainActivity`, taps a tab by its label and returns the fragment of the wanted type.
 * `texts` joins several views' texts so one assertion covers a whole row, and `color` reads the
 * fill of a `GradientDrawable` background. Users and switches are set up through `admin` JSON and
 * `login` from `AppTest`.
 */
package com.yy.yym;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dasc.base_self_innovate.model.vo.UserVo;
import com.yy.a151_q.dialog.WBYSocialWillDlg;
import com.yy.a151_q.fragment.MineFragment;
import com.yy.allmodule.activity.EditInfoActivity;
import com.yy.allmodule.activity.MainActivity;
import com.yy.allmodule.activity.WBYSetting;
import com.yy.editinformation.activity.GG_OtherPersonInformationActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/** The 我的 tab, the edit-info screen, another user's page. */
public class ProfileTest extends AppTest {

    /** Logs in, starts MainActivity and taps the tab of the fragment type. */
    static <T extends Fragment> T tab(String unionId, String tab, Class<T> type) throws Exception {
        // The login comes before start so MainActivity binds this user.
        login(unionId);
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click(main.findViewById(R.id.easyBar), tab);
        // Returns the first fragment of the type whether shown or not; if none is found it throws
        // an AssertionError naming the type.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError(type);
    }

    static String texts(TextView... views) {
        StringBuilder out = new StringBuilder();
        // A space goes only between items, so "Bob" and "24" give "Bob 24"; an empty text still
        // adds its separator.
        for (TextView v : views) out.append(out.length() == 0 ? "" : " ").append(v.getText());
        return out.toString();
    }

    static int color(View view) {
        // A background that is not a GradientDrawable throws ClassCastException; the default color
        // of its color list is returned.
        return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void profileOpensSettingAndEditWhoseSaveRefreshesIt() throws Exception {
        MineFragment mine = tab("wx_bob", "我的", MineFragment.class);
        // nick, age, height with cm, home, job, and 未开通 as the VIP text for a user without VIP.
        assertEquals("Bob 24 178cm 杭州 设计师 未开通", texts(mine.nick, mine.age, mine.height, mine.home, mine.job, mine.vitText));
        assertTrue(mine.vipCenter.isShown());
        click(mine.getView(), "设置");
        next(WBYSetting.class);
        click(mine.getView(), "编辑资料");
        EditInfoActivity edit = next(EditInfoActivity.class);
        edit.binding.height.setText("181");
        edit.binding.pro.setText("浙江");
        // Choosing option two sets 认识朋友; reopening the dialog shows option two in pink and option
        // one not.
        tap(edit.binding.socialWill);
        tap(((WBYSocialWillDlg) ShadowDialog.getLatestDialog()).two);
        assertEquals("认识朋友", edit.binding.socialWill.getText().toString());
        tap(edit.binding.socialWill);
        WBYSocialWillDlg will = (WBYSocialWillDlg) ShadowDialog.getLatestDialog();
        assertEquals(edit.getColor(R.color.pink), color(will.two));
        assertNotEquals(edit.getColor(R.color.pink), color(will.one));
        // Option three is chosen before saving, which the server then holds as 找人聊天.
        tap(will.three);
        click(edit.getWindow().getDecorView(), "保存");
        waitFor(edit::isFinishing);
        // MainActivity stays resumed: only the RefreshEvent rebinds the profile
        assertEquals("181cm 浙江杭州", texts(mine.height, mine.home));
        // Logging in again reads the user as the server now holds it.
        UserVo saved = login("wx_bob").getUserVo();
        assertEquals("181 浙江 找人聊天", saved.getHeight() + " " + saved.getPro() + " " + saved.getMotion());
    }

    @Test
    public void vipEndDateAndPlaceholders() throws Exception {
        // 2030-01-02 12:00 UTC: the same day in every time zone
        admin("{'users':[{'unionId':'wx_vip','vip':1,'vipEndTime':1893585600000}],'config':{'switchVo':{'hasVipEntrance':false}}}");
        MineFragment mine = tab("wx_vip", "我的", MineFragment.class);
        // Unset height, home and job show 未编辑; the VIP text shows the end date followed by 到期.
        assertEquals("未编辑 未编辑 未编辑 2030-01-02到期", texts(mine.height, mine.home, mine.job, mine.vitText));
        assertEquals(View.GONE, mine.vipCenter.getVisibility());
    }

    @Test
    public void otherUserPageShowsFactsReportsButNeverOneself() throws Exception {
        // Two photos, so Pat's banner is expected to show two indicator dots; wx_bob's own page
        // shows one.
        admin("{'users':[{'unionId':'wx_pat','nick':'Pat','age':26,'height':170,'city':'苏州','photoList':['a.png','b.png']}]}");
        // wx_bob logs in last, so Pat's page is another user's and wx_bob's page is his own.
        UserVo pat = login("wx_pat").getUserVo(), bob = login("wx_bob").getUserVo();
        GG_OtherPersonInformationActivity page = otherPage(pat);
        assertEquals("Pat 26", texts(page.nick, page.age));
        assertTrue(page.height.getText().toString().contains("170") && page.area.getText().toString().contains("苏州"));
        assertEquals(2, ((ViewGroup) page.banner.findViewById(R.id.circleIndicator)).getChildCount());
        assertTrue(page.chat_btn.isShown());
        tap(page.findViewById(R.id.more));
        ShadowDialog.getLatestDialog().findViewById(R.id.report_submit).performClick();
        waitFor(() -> "举报成功，我们将跟进处理".equals(toast()));
        tap(page.findViewById(R.id.back));
        assertTrue(page.isFinishing());

        page = otherPage(bob);
        assertEquals(1, ((ViewGroup) page.banner.findViewById(R.id.circleIndicator)).getChildCount());
        tap(page.findViewById(R.id.more));
        // On one's own page more gives the refusal toast, and no dialog is left showing.
        assertEquals("不能举报自己哦", toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    static GG_OtherPersonInformationActivity otherPage(UserVo user) {
        // Opens the page through ARouter with the user as a serializable extra; next returns the
        // activity that was started.
        ARouter.getInstance().build("/editinformation/otherPersonInfo").withSerializable("userVo", user).navigation();
        return next(GG_OtherPersonInformationActivity.class);
    }
}
