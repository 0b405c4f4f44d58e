/*
 * When ARouter injects an OnlineTeachActivity, this copies the "ID" string extra from the starting
 * intent into the activity's ID field. A missing extra leaves ID null.
 */
package com.garmera.company.module.onlineteach;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OnlineTeachActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OnlineTeachActivity substitute = (OnlineTeachActivity)target;
    substitute.ID = substitute.getIntent().getStringExtra("ID");
  }
}
