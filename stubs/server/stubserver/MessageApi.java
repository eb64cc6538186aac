// Stand-in server: system and order messages.
package stubserver;

import static stubserver.Db.pick;
import static stubserver.Db.row;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class MessageApi {
    static void register(StubServer s) {
        Db db = s.db;
        s.auth("/api/Message/index", (r, user) -> {
            List<Map<String, Object>> found = mine(db, user, r.p("type"));
            found.sort(Comparator.comparing((Map<String, Object> m) -> (String) m.get("create_time"))
                    .thenComparing(m -> ((Number) m.get("id")).longValue()).reversed());
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> m : found) {
                Map<String, Object> item = pick(m, "id", "order_id", "title", "content", "create_time");
                item.put("read_count", read(m, user) ? "1" : "0");
                items.add(item);
            }
            return ok(items);
        });
        s.auth("/api/Message/read", (r, user) -> {
            Map<String, Object> m = db.find("messages", "id", r.p("id"));
            if (m == null || !visible(m, user)) return fail("消息不存在");
            if (isSystem(m)) {
                if (!read(m, user)) readers(m).add(String.valueOf(user.get("id")));
            } else {
                m.put("read_count", "1");
            }
            return ok(null);
        });
        s.auth("/api/Message/count", (r, user) -> ok(row("order", unread(db, user, "1"), "system", unread(db, user, "0"))));
        // an order message is deleted; a system message (to every user) only for this user
        s.auth("/api/Message/del", (r, user) -> {
            Map<String, Object> m = db.find("messages", "id", r.p("id"));
            if (m == null || !visible(m, user)) return fail("消息不存在");
            if (isSystem(m)) {
                users(m, "deleters").add(String.valueOf(user.get("id")));
            } else {
                db.t("messages").remove(m);
            }
            return ok("删除成功", null);
        });
    }

    /** A message to every user (user_id 0): who has read or deleted it is kept per user id on the row. */
    static boolean isSystem(Map<String, Object> m) {
        return String.valueOf(m.get("user_id")).equals("0");
    }

    static List<Object> readers(Map<String, Object> m) {
        return users(m, "readers");
    }

    @SuppressWarnings("unchecked")
    static List<Object> users(Map<String, Object> m, String key) {
        return (List<Object>) m.computeIfAbsent(key, k -> new ArrayList<>());
    }

    static boolean visible(Map<String, Object> m, Map<String, Object> user) {
        return isSystem(m) ? !users(m, "deleters").contains(String.valueOf(user.get("id")))
                : String.valueOf(m.get("user_id")).equals(String.valueOf(user.get("id")));
    }

    static boolean read(Map<String, Object> m, Map<String, Object> user) {
        return isSystem(m) ? readers(m).contains(String.valueOf(user.get("id"))) : !"0".equals(m.get("read_count"));
    }

    static List<Map<String, Object>> mine(Db db, Map<String, Object> user, String type) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> m : db.where("messages", "type", type)) {
            if (visible(m, user)) found.add(m);
        }
        return found;
    }

    static String unread(Db db, Map<String, Object> user, String type) {
        int n = 0;
        for (Map<String, Object> m : mine(db, user, type)) {
            if (!read(m, user)) n++;
        }
        return String.valueOf(n);
    }
}
