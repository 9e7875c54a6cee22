/*
 * Hosts the main tabbed screen. onCreate reads router extras and may open the download page first.
 * It then builds the bottom bar from four or five fragments and registers a receiver that toggles
 * the message tab's red dot. Next it shows whichever startup dialogs the stored init and user data
 * call for. The back key opens either an exit-ad dialog or a press-twice-to-exit check. Confirming
 * the BackFace or exit-ad dialog downloads a zip and unzips it into the cache's myCache folder,
 * and cachePending makes the next onResume clear that folder.
 */
package com.yy.allmodule.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.dialog.FreezeDlg;
import com.dasc.module_login_register.dialog.QuitAdView;
import com.dl.module_topic.fragment.TopicFragment;
import com.lj.module_teenager.dialog.TeenagerDlg;
import com.next.easynavigation.constant.Anim;
import com.next.easynavigation.view.EasyNavigationBar;
import com.up.update.ProgressDialog;
import com.yy.a151_q.fragment.MineFragment;
import com.yy.allmodule.dialog.SayHelloDialog;
import com.yy.allmodule.fragment.MessageFragment;
import com.yy.c.fragment.KG_MoodFragment;
import com.yy.k.fragment.MoodActivity;
import com.yy.yym.R;

import lib.base.common.dialog.BackFaceDialog;
import lib.base.common.mvp.main.MainPresenter;
import lib.base.common.mvp.main.MainView;
import lib.base.common.util.CacheUtils;
import lib.base.common.util.DateUtils;
import lib.base.common.util.AppManager;
import app.base.common.util.AppContext;
import lib.download.core.FileManager;
import lib.download.core.DownloadProgress;
import lib.download.core.Unzipper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.functions.Action1;

@Route(path = "/main/main")
public class MainActivity extends BaseActivity implements MainView {

    //导航条
    @BindView(R.id.easyBar)
    EasyNavigationBar easyBar;
    //P层
    private MainPresenter presenter;
    //fragment
    private List<Fragment> fragments = new ArrayList<>();
    //上次按返回键的时间
    private long lastBackPressTime = 0;

    //加载窗
    private ProgressDialog loadingDialog;
    //打招呼弹窗
    private AlertDialog sayHelloDialog;
    //退出广告弹窗
    private AlertDialog quitAdDialog;
    //解压进度窗
    private ProgressDialog progressDialog;

    //是否有待清理的解压缓存
    private boolean cachePending = false;
    //是否跳转下载页
    @Autowired(name = "download") public boolean isDownload;
    //下载地址
    @Autowired(name = "download_url") public String downloadUrl;
    //图片地址
    @Autowired(name = "image_url") public String imageUrl;
    //下载页参数
    @Autowired(name = "tailId") public long tailId;

    //红点显示广播
    private BroadcastReceiver messageRedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter registers just this action; the isShow extra defaults to false, so a
            // broadcast without it hides the dot.
            if (intent.getAction().equals("com.tongda.tcrl.SHOW_MESSAGE_RED")) {
                // size() - 2 is always the message tab. Without the topic tab the list is mood,
                // mood, message, mine, so size 4 gives index 2. With it the list has five entries
                // and size 5 gives index 3, again the message fragment.
                easyBar.setHintPoint(fragments.size() - 2, intent.getBooleanExtra("isShow", false));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initWindow();
        initTheme();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must follow setContentView so easyBar resolves against the inflated layout;
        // initNavigationBar and the receiver both use easyBar.
        ButterKnife.bind(this);
        //P层初始化
        presenter = new MainPresenter(this);
        //路由注入
        ARouter.getInstance().inject(this);

        //需要时跳转下载页
        if (isDownload) {
            // Reads the injected extras, so this has to follow inject. onCreate carries on
            // afterwards, so the main screen is still built under the download page.
            ARouter.getInstance().build("/app/download")
                    //下载地址
                    .withString("download_url", downloadUrl)
                    //图片地址
                    .withString("image_url", imageUrl)
                    .withLong("tailId", tailId)
                    .navigation();
        }
        //初始化导航条
        initNavigationBar();
        //注册广播并检查启动时显示的各种弹窗
        checkStartupDialogs();
        //backState为1时显示BackFace弹窗
        if (AppContext.getInitResponse().getInitDataVo().getBackState() == 1) {
            // Runs after checkStartupDialogs, so this dialog is opened after any startup dialogs;
            // a backState other than 1 skips it.
            showBackFaceDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver that checkStartupDialogs registers during onCreate, keeping
        // registration and removal paired over the activity's life.
        super.onDestroy();
        //注销广播
        unregisterReceiver(messageRedReceiver);
    }

    //屏蔽自带返回键事件（在整个Activity生命周期内）
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // An advertState of 1 with type 0 opens the exit-ad dialog; every other combination falls
        // through to the press-twice check.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            //是否进行弹窗广告
            if (AppContext.getInitResponse().getQuitAdVo().getAdvertState() == 1) {
                //判断展示的类型
                if (AppContext.getInitResponse().getQuitAdVo().getType() == 0) {
                    //显示退出广告弹窗
                    showQuitAdDialog();
                } else {
                    //再按一次退出
                    handleBackPress();
                }
            } else {
                //再按一次退出
                handleBackPress();
            }
        }

        // Returns true for every back key event, so the default back handling never finishes the
        // activity; other keys go to the superclass.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    //恢复页面
    @Override
    protected void onResume() {
        super.onResume();
        //缓存是否未清理
        if (cachePending) {
            // cachePending is set just before each unzip, so the first resume after a download
            // clears myCache. The flag is reset even when clear throws, so a failed clear is not
            // retried.
            try {
                //清理缓存目录
                new CacheUtils().clear(getCacheDir() + "/myCache");
            } catch (Exception e) {
                e.printStackTrace();
            }
            //重置标志
            cachePending = false;
        }
    }

    //两次返回间隔超过2秒则提示，否则退出应用
    private void handleBackPress() {
        // lastBackPressTime starts at 0, so the first press shows the toast. A second press 1500
        // ms later gives 1500 <= 2000 and exits. One 2500 ms later shows the toast again and
        // restarts the window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            lastBackPressTime = System.currentTimeMillis();
            showToast("再点击一次退出应用程序");
        } else {
            AppManager.exitApp();
        }
    }

    /**
     * Builds four parallel sequences that the bar matches by index: fragments, titles, unselected
     * icons and selected icons. The optional topic entry is added to all four under the same
     * switch check, giving five tabs with it and four without, so title, icon and fragment stay
     * aligned.
     */
    private void initNavigationBar() {
        //显示话题
        if (AppContext.getUser().getSwitchVo().isHasMatchEntrance()) {
            fragments.add(new TopicFragment());
        }
        //情绪广场
        fragments.add(new MoodActivity());
        //心情
        fragments.add(new KG_MoodFragment());
        //消息
        fragments.add(new MessageFragment());
        //我的
        fragments.add(new MineFragment());

        List<String> names = new ArrayList<>();
        if (AppContext.getUser().getSwitchVo().isHasMatchEntrance()) {
            names.add("话题");
        }
        names.add("情绪广场");
        names.add("心情");
        names.add("消息");
        names.add("我的");
        // titleItems takes a String[], so the list is copied into an array of the same length.
        String[] mTabTexts = new String[names.size()];
        for (int i = 0; i < mTabTexts.length; i++) {
            mTabTexts[i] = names.get(i);
        }
        List<Integer> icons = new ArrayList<>();
        if (AppContext.getUser().getSwitchVo().isHasMatchEntrance()) {
            icons.add(R.mipmap.tab_one_n);
        }

        icons.add(R.mipmap.tab_two_n);
        icons.add(R.mipmap.tab_three_n);
        icons.add(R.mipmap.tab_four_n);
        icons.add(R.mipmap.tab_five_n);
        int[] mIconUnSelectIds = new int[icons.size()];
        for (int i = 0; i < mIconUnSelectIds.length; i++) {
            mIconUnSelectIds[i] = icons.get(i);
        }

        List<Integer> selectIcons = new ArrayList<>();

        if (AppContext.getUser().getSwitchVo().isHasMatchEntrance()) {
            selectIcons.add(R.mipmap.tab_one_s);
        }

        selectIcons.add(R.mipmap.tab_two_s);
        selectIcons.add(R.mipmap.tab_three_s);
        selectIcons.add(R.mipmap.tab_four_s);
        selectIcons.add(R.mipmap.tab_five_s);
        // selectIcons holds the same entries in the same order as icons, so both arrays have equal
        // length and index i names the same tab in each.
        int[] mIconSelectIds = new int[selectIcons.size()];
        for (int i = 0; i < mIconUnSelectIds.length; i++) {
            mIconSelectIds[i] = selectIcons.get(i);
        }

        // fragmentList receives the same list the red-dot receiver indexes, so this order also
        // fixes which tab gets the dot.
        easyBar
                .titleItems(mTabTexts)
                .normalIconItems(mIconUnSelectIds)
                .selectIconItems(mIconSelectIds)
                .fragmentList(fragments)
                .fragmentManager(getSupportFragmentManager())
                .iconSize(24)
                .normalTextColor(Color.parseColor("#6B6B6F"))
                .selectTextColor(Color.parseColor("#FF6672"))
                .scaleType(ImageView.ScaleType.CENTER_CROP)
                .canScroll(true)
                .anim(Anim.ZoomIn)
                .build();
    }

    /**
     * Registers the red-dot receiver, then checks each startup dialog in turn: the teenager prompt
     * or the quit-teenager page, the freeze notice, then the greeting dialog. Several of these can
     * open during the same onCreate.
     */
    private void checkStartupDialogs() {
        //启动广播
        IntentFilter intentFilter = new IntentFilter();
        //小红点显示或者隐藏
        intentFilter.addAction("com.tongda.tcrl.SHOW_MESSAGE_RED");
        //注册广播
        registerReceiver(messageRedReceiver, intentFilter);

        //检查日期
        if (DateUtils.isValidDate(AppContext.getSavedDate())) {
            //今天是否还未弹出过
            if (!DateUtils.formatDate(System.currentTimeMillis()).equals(AppContext.getLastTeenagerDate())) {
                //且是否开启了青少年模式提示
                if (AppContext.getInitResponse().getConfigVo().getTeenagerState() == 1) {
                    //保存日期
                    AppContext.saveTeenagerDate(DateUtils.formatDate(System.currentTimeMillis()));
                    //显示未成年弹窗
                    TeenagerDlg teenagerDlg = new TeenagerDlg(this, new TeenagerDlg.OnTeenagerListener() {
                        @Override
                        public void onConfirm() {
                            //进入青少年模式页面
                            ARouter.getInstance().build("/teenager/teenager").navigation(MainActivity.this, 1);
                        }
                    });
                    teenagerDlg.show();
                }
            }
        } else {
            //进入退出青少年模式页面
            ARouter.getInstance().build("/teenager/quitteenager").navigation(MainActivity.this, 2);
        }

        //冻结弹窗
        if (AppContext.getUser().isFreeze()) {
            // The freeze notice text comes from the config's freeze hint.
            FreezeDlg freezeDlg = new FreezeDlg(this, AppContext.getInitResponse().getConfigVo().getFreezeHint());
            freezeDlg.show();
        }

        //是否显示打招呼弹窗且系统有是否开启该配置项
        if (AppContext.getUser().getUserVo().getGreetState() == 0 && AppContext.getInitResponse().getConfigVo().getGreetSwitchState() == 1) {
            SayHelloDialog sayHelloView = new SayHelloDialog(this);
            // Kept in a field because onGreetSent dismisses this dialog after the presenter
            // reports that the greetings went out.
            sayHelloDialog = new AlertDialog.Builder(this).setView(sayHelloView).create();
            sayHelloDialog.show();
            sayHelloDialog.getWindow().setBackgroundDrawableResource(R.color.transparency);
            // Send only calls the presenter; the dialog stays open until onGreetSent or the
            // dismiss button closes it.
            sayHelloView.sendTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //一键打招呼
                    presenter.sendGreetings();
                }
            });

            sayHelloView.dismissTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sayHelloDialog.dismiss();
                }
            });

            AppContext.setGreetShown(false);
        }
    }

    //显示BackFace弹窗，确认后下载并解压资源包
    private void showBackFaceDialog() {
        // The third argument is true when forceState is 0. Confirming downloads the init data's
        // face URL and unzips it with the init data's file key.
        BackFaceDialog backFaceDialog = new BackFaceDialog(this, AppContext.getInitResponse().getInitDataVo().getBackFace(), AppContext.getInitResponse().getInitDataVo().getForceState() == 0, new BackFaceDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                //下载对应压缩包进行解压使用
                downloadAndUnzip(AppContext.getInitResponse().getInitDataVo().getFace(), AppContext.getInitResponse().getInitDataVo().getFileKey());
            }
        });
        backFaceDialog.initView();
        backFaceDialog.show();
    }

    //显示加载框
    private void showLoadingDialog() {
        // Created on first use and reused for later downloads.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this, false);
        }
        loadingDialog.show();
    }

    //关闭加载框
    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    // 处理解压消息的 Handler
    @SuppressLint("HandlerLeak") private Handler progressHandler = new Handler() {
        // 重写 handleMessage() 方法，根据消息类型更新 UI
        @Override
        public void handleMessage(Message msg) {
            // Unzipper posts these codes: 10000 opens the progress dialog, 10001 carries a PERCENT
            // out of 100, and 10002 or 10003 ends the run.
            switch (msg.what) {
                // 开始解压，显示进度框
                case 10000:
                    showProgressDialog();
                    break;
                // 更新解压进度
                case 10001:
                    // 获取解压进度的数据
                    Bundle bundle = msg.getData();
                    // Progress that arrives before 10000 or after the dialog closes is dropped.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        // 设置进度条对话框的进度
                        progressDialog.updateProgress(bundle.getInt("PERCENT"), 100L);
                    }
                    break;
                // 解压成功
                case 10002:
                    // 关闭进度条对话框
                    dismissProgressDialog();
                    // Purges queued messages of all four codes, so progress still waiting in the
                    // queue cannot act after the run ends.
                    progressHandler.removeMessages(10000);
                    progressHandler.removeMessages(10001);
                    progressHandler.removeMessages(10002);
                    progressHandler.removeMessages(10003);
                    // 获取解压后的文件地址和文件名
                    Bundle successful = msg.getData();
                    String filePath = successful.getString("filePath");
                    String fileName = successful.getString("fileName");
                    // 删除原始文件
                    if (filePath != null) {
                        File file = new File(filePath);
                        //修改文件路径权限
                        Runtime runtime = Runtime.getRuntime();
                        // chmod -R 700 leaves owner-only read, write and execute on the path and
                        // on myCache, removing group and other access.
                        String[] modeCmd = {"chmod", "-R", "700", file.getPath()};
                        String[] cacheModeCmd = {"chmod", "-R", "700", getCacheDir() + "/myCache"};
                        try {
                            // Runtime.exec starts each chmod as its own process and returns
                            // without waiting for it; an IOException is only logged.
                            runtime.exec(modeCmd);
                            runtime.exec(cacheModeCmd);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        // Deletes whatever filePath names once the permission commands have been
                        // started.
                        FileManager.delete(file);
                    }
                    break;
                // 解压文件失败
                case 10003:
                    // 关闭进度条对话框
                    dismissProgressDialog();
                    // A failed unzip only closes the dialog and purges the queue; no message or
                    // retry follows.
                    progressHandler.removeMessages(10000);
                    progressHandler.removeMessages(10001);
                    progressHandler.removeMessages(10002);
                    progressHandler.removeMessages(10003);
                    break;
            }

        }

    };

    // 文件下载并解压的方法
    private void downloadAndUnzip(String url, String key) {
        // 设置文件下载进度监听器
        FileManager.progress().subscribe(new Action1<DownloadProgress>() {
            // Updates reach the loading dialog only while it is showing, that is between the
            // download's onStart and its onCompleted or onError; invalid progress values are
            // skipped.
            @Override
            public void call(DownloadProgress progress) {
                // 如果加载框不为空，并且处于显示状态
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    // 如果下载进度有效
                    if (progress.isValid()) {
                        // 更新加载框的进度
                        loadingDialog.updateProgress(progress.getPercent(), progress.getTotal());
                    }
                }

            }

        });

        // 下载文件并进行解压缩处理
        FileManager.download(url).subscribe(new Subscriber<File>() {

            // onStart runs at subscription, before any file arrives, so the loading dialog covers
            // the whole download.
            @Override
            public void onStart() {
                // 在下载开始时显示加载框
                showLoadingDialog();
            }

            @Override
            public void onCompleted() {
                // 下载完成时隐藏加载框
                dismissLoadingDialog();
            }

            // An error only closes the dialog; nothing is shown and no retry follows.
            @Override
            public void onError(Throwable e) {
                // 下载错误时隐藏加载框
                dismissLoadingDialog();
            }

            @Override
            public void onNext(File file) {
                // 下载完成后进行解压缩处理
                if (file != null) {
                    try {
                        //标记有待清理的解压缓存
                        cachePending = true;
                        // cachePending is set before unzip so even a partly extracted folder is
                        // cleared on the next resume. progressHandler receives the codes and
                        // drives the extraction dialog.
                        Unzipper.unzip(file, getCacheDir().getAbsolutePath() + "/myCache", key, progressHandler);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        });
    }

    // 显示解压进度对话框
    private void showProgressDialog() {
        if (progressDialog == null) {
            // Built with true, where the loading dialog uses false, and reused across runs.
            progressDialog = new ProgressDialog(this, true);
        }
        progressDialog.show();
    }

    // 关闭解压进度对话框
    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    // 退出广告资源解压时使用的Handler
    @SuppressLint("HandlerLeak") private Handler unzipHandler = new Handler() {
        // 重写handleMessage方法，处理收到的消息
        @Override
        public void handleMessage(Message msg) {
            // Handles the exit-ad unzip with no dialog. Codes 10000 and 10001 match no case and
            // are ignored. 10002 does the same permission change and delete as progressHandler.
            switch (msg.what) {
                // 解压成功
                case 10002:
                    // Purges the queue so nothing still waiting acts after completion.
                    unzipHandler.removeMessages(10000);
                    unzipHandler.removeMessages(10001);
                    unzipHandler.removeMessages(10002);
                    unzipHandler.removeMessages(10003);
                    // 获取解压后的文件地址
                    Bundle successful = msg.getData();
                    String filePath = successful.getString("filePath");
                    // 删除原始文件
                    if (filePath != null) {
                        File file = new File(filePath);
                        //修改文件路径权限
                        Runtime runtime = Runtime.getRuntime();
                        String[] modeCmd = {"chmod", "-R", "700", file.getPath()};
                        String[] cacheModeCmd = {"chmod", "-R", "700", getCacheDir() + "/myCache"};
                        try {
                            runtime.exec(modeCmd);
                            runtime.exec(cacheModeCmd);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        FileManager.delete(file);
                    }
                    break;
                // 解压文件失败
                case 10003:
                    unzipHandler.removeMessages(10000);
                    unzipHandler.removeMessages(10001);
                    unzipHandler.removeMessages(10002);
                    unzipHandler.removeMessages(10003);
                    break;
            }
        }
    };

    //显示退出广告弹窗
    private void showQuitAdDialog() {
        QuitAdView.QuitListener listener = new QuitAdView.QuitListener() {
            @Override
            public void onDownload() {
                showToast("已转至后台下载");

                // With no face URL there is nothing to fetch, so the app exits at once and the
                // return skips the download.
                if (AppContext.getInitResponse().getQuitAdVo().getFace() == null) {
                    AppManager.exitApp();
                    return;
                }

                //下载对应压缩包进行解压使用
                FileManager.download(AppContext.getInitResponse().getQuitAdVo().getFace()).subscribe(new Subscriber<File>() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(File file) {
                        // 下载完成后进行解压缩处理
                        if (file != null) {
                            try {
                                //标记有待清理的解压缓存
                                cachePending = true;
                                // Unzips with the init data's file key, the same key as the
                                // BackFace package, and posts to unzipHandler, so no progress
                                // dialog appears.
                                Unzipper.unzip(file, getCacheDir().getAbsolutePath() + "/myCache", AppContext.getInitResponse().getInitDataVo().getFileKey(), unzipHandler);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                });

                // exitApp runs right after the download is subscribed, without waiting for its
                // onNext.
                AppManager.exitApp();
            }

            @Override
            public void onClose() {
                // Closing dismisses the ad dialog and then exits the app.
                if (quitAdDialog != null) {
                    quitAdDialog.dismiss();
                    AppManager.exitApp();
                }
            }

        };

        QuitAdView view = new QuitAdView(this, listener);

        // Not cancelable, so back presses and outside taps do nothing; the view's download and
        // close callbacks are the ways out, and both lead to exitApp.
        quitAdDialog = new AlertDialog.Builder(this).setView(view).show();
        quitAdDialog.setCancelable(false);
        quitAdDialog.getWindow().setBackgroundDrawableResource(R.color.transparency);

    }

    //回显消息
    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    //一键搭讪成功
    @Override
    public void onGreetSent() {
        showToast("系统已成功为您发出多条搭讪消息");
        // sayHelloDialog is set only when checkStartupDialogs built the greeting dialog, and that
        // dialog's send button is the one caller of sendGreetings here.
        sayHelloDialog.dismiss();
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void onFinish() {
    }
}
