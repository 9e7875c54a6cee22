/*
 * Fetches one page of friend circle entries for a user from /api/circle/friend and forwards the
 * parsed list or the failure to the FriendMoodView.
 */
package app.base.core.mvp.circle;

import com.dasc.base_self_innovate.base_network.HttpHelper;
import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.model.CircleListRespone;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 好友（互相打过招呼的人）的动态分页
 */
public class FriendMoodPresenter {

    public FriendMoodView view;

    public FriendMoodPresenter(FriendMoodView view) {
        this.view = view;
    }

    public void getFriendMoodList(long userId, int page, int size) {
        // The TypeToken keeps the element type so Gson returns CircleListRespone objects. userId,
        // page and size are sent as form strings.
        HttpHelper.post("/api/circle/friend", new TypeToken<List<CircleListRespone>>() {
        }.getType(), new HttpHelper.Callback<List<CircleListRespone>>() {
            @Override
            public void onSuccess(List<CircleListRespone> data) {
                view.onMoodsLoaded(data);
            }

            @Override
            public void onFailure(NetWordResult result, String message) {
                view.onMoodsFailed(result, message);
            }
        }, "userId", userId, "page", page, "size", size);
    }
}
