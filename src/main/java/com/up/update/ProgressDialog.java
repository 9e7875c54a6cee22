/*
 * Non-cancelable, title-less progress window that is built entirely in the constructor, so its
 * views exist before the first show. The bar and the percent label are public. updateProgress sets
 * the bar to the given percent and writes the same number as text, so 42 gives a bar at 42 and the
 * label "42%".
 */
package com.up.update;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yy.yym.R;

/**
 * 下载 / 解压进度窗；showPercent 为 true 时显示百分比文字
 */
public class ProgressDialog extends Dialog {

    public ProgressBar progressBar;
    public TextView percentTv;

    public ProgressDialog(Context context, boolean showPercent) {
        super(context);
        // This is requested before setContentView, because window features must be.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setContentView(R.layout.dialog_progress);
        progressBar = findViewById(R.id.progress_bar);
        percentTv = findViewById(R.id.progress_percent);
        percentTv.setVisibility(showPercent ? View.VISIBLE : View.GONE);
    }

    public void updateProgress(int percent, long total) {
        progressBar.setProgress(percent);
        percentTv.setText(percent + "%");
    }
}
