package com.yy.yym;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dasc.base_self_innovate.model.vo.UserVo;
import com.dasc.module_login_register.activity.GuideVipActivity;
import com.dasc.module_login_register.activity.LoginActivity;
import com.dasc.module_login_register.activity.NoteLoginActivity;
import com.dasc.module_login_register.activity.SexActivity;
import com.yy.allmodule.activity.EditInfoActivity;
import com.yy.allmodule.activity.MM_SysMsgActivity;
import com.yy.allmodule.activity.MainActivity;
import com.yy.allmodule.activity.WBYSetting;
import com.yy.c.activity.KG_MatchActivity;
import com.yy.editinformation.activity.GG_OtherPersonInformationActivity;
import com.yy.k.activity.MoodInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.base.common.util.AppContext;
import app.base.common.util.PageHelper;

public class BaseLayerTest extends AppTest {

    @Test
    public void everyRouteTableNavigatesAndInjectsItsExtras() throws Exception {
        UserVo bob = login("wx_bob").getUserVo();
        ARouter.getInstance().build("/k/mood_info_activity").withLong("circle_id", 42).withInt("circleType", 1).navigation();
        MoodInfoActivity info = next(MoodInfoActivity.class);
        assertEquals(42, info.circleId);
        assertEquals(1, info.circleType);
        ARouter.getInstance().build("/c/match").withInt("image", R.mipmap.icon_mood3).navigation();
        assertEquals(R.mipmap.icon_mood3, next(KG_MatchActivity.class).imageResId);
        ARouter.getInstance().build("/editinformation/otherPersonInfo").withSerializable("userVo", bob).withBoolean("isChat", true).navigation();
        GG_OtherPersonInformationActivity other = next(GG_OtherPersonInformationActivity.class);
        assertEquals("Bob", other.userVo.getNick());
        assertTrue(other.fromChat);
        ARouter.getInstance().build("/app/sys_message_activity").withString("sys_conversation_id", "c1").navigation();
        assertEquals("c1", next(MM_SysMsgActivity.class).conversationId);
        ARouter.getInstance().build("/main/main").withLong("tailId", 5).navigation();
        assertEquals(5, next(MainActivity.class).tailId);
        String[][] plain = {{"/app/setting", WBYSetting.class.getName()}, {"/app/edit_user_info_activity", EditInfoActivity.class.getName()},
                {"/module_login_register/guide_vip", GuideVipActivity.class.getName()}, {"/module_login_register/note_login", NoteLoginActivity.class.getName()},
                {"/module_login_register/sex", SexActivity.class.getName()}};
        for (String[] route : plain) {
            ARouter.getInstance().build(route[0]).navigation();
            assertEquals(route[1], nextIntent().getComponent().getClassName());
        }
    }

    @Test
    public void loggedInStartForwardsTheDownloadExtrasToMain() throws Exception {
        login("wx_bob");
        start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("download", true).putExtra("image_url", "img"));
        Intent main = nextIntent();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("download", false));
        assertEquals("img", main.getStringExtra("image_url"));
    }

    @Test
    public void pagesStartAtOneAndResetToOne() {
        PageHelper pages = new PageHelper();
        assertEquals(1, pages.getPage());
        assertTrue(pages.isRefresh());
        pages.nextPage();
        pages.nextPage();
        assertEquals(3, pages.getPage());
        assertFalse(pages.isFirstPage());
        pages.reset();
        assertEquals(1, pages.getPage());
    }

    @Test
    public void savedStateSurvivesANewStart() throws Exception {
        long userId = login("wx_bob").getUserVo().getUserId();
        String firstStart = AppContext.getSavedDate();
        AppContext.saveTeenagerDate("2026-01-02");
        AppContext.init(RuntimeEnvironment.getApplication());
        assertEquals(userId, AppContext.getUser().getUserVo().getUserId());
        assertEquals("yym_service", AppContext.getInitResponse().getConfigVo().getComplaintContent());
        assertEquals(firstStart, AppContext.getSavedDate());
        assertEquals("2026-01-02", AppContext.getLastTeenagerDate());
    }
}
