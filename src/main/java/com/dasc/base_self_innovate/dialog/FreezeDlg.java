/*
 * Shows a title-less dialog with a caller-supplied freeze message and one confirm button that only
 * closes it. The text is stored by the constructor and is applied only when the dialog builds its
 * view in onCreate.
 */
package com.dasc.base_self_innovate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yy.yym.R;

/**
 * 账号冻结提示
 */
public class FreezeDlg extends Dialog {

    private final String hint;

    public FreezeDlg(@NonNull Context context, String hint) {
        super(context);
        this.hint = hint;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, because window features can't be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_freeze);
        ((TextView) findViewById(R.id.freeze_hint)).setText(hint);
        findViewById(R.id.freeze_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
