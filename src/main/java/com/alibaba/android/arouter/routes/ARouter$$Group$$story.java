/*
 * Registers /story/detail, the story group's only route, as an activity route to
 * ImmigrantStoryDetailsActivity with one typed parameter.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garmera.company.module.community.ImmigrantStoryDetailsActivity;

import java.util.Map;

public class ARouter$$Group$$story implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The double-brace HashMap is an anonymous subclass whose initializer puts ID with type code 8
    // before the map is passed to RouteMeta.build.
    atlas.put("/story/detail", RouteMeta.build(RouteType.ACTIVITY, ImmigrantStoryDetailsActivity.class, "/story/detail", "story", new java.util.HashMap<String, Integer>(){{put("ID", 8); }}, -1, -2147483648));
  }
}
