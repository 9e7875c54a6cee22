/*
 * Dialog that shows a caller-given title and content with copy and close buttons. Copy passes the
 * exact content string to the listener, which does the actual copying, and then closes the dialog.
 * Close only dismisses it. The constructor's cancelable flag decides whether back or an outside
 * tap can also close it.
 */
package com.lj.module_shop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yy.yym.R;

/**
 * 联系方式：显示内容，复制按钮把内容交给 onCopy
 */
public class ConnectDlg extends Dialog {

    public interface ConnectListener {
        void onCopy(String text);
    }

    private final String title;
    private final String content;
    private final ConnectListener listener;

    public ConnectDlg(@NonNull Context context, String title, String content, boolean cancelable, ConnectListener listener) {
        super(context);
        this.title = title;
        this.content = content;
        this.listener = listener;
        setCancelable(cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, because window features can't be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_connect);
        ((TextView) findViewById(R.id.connect_title)).setText(title);
        ((TextView) findViewById(R.id.connect_content)).setText(content);
        findViewById(R.id.connect_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called unconditionally and before dismiss, so it must be
                // non-null, and it runs while the dialog is still showing.
                listener.onCopy(content);
                dismiss();
            }
        });
        findViewById(R.id.connect_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
