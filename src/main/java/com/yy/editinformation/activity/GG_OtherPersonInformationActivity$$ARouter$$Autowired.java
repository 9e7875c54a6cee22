/*
 * Fills the profile activity's fields from its launching Intent: the user object from the "userVo"
 * extra and the chat flag from the "isChat" extra.
 */
package com.yy.editinformation.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dasc.base_self_innovate.model.vo.UserVo;

public class GG_OtherPersonInformationActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GG_OtherPersonInformationActivity substitute = (GG_OtherPersonInformationActivity)target;
    substitute.userVo = (UserVo)substitute.getIntent().getSerializableExtra("userVo");
    // When the Intent has no "isChat" extra, the field keeps the value it already holds.
    substitute.fromChat = substitute.getIntent().getBooleanExtra("isChat", substitute.fromChat);
  }
}
