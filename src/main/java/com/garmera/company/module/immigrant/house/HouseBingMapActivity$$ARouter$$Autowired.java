/*
 * Copies the "TITLE", "LATITUDE" and "LONGITUDE" string extras from the target activity's
 * launching intent into its public fields of the same names; an absent extra leaves its field
 * null.
 */
package com.garmera.company.module.immigrant.house;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HouseBingMapActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HouseBingMapActivity substitute = (HouseBingMapActivity)target;
    substitute.TITLE = substitute.getIntent().getStringExtra("TITLE");
    substitute.LATITUDE = substitute.getIntent().getStringExtra("LATITUDE");
    substitute.LONGITUDE = substitute.getIntent().getStringExtra("LONGITUDE");
  }
}
