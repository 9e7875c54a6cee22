/*
 * Registration step for new users. It shows a two-option sex picker and, on confirm, calls
 * register with the WeChat id and the chosen code. The presenter drives the view callbacks.
 * onBegin and onFinish wrap the request with a loading indicator. On success the session is stored
 * and the main page opens, and on failure the message is shown as a toast.
 */
package com.dasc.module_login_register.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.model.LoginResponse;
import com.dasc.module_login_register.R;

import app.base.common.manager.DataManager;
import app.base.common.mvp.login.LoginPresenter;
import app.base.common.mvp.login.LoginView;
import app.base.common.util.AppContext;
import app.base.common.util.UserPrefs;

/**
 * 新用户选择性别（1 男，2 女）后注册
 */
@Route(path = "/module_login_register/sex")
public class SexActivity extends BaseActivity implements LoginView {

    @Autowired public String qq;
    @Autowired public String code;
    @Autowired public String phone;
    //第三方给的性别
    @Autowired public int sex;
    @Autowired public String loginToken;
    //微信 unionId
    @Autowired public String wechat;
    //来源：3 微信
    @Autowired public int source;

    private LoginPresenter loginPresenter;
    private RadioGroup sexGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initWindow();
        initTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sex);
        ARouter.getInstance().inject(this);
        loginPresenter = new LoginPresenter(this);
        sexGroup = findViewById(R.id.sex_group);
        // Preselects from the third-party value. Only 2 selects girl, so 1, 0 or any other value
        // starts on boy.
        sexGroup.check(sex == 2 ? R.id.sex_girl : R.id.sex_boy);
        findViewById(R.id.sex_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ternary can only yield 2 or 1. Girl gives 2, and any other checked state,
                // including none, gives 1.
                loginPresenter.register(wechat, sexGroup.getCheckedRadioButtonId() == R.id.sex_girl ? 2 : 1);
            }
        });
    }

    @Override
    public void onBegin() {
        showLoading();
    }

    @Override
    public void onFinish() {
        dismissLoading();
    }

    @Override
    public void onLoginSuccess(LoginResponse response) {
        AppContext.saveLoginResponse(response);
        // The user id is stored separately from the full response, taken from the same freshly
        // saved user.
        UserPrefs.saveUserId(response.getUserVo().getUserId());
        DataManager.getInstance().clear();
        ARouter.getInstance().build("/main/main").navigation(this);
        // Finishing removes the picker, so pressing back from the main page doesn't return to it.
        finish();
    }

    @Override
    public void onLoginFailed(String msg) {
        showToast(msg);
    }

    @Override
    public void navigateToSex() {
        //已在选性别页
    }
}
