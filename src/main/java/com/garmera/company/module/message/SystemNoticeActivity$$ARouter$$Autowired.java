/*
 * Copies the "BUSINESS_TYPE" string extra from the launching intent into SystemNoticeActivity's
 * BUSINESS_TYPE field; the target passed in must be a SystemNoticeActivity or the cast fails, and
 * an absent extra leaves the field null.
 */
package com.garmera.company.module.message;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SystemNoticeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SystemNoticeActivity substitute = (SystemNoticeActivity)target;
    substitute.BUSINESS_TYPE = substitute.getIntent().getStringExtra("BUSINESS_TYPE");
  }
}
