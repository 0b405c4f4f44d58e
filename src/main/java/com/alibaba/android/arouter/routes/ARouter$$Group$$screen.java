/*
 * Adds the screen group's one route, /screen/country, to the atlas map as an activity route that
 * opens ScreenCountryActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garmera.company.module.community.ScreenCountryActivity;

import java.util.Map;

public class ARouter$$Group$$screen implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A null parameter map declares no typed extras for this route, and the key repeats the path,
    // whose first segment matches the group name screen.
    atlas.put("/screen/country", RouteMeta.build(RouteType.ACTIVITY, ScreenCountryActivity.class, "/screen/country", "screen", null, -1, -2147483648));
  }
}
