/*
 * When ARouter injection runs on an ImmigrantDetailActivity, copies the launching intent's string
 * extra "ID" into the activity's ID field; the target must be that activity or the cast fails.
 */
package com.garmera.company.module.immigrant;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ImmigrantDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ImmigrantDetailActivity substitute = (ImmigrantDetailActivity)target;
    substitute.ID = substitute.getIntent().getStringExtra("ID");
  }
}
