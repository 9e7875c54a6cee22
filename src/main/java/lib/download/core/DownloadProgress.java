package lib.download.core;

/**
 * 下载进度：已读字节 / 总字节
 */
public class DownloadProgress {

    private final long read;
    private final long total;

    public DownloadProgress(long read, long total) {
        this.read = read;
        this.total = total;
    }

    /** 总长未知（-1）时无效 */
    public boolean isValid() {
        return total > 0;
    }

    /** 0-100 */
    public int getPercent() {
        return (int) (read * 100 / total);
    }

    public long getTotal() {
        return total;
    }
}
