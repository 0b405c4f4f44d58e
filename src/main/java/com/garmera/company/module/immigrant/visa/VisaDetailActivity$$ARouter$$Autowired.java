/*
 * Reads the ID string extra of the launching Intent into VisaDetailActivity.ID, which the
 * presenter requests and the sign-up route use; a missing extra leaves ID null.
 */
package com.garmera.company.module.immigrant.visa;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VisaDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VisaDetailActivity substitute = (VisaDetailActivity)target;
    substitute.ID = substitute.getIntent().getStringExtra("ID");
  }
}
