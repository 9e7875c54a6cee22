/*
 * Publishes a post: it signals onBegin, posts the text, a type byte and the image JSON, and on
 * either outcome calls onFinish before onPublishSuccess, or before onPublishError with the server
 * result and message.
 */
package lib.base.core.mvp.circle;

import com.dasc.base_self_innovate.base_network.HttpHelper;
import com.dasc.base_self_innovate.base_network.NetWordResult;

/**
 * 发布动态
 */
public class AddCirclePresenter {

    public AddCircleView view;

    public AddCirclePresenter(AddCircleView view) {
        this.view = view;
    }

    /**
     * @param resources 图片列表的 JSON（url, width, height）
     */
    public void addCircle(String content, byte type, String resources) {
        view.onBegin();
        // The trailing arguments pair each parameter name with its value.
        HttpHelper.post("/api/circle/add", null, new HttpHelper.Callback<Object>() {
            @Override
            public void onSuccess(Object data) {
                view.onFinish();
                view.onPublishSuccess();
            }

            @Override
            public void onFailure(NetWordResult result, String message) {
                view.onFinish();
                view.onPublishError(result, message);
            }
        }, "content", content, "type", type, "resources", resources);
    }
}
