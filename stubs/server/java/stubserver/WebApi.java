// Part of the replacement server that stands in for the company's server.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/** Web page routes: picture upload, the help-pay page and the map geocoder. */
public class WebApi {

    public static void register() {
        StubServer.route("/engineer/uploadPic", true, WebApi::uploadPic);
        StubServer.route("/engineer/h5/helpPay", false, WebApi::helpPay);
        StubServer.route("/geocoder/v2/", false, WebApi::geocoder);
    }

    private static Object uploadPic(Req r) {
        if (r.fileFields().isEmpty()) {
            return Reply.fail("没有收到图片");
        }
        String field = r.fileFields().contains("file") ? "file" : r.fileFields().get(0);
        JSONObject body = new JSONObject(true);
        body.put("result", "Y");
        body.put("url", Data.storeFile(r.fileName(field), r.file(field)));
        return Reply.ok(body, "上传成功");
    }

    /** The page a friend opens to pay for the order. */
    private static Object helpPay(Req r) {
        String orderId = r.param("orderId");
        JSONObject order = null;
        JSONArray orders = Data.orders().getJSONArray("orders");
        for (int i = 0; orders != null && i < orders.size(); i++) {
            if (orderId != null && orderId.equals(orders.getJSONObject(i).getString("orderId"))) {
                order = orders.getJSONObject(i);
            }
        }
        String content = order == null ? "<p>订单不存在</p>"
                : "<p>订单号：" + esc(orderId) + "</p><p>设备：" + esc(order.getString("device"))
                + "</p><p>应付金额：￥" + esc(OrderApi.due(order))
                + "</p><p>请将本页面发送给好友，由好友完成支付。</p>";
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>好友代付</title></head>"
                + "<body><h3>好友代付</h3>" + content + "</body></html>";
    }

    /** Baidu-like geocoding: a point worked out from the address inside a box around Beijing. */
    private static Object geocoder(Req r) {
        // Baidu's geocoder needs a valid ak key, but no key is checked here, so every non-empty
        // address gets a point.
        String address = r.param("address") == null ? "" : r.param("address").trim();
        JSONObject out = new JSONObject(true);
        if (address.isEmpty()) {
            out.put("status", 1);
            out.put("msg", "Internal Service Error:无相关结果");
            out.put("results", new JSONArray());
            return out;
        }
        int h = address.hashCode();
        double lng = 116.20 + (h & 0xffff) / 65535.0 * 0.40;
        double lat = 39.80 + (h >>> 16) / 65535.0 * 0.25;
        if ("gcj02ll".equals(r.param("ret_coordtype"))) { // bd09 → gcj02, roughly
            lng -= 0.0065;
            lat -= 0.0060;
        }
        JSONObject location = new JSONObject(true);
        location.put("lng", Math.round(lng * 1e6) / 1e6);
        location.put("lat", Math.round(lat * 1e6) / 1e6);
        JSONObject result = new JSONObject(true);
        result.put("location", location);
        // precise, confidence and level are fixed here, while Baidu's vary with how well the
        // address matched.
        result.put("precise", 1);
        result.put("confidence", 80);
        result.put("level", "门址");
        out.put("status", 0);
        out.put("result", result);
        return out;
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
