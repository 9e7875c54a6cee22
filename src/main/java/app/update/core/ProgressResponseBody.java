/*
 * Wraps a response body so that every chunk read reports the cumulative byte count and the total
 * to FileManager.post as a DownloadProgress. Content type and length come from the wrapped body.
 */
package app.update.core;

import java.io.IOException;

import lib.download.core.DownloadProgress;
import lib.download.core.FileManager;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * 包一层响应体，读到的字节数报给 FileManager 的进度
 */
public class ProgressResponseBody extends ResponseBody {

    public final ResponseBody body;
    public BufferedSource source;

    public ProgressResponseBody(ResponseBody body) {
        this.body = body;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        // The source is built once and cached, so repeated source() calls share one counter.
        if (source == null) {
            source = Okio.buffer(new ForwardingSource(body.source()) {
                long read;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    // Example: reads of 8192 then 4000 bytes with length 12192 post 8192/12192,
                    // then 12192/12192. The end marker -1 posts nothing. contentLength() is -1
                    // when the length is unknown.
                    long count = super.read(sink, byteCount);
                    if (count != -1) {
                        read += count;
                        FileManager.post(new DownloadProgress(read, contentLength()));
                    }
                    return count;
                }
            });
        }
        return source;
    }
}
