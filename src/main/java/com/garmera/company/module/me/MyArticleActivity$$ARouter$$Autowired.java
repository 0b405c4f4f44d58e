/*
 * When ARouter injects the target, this fills MyArticleActivity's BUSINESS_TYPE from the launching
 * Intent's string extra under the same key. The field is null if the extra is absent.
 */
package com.garmera.company.module.me;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyArticleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyArticleActivity substitute = (MyArticleActivity)target;
    substitute.BUSINESS_TYPE = substitute.getIntent().getStringExtra("BUSINESS_TYPE");
  }
}
