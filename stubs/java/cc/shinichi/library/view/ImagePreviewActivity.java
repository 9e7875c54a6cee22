// Stand-in for the ImagePreview library's screen: shows the image at the index; a tap closes, "下载" saves it.
package cc.shinichi.library.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

public class ImagePreviewActivity extends Activity {
    public static final String EXTRA_IMAGES = "images";
    public static final String EXTRA_INDEX = "index";
    public static final String EXTRA_SHOW_DOWN = "show_down";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> images = getIntent().getStringArrayListExtra(EXTRA_IMAGES);
        // Only this one image is shown. The library's screen lets the user swipe through the whole
        // list.
        final String url = images.get(getIntent().getIntExtra(EXTRA_INDEX, 0));
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(v -> finish());
        root.addView(image, new FrameLayout.LayoutParams(-1, -1));
        if (getIntent().getBooleanExtra(EXTRA_SHOW_DOWN, false)) {
            Button down = new Button(this);
            down.setText("下载");
            down.setOnClickListener(v -> save(url));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END);
            params.setMargins(0, 0, 40, 40);
            root.addView(down, params);
        }
        setContentView(root);
        Glide.with(image).load(url).into(image);
    }

    // 保存到应用的 Pictures 目录
    private void save(final String url) {
        new Thread(() -> {
            String name = url.substring(url.lastIndexOf('/') + 1);
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + "_" + name);
            String msg = "已保存到 " + file.getAbsolutePath();
            try (InputStream in = new URL(url).openStream()) {
                Files.copy(in, file.toPath());
            } catch (Exception e) {
                msg = "保存失败";
            }
            final String text = msg;
            runOnUiThread(() -> Toast.makeText(this, text, Toast.LENGTH_SHORT).show());
        }).start();
    }
}
