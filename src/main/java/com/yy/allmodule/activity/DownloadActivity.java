/*
 * Download page that shows an image from the injected URL and, on tap, downloads the injected
 * file. Progress arrives on a separate stream that is subscribed once in onCreate and is shown in
 * one shared dialog. Each tap starts its own download subscription. That subscription shows the
 * dialog at start, closes it on completion or error, and toasts the saved file's path. onDestroy
 * unsubscribes the progress stream and dismisses the dialog.
 */
package com.yy.allmodule.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.up.update.ProgressDialog;
import com.yy.yym.R;

import java.io.File;

import lib.download.core.DownloadProgress;
import lib.download.core.FileManager;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;

/**
 * 下载页：显示图片，点击下载文件并显示进度
 */
@Route(path = "/app/download")
public class DownloadActivity extends BaseActivity {

    //下载地址
    @Autowired(name = "download_url") public String downloadUrl;
    //图片地址
    @Autowired(name = "image_url") public String imageUrl;
    //下载页参数
    @Autowired(name = "tailId") public long tailId;

    /**
     * One dialog is shared by the progress stream and every download, and whether it is showing
     * gates the progress updates.
     */
    private ProgressDialog progressDialog;
    /**
     * This is kept so onDestroy can stop the progress stream.
     */
    private Subscription progressSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initWindow();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        ARouter.getInstance().inject(this);
        Glide.with(this).load(imageUrl).into((ImageView) findViewById(R.id.download_image));
        progressDialog = new ProgressDialog(this, true);
        //下载进度
        progressSubscription = FileManager.progress().subscribe(new Action1<DownloadProgress>() {
            @Override
            public void call(DownloadProgress progress) {
                // Drops updates while no download dialog is up, along with updates the stream
                // marks as invalid.
                if (progressDialog.isShowing() && progress.isValid()) {
                    progressDialog.updateProgress(progress.getPercent(), progress.getTotal());
                }
            }
        });
        findViewById(R.id.download_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                download();
            }
        });
    }

    private void download() {
        FileManager.download(downloadUrl).subscribe(new Subscriber<File>() {
            @Override
            public void onStart() {
                // onStart runs on subscribe, before any item arrives, so the dialog is already
                // showing when progress starts to come in.
                progressDialog.show();
            }

            @Override
            public void onCompleted() {
                progressDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                progressDialog.dismiss();
                showToast(getString(R.string.download_failed));
            }

            @Override
            public void onNext(File file) {
                // Only the completed file is emitted, so this toast shows its absolute path after
                // the done text.
                showToast(getString(R.string.download_done) + "：" + file.getAbsolutePath());
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops progress callbacks from reaching the finished activity, and
        // dismissing keeps the dialog's window from outliving it.
        progressSubscription.unsubscribe();
        progressDialog.dismiss();
        super.onDestroy();
    }
}
