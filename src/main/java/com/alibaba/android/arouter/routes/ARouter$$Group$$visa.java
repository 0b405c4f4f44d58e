/*
 * Registers the visa group's single route, /visa/detail, which opens VisaDetailActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garmera.company.module.immigrant.visa.VisaDetailActivity;

import java.util.Map;

public class ARouter$$Group$$visa implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // As with the story and study detail routes, the only declared parameter is ID, with type code
    // 8.
    atlas.put("/visa/detail", RouteMeta.build(RouteType.ACTIVITY, VisaDetailActivity.class, "/visa/detail", "visa", new java.util.HashMap<String, Integer>(){{put("ID", 8); }}, -1, -2147483648));
  }
}
