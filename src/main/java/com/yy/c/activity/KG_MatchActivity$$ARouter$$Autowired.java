/*
 * Fills the match screen's imageResId from the launching intent's "image" int extra, keeping the
 * field's current value when the extra is absent; runs when the activity calls ARouter's inject,
 * which also looks up a SerializationService.
 */
package com.yy.c.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class KG_MatchActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    KG_MatchActivity substitute = (KG_MatchActivity)target;
    substitute.imageResId = substitute.getIntent().getIntExtra("image", substitute.imageResId);
  }
}
