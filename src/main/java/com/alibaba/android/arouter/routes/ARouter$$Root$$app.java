/*
 * Maps each route group name to the class that loads that group's routes, giving the router an
 * index from a path's first segment to its group loader. Only classes are registered here. No
 * group object is created, and no route is added until a group's loadInto is called with an atlas.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Each name must match the group string used inside its group class. For example, publish maps
    // to ARouter$$Group$$publish, whose route /publish/story is tagged with the group publish.
    routes.put("about", ARouter$$Group$$about.class);
    routes.put("abroad", ARouter$$Group$$abroad.class);
    routes.put("assessment", ARouter$$Group$$assessment.class);
    routes.put("bing", ARouter$$Group$$bing.class);
    routes.put("cancellationl", ARouter$$Group$$cancellationl.class);
    routes.put("draft", ARouter$$Group$$draft.class);
    routes.put("evaluation", ARouter$$Group$$evaluation.class);
    routes.put("find", ARouter$$Group$$find.class);
    routes.put("house", ARouter$$Group$$house.class);
    routes.put("hundredanswers", ARouter$$Group$$hundredanswers.class);
    routes.put("immigrant", ARouter$$Group$$immigrant.class);
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("me", ARouter$$Group$$me.class);
    routes.put("message", ARouter$$Group$$message.class);
    routes.put("news", ARouter$$Group$$news.class);
    routes.put("notice", ARouter$$Group$$notice.class);
    routes.put("online", ARouter$$Group$$online.class);
    routes.put("order", ARouter$$Group$$order.class);
    routes.put("project", ARouter$$Group$$project.class);
    routes.put("publish", ARouter$$Group$$publish.class);
    routes.put("screen", ARouter$$Group$$screen.class);
    routes.put("splash", ARouter$$Group$$splash.class);
    routes.put("story", ARouter$$Group$$story.class);
    routes.put("study", ARouter$$Group$$study.class);
    routes.put("tour", ARouter$$Group$$tour.class);
    routes.put("visa", ARouter$$Group$$visa.class);
    // Because the keys are distinct, the 27 puts leave 27 entries. A repeated name would replace
    // the class registered earlier.
    routes.put("walkinto", ARouter$$Group$$walkinto.class);
  }
}
