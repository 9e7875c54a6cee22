/*
 * Outcome of LikePresenter.like, delivered on the main thread, with the full result on failure.
 */
package app.base.common.mvp.like;

import com.dasc.base_self_innovate.base_network.NetWordResult;

public interface LikeView {
    void onLikeSuccess();

    void onLikeFailed(NetWordResult result, String message);
}
