package lib.common.base.mvp.detail;

import com.dasc.base_self_innovate.base_network.HttpHelper;
import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.model.CircleListRespone;

/**
 * 一条动态的详情（含当前用户是否点过赞）
 */
public class CircleDetailPresenter {

    public CircleDetailView view;

    public CircleDetailPresenter(CircleDetailView view) {
        this.view = view;
    }

    public void loadDetail(long circleId) {
        view.onBegin();
        HttpHelper.post("/api/circle/detail", CircleListRespone.class, new HttpHelper.Callback<CircleListRespone>() {
            @Override
            public void onSuccess(CircleListRespone data) {
                view.onFinish();
                view.onDetailLoaded(data);
            }

            @Override
            public void onFailure(NetWordResult result, String message) {
                view.onFinish();
                view.onDetailError(result, message);
            }
        }, "circleId", circleId);
    }
}
