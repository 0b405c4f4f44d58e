// Stand-in for the app's backend (the /vest/... API), test sources only: see StubServer.
package com.garmera.company.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static com.garmera.company.server.StubServer.n;
import static com.garmera.company.server.StubServer.pick;
import static com.garmera.company.server.StubServer.s;

/** Find tab: strategy menus, countries, articles, their comments, praises and collects. */
final class FindEndpoints {

    private FindEndpoints() {
    }

    static void register(StubServer srv) {
        srv.on("strategy/getStrategyTitleList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : srv.table("strategyMenus")) {
                out.add(pick(g, "strategyName", "strategyList"));
            }
            return out;
        });
        srv.on("strategy/getStudyStrategyCountry", r -> countries(srv, "STUDY"));
        srv.on("strategy/getTourStrategyCountry", r -> countries(srv, "TOUR"));
        srv.on("strategy/getPropertyStrategyCountry", r -> countries(srv, "PROPERTY"));
        srv.on("strategy/getImmigrantStrategyCountry", r -> countries(srv, "IMMIGRANT"));

        srv.on("strategy/getStrategyArticleList", r -> {
            String countryId = r.p("countryId");
            String titleId = r.p("titleId", "strategyId", "menuId");
            String search = r.p("searchStr", "articleTitle", "keyword", "content", "title").trim();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : srv.table("strategies")) {
                if ((countryId.isEmpty() || countryId.equals(s(a, "countryId")))
                        && (titleId.isEmpty() || titleId.equals(s(a, "titleId")))
                        && (search.isEmpty() || s(a, "articleTitle").contains(search))) {
                    rows.add(strategyRow(srv, a));
                }
            }
            // Must-read first, then the newest.
            rows.sort((x, y) -> {
                int c = s(y, "isRead").compareTo(s(x, "isRead"));
                return c != 0 ? c : s(y, "createTime").compareTo(s(x, "createTime"));
            });
            return srv.page(rows, r);
        });
        srv.on("strategy/getStrategyArticleDetail", r -> {
            JsonObject a = srv.find("strategies", r.need("id"));
            a.addProperty("browseNum", String.valueOf(n(a, "browseNum") + 1));
            JsonObject out = pick(a, "id", "articleTitle", "articleImg", "authorName", "authorImg", "browseNum",
                    "createTime", "content", "isRead", "countryId", "titleId");
            out.addProperty("title", s(a, "articleTitle"));
            String id = s(a, "id");
            JsonObject user = r.user();
            out.addProperty("commentNum", String.valueOf(CommunityEndpoints.commentCount(srv, "strategy", id)));
            out.addProperty("praiseNum", String.valueOf(n(a, "praiseNum") + srv.praiseCount("strategy/" + id)));
            out.addProperty("praiseStatus", srv.praised("strategy/" + id, user) ? "1" : "0");
            out.addProperty("collectStatus", srv.collected(user, "strategy", id) ? "1" : "0");
            out.addProperty("collectNum", String.valueOf(n(a, "collectNum") + srv.collectCount("strategy", id)));
            return out;
        });
        srv.on("strategy/praiseStrategyArticle", r -> CommunityEndpoints.praise(srv, r, "strategy"));
        srv.on("strategy/collect", r -> srv.toggleCollect(r, "strategy"));
        srv.on("strategy/getStrategyArticleCommentListPage", r -> CommunityEndpoints.comments(srv, r, "strategy"));
        srv.on("strategy/commentStrategyArticle", r -> CommunityEndpoints.comment(srv, r, "strategy"));
        srv.on("strategy/praiseStrategyArticleComment", r -> CommunityEndpoints.praiseComment(srv, r));
    }

    static JsonObject strategyRow(StubServer srv, JsonObject a) {
        JsonObject row = pick(a, "id", "articleTitle", "articleImg", "isRead", "browseNum", "createTime", "countryId", "titleId");
        row.addProperty("collectNum", String.valueOf(n(a, "collectNum") + srv.collectCount("strategy", s(a, "id"))));
        return row;
    }

    /** Countries having articles of a strategy group (immigrant: countries with immigrant projects). */
    private static List<JsonObject> countries(StubServer srv, String group) {
        Set<String> ids = new LinkedHashSet<>();
        if ("IMMIGRANT".equals(group)) {
            for (JsonObject im : srv.table("immigrants")) {
                ids.add(s(im, "countryId"));
            }
        } else {
            for (JsonObject a : srv.table("strategies")) {
                if (group.equals(s(a, "group"))) {
                    ids.add(s(a, "countryId"));
                }
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : srv.table("countries")) {
            if (ids.contains(s(c, "id"))) {
                out.add(pick(c, "id", "name", "imgUrl"));
            }
        }
        return out;
    }
}
