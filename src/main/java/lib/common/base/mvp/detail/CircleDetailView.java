package lib.common.base.mvp.detail;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.model.CircleListRespone;

public interface CircleDetailView {
    void onBegin();

    void onFinish();

    void onDetailLoaded(CircleListRespone data);

    void onDetailError(NetWordResult errorCode, String errorMsg);
}
