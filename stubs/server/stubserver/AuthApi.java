// Stand-in server: accounts, SMS codes and rich texts.
package stubserver;

import static stubserver.Db.row;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

import java.util.Map;
import java.util.Random;
import java.util.UUID;

class AuthApi {
    static final Random RND = new Random();

    static void register(StubServer s) {
        Db db = s.db;
        s.route("/api/auth/sendSms", r -> {
            String mobile = r.p("mobile");
            if (!mobile.matches("1\\d{10}")) return fail("手机号格式错误");
            sendSms(db, mobile);
            return ok(null);
        });
        s.route("/api/auth/checkSms", r -> {
            if (db.find("users", "mobile", r.p("mobile")) == null) return fail("该手机号未注册");
            if (!codeOk(db, r.p("mobile"), r.p("verify_code"))) return fail("验证码错误");
            return ok(null);
        });
        s.route("/api/auth/register", r -> {
            String mobile = r.p("mobile");
            if (!mobile.matches("1\\d{10}")) return fail("手机号格式错误");
            if (!codeOk(db, mobile, r.p("verify_code"))) return fail("验证码错误");
            if (db.find("users", "mobile", mobile) != null) return fail("该手机号已注册");
            Map<String, Object> inviter = db.find("users", "invite_code", r.p("invite_code"));
            if (inviter == null) return fail("邀请码不存在");
            String error = passwordError(r.p("password"));
            if (error != null) return fail(error);
            String invite;
            do {
                invite = String.format("QW%04d", RND.nextInt(10000));
            } while (db.find("users", "invite_code", invite) != null);
            String token = token();
            db.insert("users", row("mobile", mobile, "password", r.p("password"), "token", token, "invite_code", invite,
                    "parent_id", inviter.get("id"), "level", "0", "real_name", "", "avatar", "", "pay_password", "",
                    "money", 0, "rebate_money", 0, "award_money", 0, "extract_money", 0, "create_time", Db.now()));
            db.t("sms").removeAll(db.where("sms", "mobile", mobile));
            return ok(row("token", token));
        });
        s.route("/api/auth/login", r -> {
            Map<String, Object> user = db.find("users", "mobile", r.p("mobile"));
            if (user == null) return fail("该手机号未注册");
            if (!user.get("password").equals(r.p("password"))) return fail("密码错误");
            user.put("token", token());
            return ok(row("token", user.get("token")));
        });
        s.route("/api/auth/retrievePass", r -> {
            Map<String, Object> user = db.find("users", "mobile", r.p("mobile"));
            if (user == null) return fail("该手机号未注册");
            if (!codeOk(db, r.p("mobile"), r.p("verify_code"))) return fail("验证码错误");
            String error = passwordError(r.p("password"));
            if (error != null) return fail(error);
            user.put("password", r.p("password"));
            db.t("sms").removeAll(db.where("sms", "mobile", r.p("mobile")));
            return ok("密码修改成功", null);
        });
        s.auth("/api/auth/changePassword", (r, user) -> {
            if (!user.get("password").equals(r.p("old_password"))) return fail("原密码错误");
            String error = passwordError(r.p("new_password"));
            if (error != null) return fail(error);
            if (r.p("new_password").equals(r.p("old_password"))) return fail("新密码不能与原密码相同");
            user.put("password", r.p("new_password"));
            return ok("密码修改成功", null);
        });
        s.route("/api/auth/richText", r -> {
            Map<String, Object> text = db.find("rich_texts", "id", r.i("id"));
            return text == null ? fail("内容不存在") : ok(text.get("content"));
        });
        s.auth("/api/person/sendSms", (r, user) -> {
            sendSms(db, (String) user.get("mobile"));
            return ok(user.get("mobile"));
        });
        s.auth("/api/person/checkSms", (r, user) ->
                codeOk(db, user.get("mobile"), r.p("verify_code")) ? ok(null) : fail("验证码错误"));
    }

    static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** A new 6-digit code for a phone; only the latest one counts. */
    static void sendSms(Db db, String mobile) {
        Map<String, Object> sms = db.find("sms", "mobile", mobile);
        if (sms == null) sms = db.insert("sms", row("mobile", mobile));
        sms.put("code", String.format("%06d", RND.nextInt(1000000)));
        System.out.println("SMS " + mobile + ": " + sms.get("code"));
    }

    static boolean codeOk(Db db, Object mobile, String code) {
        Map<String, Object> sms = db.find("sms", "mobile", mobile);
        return sms != null && code.equals(sms.get("code"));
    }

    static String passwordError(String password) {
        if (password.length() < 6) return "密码最低长度为6";
        if (password.length() > 20) return "密码最大长度为20";
        return null;
    }
}
