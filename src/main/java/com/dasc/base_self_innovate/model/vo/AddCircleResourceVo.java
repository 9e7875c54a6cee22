/*
 * Write-only description of an image uploaded with a new post, holding its URL, width and height.
 * Each of the three values is set through its own setter.
 */
package com.dasc.base_self_innovate.model.vo;

/**
 * 发布动态时上传的图片
 */
public class AddCircleResourceVo {

    private String url;
    private int width;
    private int height;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
