/*
 * Part of the backend stand-in (see Backend): home figures, transactions (earnings, statistics, settlement type, merged settlement, QB threshold), the activity and collection wallets (balances, details, withdrawals, standard activities, unfreeze red packets), E-cards and coupons.
 */
package backend;

import static backend.Backend.fail;
import static backend.Backend.list;
import static backend.Backend.map;
import static backend.Backend.now;
import static backend.Backend.ok;
import static backend.Backend.page;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

final class Wallets {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String ACTIVITY = "activityWalletBalance";
    static final String COLLECTION = "collectionWalletBalance";
    static final double LOWER_LIMIT = 10;
    static final double FEE = 2;
    static final int THRESHOLD_MIN = 100;
    static final int THRESHOLD_MAX = 50000;
    /** Why a transaction's payout did not go through, by outState (0..7). */
    static final String[] OUT_MSG = {"", "", "结算卡状态异常", "收款行退票", "渠道风控冻结", "", "系统风控冻结", "交易被止付"};
    static final String[] ACTIVITY_STATES = {"未开始", "进行中", "已结束", "未通过"};

    private Wallets() {
    }

    /** A request on the signed-in merchant's data; one at a time per merchant. */
    interface MerchantHandler {
        Object handle(Backend.Req r, Map<String, Object> m) throws Exception;
    }

    /** Registers a request that needs a merchant; ended standard activities are credited first. */
    private static void mer(Backend b, String method, String path, MerchantHandler h) {
        b.auth(method, path, r -> {
            Map<String, Object> m = b.merchant(r);
            if (m == null) {
                return fail(0, "商户号不能为空");
            }
            synchronized (m) {
                creditActivities(m);
                return h.handle(r, m);
            }
        });
    }

    static void register(Backend b) {
        // ---- home and transactions
        b.auth("GET", "merchant/mer/merchant/version/home", r -> {
            Map<String, Object> m = b.merchant(r);
            Map<String, Object> home = map("phone", r.session.get("phone"), "headIcon", b.account(r).get("headIcon"),
                    "status", 0, "terminalStatus", 0, "dayAmount", "0.00", "dayCount", 0);
            if (m != null) {
                List<Map<String, Object>> today = trans(m, t -> time(t).startsWith(LocalDate.now().toString()));
                home.putAll(map("dmCode", m.get("dmCode"), "businessName", m.get("businessName"), "merchantName", m.get("merchantName"),
                        "name", m.get("commissary"), "status", m.get("status"), "terminalStatus", m.get("terminalStatus"), "sn", m.get("sn"),
                        "dayAmount", money(sum(today)), "dayCount", today.size()));
            }
            return ok(home);
        });
        mer(b, "GET", "search/mer/trans/query/statistics", (r, m) -> {
            int[] n = new int[8];
            for (Map<String, Object> t : list(m, "trans")) {
                n[i(t.get("outState"))]++;
            }
            return ok(map("failNum", n[2], "refundTicketNum", n[3], "channelFrozenNum", n[4], "systemFrozenNum", n[6],
                    "stopPaymentNum", n[7], "sumNum", n[2] + n[3] + n[4] + n[6] + n[7]));
        });
        // merId of the filter is not needed: the session names the merchant
        mer(b, "POST", "search/mer/trans/query/page", (r, m) -> sumPage(trans(m, t -> matches(t, r)), r));
        mer(b, "GET", "search/mer/trans/query/detail", (r, m) -> {
            Map<String, Object> t = find(list(m, "trans"), "detailId", r.param("detailId"));
            if (t == null) {
                return fail(0, "交易记录不存在");
            }
            Map<String, Object> d = new LinkedHashMap<>(t);
            int outState = i(t.get("outState"));
            d.putAll(map("additionFee", map("transFee", money(amount(t) * 0.006), "extractionFee", "0.00", "fluxFee", "0.00", "freezeFee", "0.00"),
                    "discountAmount", "0.00", "couponAmount", 0, "outMsg", OUT_MSG[outState],
                    "suggestMsg", OUT_MSG[outState].isEmpty() ? "" : "建议更换结算卡可重新出款，仍未解决请联系业务员或者致电客服。"));
            if (i(t.get("payType")) == 1) {
                d.put("signBill", map("amount", t.get("transAmount"), "authCode", Backend.digits(6), "batchNo", "000001", "cardCode", t.get("cardNo"),
                        "createTime", t.get("transTime"), "merName", m.get("businessName"), "merNo", m.get("dmCode"), "orderId", t.get("orderId"),
                        "proofNo", Backend.digits(6), "receiveNo", Backend.digits(12), "sysno", t.get("sysno"), "termNo", m.get("sn"), "tradeStatus", 1));
            }
            return ok(d);
        });

        // ---- settlement type (ZF): the app sends the current type, so the update switches to the other one
        mer(b, "GET", "merchant/mer/merchant/settle/type", (r, m) -> ok(settleType(m)));
        mer(b, "POST", "merchant/mer/merchant/settle/type/send/sms", (r, m) -> {
            if (!String.valueOf(r.session.get("phone")).equals(r.param("phone"))) {
                return fail(0, "手机号与登录账号不一致");
            }
            b.sendSms(r.param("phone"));
            return ok("");
        });
        mer(b, "POST", "merchant/mer/merchant/settle/type/update", (r, m) -> {
            String phone = r.param("phone");
            if (!String.valueOf(r.session.get("phone")).equals(phone) || !b.checkSms(phone, r.param("smsCode"))) {
                return fail(0, "短信验证码错误！");
            }
            b.smsCodes.remove(phone);
            int current = i(m.getOrDefault("transSettleType", 0));
            int sent = r.intParam("settleType", current);
            m.put("transSettleType", sent != current ? sent : 1 - current);
            return ok(settleType(m));
        });

        // ---- merged settlement: pending days, pending transactions, settling them, settled ones
        mer(b, "GET", "search/mer/settle/end/query/page", (r, m) -> {
            List<Map<String, Object>> pending = trans(m, Wallets::unsettled);
            Map<String, Map<String, Object>> days = new LinkedHashMap<>();
            for (Map<String, Object> t : pending) {
                Map<String, Object> day = days.computeIfAbsent(time(t).substring(0, 10), d -> map("time", d, "transAmount", 0.0, "transNum", 0,
                        "sumTransAmount", r2(sum(pending)), "sumTransNum", pending.size()));
                day.put("transAmount", r2((Double) day.get("transAmount") + amount(t)));
                day.put("transNum", (Integer) day.get("transNum") + 1);
            }
            return ok(page(new ArrayList<>(days.values()), d -> true, pageNum(r), pageSize(r)));
        });
        mer(b, "POST", "search/mer/trans/query/unsettled", (r, m) -> sumPage(trans(m, t -> unsettled(t) && matches(t, r)), r));
        mer(b, "POST", "funds/mer/account/funds/app/merge/settle", (r, m) -> {
            List<?> ids = r.json.get("orderIds") instanceof List ? (List<?>) r.json.get("orderIds") : new ArrayList<>();
            if (ids.size() > 20) {
                return fail(0, "最多只能选择20笔！");
            }
            List<Map<String, Object>> chosen = trans(m, t -> unsettled(t) && ids.contains(t.get("orderId")));
            if (chosen.isEmpty()) {
                return fail(0, "请选择需要结算的交易");
            }
            return ok(settle(m, chosen, r.intParam("machineType", 1), now()));
        });
        mer(b, "GET", "search/mer/settle/query/page", (r, m) -> sumPage(trans(m, t -> t.get("settleId") != null
                && is(r.param("outState"), t.get("outState")) && is(r.param("outSettleNo"), t.get("outSettleNo"))
                && within(t.get("transTime"), r.param("startTime"), r.param("endTime"))), r));
        mer(b, "GET", "search/mer/settle/record/query/page", (r, m) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> t : trans(m, t -> String.valueOf(t.get("settleId")).equals(r.param("id")))) {
                int outState = i(t.get("outState"));
                rows.add(map("transDetailId", t.get("detailId"), "orderId", t.get("orderId"), "sysno", t.get("sysno"), "payType", t.get("payType"),
                        "transAmount", amount(t), "transSettleType", t.get("transSettleType"), "settleState", outState == 1 ? 1 : outState == 0 ? 0 : 2,
                        "mergeSettleId", t.get("settleId"), "transTime", t.get("transTime"), "createTime", t.get("transTime"), "updateTime", t.get("updateTime")));
            }
            return ok(page(rows, t -> true, pageNum(r), pageSize(r)));
        });

        // ---- QB payout threshold
        mer(b, "GET", "merchant/mer/merchant/settle/threshold", (r, m) -> ok(map("fullThresholdAmount", m.getOrDefault("fullThresholdAmount", 1000),
                "fullThresholdAmountMin", THRESHOLD_MIN, "fullThresholdAmountMax", THRESHOLD_MAX)));
        mer(b, "POST", "merchant/mer/merchant/settle/threshold/update", (r, m) -> {
            int amount = r.intParam("fullThresholdAmount", -1);
            if (amount < THRESHOLD_MIN || amount > THRESHOLD_MAX) {
                return fail(0, "出款额度范围" + THRESHOLD_MIN + "~" + THRESHOLD_MAX + "之间！");
            }
            m.put("fullThresholdAmount", amount);
            return ok();
        });

        // ---- wallets: walletType 1 = activity wallet, 0 = collection wallet
        mer(b, "GET", "funds/mer/account/funds/app/balance", (r, m) ->
                ok(map("dmCode", m.get("dmCode"), ACTIVITY, balance(m, ACTIVITY), COLLECTION, balance(m, COLLECTION))));
        mer(b, "GET", "funds/mer/account/funds/app/immediate/withdrawal/init", (r, m) -> ok(map("withdrawableCash", balance(m, wallet(r)),
                "extractCashLowerLimit", LOWER_LIMIT, "extractCashFee", FEE, "dayType", 1, "acceptanceStartTime", "00:00", "acceptanceEndTime", "00:00",
                "bankIssuer", m.getOrDefault("bankName", ""), "bankCardNo", cardNo(m))));
        mer(b, "GET", "funds/mer/account/funds/app/immediate/withdrawal", (r, m) -> {
            double amount;
            try {
                amount = r2(Double.parseDouble(r.param("amount")));
            } catch (RuntimeException e) {
                return fail(0, "请输入正确的金额格式！");
            }
            if (amount <= 0) {
                return fail(0, "金额不能小于等于0！");
            }
            if (amount < LOWER_LIMIT) {
                return fail(0, "提现金额需高于" + money(LOWER_LIMIT) + "元！");
            }
            if (amount > balance(m, wallet(r))) {
                return fail(0, "提现金额高于可提现金额！");
            }
            if (wallet(r).equals(COLLECTION)) {
                collectionWithdrawal(m, amount, 0, "", now());
            } else {
                withdrawal(m, amount, 1, now());
            }
            return ok();
        });
        mer(b, "GET", "funds/mer/account/funds/app/detail/summarizing", (r, m) -> {
            double in = 0;
            double out = 0;
            for (Map<String, Object> d : list(m, "walletDetails")) {
                if (i(d.get("changeStatus")) == 1) {
                    in += d(d.get("changeAmount"));
                } else {
                    out += d(d.get("changeAmount"));
                }
            }
            return ok(map("accountSummarizing", r2(in), "billSummarizing", r2(out)));
        });
        mer(b, "GET", "funds/mer/account/funds/app/detail/list", (r, m) -> {
            List<Map<String, Object>> details = new ArrayList<>(list(m, "walletDetails"));
            details.sort((x, y) -> String.valueOf(y.get("changeTime")).compareTo(String.valueOf(x.get("changeTime"))));
            return ok(page(details, d -> true, pageNum(r), pageSize(r)));
        });
        mer(b, "GET", "funds/mer/account/funds/app/withdrawal/list", (r, m) ->
                ok(page(list(m, "withdrawals"), w -> is(r.param("walletType"), w.get("walletType")), pageNum(r), pageSize(r))));
        mer(b, "GET", "funds/mer/account/funds/app/collection/withdrawal/list", (r, m) ->
                ok(page(list(m, "collectionWithdrawals"), w -> true, pageNum(r), pageSize(r))));
        mer(b, "GET", "funds/mer/account/funds/app/collection/withdrawal/detail", (r, m) -> {
            Map<String, Object> w = find(list(m, "collectionWithdrawals"), "serialNo", r.param("serialNo"));
            return w == null ? fail(0, "提现记录不存在") : ok(w);
        });
        // the collection wallet's receipts (operType 0) and withdrawals (operType 1), newest first
        mer(b, "GET", "funds/mer/account/funds/app/collection/detail/list", (r, m) -> {
            List<Map<String, Object>> rows = new ArrayList<>(list(m, "collectionReceipts"));
            for (Map<String, Object> w : list(m, "collectionWithdrawals")) {
                rows.add(map("id", w.get("id"), "merNo", w.get("merNo"), "operType", 1, "serialNo", w.get("serialNo"), "amount", w.get("amount"),
                        "transTime", w.get("createTime"), "createTime", w.get("createTime"), "updateTime", w.get("updateTime")));
            }
            rows.sort((x, y) -> time(y).compareTo(time(x)));
            return ok(page(rows, d -> true, pageNum(r), pageSize(r)));
        });
        // the row action sends the serial number as "status" (and the merchant number as "id"):
        // a failed withdrawal is submitted again, one in progress is queried (and completes)
        mer(b, "POST", "funds/mer/account/funds/app/collection/withdrawal", (r, m) -> {
            Map<String, Object> w = find(list(m, "collectionWithdrawals"), "serialNo", r.param("status"));
            if (w == null) {
                return fail(0, "提现记录不存在");
            }
            int state = i(w.get("extractState"));
            if (state == 1) {
                return fail(0, "该笔提现已成功，无需重复提交");
            }
            if (state == 2 && d(w.get("amount")) > balance(m, COLLECTION)) {
                return fail(0, "收款钱包余额不足，无法重新提现");
            }
            if (state == 2) {
                m.put(COLLECTION, r2(balance(m, COLLECTION) - d(w.get("amount"))));
            }
            w.putAll(map("extractState", state == 2 ? 0 : 1, "failMsg", "", "updateTime", now()));
            return ok("");
        });
        b.auth("POST", "funds/mer/account/funds/app/withdrawal/send/sms", r -> {
            if (r.param("phone") == null || !r.param("phone").matches("1\\d{10}")) {
                return fail(0, "请输入正确的手机号");
            }
            b.sendSms(r.param("phone"));
            return ok();
        });
        mer(b, "GET", "merchant/mer/activity/info/standard", (r, m) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> a : list(m, "standardActivities")) {
                rows.add(standard(m, a));
            }
            return ok(rows);
        });

        // wallet type: 3 (activity wallet) while an unfreeze activity runs, else 1 (standard wallet)
        mer(b, "GET", "funds/mer/account/funds/app/wallet/type", (r, m) -> map("code", 1, "message", "操作成功",
                "data", m.get("unfreezeActivity") == null ? 1 : 3));
        // ---- unfreeze activity (red packets): getUnfreeze and getAccountInfo share the request
        mer(b, "GET", "merchant/mer/merchant/frozen/thaw/activity/info", (r, m) ->
                m.get("unfreezeActivity") == null ? fail(0, "暂无解冻活动") : ok(unfreeze(m)));
        mer(b, "POST", "merchant/mer/merchant/frozen/thaw/receive/unfreeze/amount", (r, m) -> {
            if (m.get("unfreezeActivity") == null || !unfreeze(m).get("id").equals(r.param("activityId"))) {
                return fail(0, "活动不存在");
            }
            Map<String, Object> a = unfreeze(m);
            if (i(a.get("state")) == 2) {
                return fail(0, "活动已结束");
            }
            if (i(a.get("state")) == 0) {
                return fail(0, "累计交易金额不足，暂无法领取！");
            }
            double min = d(a.get("minAmount"));
            double max = Math.min(d(a.get("maxAmount")), d(a.get("unfreezeTotalAmount")));
            return ok(thaw(m, max <= min ? max : r2(min + Backend.RANDOM.nextDouble() * (max - min)), now()));
        });
        mer(b, "GET", "merchant/mer/merchant/frozen/thaw/query/page", (r, m) -> ok(page(list(m, "thaws"), t -> true, pageNum(r), pageSize(r))));
        mer(b, "POST", "merchant/mer/merchant/frozen/thaw/record/sum", (r, m) -> {
            double red = 0;
            for (Map<String, Object> t : list(m, "thaws")) {
                red += d(t.get("thawAmount"));
            }
            return ok(map("redPacketAmount", r2(red), "merNum", 1, "totalTransNum", list(m, "trans").size(), "totalTransAmount", r2(sum(list(m, "trans")))));
        });

        // ---- E-cards (status 1 usable, 2 used, 3 expired; the "不可用" tab asks 2 = used or expired) and coupons
        mer(b, "GET", "merchant/mer/merchant/card/voucher/query/list", (r, m) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : list(m, "cardVouchers")) {
                rows.add(card(c));
            }
            if ("2".equals(r.param("sort"))) {
                // sort 2: the deduction order, then the earliest expiry
                rows.sort((x, y) -> i(x.get("deductionSort")) != i(y.get("deductionSort")) ? i(x.get("deductionSort")) - i(y.get("deductionSort"))
                        : String.valueOf(x.get("expireTime")).compareTo(String.valueOf(y.get("expireTime"))));
            }
            return ok(page(rows, c -> status(r.param("cardStatusType"), c.get("cardStatus")), pageNum(r), pageSize(r)));
        });
        mer(b, "GET", "merchant/mer/merchant/card/voucher/log/list", (r, m) -> {
            Map<String, Object> c = find(list(m, "cardVouchers"), "id", r.param("cardVoucherId"));
            if (c == null) {
                return fail(0, "卡券不存在");
            }
            Map<String, Object> logs = page(list(m, "voucherLogs"), l -> c.get("id").equals(l.get("cardVoucherId"))
                    && within(l.get("transTime"), r.param("startTime"), r.param("endTime")), pageNum(r), pageSize(r));
            return ok(map("amount", c.get("amount"), "cardVoucher", card(c), "list", logs));
        });
        // the deduction order: the cards listed, first to last, are used in that order
        mer(b, "POST", "merchant/mer/merchant/card/voucher/deduction/order", (r, m) -> {
            List<?> ids = r.json.get("cardVoucherIds") instanceof List ? (List<?>) r.json.get("cardVoucherIds") : new ArrayList<>();
            List<Map<String, Object>> cards = new ArrayList<>();
            for (Object id : ids) {
                Map<String, Object> c = find(list(m, "cardVouchers"), "id", String.valueOf(id));
                if (c == null) {
                    return fail(0, "卡券不存在");
                }
                cards.add(c);
            }
            for (int k = 0; k < cards.size(); k++) {
                cards.get(k).put("deductionSort", k + 1);
            }
            return ok();
        });
        mer(b, "GET", "merchant/mer/coupon/query/list", (r, m) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : list(m, "coupons")) {
                rows.add(coupon(c));
            }
            return ok(page(rows, c -> status(r.param("statusType"), c.get("status")), pageNum(r), pageSize(r)));
        });
        // an order paid with coupons: they must be usable and reached, and become used
        mer(b, "POST", "funds/mer/account/funds/app/order/submit", (r, m) -> {
            double price;
            try {
                price = Double.parseDouble(r.param("price"));
            } catch (RuntimeException e) {
                return fail(0, "订单金额有误");
            }
            List<Map<String, Object>> used = new ArrayList<>();
            double off = 0;
            for (Object id : r.json.get("coupons") instanceof List ? (List<?>) r.json.get("coupons") : new ArrayList<>()) {
                Map<String, Object> c = find(list(m, "coupons"), "couponId", id instanceof Number ? String.valueOf(((Number) id).longValue()) : String.valueOf(id));
                if (c == null || i(coupon(c).get("status")) != 1 || used.contains(c)) {
                    return fail(0, "优惠券不可用");
                }
                if (price < d(c.get("deductionThreshold"))) {
                    return fail(0, "未达到优惠券使用门槛");
                }
                used.add(c);
                off += d(c.get("amount"));
            }
            for (Map<String, Object> c : used) {
                c.put("status", 2);
            }
            Map<String, Object> order = map("orderNo", "PO" + stamp(now()), "userId", r.param("userId"), "productId", r.param("productId"),
                    "title", r.param("title"), "price", price, "payAmount", r2(Math.max(0, price - off)), "createTime", now());
            list(m, "orders").add(0, order);
            return ok(order);
        });
    }

    static void seed(Backend b, Map<String, Object> m) {
        Random rnd = new Random(20260101);
        LocalDateTime now = LocalDateTime.now();
        // transactions of the last 120 days, three of them today; the last 20 days are merged settlement
        int[] problems = {2, 3, 4, 6, 7, 0};
        List<Map<String, Object>> trans = list(m, "trans");
        for (int day = 120; day >= 0; day--) {
            int n = day == 0 ? 3 : rnd.nextInt(3);
            for (int k = 0; k < n; k++) {
                LocalDateTime at = day == 0 ? max(now.toLocalDate().atStartOfDay().plusSeconds(k + 1), now.minusMinutes(10L * (n - k)))
                        : now.toLocalDate().minusDays(day).atTime(8 + rnd.nextInt(13), rnd.nextInt(60), rnd.nextInt(60));
                int payType = 1 + rnd.nextInt(3);
                trans.add(map("detailId", "D" + Backend.id(), "orderId", "O" + Backend.id(), "sysno", Backend.digits(12), "transTime", at.format(TIME),
                        "transAmount", money(20 + rnd.nextInt(150000) / 100.0), "payType", payType, "transStatus", 1, "transCategory", 1,
                        "outState", day <= 20 ? 5 : rnd.nextInt(8) == 0 ? problems[rnd.nextInt(problems.length)] : 1, "transSettleType", day <= 20 ? 1 : 0,
                        "settlementCycle", day <= 20 ? 0 : 1, "machineType", 1, "snCode", m.get("sn"),
                        "cardType", payType == 1 ? 1 + rnd.nextInt(2) : 0, "cardNo", payType == 1 ? "622202******" + Backend.digits(4) : ""));
            }
        }
        trans.sort((x, y) -> time(y).compareTo(time(x)));
        m.put("transSettleType", 1);
        m.put("fullThresholdAmount", 1000);
        settle(m, trans(m, t -> unsettled(t) && within(t.get("transTime"), day(-20), day(-14))), 1, ago(13));
        settle(m, trans(m, t -> unsettled(t) && within(t.get("transTime"), day(-13), day(-8))), 1, ago(7));

        // activity wallet: standard activities (one failed, one passed and credited, one running, one to come)
        m.put(ACTIVITY, 0.0);
        list(m, "standardActivities").add(activity(m, 1, "第一期", -110, -95, 50000, 50));
        list(m, "standardActivities").add(activity(m, 2, "第二期", -90, -60, 8000, 100));
        list(m, "standardActivities").add(activity(m, 3, "第三期", -5, 25, 20000, 150));
        list(m, "standardActivities").add(activity(m, 4, "第四期", 26, 56, 30000, 200));
        creditActivities(m);
        m.put("unfreezeActivity", map("id", "UF" + m.get("dmCode"), "dmCode", m.get("dmCode"), "snCode", m.get("sn"), "freezeAmount", 199.0,
                "minAmount", 5.0, "maxAmount", 50.0, "thawAmountThreshold", 5000.0, "thawEffectiveTime", day(45) + " 23:59:59", "since", ago(50)));
        thaw(m, 28.88, ago(40));
        withdrawal(m, 50, 1, ago(35));
        withdrawal(m, 30, 3, ago(25));
        thaw(m, 35.50, ago(20));
        withdrawal(m, 60, 1, ago(12));

        // collection wallet: the scan-code payments paid out before the merged settlement came in
        m.put(COLLECTION, 0.0);
        for (Map<String, Object> t : trans(m, t -> i(t.get("payType")) == 2 && t.get("settleId") == null && i(t.get("outState")) == 1)) {
            collectionReceipt(m, t);
        }
        collectionWithdrawal(m, 300, 1, "", ago(30));
        collectionWithdrawal(m, 200, 2, "结算卡状态异常，请更换结算卡后重新提现", ago(15));
        collectionWithdrawal(m, 150, 0, "", ago(1));

        // E-cards with their use logs, and coupons
        Map<String, Object> c1 = eCard(m, "E2026000101", 100, 180, 1, ago(10));
        Map<String, Object> c2 = eCard(m, "E2026000102", 50, 90, 2, ago(60));
        Map<String, Object> c3 = eCard(m, "E2026000103", 20, 30, 1, ago(90));
        Map<String, Object> c4 = eCard(m, "E2026000104", 30, -20, 2, ago(200));
        for (int k = 7; k >= 1; k--) {
            deduct(m, c2, 2, trans.get(k * 3).get("detailId").toString(), trans.get(k * 3).get("orderId").toString(), 1, ago(k * 5));
        }
        deduct(m, c3, 10, null, null, 1, ago(70));
        deduct(m, c3, 10, null, null, 2, ago(50));
        deduct(m, c4, 18, null, null, 1, ago(150));
        c1.put("remarks", "首笔交易激活赠送，可抵扣提现手续费");
        list(m, "coupons").add(map("id", "101", "couponId", "101", "batchNo", "B202601", "couponName", "提现手续费减免券", "amount", 2.0,
                "applyType", 1, "deductionType", 1, "deductionThreshold", 10.0, "effectiveDate", day(-10), "expirationPeriod", day(60), "status", 1));
        list(m, "coupons").add(map("id", "102", "couponId", "102", "batchNo", "B202601", "couponName", "满100减5元券", "amount", 5.0,
                "applyType", 2, "deductionType", 2, "deductionThreshold", 100.0, "effectiveDate", day(-3), "expirationPeriod", day(30), "status", 1));
        list(m, "coupons").add(map("id", "103", "couponId", "103", "batchNo", "B202512", "couponName", "满50减3元券", "amount", 3.0,
                "applyType", 2, "deductionType", 2, "deductionThreshold", 50.0, "effectiveDate", day(-40), "expirationPeriod", day(20), "status", 2));
        list(m, "coupons").add(map("id", "104", "couponId", "104", "batchNo", "B202511", "couponName", "提现手续费减免券", "amount", 2.0,
                "applyType", 1, "deductionType", 1, "deductionThreshold", 10.0, "effectiveDate", day(-60), "expirationPeriod", day(-5), "status", 1));
        list(m, "coupons").add(map("id", "105", "couponId", "105", "batchNo", "B202601", "couponName", "满200减10元券", "amount", 10.0,
                "applyType", 2, "deductionType", 2, "deductionThreshold", 200.0, "effectiveDate", day(-2), "expirationPeriod", day(45), "status", 1));
        list(m, "coupons").add(map("id", "106", "couponId", "106", "batchNo", "B202601", "couponName", "提现手续费减免券", "amount", 2.0,
                "applyType", 1, "deductionType", 1, "deductionThreshold", 10.0, "effectiveDate", day(-1), "expirationPeriod", day(90), "status", 1));
    }

    // ---- transactions

    static List<Map<String, Object>> trans(Map<String, Object> m, Predicate<Map<String, Object>> filter) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> t : list(m, "trans")) {
            if (filter.test(t)) {
                rows.add(t);
            }
        }
        return rows;
    }

    /** The transaction filter of the earnings and merged-settlement lists (comma lists, -1 = all). */
    static boolean matches(Map<String, Object> t, Backend.Req r) {
        return is(r.param("payType"), t.get("payType")) && is(r.param("outState"), t.get("outState"))
                && is(r.param("transSettleType"), t.get("transSettleType")) && is(r.param("snCode"), t.get("snCode"))
                && within(t.get("transTime"), r.param("startTime"), r.param("endTime"));
    }

    static boolean unsettled(Map<String, Object> t) {
        return i(t.get("transSettleType")) == 1 && i(t.get("outState")) == 5;
    }

    /** One page of the rows, with their count and the sum of all their amounts. */
    static Object sumPage(List<Map<String, Object>> rows, Backend.Req r) {
        Map<String, Object> page = page(rows, t -> true, pageNum(r), pageSize(r));
        page.put("sumAmount", money(sum(rows)));
        return ok(page);
    }

    /** Settles pending transactions by hand: one settlement record, the transactions paid out. */
    static Map<String, Object> settle(Map<String, Object> m, List<Map<String, Object>> chosen, int machineType, String time) {
        int id = 1001 + list(m, "settlements").size();
        String no = "JS" + stamp(time) + id;
        for (Map<String, Object> t : chosen) {
            t.putAll(map("outState", 1, "settleId", id, "outSettleNo", no, "updateTime", time));
        }
        Map<String, Object> settlement = map("id", id, "outSettleNo", no, "createTime", time, "amount", r2(sum(chosen)), "num", chosen.size(),
                "machineType", machineType, "outState", 1);
        list(m, "settlements").add(0, settlement);
        return settlement;
    }

    static Map<String, Object> settleType(Map<String, Object> m) {
        List<Map<String, Object>> lines = new ArrayList<>();
        for (String line : new String[]{"结算类型切换后次日生效", "合并结算的交易需在待结算记录中手动发起结算，单次最多20笔",
                "切换为自动结算前，请先处理待结算的交易"}) {
            lines.add(map("content", line));
        }
        return map("transSettleType", i(m.getOrDefault("transSettleType", 0)), "taySettleOrderStatus", trans(m, Wallets::unsettled).isEmpty() ? 0 : 1,
                "contentStr", "交易资金暂存，由商户自主选择交易合并结算，D0到账", "contentArray", lines);
    }

    // ---- wallets

    static String wallet(Backend.Req r) {
        return r.intParam("walletType", 1) == 0 ? COLLECTION : ACTIVITY;
    }

    static double balance(Map<String, Object> m, String wallet) {
        return d(m.getOrDefault(wallet, 0.0));
    }

    /** A change of the activity wallet: the balance moves and a detail records it. */
    static void change(Map<String, Object> m, int type, String name, double delta, String remark, String time) {
        double after = r2(balance(m, ACTIVITY) + delta);
        m.put(ACTIVITY, after);
        list(m, "walletDetails").add(0, map("changeType", type, "changeTypeName", name, "changeStatus", delta >= 0 ? 1 : 2,
                "changeAmount", r2(Math.abs(delta)), "changeAfterAmount", after, "changeTime", time, "remark", remark));
    }

    /** A withdrawal from the activity wallet (status 1 done, 2 in progress, 3 failed and returned). */
    static void withdrawal(Map<String, Object> m, double amount, int status, String time) {
        list(m, "withdrawals").add(0, map("orderNo", "TX" + stamp(time) + Backend.digits(4), "sandSerial", Backend.digits(16), "amount", amount,
                "withdrawalFee", FEE, "bankInfo", bankInfo(m), "createTime", time, "status", status, "walletType", 1));
        change(m, 2, "提现", -amount, "提现手续费" + money(FEE) + "元，实际到账" + money(amount - FEE) + "元", time);
        if (status == 3) {
            change(m, 3, "提现退回", amount, "提现失败，金额已退回钱包", time);
        }
    }

    /** A payment received into the collection wallet: the balance grows and a receipt records it. */
    static void collectionReceipt(Map<String, Object> m, Map<String, Object> t) {
        m.put(COLLECTION, r2(balance(m, COLLECTION) + amount(t)));
        list(m, "collectionReceipts").add(map("id", Backend.id(), "merNo", m.get("dmCode"), "operType", 0, "serialNo", t.get("sysno"),
                "transDetailId", t.get("detailId"), "amount", amount(t), "transTime", time(t), "createTime", time(t), "updateTime", time(t)));
    }

    /** A withdrawal from the collection wallet (extractState 0 in progress, 1 done, 2 failed and returned). */
    static void collectionWithdrawal(Map<String, Object> m, double amount, int state, String failMsg, String time) {
        if (state != 2) {
            m.put(COLLECTION, r2(balance(m, COLLECTION) - amount));
        }
        list(m, "collectionWithdrawals").add(0, map("id", Backend.id(), "serialNo", "CW" + stamp(time) + Backend.digits(4), "merNo", m.get("dmCode"),
                "amount", amount, "createTime", time, "updateTime", time, "acctDate", time.substring(0, 10), "extractState", state, "failMsg", failMsg));
    }

    static String cardNo(Map<String, Object> m) {
        if (m.get("screenNum") == null) {
            return "";
        }
        try {
            return new String(Base64.getDecoder().decode(String.valueOf(m.get("screenNum"))));
        } catch (IllegalArgumentException e) {
            return String.valueOf(m.get("screenNum"));
        }
    }

    static String bankInfo(Map<String, Object> m) {
        String no = cardNo(m);
        return m.getOrDefault("bankName", "") + "(" + no.substring(Math.max(0, no.length() - 4)) + ")";
    }

    // ---- standard activities: state from the dates and the transactions of the examined period

    static Map<String, Object> activity(Map<String, Object> m, int id, String name, int startDay, int endDay, double standardAmt, double cashBack) {
        return map("id", id, "merId", m.get("dmCode"), "sn", m.get("sn"), "machineType", 1, "activePeriod", id, "activePeriodName", name,
                "examineStartTime", day(startDay) + " 00:00:00", "examineEndTime", day(endDay) + " 23:59:59", "standardAmt", standardAmt,
                "cashBackMethod", 1, "cashBackMethodName", "返现至活动钱包", "cashBackAmt", cashBack, "isAccount", 0, "isAccountName", "未入账",
                "merName", m.get("businessName"), "createTime", day(startDay - 1) + " 10:00:00");
    }

    static Map<String, Object> standard(Map<String, Object> m, Map<String, Object> a) {
        String start = (String) a.get("examineStartTime");
        String end = (String) a.get("examineEndTime");
        double transAmt = sum(trans(m, t -> within(t.get("transTime"), start, end)));
        int state = now().compareTo(start) < 0 ? 0 : now().compareTo(end) <= 0 ? 1 : transAmt >= d(a.get("standardAmt")) ? 2 : 3;
        Map<String, Object> v = new LinkedHashMap<>(a);
        v.putAll(map("transAmt", r2(transAmt), "activityState", state, "activityStateName", ACTIVITY_STATES[state],
                "dayNum", Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse((state == 0 ? start : end).substring(0, 10)))) + "天",
                "remark", state == 3 ? "考核期内交易额未达标" : ""));
        return v;
    }

    /** Pays the cash back of each activity that ended up to standard into the activity wallet, once. */
    static void creditActivities(Map<String, Object> m) {
        for (Map<String, Object> a : list(m, "standardActivities")) {
            if (i(a.get("isAccount")) == 0 && i(standard(m, a).get("activityState")) == 2) {
                change(m, 1, "活动返现", d(a.get("cashBackAmt")), a.get("activePeriodName") + "达标返现", (String) a.get("examineEndTime"));
                a.putAll(map("isAccount", 1, "isAccountName", "已入账"));
            }
        }
    }

    // ---- unfreeze activity: progress is the transactions since the last red packet

    static Map<String, Object> unfreeze(Map<String, Object> m) {
        @SuppressWarnings("unchecked")
        Map<String, Object> a = (Map<String, Object>) m.get("unfreezeActivity");
        double thawed = 0;
        for (Map<String, Object> t : list(m, "thaws")) {
            thawed += d(t.get("thawAmount"));
        }
        double left = r2(d(a.get("freezeAmount")) - thawed);
        double transAmount = sum(trans(m, t -> time(t).compareTo((String) a.get("since")) > 0));
        int state = now().compareTo((String) a.get("thawEffectiveTime")) > 0 || left <= 0 ? 2 : transAmount >= d(a.get("thawAmountThreshold")) ? 1 : 0;
        Map<String, Object> v = new LinkedHashMap<>(a);
        v.remove("since");
        v.putAll(map("transAmount", r2(transAmount), "state", state, "num", state == 1 ? 1 : 0, "unfreezeTotalAmount", left));
        return v;
    }

    /** A red packet received: the frozen amount moves to the activity wallet, progress starts again. */
    static double thaw(Map<String, Object> m, double amount, String time) {
        @SuppressWarnings("unchecked")
        Map<String, Object> a = (Map<String, Object>) m.get("unfreezeActivity");
        a.put("since", time);
        list(m, "thaws").add(0, map("id", Backend.id(), "thawAmount", amount, "thawTime", time));
        change(m, 5, "活动红包", amount, "解冻红包领取", time);
        return amount;
    }

    // ---- E-cards and coupons

    static Map<String, Object> eCard(Map<String, Object> m, String no, int amount, int expireDay, int sourceType, String created) {
        Map<String, Object> c = map("id", "CV" + no.substring(no.length() - 3), "cardType", 1, "cardVoucherNo", no, "originalAmount", amount,
                "amount", amount, "expireTime", day(expireDay), "sourceType", sourceType, "deductionSort", 1, "createTime", created,
                "remarks", sourceType == 1 ? "首笔交易激活赠送，可抵扣提现手续费" : "积分兑换，可抵扣提现手续费");
        list(m, "cardVouchers").add(c);
        return c;
    }

    static Map<String, Object> card(Map<String, Object> c) {
        Map<String, Object> v = new LinkedHashMap<>(c);
        v.put("cardStatus", i(c.get("amount")) <= 0 ? 2 : LocalDate.now().toString().compareTo((String) c.get("expireTime")) > 0 ? 3 : 1);
        return v;
    }

    static Map<String, Object> coupon(Map<String, Object> c) {
        Map<String, Object> v = new LinkedHashMap<>(c);
        v.put("status", i(c.get("status")) == 2 ? 2 : LocalDate.now().toString().compareTo((String) c.get("expirationPeriod")) > 0 ? 3 : 1);
        return v;
    }

    /** Status filter of card and coupon lists: 2 ("不可用") takes used and expired ones. */
    static boolean status(String wanted, Object status) {
        return wanted == null || wanted.isEmpty() || wanted.equals(String.valueOf(status)) || "2".equals(wanted) && i(status) == 3;
    }

    static void deduct(Map<String, Object> m, Map<String, Object> c, int amount, String detailId, String orderId, int deductionType, String time) {
        c.put("amount", i(c.get("amount")) - amount);
        list(m, "voucherLogs").add(0, map("id", Backend.id(), "cardVoucherId", c.get("id"), "transDetailId", detailId, "transOrderId", orderId,
                "changeAmount", amount, "changeType", 2, "deductionType", deductionType, "amountAfterChange", c.get("amount"), "transTime", time));
    }

    // ---- small helpers

    static Map<String, Object> find(List<Map<String, Object>> rows, String key, String value) {
        for (Map<String, Object> row : rows) {
            if (String.valueOf(row.get(key)).equals(value)) {
                return row;
            }
        }
        return null;
    }

    /** Whether a value is in the request's comma list; no list (or -1) takes all. */
    static boolean is(String wanted, Object value) {
        return wanted == null || wanted.isEmpty() || wanted.equals("-1") || Arrays.asList(wanted.split(",")).contains(String.valueOf(value));
    }

    static boolean within(Object time, String start, String end) {
        String t = String.valueOf(time);
        return (start == null || start.isEmpty() || t.compareTo(start.length() == 10 ? start + " 00:00:00" : start) >= 0)
                && (end == null || end.isEmpty() || t.compareTo(end.length() == 10 ? end + " 23:59:59" : end) <= 0);
    }

    static int pageNum(Backend.Req r) {
        return r.intParam("pageNum", r.intParam("pageNo", 1));
    }

    static int pageSize(Backend.Req r) {
        return r.intParam("pageSize", 20);
    }

    static String time(Map<String, Object> t) {
        return (String) t.get("transTime");
    }

    static double amount(Map<String, Object> t) {
        return d(t.get("transAmount"));
    }

    static double sum(List<Map<String, Object>> rows) {
        double sum = 0;
        for (Map<String, Object> t : rows) {
            sum += amount(t);
        }
        return sum;
    }

    static int i(Object o) {
        return o instanceof Number ? ((Number) o).intValue() : Integer.parseInt(String.valueOf(o));
    }

    static double d(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
    }

    static double r2(double x) {
        return Math.round(x * 100) / 100.0;
    }

    static String money(double x) {
        return String.format("%.2f", x);
    }

    static String stamp(String time) {
        return time.replaceAll("\\D", "");
    }

    static String day(int offset) {
        return LocalDate.now().plusDays(offset).toString();
    }

    static String ago(int days) {
        return LocalDateTime.now().minusDays(days).format(TIME);
    }

    static LocalDateTime max(LocalDateTime a, LocalDateTime b) {
        return a.isAfter(b) ? a : b;
    }
}
