/*
 * Fills ImmigrantActivity's BUSINESS_TYPE from the launching intent's string extra of the same
 * key; the target passed to inject must be an ImmigrantActivity or the cast fails.
 */
package com.garmera.company.module.immigrant;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ImmigrantActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ImmigrantActivity substitute = (ImmigrantActivity)target;
    substitute.BUSINESS_TYPE = substitute.getIntent().getStringExtra("BUSINESS_TYPE");
  }
}
