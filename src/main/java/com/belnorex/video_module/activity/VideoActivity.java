package com.belnorex.video_module.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.dasc.base_self_innovate.base_.BaseActivity;
import com.belnorex.video_module.R;

public class VideoActivity extends BaseActivity
{

    public JzvdStd player;

    /**
     * The "url" key has to match the one read back in onCreate.
     */
    public static void launch(Context context,String url)
    {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() returns true, the back press ends here and the activity stays open.
        if (Jzvd.backPress()) return;
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gongneng_video);

        player=findViewById(R.id.gongnengVideo);
        // Without the extra this is null, and null is passed on to the player.
        String url = getIntent().getStringExtra("url");
        player.setUp(url, "");

    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        Jzvd.backPress();
    }
}
