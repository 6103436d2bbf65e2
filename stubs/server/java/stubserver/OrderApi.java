// Part of the replacement server that stands in for the company's server.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Random;

/** Order routes: lists, detail, photos, visit time, finish or fail, evaluation and pay codes, messages, histories. */
public class OrderApi {

    /** A route's work on the order named by the request's orderId (and orderIdSub). */
    interface OrderCall {
        Object call(Req r, JSONObject order) throws Exception;
    }

    public static void register() {
        StubServer.route("/engineer/order/list", true, r -> Reply.ok(list(r, false)));
        StubServer.route("/engineer/order/needEvaluateList", true, r -> Reply.ok(list(r, true)));
        StubServer.route("/engineer/order/detail", true, on(OrderApi::detail));
        StubServer.route("/engineer/order/engineerImg", true, on(OrderApi::engineerImg));
        StubServer.route("/engineer/order/contactRecord", true, OrderApi::contactRecord);
        StubServer.route("/engineer/order/updateDoorTime", true, on(OrderApi::updateDoorTime));
        StubServer.route("/engineer/order/uploadPic", true, on(OrderApi::uploadPic));
        StubServer.route("/engineer/order/delPic", true, on(OrderApi::delPic));
        StubServer.route("/engineer/order/failList", true, OrderApi::failList);
        StubServer.route("/engineer/order/finish", true, on(OrderApi::finish));
        StubServer.route("/engineer/order/evaluateData", true, on(OrderApi::evaluateData));
        StubServer.route("/engineer/order/payQrCode", true, on(OrderApi::payQrCode));
        StubServer.route("/engineer/message/list", true, OrderApi::messageList);
        StubServer.route("/engineer/mine/orderList", true, OrderApi::userOrderList);
        StubServer.route("/engineer/mine/contactRecordList", true, OrderApi::contactRecordList);
    }

    static Api on(OrderCall call) {
        return r -> {
            JSONObject o = order(r);
            return o == null ? Reply.fail("订单不存在") : call.call(r, o);
        };
    }

    /** The session engineer's orders, newest first. */
    static List<JSONObject> mine(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : Data.orders().getJSONArray("orders")) {
            if (r.engineerId().equals(((JSONObject) o).getString("engineerId"))) {
                out.add((JSONObject) o);
            }
        }
        out.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("orderCreatTime")).reversed());
        return out;
    }

    static JSONObject order(Req r) {
        String id = r.param("orderId"), sub = r.param("orderIdSub");
        for (JSONObject o : mine(r)) {
            if (o.getString("orderId").equals(id) && (blank(sub) || !o.containsKey("orderIdSub") || sub.equals(o.getString("orderIdSub")))) {
                return o;
            }
        }
        return null;
    }

    private static JSONObject list(Req r, boolean toEvaluate) {
        int status = num(r.param("orderStatus")), type = num(r.param("orderType"));
        long from = blank(r.param("stime")) ? 0 : Long.parseLong(r.param("stime"));
        long to = blank(r.param("etime")) ? Long.MAX_VALUE : Long.parseLong(r.param("etime"));
        List<Object> rows = new ArrayList<>();
        for (JSONObject o : mine(r)) {
            long t = o.getLongValue("orderCreatTime");
            if ((status == 0 || o.getIntValue("orderStatus") == status) && (type <= 0 || o.getIntValue("orderType") == type)
                    && t >= from && t <= to && (!toEvaluate || o.getIntValue("isServiceAppraised") == 1)) {
                rows.add(pick(o, "orderId", "orderIdSub", "orderType", "orderStatus", "problem", "device", "orderCreatTime",
                        "doorTime", "address", "linkMan", "phone", "orderAmount"));
            }
        }
        JSONObject body = new JSONObject(true);
        body.put("totalPages", (rows.size() + size(r) - 1) / size(r));
        body.put("odlst", page(rows, r, 1));
        return body;
    }

    /** Opening an order reads its messages; seeded picture names become served files. */
    private static Object detail(Req r, JSONObject o) throws IOException {
        for (Object m : Data.orders().getJSONArray("messages")) {
            if (o.getString("orderId").equals(((JSONObject) m).getString("orderId"))) {
                ((JSONObject) m).put("read", true);
            }
        }
        JSONArray imgs = arr(o, "imgList");
        for (int i = 0; i < imgs.size(); i++) {
            imgs.set(i, served(imgs.getString(i)));
        }
        return Reply.ok(o);
    }

    private static Object engineerImg(Req r, JSONObject o) throws IOException {
        for (Object p : arr(o, "photos")) {
            ((JSONObject) p).put("path", served(((JSONObject) p).getString("path")));
        }
        JSONObject body = new JSONObject(true);
        body.put("tips", "请上传服务现场及完工后的照片（最多9张），服务完成前至少上传一张");
        body.put("list", arr(o, "photos"));
        return Reply.ok(body);
    }

    private static Object contactRecord(Req r) {
        if (blank(r.param("mob"))) {
            return Reply.fail("联系电话为空");
        }
        JSONObject c = new JSONObject(true);
        c.put("engineerId", r.engineerId());
        c.put("mob", r.param("mob"));
        c.put("createTime", String.valueOf(System.currentTimeMillis()));
        arr(Data.orders(), "contactRecords").add(0, c);
        return Reply.ok(null);
    }

    private static Object contactRecordList(Req r) {
        List<Object> rows = new ArrayList<>();
        for (Object c : arr(Data.orders(), "contactRecords")) {
            if (r.engineerId().equals(((JSONObject) c).getString("engineerId"))) {
                rows.add(pick((JSONObject) c, "mob", "createTime"));
            }
        }
        JSONObject body = new JSONObject(true);
        body.put("list", page(rows, r, 0));
        return Reply.ok(body);
    }

    private static Object updateDoorTime(Req r, JSONObject o) {
        if (blank(r.param("stime")) || blank(r.param("etime"))) {
            return Reply.fail("请先选择上门时间");
        }
        long from = Long.parseLong(r.param("stime")), to = Long.parseLong(r.param("etime"));
        if (o.getIntValue("orderStatus") != 1) {
            return Reply.fail("当前订单状态不可修改上门时间");
        }
        if (to <= from) {
            return Reply.fail("结束时间须晚于开始时间");
        }
        o.put("doorTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(from)) + "-"
                + new SimpleDateFormat("HH:mm").format(new Date(to)));
        return Reply.ok(null, "修改成功");
    }

    private static Object uploadPic(Req r, JSONObject o) {
        if (r.fileFields().isEmpty()) {
            return Reply.fail("请选择要上传的图片");
        }
        if (o.getIntValue("orderStatus") != 1) {
            return Reply.fail("当前订单状态不可修改图片");
        }
        String field = r.fileFields().contains("file") ? "file" : r.fileFields().get(0);
        int id = 0;
        for (Object p : arr(o, "photos")) {
            id = Math.max(id, ((JSONObject) p).getIntValue("id"));
        }
        JSONObject p = new JSONObject(true);
        p.put("id", id + 1);
        p.put("imgType", 1);
        p.put("path", Data.storeFile(r.fileName(field) == null ? "photo.jpg" : r.fileName(field), r.file(field)));
        arr(o, "photos").add(p);
        return Reply.ok(null, "上传成功");
    }

    private static Object delPic(Req r, JSONObject o) {
        if (o.getIntValue("orderStatus") != 1) {
            return Reply.fail("当前订单状态不可修改图片");
        }
        boolean gone = arr(o, "photos").removeIf(p -> ((JSONObject) p).getString("id").equals(r.param("imgId")));
        return gone ? Reply.ok(null, "删除成功") : Reply.fail("图片不存在");
    }

    private static Object failList(Req r) {
        JSONObject o = order(r);
        String type = o == null ? String.valueOf(num(r.param("orderType"))) : o.getString("orderType");
        JSONArray reasons = Data.orders().getJSONObject("failReasons").getJSONArray(type);
        return reasons == null ? Reply.fail("该订单类型暂无失败原因") : Reply.ok(reasons);
    }

    /** op 1 finishes the service (awaiting payment while money is due), op 2 reports it cannot be done. */
    private static Object finish(Req r, JSONObject o) {
        if (o.getIntValue("orderStatus") != 1) {
            return Reply.fail("当前订单状态不可操作");
        }
        if ("2".equals(r.param("op"))) {
            if (blank(r.param("remark"))) {
                return Reply.fail("请先选择失败类型或者输入失败原因");
            }
            o.put("failReason", r.param("remark").trim());
            o.put("orderStatus", 5);
            return Reply.ok(null, "提交成功");
        }
        if ("待检测".equals(o.getString("orderAmount"))) {
            return Reply.fail("待检测订单请先添加一个方案");
        }
        if (arr(o, "photos").isEmpty()) {
            return Reply.fail("服务完成前必须上传至少一张图片");
        }
        boolean collect = o.getIntValue("payStatus") == 0 && o.getIntValue("orderType") != 4; // buy-back pays the customer
        BigDecimal due = collect ? dec(o.getString("orderAmount")) : BigDecimal.ZERO;
        if (o.getIntValue("orderType") == 19) { // payAmount: what was collected offline, in cents
            BigDecimal cash = blank(r.param("payAmount")) ? BigDecimal.ZERO : new BigDecimal(r.param("payAmount")).movePointLeft(2);
            due = dec(o.getString("payNeeded")).subtract(cash).max(BigDecimal.ZERO);
            o.put("cashAmount", money(cash));
            o.put("payNeeded", money(due));
        }
        o.put("orderStatus", due.signum() > 0 ? 2 : 3);
        o.put("isServiceAppraised", due.signum() > 0 ? 0 : 1);
        o.put("finishTime", System.currentTimeMillis());
        return Reply.ok(null, "提交成功");
    }

    private static Object evaluateData(Req r, JSONObject o) throws IOException {
        if (o.getIntValue("isServiceAppraised") != 1) {
            return Reply.fail("该订单暂不可评价");
        }
        String id = o.getString("orderId");
        JSONObject body = pick(o, "orderId", "orderIdSub", "orderType");
        body.put("deviceName", o.getString("device"));
        body.put("price", o.getString("orderAmount"));
        body.put("problem", o.getString(o.getIntValue("orderType") == 4 ? "valuationDesc" : "problem"));
        body.put("qrCodeUrl", Data.storeFile("evaluate_" + id + ".png", code("evaluate:" + id)) + "?orderId=" + id);
        body.put("hearUrl", Data.seed().getJSONObject("engineer").getString("pic"));
        return Reply.ok(body);
    }

    /** payType 1 WeChat, 2 Alipay: the code the customer scans for what is due. */
    private static Object payQrCode(Req r, JSONObject o) throws IOException {
        String type = r.param("payType"), id = o.getString("orderId");
        if (!"1".equals(type) && !"2".equals(type)) {
            return Reply.fail("不支持的支付方式");
        }
        if (o.getIntValue("orderStatus") != 2) {
            return Reply.fail("该订单当前无需收款");
        }
        String pay = "1".equals(type) ? "wechat" : "alipay";
        String due = due(o);
        return Reply.ok(Data.storeFile("pay_" + pay + "_" + id + ".png", code(pay + ":" + id + ":" + due))
                + "?orderId=" + id + "&payType=" + type);
    }

    /** What the customer still pays: a move-and-refill order's balance, else the order amount. */
    static String due(JSONObject o) {
        return o.getString(o.getIntValue("orderType") == 19 ? "payNeeded" : "orderAmount");
    }

    private static Object messageList(Req r) {
        List<JSONObject> orders = mine(r);
        List<JSONObject> msgs = new ArrayList<>();
        for (Object m : Data.orders().getJSONArray("messages")) {
            msgs.add((JSONObject) m);
        }
        msgs.sort(Comparator.comparingLong((JSONObject m) -> m.getLongValue("createTime")).reversed());
        List<Object> rows = new ArrayList<>();
        int unread = 0;
        for (JSONObject m : msgs) {
            for (JSONObject o : orders) {
                if (o.getString("orderId").equals(m.getString("orderId"))) {
                    unread += m.getBooleanValue("read") ? 0 : 1;
                    JSONObject d = new JSONObject(true);
                    d.put("orderId", o.containsKey("orderIdSub") ? o.getString("orderId") + "|" + o.getString("orderIdSub") : o.getString("orderId"));
                    d.put("orderType", o.getIntValue("orderType"));
                    d.put("msgType", m.getIntValue("msgType"));
                    d.put("deviceName", o.getString("device"));
                    d.put("problemDesc", o.getString("problem"));
                    d.put("onsiteDate", o.getString("doorTime"));
                    d.put("createTime", m.getString("createTime"));
                    rows.add(d);
                }
            }
        }
        JSONObject body = new JSONObject(true);
        body.put("msgNum", unread);
        body.put("data", page(rows, r, 0));
        return Reply.ok(body);
    }

    /** Finished orders, latest finish first. */
    private static Object userOrderList(Req r) {
        List<JSONObject> done = new ArrayList<>();
        for (JSONObject o : mine(r)) {
            if (o.getIntValue("orderStatus") == 3) {
                done.add(o);
            }
        }
        done.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("finishTime")).reversed());
        List<Object> rows = new ArrayList<>();
        for (JSONObject o : done) {
            JSONObject d = pick(o, "orderId", "orderType");
            d.put("productName", o.getString("device"));
            d.put("ft", o.getString("finishTime"));
            rows.add(d);
        }
        return Reply.ok(page(rows, r, 1));
    }

    /** The page currentPage of the rows; first is the number of the first page (the app counts from 0 or 1). */
    static List<Object> page(List<Object> rows, Req r, int first) {
        int from = Math.min(rows.size(), Math.max(0, (num(r.param("currentPage")) - first) * size(r)));
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size(r))));
    }

    private static int size(Req r) {
        return num(r.param("pageSize")) > 0 ? num(r.param("pageSize")) : 10;
    }

    static JSONObject pick(JSONObject o, String... keys) {
        JSONObject out = new JSONObject(true);
        for (String k : keys) {
            if (o.containsKey(k)) {
                out.put(k, o.get(k));
            }
        }
        return out;
    }

    /** The array under key, created empty when missing. */
    static JSONArray arr(JSONObject o, String key) {
        if (o.getJSONArray(key) == null) {
            o.put(key, new JSONArray());
        }
        return o.getJSONArray(key);
    }

    /** The whole number in s, 0 when there is none. */
    static int num(String s) {
        return s != null && s.trim().matches("-?\\d{1,9}") ? Integer.parseInt(s.trim()) : 0;
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** The amount in s, or null when s is not a number. */
    static BigDecimal dec(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A seeded picture name is turned into a served picture once; URLs stay as they are. */
    private static String served(String path) throws IOException {
        return path.startsWith("http") ? path : Data.storeFile(path, code(path));
    }

    /** A code-like square picture drawn from the text (it stands for the code; it is not scannable). */
    static byte[] code(String text) throws IOException {
        int n = 25, s = 8;
        BufferedImage img = new BufferedImage(n * s, n * s, BufferedImage.TYPE_BYTE_BINARY);
        Random bits = new Random(text.hashCode());
        for (int y = 0; y < n; y++) {
            for (int x = 0; x < n; x++) {
                boolean corner = (x < 7 || x >= n - 7) && y < 7 || x < 7 && y >= n - 7;
                int ring = Math.max(Math.abs(x % (n - 7) - 3), Math.abs(y % (n - 7) - 3));
                boolean dark = corner ? ring != 2 : bits.nextBoolean();
                for (int i = 0; i < s * s; i++) {
                    img.setRGB(x * s + i % s, y * s + i / s, dark ? 0 : 0xFFFFFF);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
