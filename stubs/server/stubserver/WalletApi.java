// Stand-in server: wallet, recharge, records, rewards, withdrawals, rebates and bank cards.
package stubserver;

import static stubserver.Db.money;
import static stubserver.Db.num;
import static stubserver.Db.pick;
import static stubserver.Db.row;
import static stubserver.Db.str;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.reply;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class WalletApi {
    static void register(StubServer s) {
        Db db = s.db;
        s.auth("/api/person/wallet", (r, u) -> ok(row("total", money(num(u, "money") + num(u, "rebate_money")),
                "pay_money", money(num(u, "money")), "rebate_money", money(num(u, "rebate_money")),
                "award_money", money(num(u, "award_money")), "rebate_exchange_rate", str(db.obj("wallet").get("rebate_exchange_rate")))));
        s.auth("/api/person/topUpPage", (r, u) -> ok(row("ratio", db.obj("top_up").get("ratio"), "money", db.obj("top_up").get("money"))));
        s.auth("/api/person/aliPay", (r, u) -> {
            double price = topUpPrice(db, r);
            Object bad = checkTopUp(db, price);
            if (bad != null) return bad;
            return ok("app_id=stub&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + tradeNo(u)
                    + "&subject=账户充值&total_amount=" + money(price));
        });
        s.auth("/api/person/wxPay", (r, u) -> {
            double price = topUpPrice(db, r);
            Object bad = checkTopUp(db, price);
            if (bad != null) return bad;
            String prepay = "wx" + tradeNo(u);
            String nonce = Long.toHexString(Double.doubleToLongBits(Math.random()));
            String time = String.valueOf(System.currentTimeMillis() / 1000);
            return ok(row("partnerid", "1900000000", "prepayid", prepay, "noncestr", nonce, "timestamp", time,
                    "package", "Sign=WXPay", "sign", String.format("%08X", (prepay + nonce + time + money(price)).hashCode())));
        });
        s.auth("/api/person/dealInfo", (r, u) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> rec : db.where("records", "user_id", u.get("id"))) {
                if (r.p("type").equals("*") || r.p("type").equals(rec.get("type"))) {
                    Map<String, Object> item = pick(rec, "title", "memo", "type", "price_text", "price_action", "create_time");
                    item.put("price_text", ("0".equals(rec.get("price_action")) ? "-" : "+") + rec.get("price_text"));
                    list.add(0, item);
                }
            }
            return ok(list);
        });
        s.auth("/api/person/reward", (r, u) -> ok(row("total", money(num(u, "award_money") + num(u, "extract_money")),
                "usable_money", money(num(u, "award_money")), "extract_money", money(num(u, "extract_money")),
                "extract_title", db.obj("wallet").get("extract_title"))));
        s.auth("/api/person/extractPage", (r, u) -> ok(row("money", money(num(u, "award_money")), "rate", str(db.obj("wallet").get("fee_rate")))));
        s.auth("/api/person/extract", (r, u) -> {
            Map<String, Object> card = db.own("cards", r.p("id"), u);
            double amount = r.d("extract_money");
            if (card == null) return fail("请选择银行卡");
            if (amount <= 0) return fail("请输入正确的提现金额");
            if (amount > num(u, "award_money")) return fail("可提现余额不足");
            if (str(u.get("pay_password")).isEmpty()) return fail("请先设置支付密码");
            if (!r.p("pay_password").equals(u.get("pay_password"))) return fail("支付密码错误");
            Db.add(u, "award_money", -amount);
            Db.add(u, "extract_money", amount);
            String code = str(card.get("bank_code"));
            double fee = amount * num(db.obj("wallet"), "fee_rate");
            db.record(u.get("id"), 3, "提现", card.get("bank_name") + "(尾号" + code.substring(Math.max(0, code.length() - 4))
                    + ")，服务费¥" + money(fee), amount, true);
            return ok("提现申请已提交", null);
        });
        s.auth("/api/person/rebateConvert", (r, u) -> {
            double amount = r.d("rebate_money");
            if (amount <= 0) return fail("请输入正确的兑换金额");
            if (amount > num(u, "rebate_money")) return fail("可兑换返利不足");
            double got = amount * num(db.obj("wallet"), "rebate_exchange_rate");
            Db.add(u, "rebate_money", -amount);
            Db.add(u, "money", got);
            db.record(u.get("id"), 4, "返利兑换", "返利" + money(amount) + "兑换为余额", got, false);
            return ok("兑换成功", null);
        });
        s.auth("/api/person/accountIndex", (r, u) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : db.where("cards", "user_id", u.get("id"))) {
                list.add(row("id", c.get("id"), "bank_name", c.get("bank_name"), "bank_code_text", c.get("bank_code")));
            }
            return ok(list);
        });
        s.auth("/api/person/accountAdd", (r, u) -> {
            if (!r.p("bank_code").matches("\\d{12,19}")) return fail("银行卡号格式不正确");
            if (!r.p("mobile").matches("1\\d{10}")) return fail("手机号码格式不正确");
            for (Map<String, Object> c : db.where("cards", "user_id", u.get("id"))) {
                if (r.p("bank_code").equals(c.get("bank_code"))) return fail("该银行卡已绑定");
            }
            db.insert("cards", row("user_id", u.get("id"), "name", r.p("name"), "bank_name", r.p("bank_name"),
                    "bank_code", r.p("bank_code"), "mobile", r.p("mobile")));
            return ok("添加成功", null);
        });
        s.auth("/api/person/accountDel", (r, u) -> {
            Map<String, Object> card = db.own("cards", r.p("id"), u);
            if (card == null) return fail("银行卡不存在");
            db.t("cards").remove(card);
            return ok("解绑成功", null);
        });
        s.route("/admin/credit", r -> {
            Map<String, Object> u = db.find("users", "mobile", r.p("mobile"));
            if (u == null) return fail("用户不存在");
            credit(db, u, "money", r.d("money"), 7, "系统赠送", "余额");
            credit(db, u, "rebate_money", r.d("rebate"), 6, "返利", "返利");
            credit(db, u, "award_money", r.d("award"), 5, "奖励", "奖励");
            return ok(row("money", money(num(u, "money")), "rebate_money", money(num(u, "rebate_money")),
                    "award_money", money(num(u, "award_money"))));
        });
    }

    /** A back-office credit, recorded under its transactions tab: balance 7 (系统赠送), rebate 6, reward 5. */
    static void credit(Db db, Map<String, Object> u, String field, double amount, int type, String title, String what) {
        if (amount == 0) return;
        Db.add(u, field, amount);
        db.record(u.get("id"), type, title, "系统赠送" + what, amount, false);
    }

    static String tradeNo(Map<String, Object> u) {
        return System.currentTimeMillis() + "U" + u.get("id");
    }

    /** The amount to top up: a preset's by its id, else the typed price (the app may send "¥  50"). */
    @SuppressWarnings("unchecked")
    static double topUpPrice(Db db, Req r) {
        if (r.i("id") > 0) {
            for (Map<String, Object> m : (List<Map<String, Object>>) db.obj("top_up").get("money")) {
                if (str(m.get("id")).equals(r.p("id"))) return num(m, "money");
            }
            return 0;
        }
        try {
            return Double.parseDouble(r.p("price").replaceAll("[^0-9.]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The refusal for a top-up amount, or null: code "3" carries the maximum. */
    static Object checkTopUp(Db db, double price) {
        long max = ((Number) db.obj("top_up").get("max")).longValue();
        if (price <= 0) return fail("请输入正确的充值金额");
        if (price > max) return reply("3", "单笔充值最多" + max + "元", String.valueOf(max));
        return null;
    }
}
