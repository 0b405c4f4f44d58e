/*
 * Fills WalkIntoCountryActivity's COUNTRY_ID and COUNTRY_NAME from the intent's string extras of
 * the same names. An absent extra leaves its field null.
 */
package com.garmera.company.module.walkintocountry;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WalkIntoCountryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a WalkIntoCountryActivity, or the cast throws.
    WalkIntoCountryActivity substitute = (WalkIntoCountryActivity)target;
    substitute.COUNTRY_ID = substitute.getIntent().getStringExtra("COUNTRY_ID");
    substitute.COUNTRY_NAME = substitute.getIntent().getStringExtra("COUNTRY_NAME");
  }
}
