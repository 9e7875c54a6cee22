package lib.common.base.mvp.reply;

import com.dasc.base_self_innovate.base_network.HttpHelper;
import com.dasc.base_self_innovate.base_network.NetWordResult;

/**
 * 评论一条动态
 */
public class ReplyPresenter {

    public ReplyView view;

    public ReplyPresenter(ReplyView view) {
        this.view = view;
    }

    /**
     * @param type     1 评论动态
     * @param toUserId 被评论的人
     */
    public void reply(long circleId, int type, long toUserId, String content) {
        HttpHelper.post("/api/circle/comment", null, new HttpHelper.Callback<Object>() {
            @Override
            public void onSuccess(Object data) {
                view.onCommentSuccess();
            }

            @Override
            public void onFailure(NetWordResult result, String message) {
                view.onReplyError(result, message);
            }
        }, "circleId", circleId, "type", type, "toUserId", toUserId, "content", content);
    }
}
