package com.up.update;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.bingoogolapple.update.R;

import com.bumptech.glide.Glide;
import app.update.core.OnUpdateListener;

/**
 * Callers set activity, imageUrl, apkUrl, listener and closeEnabled before showing, because
 * onCreate reads them.
 */
public class UpDlg extends Dialog
{
    public Window window;
    public WindowManager.LayoutParams layoutParams;
    public ImageView imageView;
    public Activity activity;
    public ImageView closeView;
    public String apkUrl;
    public OnUpdateListener listener;
    public boolean closeEnabled;

    public String imageUrl;

    protected UpDlg()
    {
        super(null);
    }

    public UpDlg(Activity activity)
    {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        window = getWindow();
        // getWindow() can return null, so the animation and layout parameters are only applied
        // when a window exists.
        if (window != null)
        {
            window.setWindowAnimations(R.style.view_component_bottom_animation);
            layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;//宽度
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;//高度
            layoutParams.gravity = Gravity.CENTER;//位置
        }
        // Back and outside touches are ignored, so the dialog closes only through the close button
        // or an image tap with closeEnabled set.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        setContentView(R.layout.dialog_up);

        imageView = findViewById(R.id.img);
        closeView = findViewById(R.id.close);
        closeView.setVisibility(closeEnabled ? View.VISIBLE : View.GONE);
        Glide.with(activity).load(imageUrl).centerCrop().into(imageView);
        imageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // listener must be non-null whenever apkUrl is set. With closeEnabled false, the
                // dialog stays open after the update starts.
                if (apkUrl != null) listener.onUpdate(apkUrl);
                if (closeEnabled) dismiss();
            }
        });
        closeView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dismiss();
            }
        });
    }
}
