/*
 * Fills an AgeActivity's four answer fields from the same-named string extras of its intent during
 * ARouter injection. These are the country, reason, job and English-level ids that the age step
 * later forwards. An absent extra stays null and is forwarded as null.
 */
package com.garmera.company.module.testevaluation;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AgeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AgeActivity substitute = (AgeActivity)target;
    substitute.VALUE_LIKECOUNTRY = substitute.getIntent().getStringExtra("VALUE_LIKECOUNTRY");
    substitute.VALUE_IMMIGRANTRESON = substitute.getIntent().getStringExtra("VALUE_IMMIGRANTRESON");
    substitute.VALUE_JOBTYPE = substitute.getIntent().getStringExtra("VALUE_JOBTYPE");
    substitute.VALUE_YASILEVEL = substitute.getIntent().getStringExtra("VALUE_YASILEVEL");
  }
}
