/*
 * Read-only backend settings: WeChat app identifiers, the freeze message, the complaint title and
 * text, and two integer state values. LoginActivity reads the app id from here to create and
 * register its WeChat API.
 */
package com.dasc.base_self_innovate.model.vo;

/**
 * 后台配置
 */
public class ConfigVo {

    private String wechatAppId;
    private String wechatAppSecret;
    private String freezeHint;
    private String complaintTitle;
    private String complaintContent;
    /**
     * These are raw integers from the server, and nothing in this class interprets them, so their
     * meaning is left to the code that reads them.
     */
    private int teenagerState;
    private int greetSwitchState;

    public String getWechatAppId() {
        return wechatAppId;
    }

    public String getWechatAppSecret() {
        return wechatAppSecret;
    }

    public String getFreezeHint() {
        return freezeHint;
    }

    public String getComplaintTitle() {
        return complaintTitle;
    }

    public String getComplaintContent() {
        return complaintContent;
    }

    public int getTeenagerState() {
        return teenagerState;
    }

    public int getGreetSwitchState() {
        return greetSwitchState;
    }
}
