package lib.mood.ui.contract;

import app.mood.core.callback.CommentPresenter;

/**
 * 动态详情页：评论框提交的内容交给 onReplySubmit
 */
public interface MoodInfoView extends CommentPresenter {
    void onReplySubmit(String replyContent);

    void onNoData();

    @Override
    default void onCommentCommit(String content) {
        onReplySubmit(content);
    }

    @Override
    default void onCommentCancel() {
    }
}
