/*
 * Copies the two comma-separated id strings from the launching Intent's extras into
 * JobTypeActivity's public fields when inject is called; an extra that is absent leaves its field
 * null, as getStringExtra returns null.
 */
package com.garmera.company.module.testevaluation;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class JobTypeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast requires target to be a JobTypeActivity; any other object throws ClassCastException
    // here.
    JobTypeActivity substitute = (JobTypeActivity)target;
    substitute.VALUE_LIKECOUNTRY = substitute.getIntent().getStringExtra("VALUE_LIKECOUNTRY");
    substitute.VALUE_IMMIGRANTRESON = substitute.getIntent().getStringExtra("VALUE_IMMIGRANTRESON");
  }
}
