/*
 * Confirmation dialog for account cancellation. The confirm button closes the dialog and then
 * calls the listener's onConfirm, while the cancel button only closes it, so the listener runs
 * once per confirm tap and is never called from cancel.
 */
package com.yy.allmodule.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.yy.yym.R;

/**
 * 注销账号确认
 */
public class CancellationDlg extends Dialog {

    public interface CancelListener {
        void onConfirm();
    }

    private final CancelListener listener;

    public CancellationDlg(@NonNull Context context, CancelListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, since a window feature can't be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_cancellation);
        findViewById(R.id.cancellation_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onConfirm();
            }
        });
        findViewById(R.id.cancellation_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
