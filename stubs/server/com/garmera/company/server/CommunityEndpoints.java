// Stand-in for the app's backend (the /vest/... API), test sources only: see StubServer.
package com.garmera.company.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static com.garmera.company.server.StubServer.n;
import static com.garmera.company.server.StubServer.obj;
import static com.garmera.company.server.StubServer.omit;
import static com.garmera.company.server.StubServer.pick;
import static com.garmera.company.server.StubServer.s;

/** Community tab: stories (plot), news, guides, their comments, praises, collects and reports. */
final class CommunityEndpoints {

    private CommunityEndpoints() {
    }

    static void register(StubServer srv) {
        // ---- feeds
        srv.on("plot/getStoryList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject st : published(srv)) {
                if (inCountry(st, r) && titled(st, r)) {
                    rows.add(storyRow(srv, st, r.user()));
                }
            }
            sort(rows, r.p("sortType"), "praiseNum");
            return srv.page(rows, r);
        });
        srv.on("news/getNewsPageList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject nw : srv.table("news")) {
                if (inCountry(nw, r) && titled(nw, r)) {
                    rows.add(newsRow(srv, nw));
                }
            }
            sort(rows, r.p("sortType"), "browseNum");
            return srv.page(rows, r);
        });
        srv.on("guide/getIntelligenceList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : srv.table("guides")) {
                if (inCountry(g, r) && titled(g, r)) {
                    JsonObject row = guideRow(g);
                    row.addProperty("commentNum", String.valueOf(commentCount(srv, "guide", s(g, "id"))));
                    rows.add(row);
                }
            }
            sort(rows, r.p("sortType"), "browseNum");
            return srv.page(rows, r);
        });

        // ---- details
        srv.on("news/getNewsDetail", r -> {
            JsonObject nw = srv.find("news", r.need("id"));
            browse(nw);
            JsonObject out = omit(nw, "countryId");
            counts(srv, out, "news", nw, r.user());
            JsonArray others = new JsonArray();
            List<JsonObject> pool = new ArrayList<>();
            for (JsonObject o : srv.table("news")) {
                if (!s(o, "id").equals(s(nw, "id"))) {
                    pool.add(o);
                }
            }
            // Same country first, then the newest.
            pool.sort(Comparator.comparing((JsonObject o) -> s(o, "countryId").equals(s(nw, "countryId")) ? 0 : 1)
                    .thenComparing(o -> s(o, "createTime"), Comparator.reverseOrder()));
            for (JsonObject o : pool.subList(0, Math.min(3, pool.size()))) {
                others.add(pick(o, "id", "imgUrl", "title", "resume", "browseNum", "createTime"));
            }
            out.add("newsList", others);
            return out;
        });
        srv.on("plot/getStoryDetail", r -> {
            JsonObject st = srv.find("stories", r.need("id"));
            if (!"1".equals(s(st, "status"))) {
                throw new StubServer.ApiError("1004", "该故事正在审核或未通过审核");
            }
            browse(st);
            JsonObject out = pick(st, "id", "title", "content", "createTime", "browseNum");
            JsonArray images = new JsonArray();
            for (JsonElement img : st.getAsJsonArray("imagesList")) {
                images.add(obj("imgUrl", img.getAsString()));
            }
            out.add("imagesList", images);
            JsonObject author = srv.customer(s(st, "customerId"));
            out.add("customerRes", obj("id", s(author, "id"), "nickName", s(author, "nickName"), "headImg", s(author, "headImg")));
            out.addProperty("country", s(srv.findOrNull("countries", s(st, "countryId")), "name"));
            counts(srv, out, "story", st, r.user());
            out.addProperty("shareH5Url", "html/story.html?id=" + s(st, "id"));
            JsonArray others = new JsonArray();
            List<JsonObject> pool = new ArrayList<>();
            for (JsonObject o : published(srv)) {
                if (!s(o, "id").equals(s(st, "id"))) {
                    pool.add(o);
                }
            }
            pool.sort(Comparator.comparing((JsonObject o) -> s(o, "customerId").equals(s(st, "customerId")) ? 0 : 1)
                    .thenComparing(o -> s(o, "createTime"), Comparator.reverseOrder()));
            for (JsonObject o : pool.subList(0, Math.min(6, pool.size()))) {
                JsonObject other = obj("id", s(o, "id"), "title", s(o, "title"));
                other.add("fjImages", obj("imgUrl", s(o, "imgUrl")));
                others.add(other);
            }
            out.add("otherStories", others);
            return out;
        });
        srv.on("guide/getIntelligenceDetail", r -> {
            JsonObject g = srv.find("guides", r.need("id"));
            browse(g);
            JsonObject out = omit(g, "countryId");
            counts(srv, out, "guide", g, r.user());
            return out;
        });

        // ---- praise, collect, comments
        srv.on("news/praiseNews", r -> praise(srv, r, "news"));
        srv.on("plot/praiseStory", r -> praise(srv, r, "story"));
        srv.on("guide/praiseIntelligence", r -> praise(srv, r, "guide"));
        srv.on("news/collect", r -> srv.toggleCollect(r, "news"));
        srv.on("plot/collect", r -> srv.toggleCollect(r, "story"));
        srv.on("guide/collect", r -> srv.toggleCollect(r, "guide"));
        srv.on("news/dealCommentListPage", r -> comments(srv, r, "news"));
        srv.on("plot/dealCommentListPage", r -> comments(srv, r, "story"));
        srv.on("guide/dealCommentListPage", r -> comments(srv, r, "guide"));
        srv.on("news/commentNews", r -> comment(srv, r, "news"));
        srv.on("plot/commentStory", r -> comment(srv, r, "story"));
        srv.on("guide/commentIntelligence", r -> comment(srv, r, "guide"));
        srv.on("news/praiseNewsComment", r -> praiseComment(srv, r));
        srv.on("plot/praiseStoryComment", r -> praiseComment(srv, r));
        srv.on("guide/praiseIntelligenceComment", r -> praiseComment(srv, r));

        srv.on("tipOffs/addReport", r -> {
            JsonObject user = r.needUser();
            String sourceId = r.need("sourceId", "id");
            String typeId = r.need("typeId");
            String isComment = r.p("isComment").isEmpty() ? "0" : r.p("isComment");
            String content = r.need("content");
            if ("1".equals(isComment)) {
                srv.find("comments", sourceId);
            } else {
                String kind = StubServer.kindOfType(typeId);
                if (kind == null) {
                    throw new StubServer.ApiError("1005", "未知的类型：" + typeId);
                }
                srv.find(StubServer.KIND_TABLE.get(kind), sourceId);
            }
            JsonObject report = obj("id", srv.nextId(), "customerId", s(user, "id"), "sourceId", sourceId,
                    "typeId", typeId, "isComment", isComment, "content", content, "createTime", StubServer.now());
            srv.reports.add(report);
            return "举报成功";
        });

        // ---- publishing
        srv.on("plot/releaseStory", r -> {
            JsonObject user = r.needUser();
            String title = r.need("title");
            String content = r.need("content");
            String countryId = r.need("countryId");
            srv.find("countries", countryId);
            List<String> images = r.all("imagesList");
            int max = 0;
            for (JsonObject st : srv.table("stories")) {
                max = Math.max(max, n(st, "id"));
            }
            JsonObject story = obj("id", String.valueOf(max + 1), "countryId", countryId, "title", title,
                    "customerId", s(user, "id"), "createTime", StubServer.now(), "content", content,
                    "imgUrl", images.isEmpty() ? "" : images.get(0), "praiseNum", "0", "browseNum", "0", "status", "0");
            story.add("imagesList", StubServer.strings(images));
            srv.table("stories").add(story);
            return "发布成功，等待审核";
        });
    }

    /** Reviews pending stories (status "0"): "2" denied with a sensitive word, else "1". */
    static int review(StubServer srv) {
        int count = 0;
        for (JsonObject st : srv.table("stories")) {
            if (!"0".equals(s(st, "status"))) {
                continue;
            }
            boolean denied = false;
            for (JsonElement w : srv.seed.getAsJsonArray("sensitiveWords")) {
                if ((s(st, "title") + s(st, "content")).contains(w.getAsString())) {
                    denied = true;
                }
            }
            st.addProperty("status", denied ? "2" : "1");
            srv.addMessage(s(st, "customerId"), "1", denied ? "故事未通过审核" : "故事已通过审核",
                    "您发布的故事《" + s(st, "title") + "》" + (denied ? "未通过审核，请修改后重新发布。" : "已通过审核。"));
            count++;
        }
        return count;
    }

    // ---- row shapes

    static JsonObject storyRow(StubServer srv, JsonObject st, JsonObject user) {
        JsonObject row = ProjectEndpoints.withFj(pick(st, "id", "countryId", "title", "imgUrl", "createTime"));
        JsonObject author = srv.customer(s(st, "customerId"));
        row.addProperty("author", s(author, "nickName"));
        row.addProperty("headImg", s(author, "headImg"));
        String key = "story/" + s(st, "id");
        row.addProperty("praiseNum", String.valueOf(n(st, "praiseNum") + srv.praiseCount(key)));
        row.addProperty("praiseStatus", srv.praised(key, user) ? "1" : "0");
        row.addProperty("commentNum", String.valueOf(commentCount(srv, "story", s(st, "id"))));
        return row;
    }

    static JsonObject newsRow(StubServer srv, JsonObject nw) {
        JsonObject row = ProjectEndpoints.withFj(pick(nw, "id", "countryId", "title", "resume", "imgUrl", "createTime", "browseNum"));
        row.addProperty("commentNum", String.valueOf(commentCount(srv, "news", s(nw, "id"))));
        return row;
    }

    static JsonObject guideRow(JsonObject g) {
        return pick(g, "id", "countryId", "title", "periods", "duration", "browseNum", "imgUrl", "createTime");
    }

    static List<JsonObject> published(StubServer srv) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject st : srv.table("stories")) {
            if ("1".equals(s(st, "status"))) {
                out.add(st);
            }
        }
        return out;
    }

    static int commentCount(StubServer srv, String kind, String id) {
        int count = 0;
        for (JsonObject c : srv.table("comments")) {
            if (kind.equals(s(c, "kind")) && id.equals(s(c, "sourceId"))) {
                count++;
            }
        }
        return count;
    }

    // ---- helpers

    private static boolean inCountry(JsonObject row, StubServer.Req r) {
        String c = r.p("countryId");
        return c.isEmpty() || c.equals(s(row, "countryId"));
    }

    private static boolean titled(JsonObject row, StubServer.Req r) {
        String t = r.p("title");
        return t.isEmpty() || s(row, "title").contains(t);
    }

    /** sortType "1" newest, "2" hottest (by hotKey), "3" most replied. */
    private static void sort(List<JsonObject> rows, String sortType, String hotKey) {
        if ("2".equals(sortType)) {
            rows.sort((a, b) -> Integer.compare(n(b, hotKey), n(a, hotKey)));
        } else if ("3".equals(sortType)) {
            rows.sort((a, b) -> Integer.compare(n(b, "commentNum"), n(a, "commentNum")));
        } else {
            rows.sort((a, b) -> s(b, "createTime").compareTo(s(a, "createTime")));
        }
    }

    private static void browse(JsonObject row) {
        row.addProperty("browseNum", String.valueOf(n(row, "browseNum") + 1));
    }

    /** commentNum, praiseNum, praiseStatus, collectStatus of a detail. */
    private static void counts(StubServer srv, JsonObject out, String kind, JsonObject row, JsonObject user) {
        String id = s(row, "id");
        String key = kind + "/" + id;
        out.addProperty("commentNum", String.valueOf(commentCount(srv, kind, id)));
        out.addProperty("praiseNum", String.valueOf(n(row, "praiseNum") + srv.praiseCount(key)));
        out.addProperty("praiseStatus", srv.praised(key, user) ? "1" : "0");
        out.addProperty("collectStatus", srv.collected(user, kind, id) ? "1" : "0");
    }

    static JsonObject praise(StubServer srv, StubServer.Req r, String kind) {
        JsonObject user = r.needUser();
        JsonObject row = srv.find(StubServer.KIND_TABLE.get(kind), r.need("id"));
        return srv.togglePraise(kind + "/" + s(row, "id"), n(row, "praiseNum"), user);
    }

    static JsonObject praiseComment(StubServer srv, StubServer.Req r) {
        JsonObject user = r.needUser();
        JsonObject c = srv.find("comments", r.need("id"));
        return srv.togglePraise("comment/" + s(c, "id"), n(c, "praiseNum"), user);
    }

    static JsonObject comments(StubServer srv, StubServer.Req r, String kind) {
        String id = r.need("id", "sourceId");
        srv.find(StubServer.KIND_TABLE.get(kind), id);
        JsonObject user = r.user();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : srv.table("comments")) {
            if (kind.equals(s(c, "kind")) && id.equals(s(c, "sourceId"))) {
                JsonObject author = srv.customer(s(c, "customerId"));
                JsonObject row = pick(c, "id", "content", "createTime");
                row.addProperty("nickName", s(author, "nickName").isEmpty() ? "已注销用户" : s(author, "nickName"));
                row.addProperty("headImg", s(author, "headImg"));
                String key = "comment/" + s(c, "id");
                row.addProperty("isPraise", srv.praised(key, user) ? "1" : "0");
                row.addProperty("praiseNum", String.valueOf(n(c, "praiseNum") + srv.praiseCount(key)));
                rows.add(row);
            }
        }
        Collections.reverse(rows); // the later posted first among comments of the same second (the sort is stable)
        rows.sort((a, b) -> s(b, "createTime").compareTo(s(a, "createTime")));
        return srv.page(rows, r);
    }

    /** Keeps a comment; a comment on someone's story tells the author (message type 4). */
    static String comment(StubServer srv, StubServer.Req r, String kind) {
        JsonObject user = r.needUser();
        JsonObject row = srv.find(StubServer.KIND_TABLE.get(kind), r.need("sourceId", "id"));
        String content = r.need("content");
        JsonObject c = obj("id", "uc" + srv.nextId(), "kind", kind, "sourceId", s(row, "id"), "customerId", s(user, "id"),
                "content", content, "createTime", StubServer.now(), "praiseNum", "0");
        srv.table("comments").add(c);
        String owner = s(row, "customerId");
        if ("story".equals(kind) && !owner.isEmpty() && !owner.equals(s(user, "id"))) {
            JsonObject m = srv.addMessage(owner, "4", s(row, "title"), content);
            m.addProperty("typeId", "5");
            m.addProperty("sourceId", s(row, "id"));
            m.addProperty("commentName", s(user, "nickName"));
            m.addProperty("commentUrl", s(user, "headImg"));
            m.addProperty("authorName", s(srv.customer(owner), "nickName"));
            m.addProperty("imgUrl", s(row, "imgUrl"));
        }
        return "评论成功";
    }
}
