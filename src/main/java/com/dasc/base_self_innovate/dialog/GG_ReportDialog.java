/*
 * Builds a report dialog whose reason list is generated at runtime, one radio button per array
 * entry, with the first entry preselected. On submit it packs the checked reason's position and
 * the trimmed-free detail text into a SelectModel, passes it to the listener and then closes.
 * Every submit calls the listener directly, so the listener must be non-null.
 */
package com.dasc.base_self_innovate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.dasc.base_self_innovate.model.SelectModel;
import com.yy.yym.R;

/**
 * 举报弹窗：选择举报理由，可填写补充说明，提交后回调 onReport
 */
public class GG_ReportDialog extends Dialog {

    /**
     * The submitted position follows this array's order, so reordering the entries changes what
     * each reported number means.
     */
    private static final String[] REASONS = {"色情低俗", "广告骚扰", "政治敏感", "欺诈骗钱", "其他"};

    private final OnReportListener listener;

    public GG_ReportDialog(@NonNull Context context, OnReportListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_report);
        final RadioGroup reasons = findViewById(R.id.report_reasons);
        for (int i = 0; i < REASONS.length; i++) {
            RadioButton button = new RadioButton(getContext());
            // Each button needs its own id so the group can track and check it, and generateViewId
            // keeps these ids apart from the layout's ids.
            button.setId(View.generateViewId());
            button.setText(REASONS[i]);
            reasons.addView(button);
            // 默认选中第一个
            if (i == 0) reasons.check(button.getId());
        }
        final EditText detail = findViewById(R.id.report_detail);
        findViewById(R.id.report_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This maps the checked id back to its button and takes that button's child index.
                // The loop added the buttons in REASONS order, so picking the second reason, 广告骚扰,
                // gives 1.
                int pos = reasons.indexOfChild(reasons.findViewById(reasons.getCheckedRadioButtonId()));
                listener.onReport(new SelectModel(pos, detail.getText().toString()));
                dismiss();
            }
        });
    }

    public interface OnReportListener {
        void onReport(SelectModel model);
    }
}
