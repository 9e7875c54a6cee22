/*
 * Quit-advert settings. QuitAdView loads face as the advert image, and the state and type integers
 * are left to callers.
 */
package com.dasc.base_self_innovate.model.vo;

/**
 * 退出广告
 */
public class QuitAdVo {

    private int advertState;
    private int type;
    private String face;

    public int getAdvertState() {
        return advertState;
    }

    public int getType() {
        return type;
    }

    public String getFace() {
        return face;
    }
}
