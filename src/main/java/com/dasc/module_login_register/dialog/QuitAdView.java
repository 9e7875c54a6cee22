/*
 * Inflates the quit-advert layout into itself, loads the advert image from the startup data saved
 * in AppContext, and forwards download and close taps to the given listener. It dismisses nothing
 * on its own, so hiding the view is up to the listener.
 */
package com.dasc.module_login_register.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.dasc.module_login_register.R;

import app.base.common.util.AppContext;

/**
 * 退出广告：广告图、下载按钮、关闭按钮
 */
public class QuitAdView extends LinearLayout {

    public interface QuitListener {
        void onDownload();

        void onClose();
    }

    public QuitAdView(Context context, final QuitListener listener) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_quit_ad, this);
        // This depends on the startup reply having been saved earlier, as LoginActivity does in
        // onInitSuccess. Glide loads the face URL into the image view asynchronously.
        Glide.with(context).load(AppContext.getInitResponse().getQuitAdVo().getFace()).into((ImageView) findViewById(R.id.quit_ad_image));
        findViewById(R.id.quit_ad_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDownload();
            }
        });
        findViewById(R.id.quit_ad_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClose();
            }
        });
    }
}
