/*
 * Base screen for other activities: helpers for window and status bar setup, toasts, one lazily
 * built loading dialog, and empty defaults for the click and refresh callbacks. Subclasses
 * override onClick and the two BGARefreshLayout methods when they have views or data. The loading
 * dialog is dismissed in onDestroy before the activity goes away.
 */
package com.dasc.base_self_innovate.base_;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import app.base.common.util.ToastUtils;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/**
 * 页面基类：窗口、状态栏、提示和加载框，下拉刷新的默认回调
 */
public class BaseActivity extends AppCompatActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, View.OnClickListener {

    private Dialog loadingDialog;

    /**
     * 去掉标题栏（页面自带标题），在 super.onCreate 之前调用
     */
    public void initWindow() {
        // Window features must be requested before setContentView, or the framework throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * 白色状态栏，深色图标
     */
    public void initTheme() {
        Window window = getWindow();
        // setStatusBarColor only takes effect with this flag set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.WHITE);
        // setSystemUiVisibility replaces all flags. Calling initStatusBar after this drops the
        // light status bar flag, and calling this after initStatusBar drops the fullscreen layout
        // flags.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * 透明状态栏，内容延伸到状态栏下面
     */
    public void initStatusBar() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public void setStatusBarVisible(boolean visible) {
        if (visible) {
            // FLAG_FULLSCREEN hides the status bar; clearing it shows the bar again.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public void showToast(String msg) {
        ToastUtils.show(this, msg);
    }

    public void showLoading() {
        // The dialog is built once and reused. It is non-cancelable, so back cannot close it.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCancelable(false);
        }
        // Skipping a finishing activity avoids adding a window without a valid token, and the
        // isShowing check makes repeated calls harmless. Shows are not counted, so a single
        // dismissLoading closes the dialog.
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing first keeps the dialog window from outliving the activity.
        dismissLoading();
        super.onDestroy();
    }

    /**
     * 点击：基类没有可点的控件，由子类处理
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * 下拉刷新：基类没有数据可加载，由子类加载
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    }

    /**
     * 上拉加载：基类没有更多数据，返回 false 不显示加载更多
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout there is nothing more to load.
        return false;
    }
}
