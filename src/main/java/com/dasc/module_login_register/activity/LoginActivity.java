/*
 * Launch and login screen. It first requests startup data, and when the data arrives it stores it.
 * If a user is already cached, it forwards to the main page with the download parameters it
 * received and closes itself. Otherwise it registers with WeChat using the app id from the reply
 * and only then shows the WeChat button, which sends an authorization request. A failed startup
 * request only shows a toast and leaves the button hidden.
 */
package com.dasc.module_login_register.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.model.InitResponse;
import com.dasc.base_self_innovate.model.vo.UserVo;
import com.dasc.module_login_register.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.base.common.mvp.init.InitPresenter;
import app.base.common.mvp.init.InitView;
import app.base.common.util.AppContext;

/**
 * 启动页：取初始化数据；已登录直接进主页，否则微信登录
 */
@Route(path = "/module_login_register/login")
public class LoginActivity extends BaseActivity implements InitView {

    //是否跳转下载页
    @Autowired(name = "download") public boolean isDownload;
    //下载地址
    @Autowired(name = "download_url") public String downloadUrl;
    //图片地址
    @Autowired(name = "image_url") public String imageUrl;
    //下载页参数
    @Autowired(name = "tailId") public long tailId;

    /**
     * This is created only in onInitSuccess on the logged-out path. The button stays hidden until
     * then, so its click handler never finds it null.
     */
    private IWXAPI api;
    private View wechatBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initWindow();
        initTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Fills the @Autowired fields from the launch extras. This must happen before
        // onInitSuccess forwards those fields to the main page.
        ARouter.getInstance().inject(this);
        wechatBtn = findViewById(R.id.login_wechat);
        // The button stays hidden until the WeChat API exists.
        wechatBtn.setVisibility(View.GONE);
        wechatBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //微信授权登录
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                // WeChat echoes state back in its response, which lets the reply be matched to
                // this request.
                req.state = "login";
                api.sendReq(req);
            }
        });
        //先取初始化数据
        new InitPresenter(this).init();
    }

    @Override
    public void onInitSuccess(InitResponse response) {
        AppContext.saveInitResponse(response);
        UserVo userVo = AppContext.getUser().getUserVo();
        // A missing user and a user id of 0 both count as logged out.
        if (userVo != null && userVo.getUserId() != 0) {
            //已登录，带上下载参数进主页
            ARouter.getInstance().build("/main/main")
                    .withBoolean("download", isDownload)
                    .withString("download_url", downloadUrl)
                    .withString("image_url", imageUrl)
                    .withLong("tailId", tailId)
                    .navigation(this);
            // Finishing removes the launch screen, so pressing back from the main page doesn't
            // return here.
            finish();
            return;
        }
        api = WXAPIFactory.createWXAPI(this, response.getConfigVo().getWechatAppId(), true);
        // Registration has to happen before the button can call sendReq.
        api.registerApp(response.getConfigVo().getWechatAppId());
        wechatBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onInitFailed(String msg) {
        showToast(msg);
    }
}
