/*
 * Loads the four study-group routes into the shared atlas, each keyed by its full path and tagged
 * with the group study. Three of them declare typed parameters, and the study list route declares
 * none. Calling loadInto twice leaves the same four entries, because put replaces any existing
 * value for the same key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garmera.company.module.study.MajorActivity;
import com.garmera.company.module.study.StudyActivity;
import com.garmera.company.module.study.StudyActivity2;
import com.garmera.company.module.study.StudyDetailActivity;

import java.util.Map;

public class ARouter$$Group$$study implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/study/detail", RouteMeta.build(RouteType.ACTIVITY, StudyDetailActivity.class, "/study/detail", "study", new java.util.HashMap<String, Integer>(){{put("ID", 8); }}, -1, -2147483648));
    // MAJORNAME, TITLE and STUDYID all carry type code 8.
    atlas.put("/study/major", RouteMeta.build(RouteType.ACTIVITY, MajorActivity.class, "/study/major", "study", new java.util.HashMap<String, Integer>(){{put("MAJORNAME", 8); put("TITLE", 8); put("STUDYID", 8); }}, -1, -2147483648));
    // INDEX carries code 3 rather than 8, so it is declared with a different type than
    // BUSINESS_TYPE.
    atlas.put("/study/studyandtour", RouteMeta.build(RouteType.ACTIVITY, StudyActivity.class, "/study/studyandtour", "study", new java.util.HashMap<String, Integer>(){{put("BUSINESS_TYPE", 8); put("INDEX", 3); }}, -1, -2147483648));
    // The study list route passes null for its parameters, like the other routes here that declare
    // no extras.
    atlas.put("/study/studylist", RouteMeta.build(RouteType.ACTIVITY, StudyActivity2.class, "/study/studylist", "study", null, -1, -2147483648));
  }
}
