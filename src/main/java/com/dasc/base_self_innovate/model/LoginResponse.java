/*
 * Holds the result of login or registration: the user, the feature switches and a freeze flag.
 * SexActivity saves it through AppContext and takes the user id from it.
 */
package com.dasc.base_self_innovate.model;

import com.dasc.base_self_innovate.model.vo.SwitchVo;
import com.dasc.base_self_innovate.model.vo.UserVo;

/**
 * 登录返回
 */
public class LoginResponse {

    private UserVo userVo;
    private SwitchVo switchVo;
    private boolean freeze;

    public UserVo getUserVo() {
        return userVo;
    }

    public SwitchVo getSwitchVo() {
        return switchVo;
    }

    public boolean isFreeze() {
        return freeze;
    }
}
