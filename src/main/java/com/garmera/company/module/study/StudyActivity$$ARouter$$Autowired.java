/*
 * Copies launch extras from a StudyActivity's intent into its fields. BUSINESS_TYPE takes the
 * string extra as it is. INDEX takes the int extra, or keeps its current value when the extra is
 * absent.
 */
package com.garmera.company.module.study;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Autowired generated codes.
 */
public class StudyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The SerializationService is looked up through ARouter, but neither field below reads it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StudyActivity substitute = (StudyActivity)target;
    substitute.BUSINESS_TYPE = substitute.getIntent().getStringExtra("BUSINESS_TYPE");
    substitute.INDEX = substitute.getIntent().getIntExtra("INDEX", substitute.INDEX);
  }
}
