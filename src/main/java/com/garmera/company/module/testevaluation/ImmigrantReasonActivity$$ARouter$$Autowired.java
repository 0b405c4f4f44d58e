/*
 * Sets an ImmigrantReasonActivity's VALUE_LIKECOUNTRY from the intent extra of the same name
 * during ARouter injection; without that extra the field stays null.
 */
package com.garmera.company.module.testevaluation;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ImmigrantReasonActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ImmigrantReasonActivity substitute = (ImmigrantReasonActivity)target;
    substitute.VALUE_LIKECOUNTRY = substitute.getIntent().getStringExtra("VALUE_LIKECOUNTRY");
  }
}
