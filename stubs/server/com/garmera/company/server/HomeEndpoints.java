// Stand-in for the app's backend (the /vest/... API), test sources only: see StubServer.
package com.garmera.company.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.garmera.company.server.StubServer.n;
import static com.garmera.company.server.StubServer.obj;
import static com.garmera.company.server.StubServer.pick;
import static com.garmera.company.server.StubServer.s;

/** App start (version, activation), home tab, hundred answers, online courses and search. */
final class HomeEndpoints {

    private HomeEndpoints() {
    }

    static void register(StubServer srv) {
        // ---- app start
        srv.on("version/getAppVersion", r -> {
            JsonObject latest = srv.seed.getAsJsonObject("version").deepCopy();
            String current = r.p("version", "versionName", "appVersion", "systemVersion", "versionCode");
            JsonObject out = new JsonObject();
            out.addProperty("isReplace", !current.isEmpty() && compareVersions(s(latest, "systemVersion"), current) > 0);
            out.add("info", latest);
            return out;
        });
        srv.on("activation/addActivationRecord", r -> {
            String channel = r.p("channel", "channelSource");
            String phoneSign = r.p("phoneSign", "deviceNo", "imei");
            for (JsonObject a : srv.activations) {
                if (!phoneSign.isEmpty() && phoneSign.equals(s(a, "phoneSign")) && channel.equals(s(a, "channel"))) {
                    return s(a, "id");
                }
            }
            JsonObject a = obj("id", srv.nextId(), "channel", channel, "phoneSign", phoneSign, "createTime", StubServer.now());
            srv.activations.add(a);
            return s(a, "id");
        });

        // ---- home tab
        srv.on("homePage/getBannerList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : srv.table("banners")) {
                out.add(b.deepCopy());
            }
            return out;
        });
        srv.on("homePage/getSuperProperties", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject h : srv.table("houses")) {
                if ("1".equals(s(h, "superProperty"))) {
                    out.add(ProjectEndpoints.houseRow(h));
                }
            }
            return out;
        });
        srv.on("homePage/getAnswerList", r -> {
            JsonObject page = srv.page(answersByRead(srv), r);
            return page.get("list");
        });
        srv.on("homePage/getStudyAbroadByHomePage", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject st : srv.table("studies")) {
                if ("1".equals(s(st, "isHomePage"))) {
                    JsonObject p = new JsonObject();
                    p.addProperty("typeId", "3");
                    p.add("projectInfo", pick(st, "id", "imgUrl", "badgeImgUrl", "city", "englishTitle", "title", "schoolTypeName"));
                    out.add(p);
                }
            }
            for (JsonObject t : srv.table("tours")) {
                if ("1".equals(s(t, "isHomePage"))) {
                    JsonObject info = pick(t, "id", "imgUrl", "badgeImgUrl", "city", "englishTitle", "title");
                    info.addProperty("schoolTypeName", s(t, "tourPeriod"));
                    JsonObject p = new JsonObject();
                    p.addProperty("typeId", "12");
                    p.add("projectInfo", info);
                    out.add(p);
                }
            }
            return out;
        });

        // ---- hundred answers
        srv.on("answer/getAnswerListByPage", r -> srv.page(answersByRead(srv), r));
        srv.on("answer/getAnswerDetail", r -> {
            JsonObject a = srv.find("answers", r.need("answerId", "id"));
            a.addProperty("readNumber", String.valueOf(n(a, "readNumber") + 1));
            return a.deepCopy();
        });

        // ---- online courses
        srv.on("course/getCourseDetail", r -> {
            JsonObject c = srv.find("courses", r.need("id", "courseId"));
            JsonObject out = c.deepCopy();
            String id = s(c, "id");
            out.addProperty("collectStatus", srv.collected(r.user(), "course", id) ? "1" : "0");
            out.addProperty("collectionNum", String.valueOf(n(c, "collectionNum") + srv.collectCount("course", id)));
            return out;
        });
        srv.on("course/collect", r -> srv.toggleCollect(r, "course"));

        // ---- search
        srv.on("homePage/getHomeSearchInfo", r -> search(srv, r));
    }

    static JsonObject answerRow(JsonObject a) {
        return pick(a, "id", "title", "resume", "imgUrl", "readNumber");
    }

    static JsonObject courseRow(JsonObject c) {
        return pick(c, "id", "title", "imgUrl", "resume", "label", "collectionNum");
    }

    /** Answers, most read first (the home strip shows the top ones). */
    private static List<JsonObject> answersByRead(StubServer srv) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : srv.table("answers")) {
            rows.add(answerRow(a));
        }
        rows.sort((x, y) -> Integer.compare(n(y, "readNumber"), n(x, "readNumber")));
        return rows;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0;
            int q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int parse(String v) {
        try {
            return Integer.parseInt(v.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Search by typeId (1 immigrant, 2 house, 3 study, 12 tour, 7 visa, 9 guide, 10 answers,
     * 4 news, 5 story) in titles and summaries; rows use SearchResultEntity's fields.
     */
    private static JsonObject search(StubServer srv, StubServer.Req r) {
        String content = r.p("content", "keyword", "searchContent", "searchStr", "title", "keyWord").trim();
        String typeId = r.p("typeId", "type");
        String table;
        switch (typeId) {
            case "1": table = "immigrants"; break;
            case "2": table = "houses"; break;
            case "3": table = "studies"; break;
            case "12": table = "tours"; break;
            case "7": table = "visas"; break;
            case "9": table = "guides"; break;
            case "10": table = "answers"; break;
            case "4": table = "news"; break;
            case "5": table = "stories"; break;
            default: throw new StubServer.ApiError("1005", "未知的搜索类型：" + typeId);
        }
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> source = "5".equals(typeId) || "4".equals(typeId) ? StubServer.reversed(srv.table(table)) : srv.table(table);
        for (JsonObject row : source) {
            if ("5".equals(typeId) && !"1".equals(s(row, "status"))) {
                continue;
            }
            String text = s(row, "title") + " " + s(row, "englishTitle") + " " + s(row, "resume") + " " + s(row, "city");
            if (!content.isEmpty() && !text.toLowerCase().contains(content.toLowerCase())) {
                continue;
            }
            JsonObject o = pick(row, "id", "title", "resume", "imgUrl", "handlePeriod", "interviewRequired", "identity",
                    "educationType", "area", "bargainStandard", "houseRoom", "bargainTime", "visaTypeMsg", "rankNumber",
                    "schoolTypeName", "createTime", "browseNum", "praiseNum", "periods", "duration", "propertyLimitMsg",
                    "englishTitle", "badgeImgUrl", "city", "label", "moneyRequired", "videoUrl");
            if ("12".equals(typeId)) {
                o.addProperty("handlePeriod", s(row, "tourPeriod"));
            }
            if ("10".equals(typeId)) {
                o.addProperty("browseNum", s(row, "readNumber"));
            }
            if ("5".equals(typeId) || "4".equals(typeId)) {
                String kind = "5".equals(typeId) ? "story" : "news";
                o.addProperty("commentNum", String.valueOf(CommunityEndpoints.commentCount(srv, kind, s(row, "id"))));
                if ("5".equals(typeId)) {
                    JsonObject author = srv.customer(s(row, "customerId"));
                    o.addProperty("authorUser", s(author, "nickName"));
                    o.addProperty("headImgUrl", s(author, "headImg"));
                    o.addProperty("content", s(row, "content"));
                }
            }
            rows.add(o);
        }
        return srv.page(rows, r);
    }
}
