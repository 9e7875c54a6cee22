package lib.common.base.mvp.comment;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.model.CircleCommentsVo;

import java.util.List;

public interface CommentView {
    void onCommentsLoaded(List<CircleCommentsVo> comments);

    void onCommentError(NetWordResult errorCode, String errorMsg);
}
