// Stand-in server: the home feed, search, goods, stores, the day's earnings and the app version.
package stubserver;

import static stubserver.Db.pick;
import static stubserver.Db.row;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class IndexApi {
    @SuppressWarnings("unchecked")
    static void register(StubServer s) {
        Db db = s.db;
        s.route("/api/index/index", r -> {
            List<Map<String, Object>> banners = new ArrayList<>();
            for (Map<String, Object> b : db.t("banners")) {
                Map<String, Object> item = pick(b, "resource", "action", "url", "link_id");
                item.put("resource", r.url(b.get("resource")));
                banners.add(item);
            }
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> g : db.t("goods")) {
                if (((String) g.get("name")).contains(r.p("keyword"))) found.add(g);
            }
            int limit = r.i("limit");
            int page = r.i("page");
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> g : found.subList(Math.min(found.size(), (page - 1) * limit), Math.min(found.size(), page * limit))) {
                Map<String, Object> item = pick(g, "id", "name", "price", "resource");
                item.put("resource", r.url(g.get("resource")));
                items.add(item);
            }
            int lastPage = Math.max(1, (found.size() + limit - 1) / limit);
            return ok(row("banner", banners, "goods", row("last_page", lastPage, "data", items)));
        });
        s.route("/api/auth/version", r -> ok(db.obj("version")));
        s.route("/api/index/goods", r -> {
            Map<String, Object> g = db.find("goods", "id", r.p("id"));
            if (g == null) return fail("商品不存在");
            List<String> pictures = new ArrayList<>();
            for (Object p : (List<?>) g.get("banner_array")) pictures.add(r.url(p));
            List<Map<String, Object>> specs = new ArrayList<>();
            for (Map<String, Object> sp : (List<Map<String, Object>>) g.get("specs")) {
                Map<String, Object> item = pick(sp, "id", "name", "price", "stock", "resource");
                item.put("resource", r.url(sp.get("resource")));
                specs.add(item);
            }
            Map<String, Object> answer = pick(g, "id", "name", "money_text", "type", "limit_num", "details");
            answer.put("banner_array", pictures);
            answer.put("specs", specs);
            return ok(answer);
        });
        s.route("/api/index/shop", r -> ok(db.t("shops")));
        s.auth("/api/person/appreciation", (r, user) -> {
            String today = Db.now().substring(0, 10);
            // the day's earnings: records of today of type 5 销售奖励, 6 购物返利, 7 系统赠送, 9 日收益
            double sum = 0;
            for (Map<String, Object> rec : db.where("records", "user_id", user.get("id"))) {
                if ("5679".contains((String) rec.get("type")) && String.valueOf(rec.get("create_time")).startsWith(today)) {
                    sum += Db.num(rec, "price_text");
                }
            }
            return ok(Db.money(sum));
        });
    }
}
