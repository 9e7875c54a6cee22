package lib.download.core;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 后台线程解压（有 key 时作密码），消息发给 handler：
 * 10000 开始，10001 进度（PERCENT），10002 完成（filePath 压缩包路径，fileName），10003 失败
 */
public class Unzipper {

    public static void unzip(final File zip, final String destDir, final String key, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(10000);
                try {
                    ZipFile zipFile = new ZipFile(zip, key == null || key.isEmpty() ? null : key.toCharArray());
                    List<FileHeader> headers = zipFile.getFileHeaders();
                    for (int i = 0; i < headers.size(); i++) {
                        zipFile.extractFile(headers.get(i), destDir);
                        Bundle percent = new Bundle();
                        percent.putInt("PERCENT", (i + 1) * 100 / headers.size());
                        send(handler, 10001, percent);
                    }
                    Bundle done = new Bundle();
                    done.putString("filePath", zip.getAbsolutePath());
                    done.putString("fileName", zip.getName());
                    send(handler, 10002, done);
                } catch (IOException e) {
                    handler.sendEmptyMessage(10003);
                }
            }
        }).start();
    }

    static void send(Handler handler, int what, Bundle data) {
        Message message = handler.obtainMessage(what);
        message.setData(data);
        handler.sendMessage(message);
    }
}
