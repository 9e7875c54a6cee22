/*
 * Tests the `WBYSetting` screen logged in as wx_bob: copying the contact, opening feedback and the
 * two protocols, logging out and exiting back to `LoginActivity`, and the WeChat pay result.
 * `setting()` logs in and starts the screen. The pay test registers the test object on EventBus so
 * that `onPay` stores the action of each `PayEvent` in `payAction`, which is then asserted.
 */
package com.yy.yym;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.dasc.module_login_register.activity.LoginActivity;
import com.dasc.module_login_register.activity.ProtocolActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yy.allmodule.activity.FeedBackActivity;
import com.yy.allmodule.activity.WBYSetting;
import com.yy.yym.wxapi.WXPayEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.base.common.util.AppContext;
import app.base.common.util.PayEvent;
import stubs.wechat.WeChatApp;

public class SettingTest extends AppTest {

    static WBYSetting setting() throws Exception {
        login("wx_bob");
        return start(WBYSetting.class, new Intent(RuntimeEnvironment.getApplication(), WBYSetting.class));
    }

    @Test
    public void contactCopiesFeedbackAndProtocolsOpenTheirScreens() throws Exception {
        WBYSetting setting = setting();
        tap(setting.findViewById(R.id.call_us));
        ShadowDialog.getLatestDialog().findViewById(R.id.connect_copy).performClick();
        assertEquals("复制成功", toast());
        ClipboardManager clipboard = (ClipboardManager) setting.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts yym_service on the clipboard as its first item.
        assertEquals("yym_service", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        tap(setting.findViewById(R.id.feedback));
        assertEquals(FeedBackActivity.class.getName(), nextIntent().getComponent().getClassName());
        tap(setting.findViewById(R.id.agreement));
        // The agreement opens protocolType 2 and the privacy entry opens 1.
        assertEquals(2, next(ProtocolActivity.class).protocolType);
        tap(setting.findViewById(R.id.privacy));
        assertEquals(1, next(ProtocolActivity.class).protocolType);
        tap(setting.findViewById(R.id.back));
        assertTrue(setting.isFinishing());
    }

    @Test
    public void logoutAsksThenTheServerForgetsTheUser() throws Exception {
        WBYSetting setting = setting();
        tap(setting.findViewById(R.id.logout));
        ShadowDialog.getLatestDialog().findViewById(R.id.cancellation_confirm).performClick();
        assertEquals(LoginActivity.class.getName(), nextIntent().getComponent().getClassName());
        assertEquals("注销成功", toast());
        // Logout clears the stored user and finishes the screen.
        assertNull(AppContext.getUser().getUserVo());
        assertTrue(setting.isFinishing());
        // The server no longer knows wx_bob: login answers 1001 instead of 1000, the code
        // StartTest reads as a known user.
        assertEquals(1001, call("/api/user/login", "unionId", "wx_bob").get("code").getAsInt());
    }

    @Test
    public void exitClearsTheLoginAndReturnsToLogin() throws Exception {
        WBYSetting setting = setting();
        tap(setting.findViewById(R.id.exit));
        assertEquals(LoginActivity.class.getName(), nextIntent().getComponent().getClassName());
        assertNull(AppContext.getUser().getUserVo());
        assertTrue(setting.isFinishing());
    }

    /**
     * Written by onPay and read after each pay result has been handled.
     */
    String payAction;

    /**
     * Receives events only while the test is registered, between the register and unregister calls
     * in the pay test.
     */
    @Subscribe
    public void onPay(PayEvent event) {
        payAction = event.getAction();
    }

    @Test
    public void payResultIsUnpaidUnlessWeChatSaysPaid() throws Exception {
        login("wx_bob");
        // WeChat's package info is installed so the SDK treats WeChat as present and sendReq goes
        // out as an intent.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(WeChatApp.packageInfo());
        EventBus.getDefault().register(this);
        for (boolean paid : new boolean[]{false, true}) {
            WeChatApp.setPaid(paid);
            PayReq req = new PayReq();
            req.appId = "wx_local";
            req.partnerId = "p";
            req.prepayId = "pre";
            req.nonceStr = "n";
            req.timeStamp = "1";
            req.packageValue = "Sign=WXPay";
            req.sign = "s";
            WXAPIFactory.createWXAPI(RuntimeEnvironment.getApplication(), "wx_local").sendReq(req);
            // Answers the intent that sendReq started; handling it leads to WXPayEntryActivity.
            WeChatApp.answer(RuntimeEnvironment.getApplication(), nextIntent(), null);
            Activity entry = next(WXPayEntryActivity.class);
            // An unpaid answer gives the fail action and a paid one the recharge-success action.
            assertEquals(paid ? "com.tongda.tcrl.RECHARGE_SUCCESS" : "com.tongda.tcrl.WEPAY_PAY_FAIL", payAction);
            assertTrue(entry.isFinishing());
        }
        // Resets the paid flag and unregisters, so later tests start unpaid and without this
        // subscriber.
        WeChatApp.setPaid(false);
        EventBus.getDefault().unregister(this);
    }
}
