/*
 * Uploads one file as multipart form data with a type field and the userId header, reporting to
 * one listener. onBeforeUpload fires synchronously. Progress is posted to the main thread for each
 * chunk written. Each outcome posts success or failure, followed by onAfterUpload. Any response
 * that parses into a FileUploadNetWordResult counts as success; its code is not checked here.
 */
package com.dasc.base_self_innovate.base_network;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * multipart 上传一个文件（字段 file 和 type），监听器在主线程收到进度和结果
 */
public class OkhttpUploadMultipleFileUtil {

    public interface OnUploadListener {
        void onBeforeUpload();

        void onUploadSuccess(FileUploadNetWordResult fileUploadNetWordResult);

        void onUploadFail(String errorMsg);

        void onAfterUpload();

        void onProgress(long currentBytes, long totalBytes, boolean done);
    }

    public OnUploadListener listener;

    public OkhttpUploadMultipleFileUtil(OnUploadListener listener) {
        this.listener = listener;
    }

    public void upload(String url, final File file, int type) {
        listener.onBeforeUpload();
        RequestBody fileBody = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("application/octet-stream");
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                final long total = contentLength();
                long written = 0;
                try (Source source = Okio.source(file)) {
                    // Example: a 20000-byte file read in 8192-byte chunks reports 8192, 16384,
                    // then 20000 with done true.
                    for (long read; (read = source.read(sink.buffer(), 8192)) != -1; ) {
                        // Flushing each chunk pushes it on toward the network, so progress follows
                        // bytes handed off rather than bytes merely buffered.
                        sink.flush();
                        written += read;
                        // current is a final copy because the posted Runnable runs later, after
                        // written has moved on.
                        final long current = written;
                        HttpHelper.MAIN.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onProgress(current, total, current == total);
                            }
                        });
                    }
                }
            }
        };
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("type", String.valueOf(type))
                .addFormDataPart("file", file.getName(), fileBody)
                .build();
        Request request = new Request.Builder().url(url)
                .header("userId", String.valueOf(HttpHelper.currentUserId()))
                .post(body)
                .build();
        HttpHelper.CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure takes the failure path with the upload message.
                finish(null, "图片上传失败，请重试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody responseBody = response.body()) {
                    // Gson returns null for an empty body, which also ends in onUploadFail with
                    // the upload message.
                    finish(HttpHelper.GSON.fromJson(responseBody.string(), FileUploadNetWordResult.class), "图片上传失败，请重试");
                } catch (RuntimeException e) {
                    // Malformed JSON throws JsonSyntaxException, a RuntimeException, and is
                    // reported as a parse error.
                    finish(null, "数据解析错误");
                }
            }
        });
    }

    void finish(final FileUploadNetWordResult result, final String errorMsg) {
        HttpHelper.MAIN.post(new Runnable() {
            @Override
            public void run() {
                // onAfterUpload runs after either outcome, so it is the place to end the loading
                // state.
                if (result != null) {
                    listener.onUploadSuccess(result);
                } else {
                    listener.onUploadFail(errorMsg);
                }
                listener.onAfterUpload();
            }
        });
    }
}
