/*
 * Two-method callback: commit with the entered text, or cancel.
 */
package app.mood.core.callback;

/**
 * CommentDialog 的提交 / 取消回调
 */
public interface CommentPresenter {
    void onCommentCommit(String content);

    void onCommentCancel();
}
