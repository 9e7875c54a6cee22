package lib.common.base.mvp.reply;

import com.dasc.base_self_innovate.base_network.NetWordResult;

public interface ReplyView {
    /** 评论已提交 */
    void onCommentSuccess();

    void onReplyError(NetWordResult errorCode, String errorMsg);
}
