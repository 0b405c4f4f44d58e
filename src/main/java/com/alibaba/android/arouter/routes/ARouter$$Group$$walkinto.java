/*
 * Puts the two walkinto-group routes into the atlas: a country screen and its detail screen, both
 * registered as activities.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garmera.company.module.walkintocountry.WalkIntoCountryActivity;

import java.util.Map;

public class ARouter$$Group$$walkinto implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // COUNTRY_ID and COUNTRY_NAME both carry type code 8.
    atlas.put("/walkinto/country", RouteMeta.build(RouteType.ACTIVITY, WalkIntoCountryActivity.class, "/walkinto/country", "walkinto", new java.util.HashMap<String, Integer>(){{put("COUNTRY_ID", 8); put("COUNTRY_NAME", 8); }}, -1, -2147483648));
    // COUNTRY_NAME appears in the parameter tables of both walkinto routes, here alongside
    // DETAIL_ID and MENU_NAME, all with code 8.
    atlas.put("/walkinto/countrydetail", RouteMeta.build(RouteType.ACTIVITY, com.garmera.company.module.walkintocountry.WalkIntoCountryDetailActivity.class, "/walkinto/countrydetail", "walkinto", new java.util.HashMap<String, Integer>(){{put("DETAIL_ID", 8); put("COUNTRY_NAME", 8); put("MENU_NAME", 8); }}, -1, -2147483648));
  }
}
