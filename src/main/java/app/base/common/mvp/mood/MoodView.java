/*
 * Receives a page of circle entries, or the failure result and message, from MoodPresenter on the
 * main thread.
 */
package app.base.common.mvp.mood;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.model.CircleListRespone;

import java.util.List;

public interface MoodView {
    void onMoodsLoaded(List<CircleListRespone> list);

    void onMoodsFailed(NetWordResult result, String message);
}
