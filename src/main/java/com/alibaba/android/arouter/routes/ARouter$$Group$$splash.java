/*
 * Fills the splash group's part of the atlas with one activity route, /splash/guide, which points
 * at GuideActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garmera.company.module.splash.GuideActivity;

import java.util.Map;

public class ARouter$$Group$$splash implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No parameter types are declared (null), so this entry lists no extras for the guide screen
    // to receive.
    atlas.put("/splash/guide", RouteMeta.build(RouteType.ACTIVITY, GuideActivity.class, "/splash/guide", "splash", null, -1, -2147483648));
  }
}
