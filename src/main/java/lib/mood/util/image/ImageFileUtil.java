package lib.mood.util.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dasc.base_self_innovate.base_.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片读写：读取图片文件，保存为缓存目录里的 JPEG
 */
public class ImageFileUtil {

    public static Bitmap decodeFile(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * 保存失败时返回的路径上没有文件
     */
    public static String saveToFile(Bitmap bitmap) {
        File file = new File(BaseApplication.getAppContext().getCacheDir(), "mood_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getPath();
    }
}
