// Stand-in for the app's backend (the /vest/... API), test sources only: see StubServer.
package com.garmera.company.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static com.garmera.company.server.StubServer.obj;
import static com.garmera.company.server.StubServer.pick;
import static com.garmera.company.server.StubServer.s;

/** Login, profile, uploads, my stories / collections / orders / friends / team, signing. */
final class MeEndpoints {

    private MeEndpoints() {
    }

    static void register(StubServer srv) {
        // ---- login
        srv.on("customer/getVerifyCode", r -> {
            String phone = r.need("phone");
            checkPhone(phone);
            String code = srv.newCode();
            srv.codes.put(phone, code);
            srv.lastCodes.put(phone, code);
            System.out.println("[StubServer] 验证码 " + phone + " : " + code);
            return "验证码已发送";
        });
        srv.on("customer/doRegistryOrLogin", r -> {
            String phone = r.need("phone");
            checkPhone(phone);
            String code = srv.codes.get(phone);
            if (code == null) {
                throw new StubServer.ApiError("-207", "验证码已失效，请重新获取");
            }
            if (!code.equals(r.p("verifyCode", "code"))) {
                throw new StubServer.ApiError("-206", "验证码错误");
            }
            srv.codes.remove(phone);
            JsonObject user = srv.customerByPhone(phone);
            if (user == null) {
                String id = String.valueOf(10000 + Integer.parseInt(srv.nextId()));
                user = obj("id", id, "phone", phone, "nickName", r.p("nickName").isEmpty()
                                ? "用户" + phone.substring(phone.length() - 4) : r.p("nickName"),
                        "headImg", r.p("headImg"), "roleType", "1", "inviterId", "", "realName", "", "sex", r.p("sex"),
                        "educationType", "", "targetCountry", "", "immigrantStatus", "", "idCard", "",
                        "createTime", StubServer.now());
                srv.table("customers").add(user);
                srv.addMessage(id, "1", "注册成功", "欢迎加入，您的账号已创建。");
            }
            String old = s(user, "token");
            if (!old.isEmpty()) {
                srv.tokens.remove(old);
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            user.addProperty("token", token);
            user.addProperty("deviceToken", r.p("deviceToken"));
            user.addProperty("channelSource", r.p("channelSource"));
            user.addProperty("deviceNo", r.p("deviceNo"));
            srv.tokens.put(token, user);
            return customerOut(srv, user);
        });
        srv.on("customer/getCustomerInfo", r -> customerOut(srv, r.needUser()));
        srv.on("customer/updateCustomer", r -> {
            JsonObject user = r.needUser();
            for (String key : new String[]{"headImg", "nickName", "sex", "educationType", "targetCountry", "immigrantStatus"}) {
                String v = r.p(key);
                if (!v.isEmpty()) {
                    user.addProperty(key, v);
                }
            }
            return "修改成功";
        });
        srv.on("customer/logout", r -> {
            JsonObject user = r.needUser();
            srv.tokens.remove(s(user, "token"));
            user.remove("token");
            return "退出成功";
        });
        srv.on("mine/doUserCancellation", r -> {
            JsonObject user = r.needUser();
            srv.tokens.remove(s(user, "token"));
            srv.table("customers").remove(user);
            String prefix = s(user, "id") + "/";
            srv.collects.keySet().removeIf(k -> k.startsWith(prefix));
            return "注销成功";
        });

        // ---- uploads
        srv.on("file/upload", r -> {
            r.needUser();
            List<StubServer.Part> parts = r.parts.get("file");
            if (parts == null || parts.isEmpty()) {
                throw new StubServer.ApiError("1005", "请选择文件");
            }
            return srv.store(parts.get(0));
        });
        srv.on("file/uploadMore", r -> {
            r.needUser();
            List<StubServer.Part> parts = r.parts.get("files");
            if (parts == null || parts.isEmpty()) {
                throw new StubServer.ApiError("1005", "请选择文件");
            }
            List<String> paths = new ArrayList<>();
            for (StubServer.Part p : parts) {
                paths.add(srv.store(p));
            }
            return paths;
        });

        // ---- my stories
        srv.on("mine/getMineStoryListAllow", r -> myStories(srv, r, "1"));
        srv.on("mine/getMineStoryListIng", r -> myStories(srv, r, "0"));
        srv.on("mine/getMineStoryListDeny", r -> myStories(srv, r, "2"));

        // ---- my collections
        collectList(srv, "mine/getMineNewsCollect", "news", row -> CommunityEndpoints.newsRow(srv, row));
        collectList(srv, "mine/getMinePropertyCollect", "house", ProjectEndpoints::houseRow);
        collectList(srv, "mine/getMineImmigrantCollect", "immigrant", ProjectEndpoints::immigrantRow);
        collectList(srv, "mine/getMineStudyCollect", "study", ProjectEndpoints::studyRow);
        collectList(srv, "mine/getMineStudyTourCollect", "tour", ProjectEndpoints::tourRow);
        collectList(srv, "mine/getMineCourseCollect", "course", HomeEndpoints::courseRow);
        collectList(srv, "mine/getMineStoryCollect", "story", row -> CommunityEndpoints.storyRow(srv, row, null));
        collectList(srv, "mine/getMineVisaCollect", "visa", ProjectEndpoints::visaRow);
        collectList(srv, "mine/getMineInformationCollect", "guide", CommunityEndpoints::guideRow);
        collectList(srv, "mine/getMineStrategyArticleCollect", "strategy", row -> FindEndpoints.strategyRow(srv, row));

        // ---- orders
        srv.on("signProduct/doSignProduct", r -> {
            JsonObject user = r.needUser();
            String typeId = r.need("typeId");
            String kind = StubServer.kindOfType(typeId);
            if (kind == null || !"1,2,3,7,12".contains(typeId)) {
                throw new StubServer.ApiError("1005", "该类型不能签约：" + typeId);
            }
            JsonObject product = srv.find(StubServer.KIND_TABLE.get(kind), r.need("sourceId"));
            for (JsonObject o : srv.table("orders")) {
                if (s(o, "customerId").equals(s(user, "id")) && s(o, "typeId").equals(typeId)
                        && s(o, "sourceId").equals(s(product, "id"))) {
                    throw new StubServer.ApiError("1009", "您已签约过该项目");
                }
            }
            String id = String.valueOf(6000 + srv.table("orders").size() + 1);
            JsonObject order = obj("id", id, "customerId", s(user, "id"), "typeId", typeId, "sourceId", s(product, "id"),
                    "customerName", r.need("customerName"), "customerPhone", r.need("customerPhone"),
                    "idCard", r.p("idCard"), "email", r.p("email"), "orderMoney", r.p("orderMoney"),
                    "contractStatus", "0", "createTime", StubServer.now());
            JsonArray progress = new JsonArray();
            progress.add(obj("title", "提交签约", "content", "已提交《" + s(product, "title") + "》的签约申请", "createTime", StubServer.now()));
            order.add("progress", progress);
            srv.table("orders").add(order);
            orderMessage(srv, order, "签约申请已提交", "您已提交《" + s(product, "title") + "》的签约申请，顾问将尽快与您联系。");
            return obj("id", id);
        });
        srv.on("mine/getMyProductOrder", r -> {
            JsonObject user = r.needUser();
            return orders(srv, r, o -> s(o, "customerId").equals(s(user, "id")));
        });
        srv.on("mine/getExtensionOrder", r -> {
            JsonObject user = r.needUser();
            return orders(srv, r, o -> s(srv.customer(s(o, "customerId")), "inviterId").equals(s(user, "id")));
        });
        srv.on("mine/getCustomerProcess", r -> {
            JsonObject user = r.needUser();
            JsonObject order = ownOrder(srv, user, r.need("customerProductId", "id"));
            JsonObject out = orderOut(srv, order);
            // newest first: the timeline marks its first row as the current step
            JsonArray list = new JsonArray();
            JsonArray progress = order.getAsJsonArray("progress");
            for (int i = progress.size() - 1; i >= 0; i--) {
                list.add(progress.get(i).deepCopy());
            }
            out.add("list", list);
            return out;
        });
        srv.on("mine/saveOrderProcess", r -> {
            JsonObject user = r.needUser();
            JsonObject order = ownOrder(srv, user, r.need("customerProductId", "id"));
            String title = r.need("title");
            String content = r.p("content");
            String status = r.p("contractStatus");
            if (!status.isEmpty()) {
                order.addProperty("contractStatus", status);
            }
            order.getAsJsonArray("progress").add(obj("title", title, "content", content, "createTime", StubServer.now()));
            orderMessage(srv, order, title, content);
            return "保存成功";
        });

        // ---- friends and team
        srv.on("mine/getMineGoodFriend", r -> {
            JsonObject user = r.needUser();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : invitees(srv, user)) {
                rows.add(pick(c, "nickName", "realName", "phone", "createTime", "headImg"));
            }
            return srv.page(rows, r);
        });
        srv.on("mine/getMineTeam", r -> {
            JsonObject user = r.needUser();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : invitees(srv, user)) {
                JsonObject row = pick(c, "id", "nickName", "realName", "headImg", "phone");
                int[] own = orderCounts(srv, c);
                int partnerOrders = 0;
                int partnerOpen = 0;
                List<JsonObject> second = invitees(srv, c);
                for (JsonObject p : second) {
                    int[] counts = orderCounts(srv, p);
                    partnerOrders += counts[0];
                    partnerOpen += counts[1];
                }
                row.addProperty("personalOrderNumber", String.valueOf(own[0]));
                row.addProperty("perUnFulfilOrderNumber", String.valueOf(own[1]));
                row.addProperty("partnerSum", String.valueOf(second.size()));
                row.addProperty("partnerOrderNumber", String.valueOf(partnerOrders));
                row.addProperty("parUnFulfilNumber", String.valueOf(partnerOpen));
                rows.add(row);
            }
            return srv.page(rows, r);
        });
    }

    interface Shape {
        JsonObject row(JsonObject source);
    }

    static void checkPhone(String phone) {
        if (!phone.matches("1\\d{10}")) {
            throw new StubServer.ApiError("-203", "手机号格式不正确");
        }
    }

    /** CustomerEntity of a user, counts computed from the stored data. */
    static JsonObject customerOut(StubServer srv, JsonObject user) {
        JsonObject out = pick(user, "id", "token", "phone", "nickName", "headImg", "roleType", "sex", "educationType",
                "targetCountry", "immigrantStatus", "realName", "idCard");
        String id = s(user, "id");
        int stories = 0;
        for (JsonObject st : CommunityEndpoints.published(srv)) {
            if (id.equals(s(st, "customerId"))) {
                stories++;
            }
        }
        int collects = 0;
        for (String k : srv.collects.keySet()) {
            if (k.startsWith(id + "/")) {
                collects++;
            }
        }
        int comments = 0;
        for (JsonObject m : srv.messages) {
            if ("4".equals(s(m, "messageType")) && srv.visible(m, user)) {
                comments++;
            }
        }
        out.addProperty("storyNum", String.valueOf(stories));
        out.addProperty("collectNum", String.valueOf(collects));
        out.addProperty("commentNum", String.valueOf(comments));
        out.addProperty("unreadMessageFlag", String.valueOf(srv.unread(user, null)));
        JsonObject inviter = srv.customer(s(user, "inviterId"));
        out.addProperty("recommendPhone", inviter != null ? s(inviter, "phone") : srv.seed.get("servicePhone").getAsString());
        return out;
    }

    private static JsonObject myStories(StubServer srv, StubServer.Req r, String status) {
        JsonObject user = r.needUser();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject st : StubServer.reversed(srv.table("stories"))) {
            if (s(st, "customerId").equals(s(user, "id")) && status.equals(s(st, "status"))) {
                rows.add(CommunityEndpoints.storyRow(srv, st, user));
            }
        }
        return srv.page(rows, r);
    }

    private static void collectList(StubServer srv, String path, String kind, Shape shape) {
        srv.on(path, r -> {
            JsonObject user = r.needUser();
            List<JsonObject> rows = new ArrayList<>();
            for (String id : srv.collectedIds(user, kind)) {
                JsonObject row = srv.findOrNull(StubServer.KIND_TABLE.get(kind), id);
                if (row != null) {
                    JsonObject out = shape.row(row);
                    out.addProperty("collectStatus", "1");
                    rows.add(out);
                }
            }
            return srv.page(rows, r);
        });
    }

    interface OrderFilter {
        boolean keep(JsonObject order);
    }

    private static JsonObject orders(StubServer srv, StubServer.Req r, OrderFilter filter) {
        String status = r.p("contractStatus");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : StubServer.reversed(srv.table("orders"))) {
            if (filter.keep(o) && (status.isEmpty() || status.equals(s(o, "contractStatus")))) {
                rows.add(orderOut(srv, o));
            }
        }
        return srv.page(rows, r);
    }

    /** OrderEntity: the order with its product under the typeId's field. */
    static JsonObject orderOut(StubServer srv, JsonObject order) {
        JsonObject out = pick(order, "id", "customerName", "customerPhone", "createTime", "typeId", "sourceId",
                "contractStatus", "orderMoney", "email");
        out.addProperty("customerProductId", s(order, "id"));
        String kind = StubServer.kindOfType(s(order, "typeId"));
        JsonObject product = srv.findOrNull(StubServer.KIND_TABLE.get(kind), s(order, "sourceId"));
        if (product != null) {
            out.addProperty("title", s(product, "title"));
            switch (kind) {
                case "immigrant":
                    out.add("immigrant", ProjectEndpoints.immigrantRow(product));
                    break;
                case "house":
                    out.add("properties", ProjectEndpoints.houseRow(product));
                    break;
                case "study":
                    out.add("studyAbroad", ProjectEndpoints.studyRow(product));
                    break;
                case "visa":
                    out.add("visa", pick(product, "id", "title", "imgUrl", "handlePeriod", "interviewRequired", "visaTypeMsg"));
                    break;
                default:
                    out.add("studyTour", pick(product, "id", "title", "imgUrl", "educationType", "tourPeriod", "city"));
                    break;
            }
        }
        return out;
    }

    /** An order of the user or of one of the user's invitees. */
    private static JsonObject ownOrder(StubServer srv, JsonObject user, String id) {
        JsonObject order = srv.find("orders", id);
        String uid = s(user, "id");
        if (!uid.equals(s(order, "customerId")) && !uid.equals(s(srv.customer(s(order, "customerId")), "inviterId"))) {
            throw new StubServer.ApiError("1004", "无权查看该订单");
        }
        return order;
    }

    private static void orderMessage(StubServer srv, JsonObject order, String title, String content) {
        JsonObject m = srv.addMessage(s(order, "customerId"), "3", title, content);
        m.addProperty("customerProductId", s(order, "id"));
        m.addProperty("typeId", s(order, "typeId"));
        m.addProperty("sourceId", s(order, "sourceId"));
    }

    private static List<JsonObject> invitees(StubServer srv, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : srv.table("customers")) {
            if (s(user, "id").equals(s(c, "inviterId"))) {
                out.add(c);
            }
        }
        return out;
    }

    /** {orders, orders in progress} of a customer. */
    private static int[] orderCounts(StubServer srv, JsonObject c) {
        int[] counts = new int[2];
        for (JsonObject o : srv.table("orders")) {
            if (s(c, "id").equals(s(o, "customerId"))) {
                counts[0]++;
                if ("0".equals(s(o, "contractStatus"))) {
                    counts[1]++;
                }
            }
        }
        return counts;
    }
}
