// Stand-in for the app's backend (the /vest/... API), test sources only: see StubServer.
package com.garmera.company.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.garmera.company.server.StubServer.n;
import static com.garmera.company.server.StubServer.obj;
import static com.garmera.company.server.StubServer.omit;
import static com.garmera.company.server.StubServer.pick;
import static com.garmera.company.server.StubServer.s;

/** Countries, immigrant / house / visa / study / tour projects, walk-into-country pages. */
final class ProjectEndpoints {

    private ProjectEndpoints() {
    }

    static void register(StubServer srv) {
        // ---- countries
        srv.on("homePage/getImmigrantCountries", r -> countries(srv, "1"));
        srv.on("homePage/getPropertiesCountries", r -> countries(srv, "2"));
        srv.on("homePage/getStudyAbroadCountries", r -> countries(srv, "3"));
        srv.on("homePage/getVisaCountries", r -> countries(srv, "7"));
        srv.on("tour/getStudyTourCountries", r -> countries(srv, "12"));
        srv.on("nation/getCountryList", r -> countries(srv, null));
        srv.on("homePage/getStudyAndTourCountryList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : srv.table("countries")) {
                List<String> types = StubServer.split(s(c, "types"));
                if (types.contains("3") || types.contains("12")) {
                    JsonObject o = pick(c, "id", "studyImgUrl", "tourImgUrl", "imgUrl");
                    o.addProperty("countryName", s(c, "name"));
                    out.add(o);
                }
            }
            return out;
        });

        // ---- lists
        srv.on("homePage/getImmigrantList", r -> srv.page(filter(srv, "immigrants", r, ProjectEndpoints::immigrantRow), r));
        srv.on("homePage/getPropertiesList", r -> srv.page(filter(srv, "houses", r, ProjectEndpoints::houseRow), r));
        srv.on("homePage/getVisaList", r -> srv.page(filter(srv, "visas", r, ProjectEndpoints::visaRow), r));
        srv.on("homePage/getStudyAbroadList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject st : srv.table("studies")) {
                if (matches(st, r, "countryId", "educationType", "schoolType", "schoolAttribute", "nature",
                        "toeflLevel", "ieltsLevel")
                        && ("1".equals(r.p("hot")) ? "1".equals(s(st, "hot")) : true)
                        && (r.p("majorId").isEmpty() || StubServer.split(s(st, "majorIds")).contains(r.p("majorId")))) {
                    out.add(studyRow(st));
                }
            }
            return srv.page(out, r);
        });
        srv.on("tour/getTourList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : srv.table("tours")) {
                if (matches(t, r, "countryId", "educationType", "tourPeriodId")) {
                    out.add(t);
                }
            }
            String sort = r.p("sortType");
            if ("2".equals(sort)) {
                out.sort((a, b) -> Integer.compare(n(a, "price"), n(b, "price")));
            } else if ("3".equals(sort)) {
                out.sort((a, b) -> Integer.compare(n(b, "price"), n(a, "price")));
            } else {
                out.sort((a, b) -> Integer.compare(n(b, "id"), n(a, "id")));
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : out) {
                rows.add(tourRow(t));
            }
            return srv.page(rows, r);
        });
        srv.on("study/getStudyQueryList", r -> srv.seed.getAsJsonObject("studyConditions").deepCopy());
        srv.on("tour/getTourConditionalQueryList", r -> srv.seed.getAsJsonObject("tourConditions").deepCopy());

        // ---- details (also read as ProjectInfoEntity by the sign screen)
        srv.on("immigrant/getImmigrantDetail", r -> {
            JsonObject im = srv.find("immigrants", r.need("id"));
            JsonObject out = pick(im, "id", "countryId", "title", "imgUrl", "handlePeriod", "liveRequired", "moneyRequired",
                    "identity", "resume", "shareH5Url");
            out.add("applyCondition", obj("content", s(im, "applyCondition")));
            JsonObject tabs = pick(im, "applyProcessList", "productFeeList", "successCaseList");
            tabs.add("advantage", obj("content", s(im, "advantage")));
            tabs.add("introduce", obj("content", s(im, "introduce")));
            tabs.addProperty("collectStatus", srv.collected(r.user(), "immigrant", s(im, "id")) ? "1" : "0");
            tabs.addProperty("collectNum", String.valueOf(srv.collectCount("immigrant", s(im, "id"))));
            out.add("detailTabs", tabs);
            return out;
        });
        srv.on("properties/getPropertyDetail", r -> detail(srv, r, "houses", "house"));
        srv.on("passport/getVisaDetail", r -> detail(srv, r, "visas", "visa"));
        srv.on("study/getStudyDetail", r -> detail(srv, r, "studies", "study"));
        srv.on("tour/getStudyTourDetail", r -> detail(srv, r, "tours", "tour"));

        srv.on("immigrant/collect", r -> srv.toggleCollect(r, "immigrant"));
        srv.on("properties/collect", r -> srv.toggleCollect(r, "house"));
        srv.on("passport/collect", r -> srv.toggleCollect(r, "visa"));
        srv.on("study/collect", r -> srv.toggleCollect(r, "study"));
        srv.on("tour/collect", r -> srv.toggleCollect(r, "tour"));

        // ---- school majors and fees
        // The filter's majors, led by "全部" (no filter).
        srv.on("study/getStudyMajorByStudyId", r -> {
            JsonArray out = new JsonArray();
            out.add(obj("majorName", "全部"));
            out.addAll(srv.find("studies", r.need("studyId", "id")).getAsJsonArray("majors").deepCopy());
            return out;
        });
        srv.on("study/getSchoolMajorInfoList", r -> {
            JsonObject st = srv.find("studies", r.need("studyId", "id"));
            String name = r.p("majorName");
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement m : st.getAsJsonArray("majors")) {
                if (name.isEmpty() || "全部".equals(name) || s(m.getAsJsonObject(), "majorName").contains(name)) {
                    out.add(m.getAsJsonObject().deepCopy());
                }
            }
            return srv.page(out, r);
        });
        srv.on("study/getProductServiceDetailList", r -> {
            JsonObject st = srv.find("studies", r.need("id", "studyId"));
            List<JsonObject> out = new ArrayList<>();
            int i = 1;
            for (JsonElement f : st.getAsJsonArray("productFeeList")) {
                out.add(obj("id", s(st, "id") + "-" + i++, "sourceId", s(st, "id"), "typeId", "3",
                        "title", s(f.getAsJsonObject(), "title"), "totalFee", s(f.getAsJsonObject(), "fee")));
            }
            return out;
        });

        // ---- walk into a country, strategy and visa pages of a country
        srv.on("nation/getCountryInto", r -> {
            String countryId = r.need("countryId");
            srv.find("countries", countryId);
            JsonElement menus = srv.seed.getAsJsonObject("countryInto").get(countryId);
            return menus == null ? new JsonArray() : menus.deepCopy();
        });
        srv.on("nation/getCountryIntoDetail", r -> omit(srv.find("countryIntoDetails", r.need("detailId", "id")), "countryId"));
        srv.on("nation/getCountryStudyStrategy", r -> countryPage(srv, r, true));
        srv.on("nation/getCountryVisaExplain", r -> countryPage(srv, r, false));
    }

    // ---- row shapes

    static JsonObject withFj(JsonObject row) {
        row.add("fjImages", obj("imgUrl", s(row, "imgUrl")));
        return row;
    }

    static JsonObject immigrantRow(JsonObject im) {
        return withFj(pick(im, "id", "countryId", "title", "imgUrl", "handlePeriod", "moneyRequired", "identity", "hot", "resume"));
    }

    static JsonObject houseRow(JsonObject h) {
        return withFj(pick(h, "id", "countryId", "title", "imgUrl", "bargainTime", "propertyLimitMsg", "area", "houseRoom",
                "price", "bargainStandard", "hot"));
    }

    static JsonObject studyRow(JsonObject st) {
        return withFj(pick(st, "id", "countryId", "title", "englishTitle", "imgUrl", "badgeImgUrl", "city", "schoolTypeName",
                "rankNumber", "educationType", "hot", "resume"));
    }

    static JsonObject visaRow(JsonObject v) {
        return withFj(pick(v, "id", "countryId", "title", "imgUrl", "handlePeriod", "interviewRequired", "visaTypeMsg", "hot"));
    }

    static JsonObject tourRow(JsonObject t) {
        return withFj(pick(t, "id", "countryId", "title", "englishTitle", "imgUrl", "badgeImgUrl", "city", "tourPeriod",
                "educationType"));
    }

    interface Shape {
        JsonObject row(JsonObject source);
    }

    // ---- helpers

    private static List<JsonObject> countries(StubServer srv, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : srv.table("countries")) {
            if (type == null || StubServer.split(s(c, "types")).contains(type)) {
                out.add(pick(c, "id", "name", "imgUrl"));
            }
        }
        return out;
    }

    /** Rows of a project table filtered by [countryId] ("-1" = all) and [hot=1]. */
    private static List<JsonObject> filter(StubServer srv, String table, StubServer.Req r, Shape shape) {
        List<JsonObject> out = new ArrayList<>();
        boolean hot = "1".equals(r.p("hot"));
        for (JsonObject row : srv.table(table)) {
            if (matches(row, r, "countryId") && (!hot || "1".equals(s(row, "hot")))) {
                out.add(shape.row(row));
            }
        }
        return out;
    }

    /** True when every given param that the request carries equals the row's field. */
    private static boolean matches(JsonObject row, StubServer.Req r, String... keys) {
        for (String k : keys) {
            String v = r.p(k);
            if (!v.isEmpty() && !"-1".equals(v) && !v.equals(s(row, k))) {
                return false;
            }
        }
        return true;
    }

    private static JsonObject detail(StubServer srv, StubServer.Req r, String table, String kind) {
        JsonObject row = srv.find(table, r.need("id"));
        JsonObject out = omit(row, "majors", "majorIds", "superProperty", "isHomePage", "hot");
        out.addProperty("collectStatus", srv.collected(r.user(), kind, s(row, "id")) ? "1" : "0");
        out.addProperty("collectNum", String.valueOf(srv.collectCount(kind, s(row, "id"))));
        return out;
    }

    /**
     * A country's study strategy (type 1 study, 2 language) or visa page (type 1 explanation,
     * 2 notice), written from the country's schools, tours and visas (WalkIntoCountryDetailEntity).
     */
    private static JsonObject countryPage(StubServer srv, StubServer.Req r, boolean study) {
        JsonObject country = srv.find("countries", r.need("countryId"));
        String type = r.p("type").isEmpty() ? "1" : r.p("type");
        String name = s(country, "name");
        StringBuilder html = new StringBuilder();
        String title;
        if (study) {
            title = name + ("2".equals(type) ? "语言攻略" : "留学攻略");
            html.append("<h3>").append(title).append("</h3><ul>");
            for (JsonObject st : srv.table("2".equals(type) ? "tours" : "studies")) {
                if (s(st, "countryId").equals(s(country, "id"))) {
                    html.append("<li>").append(s(st, "title")).append("（").append(s(st, "city")).append("）</li>");
                }
            }
        } else {
            title = name + ("2".equals(type) ? "签证公告" : "签证说明");
            html.append("<h3>").append(title).append("</h3><ul>");
            for (JsonObject v : srv.table("visas")) {
                if (s(v, "countryId").equals(s(country, "id"))) {
                    html.append("<li>").append(s(v, "title")).append("：")
                            .append("2".equals(type) ? "办理周期" + s(v, "handlePeriod") : s(v, "entryCount") + "，停留" + s(v, "stayPeriod"))
                            .append("</li>");
                }
            }
        }
        html.append("</ul>");
        return obj("id", s(country, "id") + "-" + type, "title", title, "content", html.toString(),
                "imgUrl", s(country, "imgUrl"), "voiceUrl", "");
    }
}
