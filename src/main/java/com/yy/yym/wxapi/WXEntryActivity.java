/*
 * Completes WeChat login in steps. The SDK delivers the authorization response to onResp, which
 * exchanges the auth code for an access token through WxApiHelper. The JSON reply arrives on
 * WechatHandler as message 1, which then requests the user profile, and that reply arrives as
 * message 4. Message 4 stores the user's sex and passes the profile's unionid to LoginPresenter.
 * The presenter then calls back either onLoginSuccess, which saves the session and opens the main
 * screen, or navigateToSex, which reads the unionId and sex fields the handler set earlier.
 */
package com.yy.yym.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dasc.base_self_innovate.model.LoginResponse;
import com.dasc.module_login_register.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.base.common.manager.DataManager;
import app.base.common.mvp.login.LoginPresenter;
import app.base.common.mvp.login.LoginView;
import app.base.common.util.AppContext;
import app.base.common.util.JsonUtils;
import app.base.common.util.LogUtils;
import app.base.common.util.UserPrefs;
import app.base.common.util.ToastUtils;
import app.net.http.request.WxApiHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler, LoginView {

    public IWXAPI api;
    /**
     * Messages posted here are tagged 1 for the token reply and 4 for the profile reply, matching
     * the codes passed to WxApiHelper.get.
     */
    public WechatHandler wechatHandler = new WechatHandler();
    public LoginPresenter loginPresenter;
    public String unionId;
    public int sex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);
        loginPresenter = new LoginPresenter(this);
        // The app id comes from the init response, so that response must already be loaded. The
        // true argument makes the SDK check the caller's signature.
        api = WXAPIFactory.createWXAPI(this, AppContext.getInitResponse().getConfigVo().getWechatAppId(), true);
        // The SDK parses the launching intent and calls onReq or onResp on this activity.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // finish only schedules closing, so the token request below still runs.
        this.finish();
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // Only a successful auth response goes on; cancelled or denied logins end here with no
            // message.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                String code = ((SendAuth.Resp) resp).code;
                String url = String.format("https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code", AppContext.getInitResponse().getConfigVo().getWechatAppId(), AppContext.getInitResponse().getConfigVo().getWechatAppSecret(), code);
                WxApiHelper.get(wechatHandler, url, 1);
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance gets its new callback through this path, so the same response handling
        // applies.
        api.handleIntent(intent, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void navigateToSex() {
        ARouter.getInstance().build("/module_login_register/sex")
                .withInt("source", 3)
                .withString("wechat", unionId)
                .withInt("sex", sex)
                .navigation();
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onLoginSuccess(LoginResponse response) {
        AppContext.saveLoginResponse(response);
        UserPrefs.saveUserId(response.getUserVo().getUserId());
        // DataManager is cleared after the new session is saved and before the main screen opens.
        DataManager.getInstance().clear();
        ARouter.getInstance().build("/main/main").navigation(this);
        this.finish();
    }

    @Override
    public void onLoginFailed(String msg) {
        ToastUtils.show(this, msg);
    }

    public class WechatHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    Bundle bundle = msg.getData();
                    try {
                        // getString throws JSONException when a key is missing, so a reply lacking
                        // any of these five keys ends in the failure toast.
                        JSONObject jsonObject = new JSONObject(bundle.getString("result"));
                        unionId = jsonObject.getString("unionid");
                        String token = jsonObject.getString("access_token");
                        jsonObject.getString("refresh_token");
                        jsonObject.getString("scope");
                        String url = String.format("https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s", token, jsonObject.getString("openid"));
                        // The profile request is chained with code 4, so its reply comes back to
                        // case 4 below.
                        WxApiHelper.get(wechatHandler, url, 4);
                    } catch (JSONException e) {
                        onLoginFailed("微信登录失败，请重试");
                    }
                }
                break;
                case 4: {
                    Bundle bundle = msg.getData();
                    try {
                        JSONObject jsonObject = new JSONObject(bundle.getString("result"));
                        LogUtils.d("wechatJson:" + JsonUtils.toJson(jsonObject));
                        // sex is stored in a field for navigateToSex. The unionid sent to the
                        // presenter is read from this profile reply, not from the unionId field
                        // set by case 1.
                        sex = jsonObject.getInt("sex");
                        loginPresenter.loginByUnionId(jsonObject.getString("unionid"));
                    } catch (JSONException e) {
                        onLoginFailed("微信登录失败，请重试");
                    }
                }
                break;
                default:
                    break;
            }
        }
    }
}
