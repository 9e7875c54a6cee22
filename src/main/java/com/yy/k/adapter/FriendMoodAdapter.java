/*
 * Shows the current user's moods. Avatar and nickname come from the logged-in user in AppContext,
 * not from the item; content, formatted time and photo come from each FriendMood. Registers the
 * more button for child clicks.
 */
package com.yy.k.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dasc.base_self_innovate.base_.BaseApplication;
import com.yy.k.R;

import app.base.common.util.AppContext;
import com.bumptech.glide.Glide;
import lib.base.core.util.StringUtil;
import lib.mood.data.model.FriendMood;

public class FriendMoodAdapter extends BaseQuickAdapter<FriendMood, BaseViewHolder> {
    @Override
    public void convert(@NonNull BaseViewHolder helper, FriendMood friendMoodModel) {
        helper.setText(R.id.content, friendMoodModel.getContent());
        // The default head image covers the loading, null-source and failed cases alike.
        Glide.with(BaseApplication.getInstance())
                .load(AppContext.getUser().getUserVo().getFace())
                .circleCrop()
                .placeholder(R.mipmap.nomarl_head_photo)
                .fallback(R.mipmap.nomarl_head_photo)
                .error(R.mipmap.nomarl_head_photo)
                .into((ImageView) helper.getView(R.id.head));
        helper.setText(R.id.nick, AppContext.getUser().getUserVo().getNick());
        helper.setText(R.id.time, StringUtil.formatTime(friendMoodModel.getCreateTime()));
        // The photo view is hidden only when the path equals the empty string.
        helper.setGone(R.id.photo, "".equals(friendMoodModel.getPhotoPath()));

        // The load still runs when the view is hidden.
        Glide.with(BaseApplication.getInstance())
                .load(friendMoodModel.getPhotoPath())
                .centerCrop()
                .into((ImageView) helper.getView(R.id.photo));
        // 注册 more 子控件
        addChildClickViewIds(new int[]{R.id.more});
    }

    /**
     * Being protected, it can be used only within this package or by subclasses.
     */
    protected FriendMoodAdapter() {
        super(0);
    }
}
