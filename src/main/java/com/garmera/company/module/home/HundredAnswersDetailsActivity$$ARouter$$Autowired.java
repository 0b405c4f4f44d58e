/*
 * Copies the "ID" string extra of the launching intent into the detail screen's ID field. It must
 * run before that screen requests its detail, and it leaves ID null when the extra is absent.
 */
package com.garmera.company.module.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HundredAnswersDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HundredAnswersDetailsActivity substitute = (HundredAnswersDetailsActivity)target;
    substitute.ID = substitute.getIntent().getStringExtra("ID");
  }
}
