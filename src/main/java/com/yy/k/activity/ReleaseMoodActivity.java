/*
 * Lets the user write a mood post with one picture and publish it. Typed text is kept in content
 * through the binding's text callback, and a picked image path is kept in imagePath from the
 * picker result. Releasing checks both, shows loading, and rewrites the image to a new file before
 * uploading it. On a 1000 upload code, the returned URL and the image size go as JSON to the
 * presenter's addCircle. Every failure path and both presenter callbacks close the loading dialog.
 */
package com.yy.k.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.base_network.FileUploadNetWordResult;
import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.OkhttpUploadMultipleFileUtil;
import com.dasc.base_self_innovate.model.vo.AddCircleResourceVo;
import com.yy.k.R;
import com.yy.k.databinding.ActivityReleaseMoodBinding;

import com.google.gson.Gson;
import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.engine.impl.GlideEngine;
import rx.Observer;
import lib.base.core.config.ApiConfig;
import lib.base.core.mvp.circle.AddCirclePresenter;
import lib.base.core.mvp.circle.AddCircleView;
import lib.base.core.util.StringUtil;
import lib.mood.util.image.ImageFileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ReleaseMoodActivity extends BaseActivity implements AddCircleView {

    public ActivityReleaseMoodBinding binding;
    public AddCirclePresenter presenter;
    /**
     * Starts empty, so releasing is refused until text arrives through onContentChanged.
     */
    public String content = "";
    /**
     * Set only in onActivityResult, so it stays empty until the picker returns an image.
     */
    public String imagePath = "";

    /**
     * Routes clicks by view id, and each branch returns, so one click runs at most one action.
     */
    public class ClickHandler {

        public void onClick(View view) {
            if (view.getId() == R.id.back) {
                finish();
                return;
            }
            if (view.getId() == R.id.photo) {
                // The picker opens only after storage permission is granted. onError does nothing,
                // so a failed request simply leaves the picker closed.
                new RxPermissions(ReleaseMoodActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    SelectionCreator selection = Matisse.from(ReleaseMoodActivity.this)
                                            .choose(MimeType.ofImage());
                                    selection.countable(true);
                                    // Only one image can be picked, which is why only index 0 of
                                    // the result is read later.
                                    selection.maxSelectable(1);
                                    selection.imageEngine(new GlideEngine());
                                    // This request code must match the check in onActivityResult,
                                    // or the picked image is ignored.
                                    selection.forResult(9567);
                                } else {
                                    showToast("未授予读取外部存储权限");
                                }
                            }
                        });
                return;
            }

            if (view.getId() == R.id.one) {
                setTemplate(0);
                return;
            }
            if (view.getId() == R.id.two) {
                setTemplate(1);
                return;
            }
            if (view.getId() == R.id.three) {
                setTemplate(2);
                return;
            }

            if (view.getId() == R.id.release) {
                // Text is checked before the image, so with neither present only the text prompt
                // is shown.
                if (StringUtil.isEmpty(content)) {
                    showToast("请输入内容");
                    return;
                }
                if (StringUtil.isEmpty(imagePath)) {
                    showToast("请选择图片");
                    return;
                }
                showLoading();
                // The upload uses the new file written from the decoded picture, not the picked
                // file itself.
                String path = ImageFileUtil.saveToFile(ImageFileUtil.decodeFile(imagePath));
                uploadFile(path);
                return;
            }

        }

        /**
         * Keeps content equal to the current text on every edit, so publish sends what is in the
         * box when the upload finishes.
         */
        public void onContentChanged(Editable s) {
            content = s.toString();
        }
    }

    /**
     * Expects the loading dialog to be showing already: every exit except a successful upload
     * dismisses it, and on success it stays open until a presenter callback.
     */
    public final void uploadFile(final String path) {
        File file = new File(path);
        if (!file.exists()) {
            showToast("文件不存在");
            dismissLoading();
            return;
        }
        OkhttpUploadMultipleFileUtil okhttpUploadMultipleFileUtil = new OkhttpUploadMultipleFileUtil(new OkhttpUploadMultipleFileUtil.OnUploadListener() {
            @Override
            public void onBeforeUpload() {

            }

            @Override
            public void onUploadSuccess(FileUploadNetWordResult fileUploadNetWordResult) {
                // Only code 1000 counts as success. Any other code shows a retry toast and closes
                // the dialog.
                if (fileUploadNetWordResult.getCode() == 1000) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Only the dimensions are read, so no pixels are loaded. outWidth and
                    // outHeight are filled from the uploaded file.
                    options.inJustDecodeBounds = true;//这个参数设置为true才有效，
                    BitmapFactory.decodeFile(path, options);
                    AddCircleResourceVo addCircleResourceVo = new AddCircleResourceVo();
                    addCircleResourceVo.setUrl((String) fileUploadNetWordResult.getData());
                    addCircleResourceVo.setHeight(options.outHeight);
                    addCircleResourceVo.setWidth(options.outWidth);
                    List<AddCircleResourceVo> list = new ArrayList<>();
                    list.add(addCircleResourceVo);
                    // For a 1080x1920 image this yields a one-element JSON array holding the URL,
                    // width 1080 and height 1920.
                    String resource = new Gson().toJson(list);
                    publish(resource);
                } else {
                    showToast("图片上传失败，请重试");
                    dismissLoading();
                }

            }

            @Override
            public void onUploadFail(String errorMsg) {
                dismissLoading();
                showToast(errorMsg);
            }

            @Override
            public void onAfterUpload() {

            }

            @Override
            public void onProgress(long currentBytes, long totalBytes, boolean done) {

            }
        });

        okhttpUploadMultipleFileUtil.upload(ApiConfig.BASE_URL + "/api/file/upload", file, 1001);
    }

    /**
     * Index 0 to 2 comes from the three template buttons, so the string array needs at least three
     * entries.
     */
    public final void setTemplate(int index) {
        binding.content.setText(getResources().getStringArray(R.array.mood_templates)[index]);
    }

    /**
     * Called from onCreate, so the presenter exists before any publish can run.
     */
    public final void initPresenter() {
        presenter = new AddCirclePresenter(this);
    }

    @Override
    public void onPublishSuccess() {
        dismissLoading();
        showToast("发布成功，审核通过后显示");
        finish();
    }

    @Override
    public void onPublishError(NetWordResult netWordResult, String msg) {
        dismissLoading();
        showToast(msg);
    }

    /**
     * Reads content at upload completion, not at the moment release was tapped.
     */
    public final void publish(String resources) {
        presenter.addCircle(content, (byte) 1, resources);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results from other requests, cancelled picks or a null intent are ignored. The same
        // first path is used both for the preview and for imagePath.
        if (resultCode == RESULT_OK && requestCode == 9567 && data != null) {
            Glide.with(getBaseContext()).load(Matisse.obtainPathResult(data).get(0)).centerCrop().into(binding.photo);
            imagePath = Matisse.obtainPathResult(data).get(0);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        initWindow();
        initStatusBar();
        super.onCreate(savedInstanceState);
        // The binding must exist before the click handler is attached, and both are set before the
        // presenter is created.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_release_mood);
        binding.setClickHandler(new ClickHandler());
        initPresenter();
    }

}
