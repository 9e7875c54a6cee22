/*
 * Receives a video page or an error message from VideoPresenter on the main thread.
 */
package app.common.core.mvp.video;

import com.dasc.base_self_innovate.model.VideoListResponse;

import java.util.List;

public interface VideoView {
    void onDataLoaded(List<VideoListResponse> videos);

    void onError(String desc);
}
