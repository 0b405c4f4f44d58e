/*
 * Copies the four string extras TITLE, PROJECT_TYPE, COUNTRY_ID and TYPE from the launching Intent
 * into the matching public fields of StrategyActivity when ARouter's inject is called.
 */
package com.garmera.company.module.immigrant.visa;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StrategyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not a StrategyActivity.
    StrategyActivity substitute = (StrategyActivity)target;
    // getStringExtra gives null for an absent extra, so any of these fields can stay null.
    substitute.TITLE = substitute.getIntent().getStringExtra("TITLE");
    substitute.PROJECT_TYPE = substitute.getIntent().getStringExtra("PROJECT_TYPE");
    substitute.COUNTRY_ID = substitute.getIntent().getStringExtra("COUNTRY_ID");
    substitute.TYPE = substitute.getIntent().getStringExtra("TYPE");
  }
}
