/*
 * Loads one page of videos from /api/video/list. The VideoView gets the list, or on failure just
 * the message.
 */
package app.common.core.mvp.video;

import com.dasc.base_self_innovate.base_network.HttpHelper;
import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.model.VideoListResponse;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 视频分页
 */
public class VideoPresenter {

    public VideoView view;

    public VideoPresenter(VideoView view) {
        this.view = view;
    }

    /**
     * Parameter order is size then page, the reverse of the circle presenters. Swapping them at a
     * call site requests the wrong page without any error.
     */
    public void loadVideos(int size, int page) {
        HttpHelper.post("/api/video/list", new TypeToken<List<VideoListResponse>>() {
        }.getType(), new HttpHelper.Callback<List<VideoListResponse>>() {
            @Override
            public void onSuccess(List<VideoListResponse> data) {
                view.onDataLoaded(data);
            }

            @Override
            public void onFailure(NetWordResult result, String message) {
                view.onError(message);
            }
        }, "size", size, "page", page);
    }
}
