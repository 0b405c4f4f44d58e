// Stand-in for the app's backend (the /vest/... API), test sources only: see StubServer.
package com.garmera.company.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.garmera.company.server.StubServer.obj;
import static com.garmera.company.server.StubServer.s;

/**
 * Messages: 1 notices (seeded for all, story reviews, welcome), 3 order progress (signing,
 * progress entries), 4 new comments on the user's stories. Read and deleted per user.
 */
final class MessageEndpoints {

    private MessageEndpoints() {
    }

    static void register(StubServer srv) {
        srv.on("message/getCustomerMessage", r -> {
            JsonObject user = r.needUser();
            String type = r.need("messageType");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : StubServer.reversed(srv.messages)) {
                if (type.equals(s(m, "messageType")) && srv.visible(m, user)) {
                    rows.add(out(srv, m, user));
                }
            }
            return srv.page(rows, r);
        });
        srv.on("message/getCustomerMessageDetail", r -> {
            JsonObject user = r.needUser();
            JsonObject m = message(srv, user, r.need("id"));
            srv.readMessages.add(s(m, "id") + "/" + s(user, "id"));
            return out(srv, m, user);
        });
        srv.on("message/deleteMessage", r -> {
            JsonObject user = r.needUser();
            JsonObject m = message(srv, user, r.need("id"));
            srv.deletedMessages.add(s(m, "id") + "/" + s(user, "id"));
            return "删除成功";
        });
        srv.on("message/getCustomerMessageGroup", r -> {
            JsonObject user = r.needUser();
            JsonObject out = new JsonObject();
            out.add("systemMessage", group(srv, user, "1"));
            out.add("orderMessage", group(srv, user, "3"));
            out.add("commentMessage", group(srv, user, "4"));
            return out;
        });
        srv.on("message/getUnreadMessageNumber", r -> String.valueOf(srv.unread(r.needUser(), null)));
    }

    private static JsonObject message(StubServer srv, JsonObject user, String id) {
        for (JsonObject m : srv.messages) {
            if (id.equals(s(m, "id")) && srv.visible(m, user)) {
                return m;
            }
        }
        throw new StubServer.ApiError("1005", "消息不存在");
    }

    private static JsonObject out(StubServer srv, JsonObject m, JsonObject user) {
        JsonObject o = StubServer.omit(m, "customerId");
        o.addProperty("isRead", srv.isRead(m, user) ? "1" : "0");
        return o;
    }

    /** MessageInfo: unread number plus the newest message's title and time. */
    private static JsonObject group(StubServer srv, JsonObject user, String type) {
        JsonObject latest = null;
        for (JsonObject m : srv.messages) {
            if (type.equals(s(m, "messageType")) && srv.visible(m, user)) {
                latest = m;
            }
        }
        return obj("number", String.valueOf(srv.unread(user, type)), "title", s(latest, "title"),
                "content", s(latest, "content"), "createTime", s(latest, "createTime"));
    }
}
