/*
 * Describes a post with its id, counters, like flag, text and ready-made display strings. Only the
 * like count and the like flag have setters, so like state can be changed in place on a loaded
 * item.
 */
package com.dasc.base_self_innovate.model;

/**
 * 动态
 */
public class CircleVo {

    private long id;
    private long likes;
    private long comments;
    private long createTime;
    private int moodType;
    private boolean hasLaud;
    private String content;
    private String timeStr;
    private String commentsStr;

    public long getId() {
        return id;
    }

    public long getLikes() {
        return likes;
    }

    /**
     * The caller keeps this count in step with hasLaud, because nothing here ties the two
     * together.
     */
    public void setLikes(long likes) {
        this.likes = likes;
    }

    public long getComments() {
        return comments;
    }

    public boolean isHasLaud() {
        return hasLaud;
    }

    public void setHasLaud(boolean hasLaud) {
        this.hasLaud = hasLaud;
    }

    public String getContent() {
        return content;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public String getCommentsStr() {
        return commentsStr;
    }
}
