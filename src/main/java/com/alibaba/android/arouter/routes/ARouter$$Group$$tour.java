/*
 * Adds the tour group's three activity routes to the atlas: a detail screen, a recruit detail
 * screen and the tour list. Each key equals the path passed inside its RouteMeta, and each route
 * is tagged with the group tour.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garmera.company.module.study.RecruitDetailActivity;
import com.garmera.company.module.study.TourActivity2;
import com.garmera.company.module.study.TourDetailActivity;

import java.util.Map;

public class ARouter$$Group$$tour implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/tour/detail", RouteMeta.build(RouteType.ACTIVITY, TourDetailActivity.class, "/tour/detail", "tour", new java.util.HashMap<String, Integer>(){{put("ID", 8); }}, -1, -2147483648));
    // TITLE and CONTENT both carry code 8, and the recruit route's class comes from the study
    // module package even though the route belongs to the tour group.
    atlas.put("/tour/recruit", RouteMeta.build(RouteType.ACTIVITY, RecruitDetailActivity.class, "/tour/recruit", "tour", new java.util.HashMap<String, Integer>(){{put("TITLE", 8); put("CONTENT", 8); }}, -1, -2147483648));
    atlas.put("/tour/tourlist", RouteMeta.build(RouteType.ACTIVITY, TourActivity2.class, "/tour/tourlist", "tour", null, -1, -2147483648));
  }
}
