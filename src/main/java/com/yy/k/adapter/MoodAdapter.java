/*
 * Fills each feed row from a CircleListRespone: the author's avatar and nickname, the first
 * attached image if any, the like icon and count, time, content and comment text. Implements
 * LoadMoreModule for paging.
 */
package com.yy.k.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dasc.base_self_innovate.model.CircleListRespone;
import com.yy.k.R;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bumptech.glide.Glide;

public class MoodAdapter extends BaseQuickAdapter<CircleListRespone, BaseViewHolder> implements LoadMoreModule {


    public MoodAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CircleListRespone circleListRespone) {

        Glide.with(getContext())
                .load(circleListRespone.getUserVo().getFace()).circleCrop().into((ImageView) helper.getView(R.id.head));

        // A null or empty resource list hides the photo. Otherwise only the first resource's URL
        // is shown.
        if (circleListRespone.getCircleResourceVos() == null || circleListRespone.getCircleResourceVos().size() == 0) {
            helper.setGone(R.id.photo, true);
        } else {
            helper.setGone(R.id.photo, false);
            Glide.with(getContext())
                    .load(circleListRespone.getCircleResourceVos().get(0).getUrl())
                    .centerCrop()
                    .into((ImageView) helper.getView(R.id.photo));
        }

        // The filled icon shows when the current user has already liked the post, the outline icon
        // otherwise.
        helper.setImageResource(R.id.happy_img, circleListRespone.getCircleVo().isHasLaud() ? R.mipmap.happy_s : R.mipmap.happy_n);

        helper.setText(R.id.nick, circleListRespone.getUserVo().getNick());
        helper.setText(R.id.time, circleListRespone.getCircleVo().getTimeStr());
        helper.setText(R.id.content, circleListRespone.getCircleVo().getContent());
        helper.setText(R.id.comment, circleListRespone.getCircleVo().getCommentsStr());
        // The likes value is formatted into the happy_num string resource, for example 5 becomes
        // that resource's text with 5 substituted.
        helper.setText(R.id.happy_num, getContext().getString(R.string.happy_num, circleListRespone.getCircleVo().getLikes()));
    }
}
