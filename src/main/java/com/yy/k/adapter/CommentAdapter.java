/*
 * Fills each comment row from a CircleCommentsVo: a circle-cropped avatar from the author's face,
 * plus the nickname, the creation time string and the comment text. Implements LoadMoreModule so
 * the base adapter can offer paging.
 */
package com.yy.k.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dasc.base_self_innovate.base_.BaseApplication;
import com.dasc.base_self_innovate.model.CircleCommentsVo;
import com.yy.k.R;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bumptech.glide.Glide;

public class CommentAdapter extends BaseQuickAdapter<CircleCommentsVo, BaseViewHolder> implements LoadMoreModule {
    /**
     * The row layout id comes from the caller.
     */
    public CommentAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, CircleCommentsVo circleCommentsVo) {
        // Loads with the application context, so the request is not bound to an activity's
        // lifecycle.
        Glide.with(BaseApplication.getInstance())
                .load(circleCommentsVo.getUserVo().getFace())
                .circleCrop().into((ImageView) helper.getView(R.id.comment_head));

        helper.setText(R.id.comment_nick, circleCommentsVo.getUserVo().getNick());
        helper.setText(R.id.comment_time, circleCommentsVo.getCreateTimeStr());
        helper.setText(R.id.comment, circleCommentsVo.getContent());
    }
}
