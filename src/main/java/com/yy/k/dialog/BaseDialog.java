/*
 * Base dialog that, once created, sets its window to a bottom animation style, wrap-content size
 * and bottom gravity. It keeps the window and its layout params in fields so subclasses can change
 * them after calling super.onCreate.
 */
package com.yy.k.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.yy.k.R;

public class BaseDialog extends Dialog implements View.OnClickListener {

    public Window window;
    public WindowManager.LayoutParams layoutParams;

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Empty by default; subclasses that register this dialog as a listener override it.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        window = getWindow();
        // If there is no window, layoutParams stays null for subclasses.
        if (null != window) {
            window.setWindowAnimations(R.style.view_component_bottom_animation);
            layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.BOTTOM;
        }
    }
}
