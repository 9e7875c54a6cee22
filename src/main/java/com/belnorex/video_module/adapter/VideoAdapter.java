package com.belnorex.video_module.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dasc.base_self_innovate.base_.BaseApplication;
import com.dasc.base_self_innovate.model.VideoListResponse;
import com.belnorex.video_module.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

/**
 * Implementing LoadMoreModule is what lets VideoFragment attach a load-more listener to this
 * adapter.
 */
public class VideoAdapter extends BaseQuickAdapter<VideoListResponse, BaseViewHolder> implements LoadMoreModule
{


    public VideoAdapter(int layoutResId, @Nullable List<VideoListResponse> data)
    {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, VideoListResponse item)
    {

        // Each item must carry a non-null getVideoVo().
        helper.setText(R.id.title,item.getVideoVo().getTitle());
        ImageView imageView = helper.getView(R.id.videoImg);
        // The application context ties the image load to the app instead of to the hosting
        // activity.
        Glide.with(BaseApplication.getAppContext()).load(item.getVideoVo().getImageUrl()).centerCrop().into(imageView);
    }
}
