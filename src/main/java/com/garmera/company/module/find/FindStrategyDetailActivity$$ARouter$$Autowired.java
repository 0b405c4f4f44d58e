/*
 * When ARouter's inject runs, this sets FindStrategyDetailActivity's ID from the launching
 * Intent's "ID" string extra. A missing extra leaves ID null, and the detail presenter then sends
 * no request.
 */
package com.garmera.company.module.find;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FindStrategyDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FindStrategyDetailActivity substitute = (FindStrategyDetailActivity)target;
    substitute.ID = substitute.getIntent().getStringExtra("ID");
  }
}
