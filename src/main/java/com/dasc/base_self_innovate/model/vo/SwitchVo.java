/*
 * Two read-only flags received with login, one for the match entrance and one for the VIP
 * entrance.
 */
package com.dasc.base_self_innovate.model.vo;

/**
 * 功能开关
 */
public class SwitchVo {

    private boolean hasMatchEntrance;
    private boolean hasVipEntrance;

    public boolean isHasMatchEntrance() {
        return hasMatchEntrance;
    }

    public boolean isHasVipEntrance() {
        return hasVipEntrance;
    }
}
