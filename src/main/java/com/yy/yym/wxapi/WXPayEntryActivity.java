/*
 * Receives the WeChat payment result from the SDK and reports it to the rest of the app as a
 * PayEvent on EventBus. onCreate and onNewIntent both pass the incoming intent to the SDK, which
 * calls onResp. For a payment response, onResp posts a fail event for any non-OK error code,
 * cancellation included, and a success event for OK. Only payment responses close the activity.
 */
package com.yy.yym.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.base.common.util.AppContext;
import app.base.common.util.LogUtils;
import app.base.common.util.PayEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调页
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI api;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the title bar, so no title flashes while the result is handled.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        api = WXAPIFactory.createWXAPI(this, AppContext.getInitResponse().getConfigVo().getWechatAppId());
        api.handleIntent(getIntent(), this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent runs first so that getIntent returns the latest callback intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }




    @Override
    public void onReq(BaseReq req) {
        LogUtils.d("onReq");

    }



    @Override
    public void onResp(BaseResp resp) {
        PayResp response = (PayResp)resp;
        if (response.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if(response.errCode!=BaseResp.ErrCode.ERR_OK){
                // Any non-OK code, including a user cancel, is sent as the fail event, and
                // subscribers tell outcomes apart only by this string.
                EventBus.getDefault().post(new PayEvent("com.tongda.tcrl.WEPAY_PAY_FAIL"));
            }else{
                EventBus.getDefault().post(new PayEvent("com.tongda.tcrl.RECHARGE_SUCCESS"));
            }
            this.finish();
        }


    }
}
