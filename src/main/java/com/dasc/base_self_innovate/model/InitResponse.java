/*
 * Bundles the three parts of the startup reply: backend settings, startup data and the quit-advert
 * setup. LoginActivity stores the whole reply through AppContext, and QuitAdView later reads its
 * quit-advert part from there.
 */
package com.dasc.base_self_innovate.model;

import com.dasc.base_self_innovate.model.vo.ConfigVo;
import com.dasc.base_self_innovate.model.vo.InitDataVo;
import com.dasc.base_self_innovate.model.vo.QuitAdVo;

/**
 * 初始化返回
 */
public class InitResponse {

    private ConfigVo configVo;
    private InitDataVo initDataVo;
    private QuitAdVo quitAdVo;

    public ConfigVo getConfigVo() {
        return configVo;
    }

    public InitDataVo getInitDataVo() {
        return initDataVo;
    }

    public QuitAdVo getQuitAdVo() {
        return quitAdVo;
    }
}
