/*
 * Part of the backend stand-in (see Backend): bank cards (BIN lookup, settlement card and its change, card package lists, authorisation letter, scan-code upload).
 */
package backend;

import static backend.Backend.fail;
import static backend.Backend.list;
import static backend.Backend.map;
import static backend.Backend.ok;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class Cards {
    private static final String DEBIT = "借记卡";
    private static final String CREDIT = "贷记卡";

    /** Public bank identification numbers (the first six digits of a card number). */
    private static final String[][] BINS = {
            {"622202", "中国工商银行", DEBIT}, {"622208", "中国工商银行", DEBIT}, {"621226", "中国工商银行", DEBIT},
            {"427020", "中国工商银行", CREDIT},
            {"622848", "中国农业银行", DEBIT}, {"622845", "中国农业银行", DEBIT}, {"622836", "中国农业银行", CREDIT},
            {"621700", "中国建设银行", DEBIT}, {"436742", "中国建设银行", DEBIT}, {"436728", "中国建设银行", CREDIT},
            {"621661", "中国银行", DEBIT}, {"601382", "中国银行", DEBIT},
            {"622262", "交通银行", DEBIT}, {"458123", "交通银行", CREDIT}, {"521899", "交通银行", CREDIT},
            {"622588", "招商银行", DEBIT}, {"621483", "招商银行", DEBIT}, {"622575", "招商银行", CREDIT}, {"439225", "招商银行", CREDIT},
            {"621799", "中国邮政储蓄银行", DEBIT}, {"622188", "中国邮政储蓄银行", DEBIT},
            {"622622", "中国民生银行", DEBIT},
            {"622909", "兴业银行", DEBIT}, {"622908", "兴业银行", DEBIT},
            {"622521", "浦发银行", DEBIT},
            {"622155", "平安银行", DEBIT}, {"623058", "平安银行", DEBIT},
            {"622690", "中信银行", DEBIT},
            {"622568", "广发银行", DEBIT}, {"622555", "广发银行", CREDIT},
    };

    /** Trading card limits per bank: single payment, day, month. */
    private static final String[][] LIMITS = {
            {"中国工商银行", "5万元", "5万元", "20万元"}, {"中国农业银行", "5万元", "10万元", "30万元"},
            {"中国建设银行", "5万元", "10万元", "20万元"}, {"中国银行", "5万元", "5万元", "20万元"},
            {"交通银行", "3万元", "5万元", "10万元"}, {"招商银行", "5万元", "10万元", "50万元"},
            {"中国邮政储蓄银行", "2万元", "5万元", "10万元"}, {"中国民生银行", "2万元", "5万元", "10万元"},
            {"兴业银行", "3万元", "5万元", "10万元"}, {"浦发银行", "3万元", "5万元", "10万元"},
            {"平安银行", "5万元", "5万元", "20万元"}, {"中信银行", "3万元", "5万元", "10万元"}, {"广发银行", "5万元", "10万元", "20万元"},
    };

    private Cards() {
    }

    static void register(Backend b) {
        b.auth("GET", "resource/bank/card/query/type", r -> {
            Map<String, Object> bank = bankOf(r.param("cardNo"));
            return bank == null ? fail(0, "未查询到该卡号所属银行，请核对卡号") : ok(bank);
        });
        b.auth("POST", "resource/upload/scan/image", r -> Account.uploaded(Account.upload(b, r)));
        b.auth("GET", "merchant/mer/merchant/power/attorney", r -> {
            String id = "attorney" + r.intParam("type", 1);
            if (!b.files.containsKey(id)) {
                b.files.put(id, map("resourceId", id, "imgUrl", b.baseUrl + "resource/file/" + id, "kind", 11, "bytes", letter()));
            }
            return ok(map("powerAttorneyUrl", b.baseUrl + "resource/file/" + id));
        });

        // the settlement card, and its change (POS, then scan-code)
        b.auth("GET", "merchant/mer/merchant/card/settle/info", r -> {
            Map<String, Object> m = b.merchant(r);
            return m == null || m.get("screenNum") == null ? fail(0, "暂无结算卡信息")
                    : ok(map("bankName", m.get("bankName"), "screenNum", m.get("screenNum"), "bankPhone", m.get("bankPhone")));
        });
        b.auth("POST", "merchant/mer/merchant/card/settle/update", r -> {
            Map<String, Object> m = b.merchant(r);
            String cardNo = digits(r.param("screenNum"));
            Map<String, Object> bank = bankOf(cardNo);
            if (m == null) {
                return fail(0, "请先注册商户");
            } else if (CREDIT.equals(bank == null ? r.param("settleAccType") : bank.get("type"))) {
                return fail(0, "结算卡不支持信用卡，请更换借记卡");
            }
            Map<String, Object> change = map("channelFlag", r.param("channelFlag"), "oldBankName", m.get("bankName"), "oldScreenNum", m.get("screenNum"),
                    "createTime", Backend.now());
            m.put("bankName", r.param("bankName") != null ? r.param("bankName") : bank == null ? null : bank.get("bank"));
            m.put("screenNum", Base64.getEncoder().encodeToString(cardNo.getBytes(StandardCharsets.UTF_8)));
            change.putAll(map("bankName", m.get("bankName"), "screenNum", m.get("screenNum")));
            list(m, "settleCardChanges").add(0, change);
            m.put("settleAccType", bank == null ? r.param("settleAccType") : bank.get("type"));
            m.put("bankPhone", r.param("settleBindTel") != null ? r.param("settleBindTel") : r.param("bankPhone"));
            m.put("cardHolder", r.param("commissary"));
            m.put("cardInfoId", r.param("cardInfoUrl") != null ? r.param("cardInfoUrl") : r.param("cardInfoId"));
            return ok();
        });
        b.auth("POST", "merchant/mer/scan/code/settle/card/update", r -> {
            Map<String, Object> m = b.merchant(r);
            String cardNo = digits(r.param("screenNum"));
            if (m == null) {
                return fail(0, "请先注册商户");
            } else if (CREDIT.equals(r.param("settleAccType")) || isCredit(cardNo)) {
                return fail(0, "结算卡不支持信用卡，请更换借记卡");
            }
            Map<String, Object> old = scanCard(m);
            Map<String, Object> card = map("bankName", r.param("bankName"), "bankCardNo", cardNo, "accountName", r.param("commissary"),
                    "bankProvinceName", r.param("provinceName"), "bankCityName", r.param("cityName"), "subbranch", r.param("subbranch"),
                    "subbranchCode", r.param("subbranchCode"), "settleAccType", r.param("settleAccType"), "bankCardPhoto", r.param("bankCardPhoto"),
                    "bankCardPhotoUrl", b.baseUrl + "resource/file/" + r.param("bankCardPhoto"));
            m.put("scanSettleCard", card);
            list(m, "scanCardChanges").add(0, map("dmCode", m.get("dmCode"), "merchantName", m.get("merchantName"), "commissary", r.param("commissary"),
                    "bankName", card.get("bankName"), "bankCardNo", cardNo, "oldBankName", old.get("bankName"), "oldBankCardNo", old.get("bankCardNo"),
                    "auditStatus", 1, "auditStatusName", "审核通过", "auditMsg", "", "createTime", Backend.now(), "auditTime", Backend.now()));
            return ok();
        });

        // the card package: what the merchant added, by kind
        b.auth("GET", "merchant/mer/merchant/card/query/all", r -> {
            Map<String, Object> o = owner(b, r);
            Map<String, Object> m = b.merchant(r);
            List<Map<String, Object>> settle = new ArrayList<>();
            if (m != null && m.get("screenNum") != null) {
                String cardNo = new String(Base64.getDecoder().decode((String) m.get("screenNum")), StandardCharsets.UTF_8);
                settle.add(card((String) m.get("bankName"), cardNo, DEBIT, !String.valueOf(m.get("settlementType")).startsWith("1")));
                if (m.get("scanSettleCard") != null) {
                    Map<String, Object> scan = scanCard(m);
                    Map<String, Object> c = card((String) scan.get("bankName"), (String) scan.get("bankCardNo"), DEBIT, own(m, scan.get("accountName")));
                    c.put("channelType", 2);
                    settle.add(c);
                }
            }
            return ok(map("creditCardQueryVOS", list(o, "creditCards"), "settleCardQueryVOS", settle, "magneticCardQueryVOS", list(o, "magneticCards"),
                    "transCardQueryVOS", list(o, "transCards"), "industryCardQueryVOS", list(o, "industryCards")));
        });

        // magnetic-stripe cards: the form of a ZF channel confirms the reserved phone with an SMS code
        // (the app shows it when it is opened with channelFlag ZF, as the card package does; the home
        // tile opens it without one and sends no code)
        b.auth("GET", "merchant/mer/merchant/card/magnetic/list", r -> ok(list(owner(b, r), "magneticCards")));
        b.auth("POST", "merchant/mer/merchant/card/magnetic/send/sms", r -> {
            if (find(list(owner(b, r), "magneticCards"), digits(r.param("cardNo"))) != null) {
                return fail(0, "该磁条卡已认证，请勿重复添加");
            }
            b.sendSms(r.param("phone"));
            return ok("");
        });
        b.auth("POST", "merchant/mer/merchant/card/magnetic/add", r -> {
            Map<String, Object> o = owner(b, r);
            String cardNo = digits(r.param("cardNo"));
            String smsCode = r.param("smsCode");
            if (smsCode != null && !smsCode.isEmpty() && !b.checkSms(r.param("phone"), smsCode)) {
                return fail(0, "短信验证码错误！");
            } else if (find(list(o, "magneticCards"), cardNo) != null) {
                return fail(0, "该磁条卡已认证，请勿重复添加");
            }
            Map<String, Object> c = card(r.param("bankName"), cardNo, isCredit(cardNo) ? CREDIT : DEBIT, own(o, r.param("name")));
            c.putAll(map("name", r.param("name"), "idNo", r.param("idNo"), "phone", r.param("phone")));
            list(o, "magneticCards").add(c);
            return ok("认证成功");
        });

        // trading (credit) cards: the SMS reply's data is a token the app sends back as codeType
        b.auth("GET", "merchant/mer/merchant/card/trans/list", r -> ok(list(owner(b, r), "transCards")));
        b.auth("GET", "merchant/mer/merchant/card/trans/limit", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String[] l : LIMITS) {
                rows.add(map("bankName", l[0], "whiteNumLimitAmt", l[1], "whiteDayLimitAmt", l[2], "whiteMonthLimitAmt", l[3], "whiteMonthRemainingAmt", l[3]));
            }
            return ok(rows);
        });
        b.auth("POST", "merchant/mer/merchant/card/trans/send/sms", r -> {
            Map<String, Object> o = owner(b, r);
            String cardNo = digits(r.param("screenNum"));
            Map<String, Object> refused = refuseCredit(cardNo, list(o, "transCards"));
            if (refused != null) {
                return refused;
            }
            String token = Backend.id();
            pending(o, "transTokens").put(token, map("cardNo", cardNo, "phone", r.param("resphone")));
            b.sendSms(r.param("resphone"));
            return ok(token);
        });
        b.auth("POST", "merchant/mer/merchant/card/trans/add", r -> {
            Map<String, Object> o = owner(b, r);
            String cardNo = digits(r.param("screenNum"));
            Map<String, Object> sent = pending(o, "transTokens").get(String.valueOf(r.param("codeType")));
            if (sent == null || !cardNo.equals(sent.get("cardNo")) || !String.valueOf(sent.get("phone")).equals(r.param("resphone"))) {
                return fail(0, "请重新获取短信验证码");
            } else if (!b.checkSms(r.param("resphone"), r.param("code"))) {
                return fail(0, "短信验证码错误！");
            }
            Map<String, Object> refused = refuseCredit(cardNo, list(o, "transCards"));
            if (refused != null) {
                return refused;
            }
            pending(o, "transTokens").remove(r.param("codeType"));
            Map<String, Object> c = card((String) bankOf(cardNo).get("bank"), cardNo, CREDIT, own(o, r.param("screenName")));
            c.putAll(map("name", r.param("screenName"), "idNo", r.param("idnumber"), "phone", r.param("resphone")));
            list(o, "transCards").add(c);
            return ok("");
        });
        b.auth("POST", "merchant/mer/merchant/card/trans/delete", r ->
                list(owner(b, r), "transCards").removeIf(c -> c.get("id").equals(r.param("id"))) ? ok("") : fail(0, "该交易卡不存在"));

        // trade (industry) card authentication
        b.auth("POST", "merchant/mer/merchant/card/trans/auth", r -> {
            Map<String, Object> o = owner(b, r);
            String cardNo = digits(r.param("cardScreenNum"));
            Map<String, Object> bank = bankOf(cardNo);
            if (find(list(o, "industryCards"), cardNo) != null) {
                return fail(0, "该卡已认证，请勿重复认证");
            }
            Map<String, Object> c = card(bank == null ? r.param("bankName") : (String) bank.get("bank"), cardNo,
                    bank == null ? DEBIT : (String) bank.get("type"), own(o, r.param("cardScreenName")));
            c.putAll(map("name", r.param("cardScreenName"), "idNo", r.param("idCard")));
            list(o, "industryCards").add(c);
            return ok("");
        });

        // preference (特惠) credit cards: signing sends an SMS under a sign flow number
        b.auth("POST", "merchant/mer/merchant/card/preference/sign", r -> {
            Map<String, Object> o = owner(b, r);
            String cardNo = digits(r.param("cardNo"));
            if (find(list(o, "creditCards"), cardNo) != null) {
                return ok(map("scene", 1, "signFlowNo", null));
            }
            Map<String, Object> refused = refuseCredit(cardNo, list(o, "creditCards"));
            if (refused != null) {
                return refused;
            }
            String signFlowNo = "SF" + Backend.id();
            pending(o, "signFlows").put(signFlowNo, map("cardNo", cardNo, "phone", r.param("phone"), "validity", r.param("validity")));
            b.sendSms(r.param("phone"));
            return ok(map("scene", 2, "signFlowNo", signFlowNo));
        });
        b.auth("POST", "merchant/mer/merchant/card/preference/auth", r -> {
            Map<String, Object> o = owner(b, r);
            String cardNo = digits(r.param("cardNo"));
            Map<String, Object> flow = pending(o, "signFlows").get(String.valueOf(r.param("signFlowNo")));
            if (flow == null || !cardNo.equals(flow.get("cardNo")) || !String.valueOf(flow.get("phone")).equals(r.param("phone"))) {
                return fail(0, "签约信息已失效，请重新获取验证码");
            } else if (!b.checkSms(r.param("phone"), r.param("smsCode"))) {
                return fail(0, "短信验证码错误！");
            }
            pending(o, "signFlows").remove(r.param("signFlowNo"));
            Map<String, Object> c = card((String) bankOf(cardNo).get("bank"), cardNo, CREDIT, true);
            c.putAll(map("kind", "preference", "phone", r.param("phone"), "validity", flow.get("validity"), "signFlowNo", r.param("signFlowNo")));
            list(o, "creditCards").add(c);
            return ok("");
        });
        b.auth("POST", "merchant/mer/merchant/card/order/create", r -> {
            Map<String, Object> order = map("orderNo", "CO" + Backend.digits(12), "productKey", r.param("productKey"), "cardName", r.param("cardName"),
                    "cardNumber", r.param("cardNumber"), "orderType", r.param("orderType"), "orderStatus", 0, "createTime", Backend.now());
            list(owner(b, r), "cardOrders").add(0, order);
            return ok(order);
        });
        // credit card authentication of a micro merchant (also before its merchant exists)
        // the holder's credit card during micro onboarding: checked, not stored (the registration sends it)
        b.auth("POST", "merchant/mer/merchant/card/credit/verify", r -> {
            String cardNo = digits(r.param("cardNo"));
            if (bankOf(cardNo) == null) {
                return fail(0, "未查询到该卡号所属银行，请核对卡号");
            }
            return isCredit(cardNo) ? ok("") : fail(0, "认证卡为借记卡，请检查！");
        });
        b.auth("POST", "merchant/mer/merchant/card/credit/auth", r -> {
            Map<String, Object> o = owner(b, r);
            String cardNo = digits(r.param("cardNo"));
            if (!isCredit(cardNo) && bankOf(cardNo) != null) {
                return fail(0, "认证卡为借记卡，请检查！");
            }
            Map<String, Object> refused = refuseCredit(cardNo, list(o, "creditCards"));
            if (refused != null) {
                return refused;
            }
            Map<String, Object> c = card((String) bankOf(cardNo).get("bank"), cardNo, CREDIT, o.get("commissary") == null || own(o, r.param("commissary")));
            c.putAll(map("kind", "credit", "name", r.param("commissary"), "idNo", r.param("accountNum")));
            list(o, "creditCards").add(c);
            return ok("");
        });
    }

    static void seed(Backend b, Map<String, Object> merchant) {
        Map<String, Object> credit = card("招商银行", "6225751234567890", CREDIT, true);
        credit.putAll(map("kind", "preference", "phone", Seed.PHONE, "validity", "12/29"));
        list(merchant, "creditCards").add(credit);
        Map<String, Object> magnetic = card("中国农业银行", "6228480012345678901", DEBIT, true);
        magnetic.putAll(map("name", merchant.get("commissary"), "idNo", merchant.get("accountNum"), "phone", Seed.PHONE));
        list(merchant, "magneticCards").add(magnetic);
        Map<String, Object> trading = card("交通银行", "4581231234560001", CREDIT, true);
        trading.putAll(map("name", merchant.get("commissary"), "idNo", merchant.get("accountNum"), "phone", Seed.PHONE));
        list(merchant, "transCards").add(trading);
    }

    /** The bank and card type of a card number ({bank, type}), or null when unknown. */
    static Map<String, Object> bankOf(String cardNo) {
        String no = digits(cardNo);
        if (!no.matches("\\d{12,19}")) {
            return null;
        }
        for (String[] bin : BINS) {
            if (no.startsWith(bin[0])) {
                return map("bank", bin[1], "type", bin[2]);
            }
        }
        return null;
    }

    private static boolean isCredit(String cardNo) {
        Map<String, Object> bank = bankOf(cardNo);
        return bank != null && CREDIT.equals(bank.get("type"));
    }

    /** Why a card can't be added to a list of credit cards, or null when it can. */
    private static Map<String, Object> refuseCredit(String cardNo, List<Map<String, Object>> cards) {
        Map<String, Object> bank = bankOf(cardNo);
        if (bank == null) {
            return fail(0, "未查询到该卡号所属银行，请核对卡号");
        } else if (!CREDIT.equals(bank.get("type"))) {
            return fail(0, "该卡为借记卡，请使用信用卡");
        }
        return find(cards, cardNo) == null ? null : fail(0, "该卡已添加，请勿重复添加");
    }

    /** A card of the card package, as the lists show it. */
    private static Map<String, Object> card(String bankName, String cardNo, String type, boolean own) {
        return map("id", Backend.id(), "bankName", bankName, "cardNumber", cardNo, "cardType", CREDIT.equals(type) ? 2 : 1,
                "cardBelongType", own ? 1 : 2, "channelType", 1, "createTime", Backend.now());
    }

    private static Map<String, Object> find(List<Map<String, Object>> cards, String cardNo) {
        for (Map<String, Object> card : cards) {
            if (cardNo.equals(card.get("cardNumber"))) {
                return card;
            }
        }
        return null;
    }

    /** The merchant the cards belong to, or the account while it has no merchant yet. */
    private static Map<String, Object> owner(Backend b, Backend.Req r) {
        Map<String, Object> m = b.merchant(r);
        return m != null ? m : b.account(r);
    }

    /** Whether the holder is the merchant's legal person (本人卡). */
    private static boolean own(Map<String, Object> owner, Object holder) {
        return holder != null && holder.equals(owner.get("commissary"));
    }

    /** The scan-code settlement card, or the POS one while none was set. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> scanCard(Map<String, Object> m) {
        Map<String, Object> scan = (Map<String, Object>) m.get("scanSettleCard");
        return scan != null ? scan : map("bankName", m.get("bankName"), "accountName", m.get("commissary"), "bankCardNo",
                m.get("screenNum") == null ? null : new String(Base64.getDecoder().decode((String) m.get("screenNum")), StandardCharsets.UTF_8));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Map<String, Object>> pending(Map<String, Object> owner, String key) {
        return (Map<String, Map<String, Object>>) owner.computeIfAbsent(key, k -> new LinkedHashMap<>());
    }

    private static String digits(String cardNo) {
        return cardNo == null ? "" : cardNo.replaceAll("\\s", "");
    }

    /** The authorisation letter template, a PNG page to print, fill in and photograph. */
    private static byte[] letter() throws Exception {
        BufferedImage image = new BufferedImage(600, 800, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 600, 800);
        g.setColor(Color.BLACK);
        String[] lines = {"AUTHORIZATION LETTER (settlement account)", "", "Merchant name: ______________________",
                "Legal person: ______________  ID No.: ______________", "authorizes the account holder below to receive",
                "the merchant's settlement funds.", "", "Account holder: ______________  ID No.: ______________",
                "Bank card No.: ______________________", "", "Legal person (signature): ______________",
                "Account holder (signature): ______________", "Date: ______ / ____ / ____"};
        for (int i = 0; i < lines.length; i++) {
            g.drawString(lines[i], 50, 80 + i * 40);
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }
}
