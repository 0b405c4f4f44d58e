/*
 * Copies the "title", "titleId" and "BUSINESS_TYPE" string extras from the Intent that started a
 * FindStrategyActivity into its fields of the same names, through ARouter's ISyringe inject step;
 * an absent extra leaves the field null.
 */
package com.garmera.company.module.find;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FindStrategyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be a FindStrategyActivity, or this cast throws ClassCastException.
    FindStrategyActivity substitute = (FindStrategyActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.titleId = substitute.getIntent().getStringExtra("titleId");
    substitute.BUSINESS_TYPE = substitute.getIntent().getStringExtra("BUSINESS_TYPE");
  }
}
