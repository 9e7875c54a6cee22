/*
 * Receives a page of friend entries, or the failure, from FriendMoodPresenter on the main thread.
 */
package app.base.core.mvp.circle;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.model.CircleListRespone;

import java.util.List;

public interface FriendMoodView {
    void onMoodsLoaded(List<CircleListRespone> list);

    void onMoodsFailed(NetWordResult result, String message);
}
