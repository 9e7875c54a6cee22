package stubs.wechat;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.json.JSONObject;

import java.lang.reflect.Field;

import lib.base.core.config.ApiConfig;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stands in for the WeChat app (com.tencent.mm), a sign-in and billing host that is not rebuilt.
 * The host installs packageInfo() so that the SDK's sendReq finds WeChat, then hands the intent the
 * SDK started (recorded by Robolectric) to answer(): SendAuth gets an auth code for the named WeChat
 * user from the server stand-in's WeChat web side (GET /wx/code?unionid=), pay is answered unpaid (-2)
 * unless a test's own setPaid(true). Replies go to the app's .wxapi activities as handleIntent expects.
 */
public class WeChatApp {

    public static final String PACKAGE = "com.tencent.mm";

    private static boolean paid = false;

    /** 只有测试自己的调用能把支付设为已支付 */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    /** 微信应用的包信息：SDK 检查的包名、签名，以及支付入口 */
    public static PackageInfo packageInfo() throws Exception {
        // SDK 比对的微信证书就在 SDK 里
        Field field = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        field.setAccessible(true);
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.signatures = new Signature[]{new Signature((String) field.get(null))};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", PACKAGE + ".plugin.base.stub.WXPayEntryActivity");
        return info;
    }

    /** 以微信用户 unionId 回答 SDK 发给微信的请求，启动并返回发回 app 的 Intent */
    public static Intent answer(Context context, Intent sent, String unionId) throws Exception {
        if (sent == null || sent.getComponent() == null || !PACKAGE.equals(sent.getComponent().getPackageName())) {
            return null;
        }
        Bundle request = sent.getExtras();
        String appPackage = sent.getStringExtra("_mmessage_appPackage");
        switch (request.getInt("_wxapi_command_type")) {
            case ConstantsAPI.COMMAND_SENDAUTH: {
                SendAuth.Req req = new SendAuth.Req(request);
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.errCode = BaseResp.ErrCode.ERR_OK;
                resp.code = requestCode(unionId);
                resp.state = req.state;
                resp.transaction = req.transaction;
                return reply(context, appPackage, ".wxapi.WXEntryActivity", resp);
            }
            case ConstantsAPI.COMMAND_PAY_BY_WX: {
                PayReq req = new PayReq();
                req.fromBundle(request);
                PayResp resp = new PayResp();
                resp.errCode = paid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL;
                resp.prepayId = req.prepayId;
                resp.extData = req.extData;
                resp.transaction = req.transaction;
                return reply(context, appPackage, ".wxapi.WXPayEntryActivity", resp);
            }
            default:
                return null;
        }
    }

    /** 按 SDK 的 handleIntent 接受的格式把回复发给 app 的入口页 */
    static Intent reply(Context context, String appPackage, String entry, BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=" + appPackage;
        Intent intent = new Intent();
        intent.setClassName(appPackage, appPackage + entry);
        intent.putExtras(bundle);
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_sdkVersion", Build.SDK_INT);
        intent.putExtra("_mmessage_appPackage", PACKAGE);
        intent.putExtra("_mmessage_content", content);
        // 协议自己的校验和，用 SDK 的算法
        intent.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, PACKAGE));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
        return intent;
    }

    /** 向替身服务的微信网页接口要一个该用户的授权码 */
    static String requestCode(String unionId) throws Exception {
        HttpUrl url = HttpUrl.get(ApiConfig.WX_BASE_URL.isEmpty() ? ApiConfig.BASE_URL : ApiConfig.WX_BASE_URL)
                .newBuilder().addPathSegments("wx/code").addQueryParameter("unionid", unionId).build();
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return new JSONObject(response.body().string()).getString("code");
        }
    }
}
