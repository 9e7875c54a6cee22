/*
 * Copies the circle_id and circleType intent extras into a MoodInfoActivity's fields, keeping each
 * field's current value when an extra is missing, after first fetching the router's
 * SerializationService.
 */
package com.yy.k.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class MoodInfoActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MoodInfoActivity substitute = (MoodInfoActivity)target;
    substitute.circleId = substitute.getIntent().getLongExtra("circle_id", substitute.circleId);
    substitute.circleType = substitute.getIntent().getIntExtra("circleType", substitute.circleType);
  }
}
