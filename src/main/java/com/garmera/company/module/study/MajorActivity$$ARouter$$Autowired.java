/*
 * Fills MajorActivity's three routed string fields from the launching intent's extras of the same
 * names; a missing extra leaves its field null.
 */
package com.garmera.company.module.study;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MajorActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a MajorActivity, or this cast throws ClassCastException.
    MajorActivity substitute = (MajorActivity)target;
    substitute.MAJORNAME = substitute.getIntent().getStringExtra("MAJORNAME");
    substitute.TITLE = substitute.getIntent().getStringExtra("TITLE");
    substitute.STUDYID = substitute.getIntent().getStringExtra("STUDYID");
  }
}
