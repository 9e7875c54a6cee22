package lib.download.core;

import android.os.Handler;
import android.os.Looper;

import com.dasc.base_self_innovate.base_.BaseApplication;
import com.up.update.Net;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;
import retrofit2.Response;
import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * 通过 Net 的下载接口把文件存进应用缓存目录；进度由 ProgressResponseBody 送来。结果都在主线程交付。
 */
public class FileManager {

    static final PublishSubject<DownloadProgress> PROGRESS = PublishSubject.create();
    static final Handler HANDLER = new Handler(Looper.getMainLooper());
    static final Scheduler MAIN = Schedulers.from(new Executor() {
        @Override
        public void execute(Runnable command) {
            HANDLER.post(command);
        }
    });

    public static Observable<File> download(final String url) {
        return Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws Exception {
                Response<ResponseBody> response = Net.getInstance().getApi().downloadFile(url).execute();
                if (!response.isSuccessful()) {
                    throw new IOException("下载失败：" + response.code());
                }
                List<String> segments = HttpUrl.get(url).pathSegments();
                String name = segments.get(segments.size() - 1);
                File file = new File(BaseApplication.getInstance().getCacheDir(), name.isEmpty() ? "download" : name);
                try (ResponseBody body = response.body(); BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                    sink.writeAll(body.source());
                }
                return file;
            }
        }).subscribeOn(Schedulers.io()).observeOn(MAIN);
    }

    public static Observable<DownloadProgress> progress() {
        return PROGRESS.onBackpressureLatest().observeOn(MAIN);
    }

    /** ProgressResponseBody 每读一段调用 */
    public static void post(DownloadProgress progress) {
        PROGRESS.onNext(progress);
    }

    public static void delete(File file) {
        file.delete();
    }
}
