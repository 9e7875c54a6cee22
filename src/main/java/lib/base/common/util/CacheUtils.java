/*
 * Deletes a directory's contents depth-first, emptying each subdirectory by recursion before
 * deleting it.
 */
package lib.base.common.util;

import java.io.File;

/**
 * 缓存清理
 */
public class CacheUtils {

    /**
     * 删除目录里的所有内容（目录本身保留）
     */
    public void clear(String dir) {
        File[] files = new File(dir).listFiles();
        // Null for a missing path, a non-directory or an I/O error; then nothing is deleted.
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                clear(file.getPath());
            }
            file.delete();
        }
    }
}
