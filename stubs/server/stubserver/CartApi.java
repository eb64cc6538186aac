// Stand-in server: the shopping cart.
package stubserver;

import static stubserver.Db.n;
import static stubserver.Db.row;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

class CartApi {
    static void register(StubServer s) {
        Db db = s.db;
        s.auth("/api/shopCart/index", (r, u) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : db.where("carts", "user_id", u.get("id"))) {
                List<Map<String, Object>> gs = spec(db, c.get("specs_id"));
                if (gs == null) continue;
                Map<String, Object> sp = gs.get(1);
                rows.add(row("id", c.get("id"), "specs_id", sp.get("id"), "goods_name", gs.get(0).get("name"),
                        "specs_name", sp.get("name"), "resource_specs", r.url(sp.get("resource")),
                        "price", sp.get("price"), "num", String.valueOf(n(c, "num")), "status", n(sp, "stock") > 0 ? "1" : "0"));
            }
            return ok(rows);
        });
        s.auth("/api/shopCart/add", (r, u) -> {
            List<Map<String, Object>> gs = spec(db, r.p("specs_id"));
            if (gs == null) return fail("商品规格不存在");
            Map<String, Object> g = gs.get(0);
            Map<String, Object> c = null;
            int others = 0;
            for (Map<String, Object> row : db.where("carts", "user_id", u.get("id"))) {
                if (String.valueOf(row.get("specs_id")).equals(r.p("specs_id"))) c = row;
                else if (String.valueOf(row.get("goods_id")).equals(String.valueOf(g.get("id")))) others += n(row, "num");
            }
            if (r.i("num") < 1) return fail("购买数量最低为1");
            // no type (goods page): adds to the row; a type (cart page): the new quantity itself
            int num = r.p("type").isEmpty() && c != null ? n(c, "num") + r.i("num") : r.i("num");
            String refused = check(g, gs.get(1), num, others + num);
            if (refused != null) return fail(refused);
            if (c == null) {
                db.insert("carts", row("user_id", u.get("id"), "goods_id", g.get("id"), "specs_id", gs.get(1).get("id"), "num", num));
            } else {
                c.put("num", num);
            }
            return ok(r.p("type").isEmpty() ? "已加入购物车" : "操作成功", null);
        });
        s.auth("/api/shopCart/del", (r, u) -> {
            List<String> ids = Arrays.asList(r.p("id").split(","));
            boolean removed = db.t("carts").removeIf(c -> String.valueOf(c.get("user_id")).equals(String.valueOf(u.get("id")))
                    && ids.contains(String.valueOf(c.get("id"))));
            return removed ? ok("删除成功", null) : fail("请选择要删除的购物车");
        });
    }

    /** The goods and the spec of a specs id, or null. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> spec(Db db, Object specsId) {
        for (Map<String, Object> g : db.t("goods")) {
            for (Map<String, Object> sp : (List<Map<String, Object>>) g.get("specs")) {
                if (String.valueOf(sp.get("id")).equals(String.valueOf(specsId))) return List.of(g, sp);
            }
        }
        return null;
    }

    /** Why num of a spec can't be had (stock, or the goods' purchase limit for goodsNum of it), or null. */
    static String check(Map<String, Object> g, Map<String, Object> sp, int num, int goodsNum) {
        if (num > n(sp, "stock")) return "库存不足，库存为" + n(sp, "stock");
        if ("1".equals(g.get("type")) && goodsNum > n(g, "limit_num")) return "当前商品限购" + n(g, "limit_num") + "件";
        return null;
    }
}
