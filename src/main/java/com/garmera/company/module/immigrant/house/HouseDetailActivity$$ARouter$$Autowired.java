/*
 * Fills HouseDetailActivity's ID field from the intent's string extra named "ID". inject expects
 * the activity itself as its target and looks up the serialization service each time it runs.
 */
package com.garmera.company.module.immigrant.house;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HouseDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HouseDetailActivity substitute = (HouseDetailActivity)target;
    // ID is left null when the starting intent has no such extra.
    substitute.ID = substitute.getIntent().getStringExtra("ID");
  }
}
