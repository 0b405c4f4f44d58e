/*
 * Fills StudyDetailActivity's route arguments: inject fetches ARouter's SerializationService,
 * casts the target to StudyDetailActivity and copies its intent's "ID" string extra into the
 * public ID field, which is null when the extra is absent.
 */
package com.garmera.company.module.study;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StudyDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StudyDetailActivity substitute = (StudyDetailActivity)target;
    substitute.ID = substitute.getIntent().getStringExtra("ID");
  }
}
