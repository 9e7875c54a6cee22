/*
 * Sends a like or unlike for one circle entry to /api/circle/like and reports either plain success
 * or the failure to the LikeView.
 */
package app.base.common.mvp.like;

import com.dasc.base_self_innovate.base_network.HttpHelper;
import com.dasc.base_self_innovate.base_network.NetWordResult;

/**
 * 点赞 / 取消点赞
 */
public class LikePresenter {

    public LikeView view;

    public LikePresenter(LikeView view) {
        this.view = view;
    }

    /**
     * @param type 1 点赞，2 取消
     */
    public void like(long circleId, int type, int kind) {
        // A null data type means HttpHelper never parses data, so onSuccess always receives null.
        // circleId, type and kind are sent as form strings.
        HttpHelper.post("/api/circle/like", null, new HttpHelper.Callback<Object>() {
            @Override
            public void onSuccess(Object data) {
                view.onLikeSuccess();
            }

            @Override
            public void onFailure(NetWordResult result, String message) {
                view.onLikeFailed(result, message);
            }
        }, "circleId", circleId, "type", type, "kind", kind);
    }
}
