// Part of the replacement server that stands in for the company's server.
package stubserver;

import com.alibaba.fastjson.JSONObject;

/** The reply shape the app parses: {"rpco":200,"msg":"...","body":...}. */
public class Reply {

    public static JSONObject ok(Object body) {
        return ok(body, "成功");
    }

    public static JSONObject ok(Object body, String msg) {
        return of(200, msg, body);
    }

    public static JSONObject fail(String msg) {
        return of(300, msg, null);
    }

    public static JSONObject notLoggedIn() {
        return of(401, "登录已失效，请重新登录", null);
    }

    private static JSONObject of(int rpco, String msg, Object body) {
        JSONObject r = new JSONObject(true);
        r.put("rpco", rpco);
        r.put("msg", msg);
        r.put("body", body);
        return r;
    }
}
