// Stand-in server: profile, team, sign-in and addresses.
package stubserver;

import static stubserver.Db.pick;
import static stubserver.Db.row;
import static stubserver.Db.str;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class PersonApi {
    static void register(StubServer s) {
        Db db = s.db;
        s.auth("/api/person/index", (r, u) -> ok(row("id", u.get("id"), "mobile", u.get("mobile"), "mobile2", u.get("mobile"),
                "avatar", r.url(u.get("avatar")), "real_name", str(u.get("real_name")), "invite_code", u.get("invite_code"),
                "level", str(u.get("level")), "bank_card", db.where("cards", "user_id", u.get("id")).isEmpty() ? "0" : "1")));
        s.auth("/api/person/update", (r, u) -> {
            byte[] file = r.files.get("avatar");
            if (!r.p("real_name").isEmpty() && !str(u.get("real_name")).isEmpty()) return fail("真实姓名已设置，不能修改");
            if (!r.p("pay_password").isEmpty() && !r.p("pay_password").matches("\\d{6}")) return fail("支付密码须为6位数字");
            if (file != null) {
                String path = "/upload/" + (s.uploads.size() + 1) + ".png";
                s.uploads.put(path, file);
                u.put("avatar", path);
            }
            if (!r.p("real_name").isEmpty()) u.put("real_name", r.p("real_name"));
            if (!r.p("pay_password").isEmpty()) u.put("pay_password", r.p("pay_password"));
            return ok("修改成功", null);
        });
        s.auth("/api/person/setting", (r, u) -> ok(row("set_pay_password", str(u.get("pay_password")).isEmpty() ? "0" : "1")));
        s.auth("/api/person/teams", (r, u) -> {
            String level = r.p("level");
            List<Map<String, Object>> members = new ArrayList<>();
            double total = 0;
            for (Map<String, Object> m : db.where("users", "parent_id", u.get("id"))) {
                double spent = 0;
                for (Map<String, Object> rec : db.where("records", "user_id", m.get("id"))) {
                    if ("0".equals(rec.get("type"))) spent += Db.num(rec, "price_text");
                    if ("1".equals(rec.get("type"))) spent -= Db.num(rec, "price_text");
                }
                total += spent;
                if (!level.equals("-1") && !level.equals(str(m.get("level")))) continue;
                members.add(row("real_name", str(m.get("real_name")), "avatar", r.url(m.get("avatar")), "mobile", m.get("mobile"),
                        "expenses_money", Db.money(spent), "register_time", str(m.get("create_time"))));
            }
            return ok(row("team_total_price", Db.money(total), "data", members));
        });
        s.auth("/api/person/checkInsShow", (r, u) -> {
            LocalDate today = LocalDate.now();
            List<Map<String, Object>> days = new ArrayList<>();
            for (int d = 1; d <= today.lengthOfMonth(); d++) {
                days.add(row("day", String.valueOf(d), "cc", cc(db, d), "status", signed(db, u, today.withDayOfMonth(d)) ? "1" : "0"));
            }
            return ok(row("check_ins_status", signed(db, u, today) ? "1" : "0",
                    "month", today.getYear() + "年" + today.getMonthValue() + "月", "month_data", days));
        });
        s.auth("/api/person/checkIns", (r, u) -> {
            LocalDate today = LocalDate.now();
            if (signed(db, u, today)) return fail("今天已经签到过了");
            String cc = cc(db, today.getDayOfMonth());
            db.t("checkins").add(row("user_id", u.get("id"), "day", today.toString(), "cc", cc));
            return ok("签到成功，获得" + cc + "金币", null);
        });
        s.auth("/api/person/address", (r, u) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> a : db.where("addresses", "user_id", u.get("id"))) {
                Map<String, Object> item = pick(a, "id", "name", "mobile", "province", "city", "district", "detail", "is_default");
                if ("1".equals(a.get("is_default"))) list.add(0, item); else list.add(item);
            }
            return ok(list);
        });
        s.auth("/api/person/addressAdd", (r, u) -> {
            if (!r.p("mobile").matches("1\\d{10}")) return fail("手机号码格式不正确");
            boolean first = db.where("addresses", "user_id", u.get("id")).isEmpty();
            Map<String, Object> a = db.insert("addresses", row("user_id", u.get("id")));
            saveAddress(db, r, u, a, first);
            return ok("添加成功", null);
        });
        s.auth("/api/person/addressEdit", (r, u) -> {
            Map<String, Object> a = db.own("addresses", r.p("id"), u);
            if (a == null) return fail("地址不存在");
            if (!r.p("mobile").matches("1\\d{10}")) return fail("手机号码格式不正确");
            saveAddress(db, r, u, a, false);
            return ok("修改成功", null);
        });
    }

    static boolean signed(Db db, Map<String, Object> u, LocalDate day) {
        for (Map<String, Object> c : db.where("checkins", "user_id", u.get("id"))) {
            if (day.toString().equals(c.get("day"))) return true;
        }
        return false;
    }

    /** The coins of a day of the month: the seed's list, repeated. */
    @SuppressWarnings("unchecked")
    static String cc(Db db, int day) {
        List<Object> rule = (List<Object>) db.obj("check_in").get("cc");
        return str(rule.get((day - 1) % rule.size()));
    }

    /** Writes the sent fields; a user's first address, or one sent as default, becomes the only default. */
    static void saveAddress(Db db, Req r, Map<String, Object> u, Map<String, Object> a, boolean first) {
        for (String k : new String[] {"name", "mobile", "province", "city", "district", "detail"}) a.put(k, r.p(k));
        boolean def = first || r.p("is_default").equals("1");
        if (def) {
            for (Map<String, Object> other : db.where("addresses", "user_id", u.get("id"))) other.put("is_default", "0");
        }
        a.put("is_default", def ? "1" : "0");
    }
}
