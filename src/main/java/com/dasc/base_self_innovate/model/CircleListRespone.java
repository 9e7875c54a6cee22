/*
 * Groups one feed entry: the post, its author and the list of attached images. The getters return
 * the held objects, so callers share the same list.
 */
package com.dasc.base_self_innovate.model;

import com.dasc.base_self_innovate.model.vo.UserVo;

import java.util.List;

/**
 * 动态列表的一项
 */
public class CircleListRespone {

    private CircleVo circleVo;
    private UserVo userVo;
    private List<CircleResourceVo> circleResourceVos;

    public CircleVo getCircleVo() {
        return circleVo;
    }

    public UserVo getUserVo() {
        return userVo;
    }

    public List<CircleResourceVo> getCircleResourceVos() {
        return circleResourceVos;
    }
}
