// Stand-in server: the home feed, search and the app version.
package stubserver;

import static stubserver.Db.row;
import static stubserver.StubServer.ok;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class IndexApi {
    static void register(StubServer s) {
        Db db = s.db;
        s.route("/api/index/index", r -> {
            List<Map<String, Object>> banners = new ArrayList<>();
            for (Map<String, Object> b : db.t("banners")) {
                banners.add(row("resource", r.url((String) b.get("resource")), "action", b.get("action"),
                        "url", b.get("url"), "link_id", b.get("link_id")));
            }
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> g : db.t("goods")) {
                if (((String) g.get("name")).contains(r.p("keyword"))) found.add(g);
            }
            int limit = r.i("limit") > 0 ? r.i("limit") : 10;
            int page = Math.max(1, r.i("page"));
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> g : found.subList(Math.min(found.size(), (page - 1) * limit), Math.min(found.size(), page * limit))) {
                items.add(row("id", g.get("id"), "name", g.get("name"), "price", g.get("price"), "resource", r.url((String) g.get("resource"))));
            }
            int lastPage = Math.max(1, (found.size() + limit - 1) / limit);
            return ok(row("banner", banners, "goods", row("last_page", lastPage, "data", items)));
        });
        s.route("/api/auth/version", r -> ok(db.obj("version")));
    }
}
