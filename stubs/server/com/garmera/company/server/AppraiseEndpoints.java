// Stand-in for the app's backend (the /vest/... API), test sources only: see StubServer.
package com.garmera.company.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.garmera.company.server.StubServer.obj;
import static com.garmera.company.server.StubServer.pick;
import static com.garmera.company.server.StubServer.s;

/**
 * Assessments: option lists (species by category: 36 job, 31 English, 32 reason, 33 age,
 * 34 assets), the immigrant assessment scored from the chosen options and countries, the study
 * test form.
 */
final class AppraiseEndpoints {

    private AppraiseEndpoints() {
    }

    static void register(StubServer srv) {
        srv.on("appraise/getImmigrantCountries", r -> {
            Set<String> ids = new LinkedHashSet<>();
            for (JsonObject im : srv.table("immigrants")) {
                ids.add(s(im, "countryId"));
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : srv.table("countries")) {
                if (ids.contains(s(c, "id"))) {
                    out.add(pick(c, "id", "name", "imgUrl"));
                }
            }
            return out;
        });
        srv.on("appraise/getSpeciesList", r -> {
            String category = r.need("categoryId", "category_id", "speciesId", "parentId", "typeId", "type", "businessType", "id");
            JsonElement list = srv.seed.getAsJsonObject("species").get(category);
            if (list == null) {
                throw new StubServer.ApiError("1005", "未知的分类：" + category);
            }
            return list.deepCopy();
        });
        srv.on("appraise/getStudySpecies", r -> srv.seed.getAsJsonObject("studySpecies").deepCopy());
        srv.on("appraise/ifAssessRecord", r -> {
            JsonObject user = r.needUser();
            JsonObject last = latest(srv, user);
            return obj("hasAssessment", last == null ? "0" : "1", "id", s(last, "id"));
        });
        srv.on("appraise/getResult", r -> {
            JsonObject user = r.user();
            JsonArray results = score(srv, r);
            JsonObject a = obj("id", "as" + srv.nextId(), "customerId", s(user, "id"), "createTime", StubServer.now());
            a.add("results", results);
            srv.assessments.add(a);
            return results.deepCopy();
        });
        srv.on("appraise/getMyImmigrantResult", r -> {
            JsonObject user = r.needUser();
            String id = r.p("id", "assessmentId", "assmentId", "ASSMENT_ID");
            JsonObject found = null;
            for (JsonObject a : srv.assessments) {
                if (s(a, "customerId").equals(s(user, "id")) && (id.isEmpty() || id.equals(s(a, "id")))) {
                    found = a;
                }
            }
            if (found == null) {
                throw new StubServer.ApiError("1005", "没有评估记录");
            }
            return found.get("results").deepCopy();
        });
        srv.on("appraise/submitStudyInfo", r -> {
            String phone = r.need("phone");
            MeEndpoints.checkPhone(phone);
            JsonObject info = new JsonObject();
            for (Map.Entry<String, List<String>> e : r.params.entrySet()) {
                if (!"token".equals(e.getKey())) {
                    info.addProperty(e.getKey(), String.join(",", e.getValue()));
                }
            }
            info.addProperty("customerId", s(r.user(), "id"));
            info.addProperty("createTime", StubServer.now());
            srv.studyInfos.add(info);
            return "提交成功，顾问将尽快联系您";
        });
    }

    private static JsonObject latest(StubServer srv, JsonObject user) {
        JsonObject last = null;
        for (JsonObject a : srv.assessments) {
            if (s(a, "customerId").equals(s(user, "id"))) {
                last = a;
            }
        }
        return last;
    }

    /**
     * Scores every immigrant project of the chosen countries (all when none) from the chosen
     * options: assets and English raise the score, age lowers it; the best five come back.
     */
    private static JsonArray score(StubServer srv, StubServer.Req r) {
        Set<String> chosen = new LinkedHashSet<>();
        Set<String> countries = new LinkedHashSet<>();
        for (Map.Entry<String, List<String>> e : r.params.entrySet()) {
            boolean countryParam = e.getKey().toLowerCase().contains("country");
            for (String v : e.getValue()) {
                for (String id : StubServer.split(v)) {
                    if (countryParam) {
                        countries.add(id);
                    } else {
                        chosen.add(id);
                    }
                }
            }
        }
        int assets = level(chosen, "34");
        int english = level(chosen, "31");
        int age = level(chosen, "33");
        if (chosen.isEmpty() || (assets == 0 && english == 0 && age == 0 && level(chosen, "36") == 0)) {
            throw new StubServer.ApiError("1005", "请先完成评估选项");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject im : srv.table("immigrants")) {
            if (!countries.isEmpty() && !countries.contains(s(im, "countryId"))) {
                continue;
            }
            String title = s(im, "title");
            int assetWeight = title.contains("投资") || title.contains("购房") ? 8 : 4;
            int englishWeight = title.contains("技术") ? 8 : 3;
            int value = Math.min(99, 40 + assets * assetWeight + english * englishWeight + (4 - Math.min(age, 4)) * 3);
            JsonObject row = new JsonObject();
            JsonObject immigrant = pick(im, "id", "title", "resume", "moneyRequired", "handlePeriod", "imgUrl", "identity");
            JsonObject country = srv.findOrNull("countries", s(im, "countryId"));
            immigrant.add("fjCountry", obj("name", s(country, "name"), "imgUrl", s(country, "imgUrl")));
            row.add("immigrant", immigrant);
            row.addProperty("score", String.valueOf(value));
            row.addProperty("englishLevelRequired", title.contains("技术") ? "雅思6分以上" : "无要求");
            row.addProperty("ageRequired", "18周岁以上");
            row.addProperty("immigrantTypeRequired", s(im, "identity"));
            rows.add(row);
        }
        rows.sort((a, b) -> Integer.compare(StubServer.n(b, "score"), StubServer.n(a, "score")));
        JsonArray out = new JsonArray();
        for (JsonObject row : rows.subList(0, Math.min(5, rows.size()))) {
            out.add(row);
        }
        return out;
    }

    /** 1-based position of the chosen option of a category ("3402" -> 2), 0 when none. */
    private static int level(Set<String> chosen, String category) {
        int best = 0;
        for (String id : chosen) {
            if (id.length() == 4 && id.startsWith(category)) {
                try {
                    best = Math.max(best, Integer.parseInt(id.substring(2)));
                } catch (NumberFormatException ignored) {
                    // not an option id
                }
            }
        }
        return best;
    }
}
