/*
 * Match callbacks: onBegin, onFinish, then either the user list or an error message.
 */
package com.app.base.mvp.match;

import com.dasc.base_self_innovate.model.vo.UserVo;

import java.util.List;

public interface MatchView {
    void onBegin();

    void onFinish();

    void onMatchListLoaded(List<UserVo> userVos);

    void onMatchFailed(String message);
}
