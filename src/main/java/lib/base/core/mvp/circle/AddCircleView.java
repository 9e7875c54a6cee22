/*
 * Callbacks AddCirclePresenter invokes around one publish request, ending in success or error.
 */
package lib.base.core.mvp.circle;

import com.dasc.base_self_innovate.base_network.NetWordResult;

public interface AddCircleView {
    void onBegin();

    void onFinish();

    void onPublishSuccess();

    void onPublishError(NetWordResult netWordResult, String msg);
}
