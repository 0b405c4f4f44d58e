/*
 * Registers the single route of the publish group, mapping the path /publish/story to
 * PublishStoryActivity as an activity route that the router can look up by path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garmera.company.module.community.PublishStoryActivity;

import java.util.Map;

public class ARouter$$Group$$publish implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // DRAFT and TYPE carry different integer type codes (9 and 8), while -1 and Integer.MIN_VALUE
    // fill the priority and extra slots, as in each route of these tables.
    atlas.put("/publish/story", RouteMeta.build(RouteType.ACTIVITY, PublishStoryActivity.class, "/publish/story", "publish", new java.util.HashMap<String, Integer>(){{put("DRAFT", 9); put("TYPE", 8); }}, -1, -2147483648));
  }
}
