/*
 * Copies the string extras DETAIL_ID, COUNTRY_NAME and MENU_NAME from the target activity's launch
 * Intent into its public fields of the same names. It casts the target to
 * WalkIntoCountryDetailActivity, so it fits only that activity.
 */
package com.garmera.company.module.walkintocountry;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WalkIntoCountryDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WalkIntoCountryDetailActivity substitute = (WalkIntoCountryDetailActivity)target;
    // getStringExtra returns null when an extra is absent, so a missing key leaves the field null.
    substitute.DETAIL_ID = substitute.getIntent().getStringExtra("DETAIL_ID");
    substitute.COUNTRY_NAME = substitute.getIntent().getStringExtra("COUNTRY_NAME");
    substitute.MENU_NAME = substitute.getIntent().getStringExtra("MENU_NAME");
  }
}
