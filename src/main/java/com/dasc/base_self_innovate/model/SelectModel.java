/*
 * Immutable report choice built by GG_ReportDialog. pos is the child index of the picked reason,
 * and detail is the extra text, which may be empty.
 */
package com.dasc.base_self_innovate.model;

/**
 * 举报选择：理由的位置和补充说明
 */
public class SelectModel {

    private int pos;
    private String detail;

    public SelectModel(int pos, String detail) {
        this.pos = pos;
        this.detail = detail;
    }

    public int getPos() {
        return pos;
    }

    public String getDetail() {
        return detail;
    }
}
