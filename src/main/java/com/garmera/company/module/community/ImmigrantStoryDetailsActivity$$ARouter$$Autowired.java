/*
 * Fills ImmigrantStoryDetailsActivity's public ID field from the launching Intent when ARouter
 * runs injection on that activity. It also fetches ARouter's SerializationService first.
 */
package com.garmera.company.module.community;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ImmigrantStoryDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ImmigrantStoryDetailsActivity substitute = (ImmigrantStoryDetailsActivity)target;
    // When the Intent carries no "ID" extra, getStringExtra returns null, so ID becomes null.
    substitute.ID = substitute.getIntent().getStringExtra("ID");
  }
}
