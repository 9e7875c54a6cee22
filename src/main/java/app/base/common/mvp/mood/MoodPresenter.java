/*
 * Requests one page of circle entries from /api/circle/list, sending filter and sort options as
 * form fields. The list or the failure is passed on to the MoodView.
 */
package app.base.common.mvp.mood;

import com.dasc.base_self_innovate.base_network.HttpHelper;
import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.model.CircleListRespone;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 情绪广场的动态分页
 */
public class MoodPresenter {

    public MoodView view;

    public MoodPresenter(MoodView view) {
        this.view = view;
    }

    /**
     * @param moodType 筛选（0 全部，1 男，2 女）
     * @param type     动态类型（发布时的 type）
     * @param sort     排序
     */
    public void loadMoods(int page, int size, int moodType, int type, int sort) {
        // The anonymous TypeToken subclass keeps the List<CircleListRespone> element type at
        // runtime, so Gson builds CircleListRespone objects instead of generic maps.
        HttpHelper.post("/api/circle/list", new TypeToken<List<CircleListRespone>>() {
        }.getType(), new HttpHelper.Callback<List<CircleListRespone>>() {
            @Override
            public void onSuccess(List<CircleListRespone> data) {
                view.onMoodsLoaded(data);
            }

            @Override
            public void onFailure(NetWordResult result, String message) {
                view.onMoodsFailed(result, message);
            }
        }, "page", page, "size", size, "moodType", moodType, "type", type, "sort", sort);
    }
}
