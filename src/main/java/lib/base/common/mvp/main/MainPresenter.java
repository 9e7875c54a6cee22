/*
 * Sends a greeting request without a response type and brackets it with onBegin and onFinish on
 * the view. onFinish runs first on both paths; success then calls onGreetSent, and failure hands
 * the server message to showMessage.
 */
package lib.base.common.mvp.main;

import com.dasc.base_self_innovate.base_network.HttpHelper;
import com.dasc.base_self_innovate.base_network.NetWordResult;

/**
 * 一键打招呼
 */
public class MainPresenter {

    public MainView view;

    public MainPresenter(MainView view) {
        this.view = view;
    }

    public void sendGreetings() {
        view.onBegin();
        HttpHelper.post("/api/user/greet", null, new HttpHelper.Callback<Object>() {
            @Override
            public void onSuccess(Object data) {
                view.onFinish();
                view.onGreetSent();
            }

            @Override
            public void onFailure(NetWordResult result, String message) {
                view.onFinish();
                view.showMessage(message);
            }
        });
    }
}
