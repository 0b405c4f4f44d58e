/*
 * Copies the "id" string extra from the launching intent into SystemNoticeDetailActivity's id
 * field. The notice list sends that extra when it opens "/notice/detail", and an absent extra
 * leaves id null.
 */
package com.garmera.company.module.message;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SystemNoticeDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SystemNoticeDetailActivity substitute = (SystemNoticeDetailActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
