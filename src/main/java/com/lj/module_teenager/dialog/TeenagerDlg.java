/*
 * Prompt offering teenager mode with two buttons. Enter closes the dialog and then notifies the
 * listener, while the other button only closes it. Cancelling with back also closes it without
 * calling the listener.
 */
package com.lj.module_teenager.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.yy.yym.R;

/**
 * 青少年模式提示
 */
public class TeenagerDlg extends Dialog {

    public interface OnTeenagerListener {
        //进入青少年模式
        void onConfirm();
    }

    private final OnTeenagerListener listener;

    public TeenagerDlg(@NonNull Context context, OnTeenagerListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_teenager);
        findViewById(R.id.teenager_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first lets the listener open a new screen or dialog without this one
                // still on top.
                dismiss();
                listener.onConfirm();
            }
        });
        findViewById(R.id.teenager_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
