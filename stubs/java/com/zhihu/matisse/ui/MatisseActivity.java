// Stand-in for Matisse's picker screen: a grid of the image files in the Pictures folders; a tap picks.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.zhihu.matisse.engine.ImageEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MatisseActivity extends Activity {
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    public static final String EXTRA_EXTENSIONS = "extra_extensions";
    public static final String EXTRA_COUNTABLE = "extra_countable";
    public static final String EXTRA_MAX_SELECTABLE = "extra_max_selectable";

    public static ImageEngine engine;

    private final List<File> images = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private List<String> extensions;
    private boolean countable;
    private int max;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extensions = getIntent().getStringArrayListExtra(EXTRA_EXTENSIONS);
        countable = getIntent().getBooleanExtra(EXTRA_COUNTABLE, false);
        max = getIntent().getIntExtra(EXTRA_MAX_SELECTABLE, 1);
        // 图片来源：应用自己的 Pictures 目录和公共 Pictures 目录
        collect(getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        // Images come from walking these two folders and matching file extensions, whereas Matisse
        // queries MediaStore for them.
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        images.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));

        final int size = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object getItem(int position) {
                return images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = (ImageView) convertView;
                if (view == null) {
                    view = new ImageView(MatisseActivity.this);
                    view.setLayoutParams(new AbsListView.LayoutParams(size, size));
                    view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                engine.loadThumbnail(MatisseActivity.this, size, new ColorDrawable(Color.LTGRAY),
                        view, Uri.fromFile(images.get(position)));
                return view;
            }
        });
        // A tap on a thumbnail toggles the pick and ends the picker once max paths are chosen,
        // whereas Matisse waits for its apply button.
        grid.setOnItemClickListener((parent, view, position, id) -> {
            String path = images.get(position).getAbsolutePath();
            if (!selected.remove(path)) {
                selected.add(path);
            }
            updateTitle();
            // 选满即返回
            if (selected.size() >= max) {
                // Only the paths are returned, whereas Matisse also returns the chosen Uris under
                // extra_result_selection.
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, selected));
                finish();
            }
        });
        setContentView(grid);
        updateTitle();
    }

    private void updateTitle() {
        // When countable, the count shows in the title, whereas Matisse numbers each check box.
        setTitle(images.isEmpty() ? "没有图片" : countable ? "选择图片 " + selected.size() + "/" + max : "选择图片");
    }

    private void collect(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file);
                continue;
            }
            String name = file.getName();
            String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
            if (extensions.contains(ext) && !images.contains(file)) {
                images.add(file);
            }
        }
    }
}
