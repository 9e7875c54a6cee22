/*
 * Requests one page of comments for a post, sending page, size and circleId, and passes the parsed
 * list to onCommentsLoaded or the failure result and message to onCommentError. There is no begin
 * or finish callback.
 */
package lib.common.base.mvp.comment;

import com.dasc.base_self_innovate.base_network.HttpHelper;
import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.model.CircleCommentsVo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 一条动态的评论分页
 */
public class CommentPresenter {

    public CommentView view;

    public CommentPresenter(CommentView view) {
        this.view = view;
    }

    public void requestComments(int page, int size, long circleId) {
        // The anonymous TypeToken subclass keeps List<CircleCommentsVo> available at runtime,
        // which erasure would otherwise reduce to a bare List.
        HttpHelper.post("/api/circle/comments", new TypeToken<List<CircleCommentsVo>>() {
        }.getType(), new HttpHelper.Callback<List<CircleCommentsVo>>() {
            @Override
            public void onSuccess(List<CircleCommentsVo> data) {
                view.onCommentsLoaded(data);
            }

            @Override
            public void onFailure(NetWordResult result, String message) {
                view.onCommentError(result, message);
            }
        }, "page", page, "size", size, "circleId", circleId);
    }
}
