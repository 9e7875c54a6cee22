/*
 * Requests a batch of other users from /api/user/match by sex, mood and type, bracketing the call
 * with onBegin and onFinish on the MatchView.
 */
package com.app.base.mvp.match;

import com.dasc.base_self_innovate.base_network.HttpHelper;
import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.model.vo.UserVo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 心情匹配：取一批别的用户
 */
public class MatchPresenter {

    public MatchView view;

    public MatchPresenter(MatchView view) {
        this.view = view;
    }

    /**
     * @param mood 选中的心情序号
     */
    public void match(long userId, int size, int sex, int mood, int type) {
        // onBegin runs synchronously before the request. Each delivered outcome calls onFinish
        // first, so the loading state closes before the list or the error arrives.
        view.onBegin();
        HttpHelper.post("/api/user/match", new TypeToken<List<UserVo>>() {
        }.getType(), new HttpHelper.Callback<List<UserVo>>() {
            @Override
            public void onSuccess(List<UserVo> data) {
                view.onFinish();
                view.onMatchListLoaded(data);
            }

            @Override
            public void onFailure(NetWordResult result, String message) {
                view.onFinish();
                view.onMatchFailed(message);
            }
        }, "userId", userId, "size", size, "sex", sex, "mood", mood, "type", type);
    }
}
