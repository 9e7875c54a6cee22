/*
 * Read-only startup data made up of two integer states, the face and backFace strings and a file
 * key. Nothing here interprets these values, so callers decide what each state number means.
 */
package com.dasc.base_self_innovate.model.vo;

/**
 * 启动数据（换肤包）
 */
public class InitDataVo {

    private int backState;
    private int forceState;
    private String backFace;
    private String face;
    private String fileKey;

    public int getBackState() {
        return backState;
    }

    public int getForceState() {
        return forceState;
    }

    public String getBackFace() {
        return backFace;
    }

    public String getFace() {
        return face;
    }

    public String getFileKey() {
        return fileKey;
    }
}
