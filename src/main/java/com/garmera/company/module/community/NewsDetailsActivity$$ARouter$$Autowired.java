/*
 * Implements ARouter's ISyringe for NewsDetailsActivity, copying the launching Intent's "ID"
 * string extra into the activity's ID field.
 */
package com.garmera.company.module.community;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewsDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewsDetailsActivity substitute = (NewsDetailsActivity)target;
    // getStringExtra returns null when the extra is missing, so ID is then null.
    substitute.ID = substitute.getIntent().getStringExtra("ID");
  }
}
