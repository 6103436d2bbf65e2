// Part of the replacement server that stands in for the company's server.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import static stubserver.OrderApi.arr;
import static stubserver.OrderApi.blank;
import static stubserver.OrderApi.dec;
import static stubserver.OrderApi.money;
import static stubserver.OrderApi.on;
import static stubserver.OrderApi.pick;

/** Plan routes: repair, cleaning/installation and move-and-refill plans with their catalogues, buy-back evaluation. */
public class PlanApi {

    public static void register() {
        StubServer.route("/engineer/order/repairMethod", true, on((r, o) -> Reply.ok(arr(o, "slist"))));
        StubServer.route("/engineer/order/allRepairMethod", true, r -> Reply.ok(catalogue("repairMethods")));
        StubServer.route("/engineer/order/submitRepairMethod", true, on(PlanApi::submitRepair));
        StubServer.route("/engineer/order/priceTypeList", true, PlanApi::priceTypes);
        StubServer.route("/engineer/order/cleanMethod", true, on((r, o) -> Reply.ok(arr(o, "mlist"))));
        StubServer.route("/engineer/order/allCleanMethod", true, PlanApi::allClean);
        StubServer.route("/engineer/order/submitCleanMethod", true, on(PlanApi::submitClean));
        StubServer.route("/engineer/order/moveMethod", true, on((r, o) -> Reply.ok(arr(o, "flist"))));
        StubServer.route("/engineer/move/methodList", true, PlanApi::moveServices);
        StubServer.route("/engineer/move/specList", true, PlanApi::moveSpecs);
        StubServer.route("/engineer/move/methodPrice", true, PlanApi::movePrice);
        StubServer.route("/engineer/move/otherPriceList", true, r -> Reply.ok(catalogue("moveOtherPrices")));
        StubServer.route("/engineer/move/partList", true, PlanApi::moveParts);
        StubServer.route("/engineer/order/submitMoveMethod", true, on(PlanApi::submitMove));
        StubServer.route("/engineer/order/recoverReset", true, on(PlanApi::recoverGroups));
        StubServer.route("/engineer/order/recoverPrice", true, on(PlanApi::recoverPrice));
        StubServer.route("/engineer/order/submitRecoverMethod", true, on(PlanApi::submitRecover));
    }

    private static JSONArray catalogue(String key) {
        return Data.orders().getJSONArray(key);
    }

    /** Without solutionType the posted items replace the plan; solutionType 1 adds a price change line. */
    private static Object submitRepair(Req r, JSONObject o) {
        if (o.getIntValue("orderType") != 1 || o.getIntValue("payStatus") != 0 || o.getIntValue("orderStatus") != 1) {
            return Reply.fail("当前订单不可编辑方案");
        }
        JSONArray items = JSON.parseArray(r.param("items"));
        if (items == null || items.isEmpty()) {
            return Reply.fail("无法删除，维修方案至少需要一项");
        }
        boolean priceChange = "1".equals(r.param("solutionType"));
        JSONArray lines = priceChange ? (JSONArray) arr(o, "slist").clone() : new JSONArray();
        for (Object x : items) {
            JSONObject i = (JSONObject) x, known = null;
            for (Object g : catalogue("repairMethods")) {
                for (Object c : ((JSONObject) g).getJSONArray("child")) {
                    known = ((JSONObject) c).getIntValue("id") == i.getIntValue("refId") ? (JSONObject) c : known;
                }
            }
            int type = priceChange ? 4 : i.getIntValue("type");
            if (type == 4 && blank(i.getString("name"))) {
                return Reply.fail("请选择服务类型");
            }
            if (dec(i.getString("price")) == null) {
                return Reply.fail("请输入金额后提交");
            }
            JSONObject line = new JSONObject(true);
            line.put("refId", known == null || type == 4 ? 0 : known.getIntValue("id"));
            line.put("groupId", known == null || type == 4 ? 0 : known.getIntValue("groupId"));
            line.put("type", type);
            JSONObject from = known == null || type == 4 ? i : known; // catalogue lines keep the catalogue's words and price
            line.put("name", from.getString("name"));
            line.put("solution", from.getString("solution"));
            line.put("price", money(dec(from.getString("price"))));
            lines.add(line);
        }
        BigDecimal sum = BigDecimal.ZERO;
        boolean priced = false; // a price of -1 means "to be checked on site"
        for (Object x : lines) {
            BigDecimal p = dec(((JSONObject) x).getString("price"));
            boolean change = ((JSONObject) x).getIntValue("type") == 4;
            if (change || p.compareTo(BigDecimal.ONE.negate()) != 0) {
                sum = sum.add(p);
                priced |= !change;
            }
        }
        if (sum.signum() < 0) {
            return Reply.fail("修改后的金额不能小于0");
        }
        o.put("slist", lines);
        o.put("orderAmount", priced ? money(sum) : "待检测");
        return Reply.ok(null, "提交成功");
    }

    /** type 1 add, 2 subtract. */
    private static Object priceTypes(Req r) {
        JSONArray out = new JSONArray();
        for (Object t : Data.orders().getJSONObject("priceTypes").getJSONArray("1".equals(r.param("type")) ? "1" : "2")) {
            out.add(new JSONObject(true).fluentPut("title", t));
        }
        return Reply.ok(out);
    }

    /** srvType 2 cleaning, 3 installation. */
    private static Object allClean(Req r) {
        JSONArray out = new JSONArray();
        for (Object c : catalogue("cleanMethods")) {
            if (((JSONObject) c).getString("srvType").equals(r.param("srvType"))) {
                out.add(c);
            }
        }
        return Reply.ok(out);
    }

    private static JSONObject cleanSpec(int specId) {
        for (Object c : catalogue("cleanMethods")) {
            for (Object s : ((JSONObject) c).getJSONArray("maintenanceSpecBeanList")) {
                if (((JSONObject) s).getIntValue("id") == specId) {
                    return (JSONObject) s;
                }
            }
        }
        return null;
    }

    /** The posted lines replace the order's; the amount is price × count. */
    private static Object submitClean(Req r, JSONObject o) {
        if (!Arrays.asList(2, 3, 20).contains(o.getIntValue("orderType")) || o.getIntValue("orderStatus") != 1) {
            return Reply.fail("当前订单不可编辑方案");
        }
        if (o.getIntValue("orderCategory") == 2) {
            return Reply.fail("已支付订单不可编辑方案");
        }
        JSONArray items = JSON.parseArray(r.param("jsonStr")), lines = new JSONArray();
        BigDecimal sum = BigDecimal.ZERO;
        for (int k = 0; items != null && k < items.size(); k++) {
            JSONObject i = items.getJSONObject(k), spec = cleanSpec(i.getIntValue("specId"));
            if (spec == null) {
                return Reply.fail("服务项目不存在");
            }
            if (i.getIntValue("num") > 0) {
                JSONObject line = pick(spec, "id", "name", "price");
                line.put("specId", spec.getIntValue("id"));
                line.put("num", i.getIntValue("num"));
                lines.add(line);
                sum = sum.add(dec(spec.getString("price")).multiply(BigDecimal.valueOf(i.getIntValue("num"))));
            }
        }
        if (lines.isEmpty()) {
            return Reply.fail("服务方案不可少于一项");
        }
        o.put("mlist", lines);
        o.put("orderAmount", money(sum));
        return Reply.ok(null, "提交成功");
    }

    private static Object moveServices(Req r) {
        JSONArray out = new JSONArray();
        for (Object s : catalogue("moveServices")) {
            out.add(pick((JSONObject) s, "serviceId", "serviceName", "serviceType"));
        }
        return Reply.ok(out);
    }

    private static JSONObject moveService(String serviceId) {
        for (Object s : catalogue("moveServices")) {
            if (((JSONObject) s).getString("serviceId").equals(serviceId)) {
                return (JSONObject) s;
            }
        }
        return null;
    }

    private static JSONObject byId(JSONArray list, String id) {
        for (int i = 0; list != null && i < list.size(); i++) {
            if (list.getJSONObject(i).getString("id").equals(id)) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    /** A service's specs with their refrigerants, without the prices. */
    private static Object moveSpecs(Req r) {
        JSONObject s = moveService(r.param("serviceId"));
        if (s == null) {
            return Reply.fail("服务项目不存在");
        }
        JSONArray specs = JSON.parseArray(s.getJSONArray("specs").toJSONString());
        for (Object x : specs) {
            ((JSONObject) x).remove("price");
            for (Object c : arr((JSONObject) x, "refrigerantBeans")) {
                ((JSONObject) c).remove("price");
            }
        }
        return Reply.ok(specs);
    }

    /** The spec's price plus the chosen refrigerant's. */
    private static Object movePrice(Req r) {
        JSONObject s = moveService(r.param("serviceId"));
        JSONObject spec = s == null ? null : byId(s.getJSONArray("specs"), r.param("specId"));
        if (spec == null) {
            return Reply.fail("您的方案还未选择完整");
        }
        BigDecimal price = dec(spec.getString("price"));
        JSONArray colds = spec.getJSONArray("refrigerantBeans");
        if (colds != null && !colds.isEmpty()) {
            JSONObject cold = byId(colds, r.param("refrigerantId"));
            if (cold == null) {
                return Reply.fail("请选择制冷剂");
            }
            price = price.add(dec(cold.getString("price")));
        }
        return Reply.ok(new JSONObject(true).fluentPut("price", money(price)));
    }

    /** Parts of a service, some only for one spec. */
    private static Object moveParts(Req r) {
        JSONArray out = new JSONArray();
        for (Object x : catalogue("moveParts")) {
            JSONObject p = (JSONObject) x;
            if (p.getString("serviceId").equals(r.param("serviceId")) && (!p.containsKey("specId") || p.getString("specId").equals(r.param("specId")))) {
                out.add(pick(p, "fittingId", "fittingName", "size", "price").fluentPut("num", 0));
            }
        }
        return Reply.ok(out);
    }

    /**
     * With serviceId the posted items are the parts of that line; without it they are the engineer's lines as rows:
     * 0 service or 1 surcharge starts a line, 3 spec and 4 refrigerant complete it (its parts nested in attributeDigest),
     * 2 a part of it. Prices are in cents.
     */
    private static Object submitMove(Req r, JSONObject o) {
        if (o.getIntValue("orderType") != 19 || o.getIntValue("orderStatus") != 1) {
            return Reply.fail("当前订单不可编辑方案");
        }
        JSONArray items = blank(r.param("items")) ? new JSONArray() : JSON.parseArray(r.param("items"));
        JSONArray lines = arr(o, "flist");
        if (r.param("serviceId") != null) {
            JSONObject line = null;
            for (Object x : lines) {
                JSONObject l = (JSONObject) x;
                if (l.getIntValue("attributeType") == 0 && l.getString("type").equals(r.param("type")) && l.getString("serviceId").equals(r.param("serviceId"))
                        && id(l.get("sizeId")) == id(r.param("sizeId")) && id(l.get("freezingId")) == id(r.param("freezingId"))) {
                    line = l;
                }
            }
            if (line == null) {
                return Reply.fail("服务方案不存在");
            }
            JSONArray parts = new JSONArray();
            for (Object x : items) {
                parts.add(part((JSONObject) x));
            }
            line.put("fittList", parts);
        } else {
            JSONArray kept = new JSONArray();
            for (Object x : lines) {
                if (((JSONObject) x).getIntValue("type") == 0) {
                    kept.add(x);
                }
            }
            JSONObject cur = null;
            for (Object x : items) {
                JSONObject i = (JSONObject) x;
                int at = i.getIntValue("attributeType");
                if (at == 0 || at == 1) { // the customer's own lines stay as they are
                    cur = i.getIntValue("type") == 0 ? null : new JSONObject(true);
                    if (cur != null) {
                        cur.put("type", 1);
                        cur.put("attributeType", at);
                        cur.put("serviceId", i.getIntValue("attributeId"));
                        cur.put("serviceName", i.getString("attributeName"));
                        cur.put("num", i.getIntValue("attributeNum"));
                        cur.put("price", yuan(i));
                        cur.put("attributeDesc", i.getString("attributeDesc"));
                        cur.put("fittList", new JSONArray());
                        kept.add(cur);
                    }
                } else if (cur != null && at == 2) {
                    cur.getJSONArray("fittList").add(part(i));
                } else if (cur != null) {
                    String k = at == 3 ? "size" : "freezing";
                    cur.put(k + "Id", i.getIntValue("attributeId"));
                    cur.put(k, i.getString("attributeName"));
                    if (!blank(i.getString("attributePrice"))) {
                        cur.put("num", i.getIntValue("attributeNum"));
                        cur.put("price", yuan(i));
                    }
                    for (Object p : blank(i.getString("attributeDigest")) ? new JSONArray() : JSON.parseArray(i.getString("attributeDigest"))) {
                        cur.getJSONArray("fittList").add(part((JSONObject) p));
                    }
                }
            }
            o.put("flist", kept);
        }
        BigDecimal total = BigDecimal.ZERO, due = BigDecimal.ZERO; // the customer prepaid their own lines
        for (Object x : o.getJSONArray("flist")) {
            JSONObject l = (JSONObject) x;
            BigDecimal cost = cost(l);
            total = total.add(cost);
            due = due.add(l.getIntValue("type") == 1 ? cost : BigDecimal.ZERO);
            for (Object p : arr(l, "fittList")) {
                total = total.add(cost((JSONObject) p));
                due = due.add(cost((JSONObject) p));
            }
        }
        o.put("orderAmount", money(total));
        o.put("payNeeded", money(due));
        return Reply.ok(null, "提交成功");
    }

    private static int id(Object v) {
        return v == null || blank(v.toString()) ? -1 : Integer.parseInt(v.toString());
    }

    private static String yuan(JSONObject row) {
        return money(new BigDecimal(row.getString("attributePrice")).movePointLeft(2));
    }

    private static BigDecimal cost(JSONObject row) {
        return dec(row.getString("price")).multiply(BigDecimal.valueOf(row.getIntValue("num")));
    }

    private static JSONObject part(JSONObject row) {
        JSONObject p = new JSONObject(true);
        p.put("fittingId", row.getString("attributeId"));
        p.put("fittingName", row.getString("attributeName"));
        p.put("size", row.getString("attributeDesc"));
        p.put("price", yuan(row));
        p.put("num", row.getIntValue("attributeNum"));
        return p;
    }

    /** The buy-back attribute groups, without the price rule. */
    private static Object recoverGroups(Req r, JSONObject o) {
        JSONArray groups = JSON.parseArray(Data.orders().getJSONObject("recover").getJSONArray("groups").toJSONString());
        for (Object g : groups) {
            for (Object v : ((JSONObject) g).getJSONArray("deviceRecycleAttributeBean")) {
                ((JSONObject) v).remove("delta");
            }
        }
        return Reply.ok(groups);
    }

    /** The device's base price plus the chosen values' deltas; one value in each single-choice group. */
    private static Object recoverPrice(Req r, JSONObject o) {
        JSONObject rule = Data.orders().getJSONObject("recover");
        List<String> chosen = Arrays.asList(r.param("attrIds") == null ? new String[0] : r.param("attrIds").split(","));
        String base = rule.getJSONObject("basePrices").getString(o.getString("deviceId"));
        BigDecimal price = dec(base == null ? rule.getString("defaultPrice") : base);
        for (Object x : rule.getJSONArray("groups")) {
            JSONObject g = (JSONObject) x;
            int n = 0;
            for (Object v : g.getJSONArray("deviceRecycleAttributeBean")) {
                if (chosen.contains(((JSONObject) v).getString("id"))) {
                    n++;
                    price = price.add(dec(((JSONObject) v).getString("delta")));
                }
            }
            if (g.getIntValue("type") != 2 && n != 1) {
                return Reply.fail("请选择" + g.getString("name"));
            }
        }
        return Reply.ok(new JSONObject(true).fluentPut("price", money(price.max(BigDecimal.ZERO))));
    }

    private static Object submitRecover(Req r, JSONObject o) {
        BigDecimal price = dec(r.param("price"));
        if (o.getIntValue("orderType") != 4 || o.getIntValue("orderStatus") != 1) {
            return Reply.fail("当前订单不可重新评估");
        }
        if (price == null || price.signum() < 0) {
            return Reply.fail("请输入正确的回收价格");
        }
        JSONObject e = new JSONObject(true);
        for (String k : new String[]{"attrIds", "attrNames", "remark"}) {
            e.put(k, r.param(k));
        }
        o.put("evaluation", e);
        if (!blank(r.param("attrNames"))) {
            o.put("valuationDesc", r.param("attrNames").replace("|", "，"));
        }
        o.put("orderAmount", money(price));
        return Reply.ok(null, "提交成功");
    }
}
