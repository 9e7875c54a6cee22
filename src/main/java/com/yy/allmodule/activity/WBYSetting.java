/*
 * Settings screen where one click handler routes every button. Back closes the screen, contact
 * opens a dialog whose copy action puts text on the clipboard, and feedback and the two protocol
 * pages open. Logout asks for confirmation before calling the presenter, and exit wipes the stored
 * login and cached data before heading to login. The presenter reports a finished logout through
 * onLogout, which resets the same state.
 */
package com.yy.allmodule.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.model.LoginResponse;
import com.lj.module_shop.dialog.ConnectDlg;
import com.yy.allmodule.dialog.CancellationDlg;
import com.yy.yym.R;

import lib.base.common.mvp.setting.SettingPresenter;
import lib.base.common.mvp.setting.SettingView;
import app.base.common.util.AppContext;
import lib.base.common.util.AppManager;
import app.base.common.util.ToastUtils;
import app.base.common.manager.DataManager;

@Route(path = "/app/setting")
public class WBYSetting extends BaseActivity implements SettingView {
    private SettingPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        initWindow();
        initTheme();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        presenter = new SettingPresenter(this);
    }

    @OnClick({R.id.back, R.id.call_us, R.id.feedback, R.id.agreement, R.id.privacy, R.id.logout, R.id.exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.call_us:
                ConnectDlg connectDlg = new ConnectDlg(WBYSetting.this, AppContext.getInitResponse().getConfigVo().getComplaintTitle(), AppContext.getInitResponse().getConfigVo().getComplaintContent(), false, new ConnectDlg.ConnectListener() {
                    @Override
                    public void onCopy(String text) {
                        // Puts the dialog's text on the system clipboard as a plain-text clip,
                        // then confirms with a toast.
                        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        ClipData data = ClipData.newPlainText("wechat", text);
                        cmb.setPrimaryClip(data);
                        ToastUtils.show(WBYSetting.this.getBaseContext(), "复制成功");
                    }
                });
                connectDlg.show();
                break;
            case R.id.feedback:
                // Feedback opens by explicit class, while the protocol pages go through router
                // paths.
                Intent feedback = new Intent(getBaseContext(), FeedBackActivity.class);
                startActivity(feedback);
                break;
            case R.id.agreement:
                // The same protocol route serves both pages: PROTOCOL_TYPE 2 here, 1 for privacy
                // below.
                ARouter.getInstance().build("/module_login_register/protocol").withInt("PROTOCOL_TYPE", 2).navigation();
                break;
            case R.id.privacy:
                ARouter.getInstance().build("/module_login_register/protocol").withInt("PROTOCOL_TYPE", 1).navigation();
                break;
            case R.id.logout:
                CancellationDlg cancellationDlg = new CancellationDlg(WBYSetting.this, new CancellationDlg.CancelListener() {
                    @Override
                    public void onConfirm() {
                        presenter.logout();
                    }
                });
                cancellationDlg.show();
                break;
            case R.id.exit:
                // Replaces the saved login with an empty LoginResponse, clears DataManager, exits,
                // and only then requests the login route.
                AppContext.saveLoginResponse(new LoginResponse());
                DataManager.getInstance().clear();
                AppManager.exitApp();
                ARouter.getInstance().build("/module_login_register/login").navigation();
                break;
        }
    }

    @Override
    public void onLogout() {
        ARouter.getInstance().build("/module_login_register/login").navigation();
        //清除登录信息
        AppContext.saveLoginResponse(new LoginResponse());
        //清除数据
        DataManager.getInstance().clear();
        //退出应用
        AppManager.exitApp();
        showToast("注销成功");
        AppManager.exitApp();
    }
}
