/*
 * Copies the SIGNING_TYPEID and SIGNING_SOURCEID string extras from the launching Intent into the
 * matching public fields of the SignProjectActivity passed to inject.
 */
package com.garmera.company.module.pay;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SignProjectActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SignProjectActivity substitute = (SignProjectActivity)target;
    // getStringExtra returns null when an extra is absent, so either field may end up null.
    substitute.SIGNING_TYPEID = substitute.getIntent().getStringExtra("SIGNING_TYPEID");
    substitute.SIGNING_SOURCEID = substitute.getIntent().getStringExtra("SIGNING_SOURCEID");
  }
}
