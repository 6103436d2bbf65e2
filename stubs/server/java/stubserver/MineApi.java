// Part of the replacement server that stands in for the company's server.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

/** The me tab's routes: header, profile, bank card, wallet, comments. */
public class MineApi {

    public static void register() {
        StubServer.route("/engineer/mine/data", true, MineApi::mineData);
        StubServer.route("/engineer/mine/userInfo", true, r -> Reply.ok(userInfo()));
        StubServer.route("/engineer/mine/checkBankNumber", true, r -> {
            JSONObject bank = bank(r.param("bankCard"));
            return bank == null ? Reply.fail("无法识别该银行卡") : Reply.ok(bank.getString("bankName"));
        });
        StubServer.route("/engineer/mine/saveBankNumber", true, MineApi::saveBank);
        StubServer.route("/engineer/mine/wallet", true, MineApi::wallet);
        StubServer.route("/engineer/mine/moneyList", true, MineApi::moneyList);
        StubServer.route("/engineer/mine/takeMoney", true, MineApi::takeMoney);
        // pages counted from 1, the body is the page's list
        StubServer.route("/engineer/mine/commentList", true, r -> Reply.ok(
                page(Data.seed().getJSONArray("comments"), r.param("currentPage"), 1, r.param("pageSize"))));
    }

    private static Object mineData(Req r) {
        JSONObject e = AccountApi.engineer();
        BigDecimal cashback = BigDecimal.ZERO;
        for (Object o : Data.seed().getJSONArray("incomes")) {
            if (((JSONObject) o).getIntValue("extOrderType") == 0) {
                cashback = cashback.add(((JSONObject) o).getBigDecimal("amount"));
            }
        }
        JSONObject body = new JSONObject(true);
        body.put("engineerid", e.getString("engineerId"));
        body.put("name", e.getString("name"));
        body.put("pic", e.getString("pic"));
        body.put("level", e.getIntValue("level"));
        body.put("star", e.getString("star"));
        body.put("age", e.getIntValue("workYears"));
        body.put("repaired", e.getIntValue("repaired"));
        body.put("success", e.getString("success"));
        body.put("goodJudge", e.getString("goodJudge"));
        body.put("cashbackIncome", money(cashback));
        return Reply.ok(body);
    }

    /** The engineer's profile as the app's UserInfoResponse reads it. */
    private static JSONObject userInfo() {
        JSONObject info = new JSONObject(true);
        info.putAll(AccountApi.engineer());
        info.remove("password");
        info.remove("channelId");
        return info;
    }

    /** The bank whose BIN is the longest prefix of the card number, null for none. */
    private static JSONObject bank(String card) {
        JSONObject found = null;
        card = card == null ? null : card.replace(" ", "");
        if (card == null || !card.matches("\\d{16,19}")) {
            return null;
        }
        for (Object o : Data.seed().getJSONArray("banks")) {
            JSONObject b = (JSONObject) o;
            if (card.startsWith(b.getString("bin"))
                    && (found == null || b.getString("bin").length() > found.getString("bin").length())) {
                found = b;
            }
        }
        return found;
    }

    private static Object saveBank(Req r) {
        JSONObject bank = bank(r.param("bankCard"));
        String holder = r.param("cardholderName");
        if (bank == null) {
            return Reply.fail("无法识别该银行卡");
        }
        if (holder == null || holder.trim().isEmpty()) {
            return Reply.fail("请输入持卡人姓名");
        }
        JSONObject e = AccountApi.engineer();
        e.put("bankCard", r.param("bankCard").replace(" ", ""));
        e.put("bankName", bank.getString("bankName"));
        e.put("bankSpecies", bank.getString("bankSpecies"));
        e.put("cardholderName", holder.trim());
        return Reply.ok(userInfo(), "保存成功");
    }

    private static Object wallet(Req r) {
        JSONObject w = Data.seed().getJSONObject("wallet");
        JSONObject body = new JSONObject(true);
        body.put("engineerId", AccountApi.engineer().getString("engineerId"));
        for (String key : w.keySet()) {
            body.put(key, money(w.getBigDecimal(key)));
        }
        return Reply.ok(body);
    }

    /** Income lines, newest first, pages counted from 0. */
    private static Object moneyList(Req r) {
        JSONArray all = Data.seed().getJSONArray("incomes");
        int size = r.param("pageSize") == null ? 10 : Integer.parseInt(r.param("pageSize"));
        JSONObject body = new JSONObject(true);
        body.put("totalPage", (all.size() + size - 1) / size);
        body.put("alist", page(all, r.param("currentPage"), 0, r.param("pageSize")));
        return Reply.ok(body);
    }

    /** Moves the whole withdrawable amount to withdrawn and records the remittance. */
    private static Object takeMoney(Req r) {
        JSONObject w = Data.seed().getJSONObject("wallet");
        BigDecimal amount = w.getBigDecimal("mayWithdrawalAmount");
        String asked = r.param("canbePresented");
        if (amount.signum() <= 0) {
            return Reply.fail("暂无可提现金额");
        }
        if (asked != null && new BigDecimal(asked).compareTo(amount) != 0) {
            return Reply.fail("可提现金额已变化，请刷新后再试");
        }
        w.put("mayWithdrawalAmount", BigDecimal.ZERO);
        w.put("alreadyWithdrawAmount", w.getBigDecimal("alreadyWithdrawAmount").add(amount));
        JSONObject line = new JSONObject(true);
        line.put("id", "W" + System.currentTimeMillis());
        line.put("extOrderType", 2);
        line.put("amount", money(amount));
        line.put("revenueAmount", "0.00");
        line.put("time", Data.now());
        Data.seed().getJSONArray("incomes").add(0, line);
        return Reply.ok(null, "提现成功");
    }

    private static JSONArray page(JSONArray all, String pageParam, int first, String sizeParam) {
        int size = sizeParam == null ? 10 : Integer.parseInt(sizeParam);
        int from = ((pageParam == null ? first : Integer.parseInt(pageParam)) - first) * size;
        JSONArray out = new JSONArray();
        for (int i = Math.max(from, 0); i < Math.min(from + size, all.size()); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
