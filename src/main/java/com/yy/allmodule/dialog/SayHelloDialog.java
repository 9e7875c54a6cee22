/*
 * A LinearLayout rather than a Dialog: it inflates view_say_hello into itself and keeps the send
 * and dismiss text views in public fields.
 */
package com.yy.allmodule.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.yym.R;

/**
 * 打招呼弹窗的内容，调用方给 sendTv、dismissTv 设置点击
 */
public class SayHelloDialog extends LinearLayout {

    public TextView sendTv;
    public TextView dismissTv;

    public SayHelloDialog(Context context) {
        super(context);
        // Passing this as root attaches the inflated views as children, so the findViewById calls
        // below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_say_hello, this);
        sendTv = findViewById(R.id.say_hello_send);
        dismissTv = findViewById(R.id.say_hello_dismiss);
    }
}
