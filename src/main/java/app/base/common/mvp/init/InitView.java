/*
 * Receiver for InitPresenter's result, called on the main thread through HttpHelper.
 */
package app.base.common.mvp.init;

import com.dasc.base_self_innovate.model.InitResponse;

public interface InitView {
    void onInitSuccess(InitResponse response);

    void onInitFailed(String msg);
}
