// Stand-in server: orders, payment, refunds and the seller's back office.
package stubserver;

import static stubserver.Db.n;
import static stubserver.Db.money;
import static stubserver.Db.now;
import static stubserver.Db.pick;
import static stubserver.Db.row;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.reply;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class OrderApi {
    private static final String[] TITLES = {"等待买家付款", "买家已付款，等待发货", "卖家已发货", "等待买家上门取货", "交易成功", "交易失败"};
    private static final String[] REMARKS = {"请尽快完成付款", "商家正在备货", "商品运输中，请留意物流信息", "请凭预留手机号到门店取货", "感谢您的购买", "订单已关闭"};

    interface OrderAction {
        Object handle(Req r, Map<String, Object> u, Map<String, Object> o) throws Exception;
    }

    static void register(StubServer s) {
        Db db = s.db;
        s.auth("/api/order/createOrder", (r, u) -> {
            List<Map<String, Object>> lines = new ArrayList<>();
            if (r.p("create_order_type").equals("1")) {
                for (String id : r.p("shop_cart_goods").replaceAll("[\\[\\]\\s]", "").split(",")) {
                    Map<String, Object> c = db.own("carts", id, u);
                    if (c == null) return fail("购物车商品不存在");
                    lines.add(c);
                }
            } else {
                lines.add(row("specs_id", r.p("specs_id"), "num", r.i("num")));
            }
            Map<Object, Integer> perGoods = new HashMap<>();
            for (Map<String, Object> line : lines) {
                List<Map<String, Object>> gs = CartApi.spec(db, line.get("specs_id"));
                if (gs == null) return fail("商品规格不存在");
                if (n(line, "num") < 1) return fail("购买数量最低为1");
                int goodsNum = perGoods.merge(gs.get(0).get("id"), n(line, "num"), Integer::sum);
                String refused = CartApi.check(gs.get(0), gs.get(1), n(line, "num"), goodsNum);
                if (refused != null) return fail(gs.get(0).get("name") + "：" + refused);
            }
            boolean express = !r.p("type").equals("1");
            Map<String, Object> place = findPlace(db, express, r.p("address_id"), u);
            if (place == null) return fail(express ? "请选择收货地址" : "请选择门店");
            if (!express && !r.p("mobile").matches("1\\d{10}")) return fail("手机号格式不对");
            String unified = null;
            Object firstId = null;
            double total = 0;
            for (Map<String, Object> line : lines) {
                List<Map<String, Object>> gs = CartApi.spec(db, line.get("specs_id"));
                Map<String, Object> sp = gs.get(1);
                int num = n(line, "num");
                Map<String, Object> o = db.insert("orders", row("user_id", u.get("id"), "goods_id", gs.get(0).get("id"),
                        "specs_id", sp.get("id"), "goods_name", gs.get(0).get("name"), "specs_name", sp.get("name"),
                        "resource_specs", sp.get("resource"), "num", num, "price", Db.num(sp, "price"), "status", "0",
                        "refund_status", "0", "dispatching_type", express ? "0" : "1", "username", "", "mobile", r.p("mobile"),
                        "address", "", "shop_id", 0, "address_edited", "0", "remark", r.p("remark"), "create_time", now(),
                        "pay_time", "", "delivery_time", "", "finish_time", "", "delivery_name", "", "delivery_no", "",
                        "state_text", "", "traces", new ArrayList<Map<String, Object>>(), "reason", ""));
                place(o, place);
                o.put("order_no", new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()) + String.format(Locale.ROOT, "%04d", o.get("id")));
                if (unified == null) {
                    unified = "U" + o.get("order_no");
                    firstId = o.get("id");
                }
                o.put("unified_order_no", unified);
                sp.put("stock", String.valueOf(n(sp, "stock") - num));
                total += paid(o);
                db.message(u.get("id"), 1, o.get("id"), "订单已提交", "订单" + o.get("order_no") + "已提交，请尽快付款");
            }
            db.t("carts").removeAll(lines);
            return ok(row("id", String.valueOf(firstId), "unified_order_no", unified, "user_money", money(Db.num(u, "money")),
                    "total", money(total)));
        });
        s.auth("/api/order/isSettingPayPassword", (r, u) ->
                Db.str(u.get("pay_password")).isEmpty() ? reply("1", "请先设置支付密码", null) : ok(null));
        s.auth("/api/order/pay", (r, u) -> {
            // order_no_type 1: the checkout's unified_order_no (all its orders); 0: one order's order_no
            String key = r.p("order_no_type").equals("1") ? "unified_order_no" : "order_no";
            List<Map<String, Object>> orders = new ArrayList<>();
            for (Map<String, Object> o : db.where("orders", "user_id", u.get("id"))) {
                if (r.p("order_no").equals(o.get(key)) && "0".equals(o.get("status"))) orders.add(o);
            }
            if (orders.isEmpty()) return fail("订单不存在或已支付");
            if (Db.str(u.get("pay_password")).isEmpty()) return reply("1", "请先设置支付密码", null);
            if (!r.p("pay_password").equals(u.get("pay_password"))) return fail("支付密码错误");
            double total = 0;
            for (Map<String, Object> o : orders) total += paid(o);
            if (Db.num(u, "money") < Math.round(total * 100) / 100.0) return reply("2", "余额不足", null);
            Db.add(u, "money", -total);
            for (Map<String, Object> o : orders) {
                boolean express = "0".equals(o.get("dispatching_type"));
                o.put("pay_time", now());
                db.record(u.get("id"), 0, "购物", o.get("goods_name") + " 订单号" + o.get("order_no"), paid(o), true);
                change(db, o, express ? "1" : "3", "支付成功", "订单" + o.get("order_no") + (express ? "已支付，等待商家发货" : "已支付，请到门店取货"));
            }
            return ok("支付成功", String.valueOf(orders.get(0).get("id")));
        });
        s.auth("/api/order/index", (r, u) -> {
            // status "*": all, "-": the after-sale list (a refund applied), else that status
            String status = r.p("status");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> o : db.where("orders", "user_id", u.get("id"))) {
                if (status.equals("*") || status.equals(o.get("status")) || status.equals("-") && !"0".equals(o.get("refund_status"))) {
                    found.add(0, o);
                }
            }
            int limit = r.i("limit");
            int from = Math.min(found.size(), r.i("page") * limit);
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> o : found.subList(from, Math.min(found.size(), from + limit))) items.add(item(r, o, u));
            return ok(row("data", items));
        });
        onOrder(s, "/api/order/info", (r, u, o) -> {
            Map<String, Object> m = item(r, o, u);
            int st = Integer.parseInt((String) o.get("status"));
            Map<String, Object> shop = db.find("shops", "id", o.get("shop_id"));
            if (shop == null) shop = row("name", "", "mobile", "", "address", "", "time", "");
            m.putAll(pick(o, "username", "mobile", "address", "remark", "create_time", "pay_time", "delivery_time", "finish_time"));
            m.putAll(row("status_title", TITLES[st], "status_remark", REMARKS[st], "pay_price", money(paid(o)),
                    "shop_name", shop.get("name"), "shop_mobile", shop.get("mobile"), "shop_address", shop.get("address"),
                    "shop_time", shop.get("time")));
            return ok(m);
        });
        onOrder(s, "/api/order/cancel", (r, u, o) -> {
            if (!"0".equals(o.get("status"))) return fail("只能取消待付款的订单");
            if (r.p("refund_reason_wap").isEmpty()) return fail("请选择取消原因");
            o.put("reason", r.p("refund_reason_wap"));
            List<Map<String, Object>> gs = CartApi.spec(db, o.get("specs_id"));
            if (gs != null) gs.get(1).put("stock", String.valueOf(n(gs.get(1), "stock") + n(o, "num")));
            change(db, o, "5", "订单已取消", "订单" + o.get("order_no") + "已取消：" + r.p("refund_reason_wap"));
            return ok("订单已取消", null);
        });
        s.route("/api/order/refundReason", r -> {
            List<Object> reasons = new ArrayList<>();
            for (Map<String, Object> row : db.t("refund_reasons")) reasons.add(row.get("title"));
            return ok(reasons);
        });
        onOrder(s, "/api/order/del", (r, u, o) -> {
            if (!"4".equals(o.get("status")) && !"5".equals(o.get("status"))) return fail("只能删除已完成或已失效的订单");
            db.t("orders").remove(o);
            return ok("删除成功", null);
        });
        onOrder(s, "/api/order/warn", (r, u, o) -> {
            if (!"1".equals(o.get("status"))) return fail("订单不是待发货状态");
            db.message(u.get("id"), 1, o.get("id"), "已提醒发货", "已提醒商家尽快为订单" + o.get("order_no") + "发货");
            return ok("已提醒商家发货", null);
        });
        for (String[] t : new String[][] {{"takeGoods", "2", "订单不是待收货状态"}, {"getGoods", "3", "订单不是待取货状态"}}) {
            onOrder(s, "/api/order/" + t[0], (r, u, o) -> {
                if (!t[1].equals(o.get("status"))) return fail(t[2]);
                if ("1".equals(o.get("refund_status"))) return fail("退款处理中，暂不能确认收货");
                if (t[1].equals("2")) {
                    traces(o).add(0, row("acceptTime", now(), "acceptStation", "已签收，感谢使用"));
                    o.put("state_text", "已签收");
                }
                o.put("finish_time", now());
                change(db, o, "4", "交易成功", "订单" + o.get("order_no") + "已确认收货");
                return ok("确认收货成功", null);
            });
        }
        onOrder(s, "/api/order/editAddress", (r, u, o) -> {
            if (!"0".equals(o.get("status")) && !"1".equals(o.get("status"))) return fail("订单已发货，不能修改");
            boolean express = "0".equals(o.get("dispatching_type"));
            if (express && "1".equals(o.get("address_edited"))) return fail("收货地址只可更改一次");
            Map<String, Object> place = findPlace(db, express, r.p("address_id"), u);
            if (place == null) return fail(express ? "请选择收货地址" : "请选择门店");
            place(o, place);
            if (express) o.put("address_edited", "1");
            return ok("修改成功", null);
        });
        s.route("/api/order/contactWay", r -> ok(db.obj("contact")));
        onOrder(s, "/api/order/refund", (r, u, o) -> {
            if (!"1".equals(o.get("status")) && !"2".equals(o.get("status")) && !"3".equals(o.get("status"))) {
                return fail("只有已付款的订单可以申请退款");
            }
            if ("1".equals(o.get("refund_status"))) return fail("退款申请处理中");
            if (r.p("refund_reason_wap").isEmpty()) return fail("请选择退款原因");
            o.put("reason", r.p("refund_reason_wap"));
            o.put("refund_status", "1");
            db.message(u.get("id"), 1, o.get("id"), "退款申请已提交", "订单" + o.get("order_no") + "已申请退款，等待商家处理");
            return ok("退款申请已提交", null);
        });
        onOrder(s, "/api/order/removeRefund", (r, u, o) -> {
            if (!"1".equals(o.get("refund_status"))) return fail("没有待处理的退款申请");
            o.put("refund_status", "0");
            db.message(u.get("id"), 1, o.get("id"), "退款申请已撤销", "订单" + o.get("order_no") + "的退款申请已撤销");
            return ok("退款申请已撤销", null);
        });
        s.route("/admin/ship", r -> {
            Map<String, Object> o = db.find("orders", "id", r.p("order_id"));
            if (o == null) return fail("订单不存在");
            if (!"1".equals(o.get("status")) || !"0".equals(o.get("dispatching_type"))) return fail("订单不是待发货的快递订单");
            if ("1".equals(o.get("refund_status"))) return fail("退款处理中，不能发货");
            o.put("delivery_name", r.p("delivery_name"));
            o.put("delivery_no", r.p("delivery_no"));
            o.put("delivery_time", now());
            o.put("state_text", "运输中");
            traces(o).add(0, row("acceptTime", now(), "acceptStation", "商家已发货，等待揽收"));
            traces(o).add(0, row("acceptTime", now(), "acceptStation", "【" + r.p("delivery_name") + "】已揽收，运单号" + r.p("delivery_no")));
            change(db, o, "2", "订单已发货", "订单" + o.get("order_no") + "已由" + r.p("delivery_name") + "发出，运单号" + r.p("delivery_no"));
            return ok(null);
        });
        s.route("/admin/refund", r -> {
            Map<String, Object> o = db.find("orders", "id", r.p("order_id"));
            if (o == null) return fail("订单不存在");
            if (!"1".equals(o.get("refund_status"))) return fail("没有待处理的退款申请");
            if (r.p("agree").equals("1")) {
                o.put("refund_status", "2");
                Db.add(db.find("users", "id", o.get("user_id")), "money", paid(o));
                db.record(o.get("user_id"), 1, "售后", "订单号" + o.get("order_no") + "退款", paid(o), false);
                change(db, o, "5", "退款成功", "订单" + o.get("order_no") + "已退款" + money(paid(o)) + "cc，已退回余额");
            } else {
                o.put("refund_status", "3");
                db.message(o.get("user_id"), 1, o.get("id"), "退款被拒绝", "订单" + o.get("order_no") + "的退款申请未通过");
            }
            return ok(null);
        });
    }

    /** A route on one of the user's orders, named by the id field. */
    private static void onOrder(StubServer s, String path, OrderAction action) {
        s.auth(path, (r, u) -> {
            Map<String, Object> o = s.db.own("orders", r.p("id"), u);
            return o == null ? fail("订单不存在") : action.handle(r, u, o);
        });
    }

    /** An order as the order lists show it (UserOrderBean row); user_pay_money is the user's balance. */
    private static Map<String, Object> item(Req r, Map<String, Object> o, Map<String, Object> u) {
        Map<String, Object> m = pick(o, "id", "order_no", "status", "dispatching_type", "goods_name", "specs_id", "specs_name",
                "refund_status", "state_text", "delivery_name", "delivery_no", "traces");
        m.putAll(row("resource_specs", r.url(o.get("resource_specs")), "price", money(Db.num(o, "price")), "num", String.valueOf(n(o, "num")),
                "user_pay_money", money(Db.num(u, "money")), "refund_price", money(paid(o))));
        return m;
    }

    /** The user's address (express) or a store (pick-up) of that id, or null. */
    private static Map<String, Object> findPlace(Db db, boolean express, String id, Map<String, Object> u) {
        return express ? db.own("addresses", id, u) : db.find("shops", "id", id);
    }

    /** Puts the delivery address (express) or the store (pick-up) on an order. */
    private static void place(Map<String, Object> o, Map<String, Object> place) {
        if ("0".equals(o.get("dispatching_type"))) {
            o.put("username", place.get("name"));
            o.put("mobile", place.get("mobile"));
            o.put("address", "" + place.get("province") + place.get("city") + place.get("district") + place.get("detail"));
        } else {
            o.put("shop_id", place.get("id"));
        }
    }

    /** Sets an order's status and tells the user with an order message. */
    private static void change(Db db, Map<String, Object> o, String status, String title, String content) {
        o.put("status", status);
        db.message(o.get("user_id"), 1, o.get("id"), title, content);
    }

    private static double paid(Map<String, Object> o) {
        return Math.round(n(o, "num") * Db.num(o, "price") * 100) / 100.0;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> traces(Map<String, Object> o) {
        return (List<Map<String, Object>>) o.get("traces");
    }
}
