/*
 * Read-only holder for one comment on a post, with its author, its text, and its time both as a
 * raw number and as display text. It has no setters, so the fields are filled from outside.
 */
package com.dasc.base_self_innovate.model;

import com.dasc.base_self_innovate.model.vo.UserVo;

/**
 * 动态的评论
 */
public class CircleCommentsVo {

    private UserVo userVo;
    private String content;
    private String createTimeStr;
    private long createTime;

    public UserVo getUserVo() {
        return userVo;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public long getCreateTime() {
        return createTime;
    }
}
