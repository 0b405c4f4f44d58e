/*
 * Copies the TITLE and CONTENT string extras of the launching intent into the matching public
 * fields of a RecruitDetailActivity during ARouter injection. A missing extra leaves its field
 * null.
 */
package com.garmera.company.module.study;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RecruitDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RecruitDetailActivity substitute = (RecruitDetailActivity)target;
    substitute.TITLE = substitute.getIntent().getStringExtra("TITLE");
    substitute.CONTENT = substitute.getIntent().getStringExtra("CONTENT");
  }
}
