/*
 * Copies the seven string extras that an AssessmentResultActivity can be opened with into its
 * fields during ARouter injection. These are either ASSMENT_ID for a saved result or the six
 * VALUE_* answers from the test steps. Each read is independent, so any extra missing from the
 * intent leaves its field null. The activity then picks its path by whether ASSMENT_ID is empty.
 */
package com.garmera.company.module.testevaluation;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AssessmentResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AssessmentResultActivity substitute = (AssessmentResultActivity)target;
    substitute.VALUE_YASILEVEL = substitute.getIntent().getStringExtra("VALUE_YASILEVEL");
    substitute.ASSMENT_ID = substitute.getIntent().getStringExtra("ASSMENT_ID");
    substitute.VALUE_LIKECOUNTRY = substitute.getIntent().getStringExtra("VALUE_LIKECOUNTRY");
    substitute.VALUE_JOBTYPE = substitute.getIntent().getStringExtra("VALUE_JOBTYPE");
    substitute.VALUE_AGE = substitute.getIntent().getStringExtra("VALUE_AGE");
    substitute.VALUE_ASSETS = substitute.getIntent().getStringExtra("VALUE_ASSETS");
    substitute.VALUE_IMMIGRANTRESON = substitute.getIntent().getStringExtra("VALUE_IMMIGRANTRESON");
  }
}
