/*
 * Posts to /api/init with no form fields and forwards the outcome to the InitView given at
 * construction. On success the view gets the parsed InitResponse. On failure it gets only the
 * message, and the NetWordResult with its code is dropped.
 */
package app.base.common.mvp.init;

import com.dasc.base_self_innovate.base_network.HttpHelper;
import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.model.InitResponse;

/**
 * 启动时取初始化数据（配置、资源包、退出广告）
 */
public class InitPresenter {

    public InitView view;

    public InitPresenter(InitView view) {
        this.view = view;
    }

    public void init() {
        HttpHelper.post("/api/init", InitResponse.class, new HttpHelper.Callback<InitResponse>() {
            @Override
            public void onSuccess(InitResponse data) {
                view.onInitSuccess(data);
            }

            @Override
            public void onFailure(NetWordResult result, String message) {
                view.onInitFailed(message);
            }
        });
    }
}
