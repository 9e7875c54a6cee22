/*
 * Represents one entry of a video list and wraps a single VideoVo.
 */
package com.dasc.base_self_innovate.model;

import com.dasc.base_self_innovate.model.vo.VideoVo;

/**
 * 视频列表的一项
 */
public class VideoListResponse {

    private VideoVo videoVo;

    public VideoVo getVideoVo() {
        return videoVo;
    }
}
