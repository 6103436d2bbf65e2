// Part of the replacement server that stands in for the company's server.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.UUID;

/** Log-in, passwords, SMS codes, push channel and version routes. */
public class AccountApi {

    private static final SecureRandom RANDOM = new SecureRandom();

    public static void register() {
        StubServer.route("/engineer/login", false, AccountApi::login);
        StubServer.route("/engineer/dailyLogin", true, r -> {
            engineer().put("lastDailyLogin", Data.now());
            return Reply.ok(null);
        });
        StubServer.route("/engineer/logout", true, r -> {
            Data.seed().getJSONObject("sessions").remove(r.skey());
            return Reply.ok(null, "退出成功");
        });
        StubServer.route("/engineer/sendCode", false, AccountApi::sendCode);
        StubServer.route("/engineer/valCode", false, AccountApi::valCode);
        StubServer.route("/engineer/setPwd", false, AccountApi::setPwd);
        StubServer.route("/engineer/updatePwd", true, AccountApi::updatePwd);
        StubServer.route("/engineer/unbind", true, r -> {
            engineer().remove("channelId");
            return Reply.ok(null);
        });
        StubServer.route("/engineer/setPushReceive", true, AccountApi::setPushReceive);
        StubServer.route("/engineer/versionUpdate", false, AccountApi::versionUpdate);
    }

    static JSONObject engineer() {
        return Data.seed().getJSONObject("engineer");
    }

    /** The code last sent to this mobile, as the user would read it from the SMS. */
    public static String lastCode(String mobile) {
        JSONObject sms = Data.seed().getJSONObject("smsCodes").getJSONObject(mobile);
        return sms == null ? null : sms.getString("code");
    }

    private static String decrypt(String base64) {
        try {
            return Rsa.decrypt(base64);
        } catch (Exception e) {
            return null;
        }
    }

    private static Object login(Req r) {
        JSONObject e = engineer();
        String user = r.param("userName");
        boolean known = e.getString("username").equals(user) || e.getString("mobile").equals(user);
        if (!known || !e.getString("password").equals(decrypt(r.param("pwd")))) {
            return Reply.fail("用户名或密码错误");
        }
        String skey = UUID.randomUUID().toString().replace("-", "");
        Data.seed().getJSONObject("sessions").put(skey, e.getString("engineerId"));
        e.put("channelId", r.param("channelId"));
        r.cookie("JSESSIONID", skey);
        JSONObject body = new JSONObject(true);
        body.put("engineerId", e.getString("engineerId"));
        body.put("skey", skey);
        return Reply.ok(body, "登录成功");
    }

    private static Object sendCode(Req r) {
        String mob = r.param("mob");
        if (!engineer().getString("mobile").equals(mob)) {
            return Reply.fail("该手机号未注册");
        }
        JSONObject sms = new JSONObject(true);
        sms.put("code", String.format("%06d", RANDOM.nextInt(1000000)));
        sms.put("validrand", UUID.randomUUID().toString().replace("-", ""));
        sms.put("time", Data.now());
        Data.seed().getJSONObject("smsCodes").put(mob, sms);
        System.out.println("短信验证码 " + mob + ": " + sms.getString("code"));
        JSONObject body = new JSONObject(true);
        body.put("validrand", sms.getString("validrand"));
        body.put("mob", mob);
        return Reply.ok(body, "验证码已发送");
    }

    private static Object valCode(Req r) {
        JSONObject sms = Data.seed().getJSONObject("smsCodes").getJSONObject(String.valueOf(r.param("mob")));
        if (sms == null || !sms.getString("validrand").equals(r.param("validrand"))
                || !sms.getString("code").equals(r.param("code"))) {
            return Reply.fail("验证码错误，请重新输入");
        }
        sms.put("verified", true); // setPwd sends only the mobile and needs this mark
        return Reply.ok(null, "验证成功");
    }

    private static Object setPwd(Req r) {
        String pwd = decrypt(r.param("newPwd"));
        if (!engineer().getString("mobile").equals(r.param("mob"))) {
            return Reply.fail("该手机号未注册");
        }
        JSONObject sms = Data.seed().getJSONObject("smsCodes").getJSONObject(r.param("mob"));
        if (sms == null || !sms.getBooleanValue("verified")) {
            return Reply.fail("请先验证手机号");
        }
        if (pwd == null) {
            return Reply.fail("密码格式错误");
        }
        engineer().put("password", pwd);
        Data.seed().getJSONObject("smsCodes").remove(r.param("mob"));
        return Reply.ok(null, "设置成功");
    }

    private static Object updatePwd(Req r) {
        String pwd = decrypt(r.param("newPwd"));
        if (!engineer().getString("password").equals(decrypt(r.param("oldPwd")))) {
            return Reply.fail("原密码错误");
        }
        if (pwd == null || !pwd.equals(decrypt(r.param("confirmPwd")))) {
            return Reply.fail("两次输入密码不一致，请重新输入！");
        }
        engineer().put("password", pwd);
        return Reply.ok(null, "修改成功");
    }

    private static Object setPushReceive(Req r) {
        JSONArray messages = Data.orders().getJSONArray("messages");
        for (int i = 0; messages != null && i < messages.size(); i++) {
            JSONObject m = messages.getJSONObject(i);
            if (m.getString("id").equals(r.param("id"))) {
                m.put("received", true);
                return Reply.ok(null);
            }
        }
        return Reply.fail("消息不存在");
    }

    /** The newest version the server knows (highest vid). */
    private static Object versionUpdate(Req r) {
        JSONObject newest = null;
        for (Object o : Data.seed().getJSONArray("versions")) {
            JSONObject v = (JSONObject) o;
            if (newest == null || v.getIntValue("vid") > newest.getIntValue("vid")) {
                newest = v;
            }
        }
        return Reply.ok(newest);
    }
}
