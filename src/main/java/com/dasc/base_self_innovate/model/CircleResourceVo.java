/*
 * Holds one post image with its URL and size, of which only the URL is readable.
 */
package com.dasc.base_self_innovate.model;

/**
 * 动态的图片
 */
public class CircleResourceVo {

    private String url;
    private int width;
    private int height;

    public String getUrl() {
        return url;
    }
}
