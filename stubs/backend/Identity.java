/*
 * Part of the backend stand-in (see Backend): bound info, real name, ID renewal, store photos, terminals, face and double recording, phone change, signature, WeChat pay real-name auth.
 */
package backend;

import static backend.Backend.fail;
import static backend.Backend.list;
import static backend.Backend.map;
import static backend.Backend.ok;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Identity {
    /** The terminals the backend knows: sn -> terminal (dmCode = the merchant it is bound to, or null). */
    static final Map<String, Map<String, Object>> terminals = new LinkedHashMap<>();
    static final String LONG_TERM = "2999-12-12";
    static final String[] WECHAT_STATUS = {"未申请", "审核中", "认证失败", "认证成功"};
    static final String FACE_AGREE = "<p>本人同意采集人脸信息，仅用于本人身份核验及终端绑定。</p>";
    static final String RECORD_AGREE = "本人同意录制音视频，仅用于核实本人办理终端绑定的真实意愿。";

    private Identity() {
    }

    static void register(Backend b) {
        // ---- merchant data
        b.auth("GET", "merchant/mer/app/info/merchant/bound", r -> {
            Map<String, Object> m = b.merchant(r);
            if (m == null) {
                return ok(map("status", 0, "terminalStatus", 0, "dmCode", "", "channelFlag", "", "auditStatus", "", "doubleRecordAuth", 0));
            }
            Map<String, Object> bound = new LinkedHashMap<>(m);
            bound.values().removeIf(v -> v instanceof List);  // other parts' record lists
            bound.putIfAbsent("content", question(m, (String) m.get("sn")));
            bound.putIfAbsent("faceAgree", FACE_AGREE);
            bound.putIfAbsent("doubleRecordAgree", RECORD_AGREE);
            return ok(bound);
        });
        b.auth("GET", "merchant/mer/merchant/basic/data", r -> {
            Map<String, Object> m = b.merchant(r);
            Object realName = m != null ? realName(m) : b.account(r).get("realName");
            return realName == null ? fail(0, "暂无实名信息，请先实名认证") : ok(realName);
        });
        b.auth("GET", "merchant/mer/cups/report/query", r -> {
            Map<String, Object> m = own(b, r, r.param("dmCode"));
            if (m == null) {
                return fail(0, "未找到当前商户信息！");
            }
            String status = String.valueOf(m.getOrDefault("merchRptStatus", num(m.get("cupsStatus")) == 1 ? "2" : "0"));
            return ok(map("cupsMerchantName", m.get("businessName"), "businessAddress", m.getOrDefault("merArea", "") + "" + m.getOrDefault("addressDetail", ""),
                    "merchRptStatus", status, "rptResultMsg", m.getOrDefault("rptResultMsg", ""), "merchantId", m.get("dmCode"),
                    "cupsMerchId", m.get("cupsMerId"), "cupsTermId", m.get("cupsTermId"), "terminalId", m.get("sn")));
        });
        b.auth("POST", "merchant/mer/merchant/idcard/update", r -> {
            Map<String, Object> body = r.body();
            Object id = body.getOrDefault("merId", body.get("dmCode"));
            Map<String, Object> m = own(b, r, id == null ? null : String.valueOf(id));
            String expire = "长期".equals(body.get("expireTime")) ? LONG_TERM : String.valueOf(body.get("expireTime"));
            String handle = String.valueOf(body.get("handleTime"));
            if (m == null) {
                return fail(0, "未找到当前商户信息！");
            } else if (!b.files.containsKey(String.valueOf(body.get("idCardFrontPhoto"))) || !b.files.containsKey(String.valueOf(body.get("idCardBackPhoto")))) {
                return fail(0, "请上传法人身份证正反面照片！");
            } else if (!expire.matches("\\d{4}-\\d{2}-\\d{2}") || !handle.matches("\\d{4}-\\d{2}-\\d{2}") || handle.compareTo(expire) > 0) {
                return fail(0, "身份证有效期不正确！");
            } else if (expire.compareTo(Backend.now()) < 0) {
                return fail(0, "身份证已过期，请上传有效证件！");
            }
            m.putAll(map("expireTime", expire, "handleTime", handle, "idCardFrontPhoto", body.get("idCardFrontPhoto"), "idCardBackPhoto", body.get("idCardBackPhoto"),
                    "idCardFrontUrl", url(b, body.get("idCardFrontPhoto")), "idCardBackUrl", url(b, body.get("idCardBackPhoto"))));
            return ok();
        });
        b.auth("POST", "merchant/mer/merchant/premises/update", r -> {
            Map<String, Object> m = own(b, r, r.param("merId"));
            if (m == null) {
                return fail(0, "未找到当前商户信息！");
            } else if (url(b, r.param("storePhoto")) == null || url(b, r.param("interiorPhoto")) == null) {
                return fail(0, "请上传门店门头照和内景照");
            }
            m.putAll(map("storePhoto", r.param("storePhoto"), "interiorPhoto", r.param("interiorPhoto"),
                    "storePhotoUrl", url(b, r.param("storePhoto")), "interiorPhotoUrl", url(b, r.param("interiorPhoto"))));
            return ok("更新成功");
        });

        // ---- terminals
        b.auth("GET", "merchant/mer/terminal/query/info", r -> {
            Map<String, Object> m = b.merchant(r);
            Map<String, Object> t = terminals.get(r.param("sn"));
            Object refused = refuse(m, t);
            if (refused != null) {
                return refused;
            }
            return ok(map("snCode", t.get("sn"), "productType", t.get("productType"), "machineType", t.get("machineType"),
                    "machineUrl", t.get("machineUrl"), "posNo", t.get("posNo"), "iccId", t.get("iccid"), "dmCode", m.get("dmCode"),
                    "doubleRecordAuth", pending(num(t.get("authType")), m), "content", question(m, (String) t.get("sn")),
                    "faceAgree", FACE_AGREE, "doubleRecordAgree", RECORD_AGREE, "commissary", m.get("commissary"), "accountNum", m.get("accountNum"),
                    "livingCardInfoUrl", m.getOrDefault("livingCardInfoUrl", m.get("idCardFrontUrl")), "merActivityExist", t.get("merActivityExist"),
                    "cashBackAmount", t.get("cashBackAmount"), "stageMark", t.get("stageMark"), "freezeAmount", t.get("freezeAmount")));
        });
        b.auth("POST", "merchant/mer/terminal/bind", r -> {
            Map<String, Object> m = b.merchant(r);
            Map<String, Object> t = terminals.get(r.param("sn"));
            Object refused = refuse(m, t);
            if (refused != null) {
                return refused;
            }
            t.put("dmCode", m.get("dmCode"));
            t.put("bindTime", Backend.now());
            m.putAll(map("terminalStatus", 1, "sn", t.get("sn"), "doubleRecordAuth", pending(num(t.get("authType")), m)));
            return ok();
        });
        b.auth("GET", "merchant/mer/terminal/query/detail", r -> {
            Map<String, Object> m = b.merchant(r);
            Map<String, Object> t = m == null ? null : terminals.get(String.valueOf(m.get("sn")));
            if (t == null || !m.get("dmCode").equals(t.get("dmCode"))) {
                return fail(0, "暂未绑定终端");
            }
            return ok(map("sn", t.get("sn"), "posNo", t.get("posNo"), "iccid", t.get("iccid"), "productType", String.valueOf(t.get("productType")),
                    "modelType", t.get("machineType"), "modelUrl", t.get("machineUrl"), "bindTime", t.get("bindTime"),
                    "isFreeze", t.get("isFreeze"), "freezeAmount", t.get("freezeAmount")));
        });

        // ---- liveness and double recording
        b.auth("POST", "merchant/mer/merchant/face/submit", r -> {
            Map<String, Object> m = b.merchant(r);
            if (m == null || url(b, r.param("resourceId")) == null) {
                return fail(0, m == null ? "未找到当前商户信息！" : "活体图片错误");
            } else if (!String.valueOf(m.get("commissary")).equals(r.param("commissary")) || !String.valueOf(m.get("accountNum")).equals(r.param("accountNum"))) {
                return fail(0, "活体认证失败：身份信息与商户法人不一致");
            }
            m.putAll(map("faceAuthed", true, "livingPhoto", r.param("resourceId"), "livingCardInfoUrl", url(b, r.param("resourceId"))));
            m.put("doubleRecordAuth", pending(num(m.get("doubleRecordAuth")), m));
            return ok();
        });
        b.auth("GET", "merchant/mer/merchant/face/result", r -> {
            if (empty(r.param("appId")) || empty(r.param("nonce")) || empty(r.param("dmCode"))) {
                return fail(0, "获取签名失败：参数不完整");
            }
            return ok(sign(r.param("appId"), r.param("nonce"), r.param("dmCode")));
        });
        b.auth("POST", "merchant/mer/merchant/face/id", r -> {
            Map<String, Object> m = own(b, r, r.param("userId"));
            if (m == null || !sign(r.param("appId"), r.param("nonce"), r.param("userId")).equals(r.param("sign"))) {
                return fail(0, m == null ? "未找到当前商户信息！" : "签名校验失败");
            }
            String photo = null;
            if (!empty(r.param("sourcePhotoStr"))) {
                byte[] bytes;
                try {
                    bytes = Base64.getMimeDecoder().decode(r.param("sourcePhotoStr"));
                } catch (IllegalArgumentException e) {
                    return fail(0, "比对照片格式错误");
                }
                photo = Backend.id();
                b.files.put(photo, map("resourceId", photo, "imgUrl", b.baseUrl + "resource/file/" + photo, "imageUrl", b.baseUrl + "resource/file/" + photo,
                        "kind", 4, "bytes", bytes));
            }
            Map<String, Object> order = map("orderNo", "FACE" + Backend.digits(12), "faceId", Backend.id(), "dmCode", m.get("dmCode"),
                    "photo", photo == null ? m.get("livingPhoto") : photo, "createTime", Backend.now(), "status", "0");
            list(b.account(r), "faceOrders").add(order);
            return ok(map("faceId", order.get("faceId"), "orderNo", order.get("orderNo"), "bizSeqNo", Backend.digits(20),
                    "transactionTime", order.get("createTime"), "success", true));
        });
        b.auth("POST", "merchant/mer/merchant/face/sign", r -> {
            Map<String, Object> order = faceOrder(b, r, o -> o.get("orderNo").equals(r.param("orderNo")) && o.get("dmCode").equals(r.param("dmCode")));
            if (order == null) {
                return fail(0, "刷脸订单不存在");
            }
            order.putIfAbsent("imageFileId", order.get("photo") == null ? Backend.id() : order.get("photo"));
            order.putIfAbsent("videoFileId", Backend.id());
            order.put("status", "1");
            return ok(map("code", 0, "msg", "成功", "imageFileId", order.get("imageFileId"), "videoFileId", order.get("videoFileId"),
                    "imageUrl", url(b, order.get("imageFileId")), "videoUrl", b.baseUrl + "resource/file/" + order.get("videoFileId")));
        });
        b.auth("POST", "merchant/mer/merchant/face/status", r -> {
            Map<String, Object> order = faceOrder(b, r, o -> "1".equals(o.get("status"))
                    && String.valueOf(o.get("imageFileId")).equals(r.param("imageFileId")) && String.valueOf(o.get("videoFileId")).equals(r.param("videoFileId")));
            if (order == null) {
                return fail(0, "双录核验失败：未找到刷脸记录");
            }
            Map<String, Object> m = b.merchants.get((String) order.get("dmCode"));
            order.put("status", "2");
            m.put("recordAuthed", true);
            m.put("doubleRecordAuth", pending(num(m.get("doubleRecordAuth")), m));
            return ok("刷脸成功");
        });

        // ---- real name
        b.auth("POST", "merchant/mer/merchant/verified/submit", r -> {
            Object refused = checkId(r);
            if (refused != null) {
                return refused;
            }
            Map<String, Object> holder = holderOf(b, r.param("idNo"));
            Map<String, Object> owner = holder == null ? null : ownerOf(b, (String) holder.get("dmCode"));
            if (owner != null && owner != b.account(r)) {
                return ok(map("type", 1, "phone", owner.get("phone"), "dmCode", holder.get("dmCode"), "businessName", holder.get("businessName")));
            }
            b.account(r).put("realName", realName(r));
            return ok(holder == null ? map("type", 3, "phone", r.session.get("phone"))
                    : map("type", 2, "phone", r.session.get("phone"), "dmCode", holder.get("dmCode"), "businessName", holder.get("businessName")));
        });
        b.auth("POST", "merchant/mer/merchant/verified/apply", r -> {
            Object refused = checkId(r);
            Map<String, Object> m = b.merchant(r);
            Object current = m != null ? realName(m) : b.account(r).get("realName");
            if (refused != null) {
                return refused;
            } else if (current == null) {
                return fail(0, "请先实名认证");
            } else if (!r.param("name").equals(((Map<?, ?>) current).get("commissary")) || !r.param("idNo").equalsIgnoreCase(String.valueOf(((Map<?, ?>) current).get("accountNum")))) {
                return fail(0, "姓名或身份证号与实名信息不一致");
            }
            Map<String, Object> updated = realName(r);
            b.account(r).put("realName", updated);
            if (m != null) {
                m.putAll(updated);
            }
            return ok();
        });
        b.auth("POST", "merchant/mer/merchant/verified/bind", r -> {
            Map<String, Object> m = b.merchants.get(r.param("dmCode"));
            Map<String, Object> owner = m == null ? null : ownerOf(b, r.param("dmCode"));
            Object realName = b.account(r).get("realName");
            if (m == null) {
                return fail(0, "商户不存在");
            } else if (owner != null && owner != b.account(r)) {
                return fail(0, "该商户已绑定账号" + owner.get("phone"));
            } else if (realName == null || !String.valueOf(m.get("accountNum")).equalsIgnoreCase(String.valueOf(((Map<?, ?>) realName).get("accountNum")))) {
                return fail(0, "该商户法人与您的实名信息不一致");
            }
            @SuppressWarnings("unchecked")
            List<Object> dmCodes = (List<Object>) b.account(r).get("dmCodes");
            if (!dmCodes.contains(m.get("dmCode"))) {
                dmCodes.add(m.get("dmCode"));
            }
            r.session.put("dmCode", m.get("dmCode"));
            return ok();
        });

        // ---- phone change, SMS, signature
        b.auth("POST", "merchant/mer/merchant/version/check/sms", r -> {
            String phone = r.param("phone");
            String code = r.param("code");
            if (!r.session.get("phone").equals(phone)) {
                return fail(0, "手机号与当前登录账号不一致");
            } else if (!b.checkSms(phone, code)) {
                return fail(0, "短信验证码错误！");
            }
            r.session.put("phoneChecked", phone);
            return ok("");
        });
        b.auth("POST", "merchant/mer/merchant/version/update/phone", r -> {
            String oldPhone = r.param("oldPhone");
            String newPhone = String.valueOf(r.param("newPhone"));
            if (!r.session.get("phone").equals(oldPhone) || !oldPhone.equals(r.session.get("phoneChecked"))) {
                return fail(0, "请先验证原手机号");
            } else if (!newPhone.matches("1\\d{10}")) {
                return fail(0, "手机号码格式不正确！");
            } else if (b.accounts.containsKey(newPhone)) {
                return fail(0, "该手机号已注册！");
            } else if (!b.checkSms(newPhone, r.param("code"))) {
                return fail(0, "短信验证码错误！");
            }
            Map<String, Object> account = b.accounts.remove(oldPhone);
            account.put("phone", newPhone);
            b.accounts.put(newPhone, account);
            for (Object dmCode : (List<?>) account.get("dmCodes")) {
                Map<String, Object> m = b.merchants.get(dmCode);
                m.replaceAll((k, v) -> ("phone".equals(k) || "businessPhone".equals(k)) && oldPhone.equals(v) ? newPhone : v);
            }
            for (Map<String, Object> session : b.sessions.values()) {
                if (oldPhone.equals(session.get("phone"))) {
                    session.put("phone", newPhone);
                    session.remove("phoneChecked");
                }
            }
            return ok("");
        });
        b.auth("POST", "merchant/mer/merchant/agreement/sign", r -> {
            String signId = r.param("signId");
            if (empty(signId) || !b.files.containsKey(signId) && b.files.values().stream().noneMatch(f -> signId.equals(f.get("imgUrl")))) {
                return fail(0, "请先完成签名");
            }
            Map<String, Object> signer = b.merchant(r) != null ? b.merchant(r) : b.account(r);
            signer.putAll(map("agreementSign", signId, "agreementSignTime", Backend.now()));
            return ok();
        });

        // ---- WeChat pay real-name auth: 0 none, 1 reviewing, 2 failed, 3 passed
        b.auth("GET", "merchant/mer/wechat/auth/status", r -> wechat(b, own(b, r, r.param("dmCode"))));
        b.auth("POST", "merchant/mer/wechat/auth/apply", r -> {
            Map<String, Object> m = own(b, r, r.param("dmCode"));
            int status = m == null ? 0 : num(m.get("wechatStatus"));
            if (m != null && (status == 1 || status == 3)) {
                return fail(0, status == 1 ? "微信支付审核中！" : "微信支付已认证成功");
            }
            if (m != null) {
                m.put("wechatStatus", 1);
                m.put("wechatApplyTime", Backend.now());
            }
            return wechat(b, m);
        });
        // the review passes when the merchant's legal person and settlement card are on file
        b.auth("POST", "merchant/mer/wechat/auth/code", r -> {
            Map<String, Object> m = own(b, r, r.param("dmCode"));
            if (m != null && num(m.get("wechatStatus")) == 1) {
                boolean complete = !empty((String) m.get("commissary")) && !empty((String) m.get("accountNum")) && !empty((String) m.get("screenNum"));
                m.put("wechatStatus", complete ? 3 : 2);
                m.put("wechatAuthMerchId", complete ? "1" + Backend.digits(9) : null);
            }
            return wechat(b, m);
        });
    }

    static void seed(Backend b, Map<String, Object> merchant) {
        terminals.clear();
        terminal(b, "SN20260001", 4, "MP70", 0).putAll(map("dmCode", merchant.get("dmCode"), "bindTime", "2026-01-05 10:30:00"));
        terminal(b, "SN20260002", 1, "M60", 3);
        terminal(b, "SN20260003", 2, "ME31", 0).putAll(map("merActivityExist", true, "cashBackAmount", 99.0, "stageMark", 1, "freezeAmount", "99.00"));
        // free terminals whose binding asks for liveness and the recording (1), or the recording alone (2)
        terminal(b, "SN20260004", 3, "A8", 1);
        terminal(b, "SN20260005", 1, "M60", 2);
        merchant.putAll(map("wechatStatus", 0, "merchRptStatus", "2", "rptResultMsg", "", "cupsMerId", "898440358120001", "cupsTermId", "44012345"));
    }

    private static Map<String, Object> terminal(Backend b, String sn, int productType, String machineType, int authType) {
        Map<String, Object> t = map("sn", sn, "productType", productType, "machineType", machineType, "machineUrl", b.baseUrl + "resource/file/pos-" + machineType,
                "posNo", "P" + sn.substring(2), "iccid", "8986" + sn.substring(2) + "0000000", "authType", authType, "isFreeze", 0, "freezeAmount", "0.00",
                "merActivityExist", false, "cashBackAmount", 0.0, "stageMark", 0, "dmCode", null, "bindTime", null);
        terminals.put(sn, t);
        return t;
    }

    /** Why the merchant can't have the terminal (a reply), or null when it is free to bind. */
    private static Object refuse(Map<String, Object> m, Map<String, Object> t) {
        if (m == null) {
            return fail(0, "请先注册商户");
        } else if (t == null) {
            return fail(0, "终端不存在，请核对SN");
        } else if (m.get("dmCode").equals(t.get("dmCode"))) {
            return fail(0, "该终端已绑定当前商户");
        } else if (t.get("dmCode") != null) {
            return fail(0, "该终端已被其他商户绑定");
        }
        return null;
    }

    /** The checks still due for a requirement (1 liveness + recording, 2 recording, 3 liveness), after those the merchant passed. */
    static int pending(int required, Map<String, Object> m) {
        boolean face = (required == 1 || required == 3) && !Boolean.TRUE.equals(m.get("faceAuthed"));
        boolean record = (required == 1 || required == 2) && !Boolean.TRUE.equals(m.get("recordAuthed"));
        return face && record ? 1 : record ? 2 : face ? 3 : 0;
    }

    /** The signed-in account's merchant with that dmCode (the current one when none is given); null if not the account's. */
    private static Map<String, Object> own(Backend b, Backend.Req r, String dmCode) {
        if (empty(dmCode)) {
            return b.merchant(r);
        }
        return ((List<?>) b.account(r).get("dmCodes")).contains(dmCode) ? b.merchants.get(dmCode) : null;
    }

    private static Map<String, Object> ownerOf(Backend b, String dmCode) {
        return b.accounts.values().stream().filter(a -> ((List<?>) a.get("dmCodes")).contains(dmCode)).findFirst().orElse(null);
    }

    private static Map<String, Object> holderOf(Backend b, String idNo) {
        return b.merchants.values().stream().filter(m -> idNo.equalsIgnoreCase(String.valueOf(m.get("accountNum")))).findFirst().orElse(null);
    }

    private static Map<String, Object> faceOrder(Backend b, Backend.Req r, java.util.function.Predicate<Map<String, Object>> match) {
        return list(b.account(r), "faceOrders").stream().filter(match).reduce((first, last) -> last).orElse(null);
    }

    private static Object checkId(Backend.Req r) {
        if (empty(r.param("frontId")) || empty(r.param("backId")) || empty(r.param("handheldId"))) {
            return fail(0, "请上传身份证正反面及手持身份证照片");
        } else if (empty(r.param("name")) || !String.valueOf(r.param("idNo")).matches("\\d{15}|\\d{17}[\\dXx]")) {
            return fail(0, "姓名或身份证号码不正确！");
        } else if (!String.valueOf(r.param("validity")).matches("\\d{4}-\\d{2}-\\d{2}") || r.param("validity").compareTo(Backend.now()) < 0) {
            return fail(0, "身份证已过期或有效期不正确！");
        }
        return null;
    }

    /** The real-name data a request sends, as BasicDataBean names it. */
    private static Map<String, Object> realName(Backend.Req r) {
        return map("commissary", r.param("name"), "accountNum", r.param("idNo"), "expireTime", r.param("validity"),
                "idCardFrontUrl", r.param("frontId"), "idCardBackUrl", r.param("backId"), "idCardInfoUrl", r.param("handheldId"));
    }

    private static Map<String, Object> realName(Map<String, Object> m) {
        return map("commissary", m.get("commissary"), "accountNum", m.get("accountNum"), "expireTime", m.get("expireTime"),
                "idCardFrontUrl", m.get("idCardFrontUrl"), "idCardBackUrl", m.get("idCardBackUrl"), "idCardInfoUrl", m.get("idCardInfoUrl"));
    }

    private static Object wechat(Backend b, Map<String, Object> m) {
        if (m == null) {
            return fail(0, "未找到当前商户信息！");
        }
        int status = num(m.get("wechatStatus"));
        Object merchId = m.get("wechatAuthMerchId");
        return ok(map("dmCode", m.get("dmCode"), "businessName", m.get("businessName"), "wechatStatus", status, "wechatStatusName", WECHAT_STATUS[status],
                "wechatAuthMerchId", merchId, "qrcodeAuthUrl", status == 3 ? b.baseUrl + "h5/wechat/auth?merchId=" + merchId : null));
    }

    /** The will question of the double recording for binding a terminal. */
    private static String question(Map<String, Object> m, String sn) {
        return "您是否为" + m.get("commissary") + "本人，自愿办理终端" + sn + "的绑定并知晓其使用风险？";
    }

    /** The face SDK sign: SHA-1 hex of the sorted values. */
    static String sign(String appId, String nonce, String userId) throws Exception {
        String[] values = {String.valueOf(appId), String.valueOf(nonce), String.valueOf(userId), "1.0.0", "stand-in-ticket"};
        Arrays.sort(values);
        StringBuilder hex = new StringBuilder();
        for (byte x : MessageDigest.getInstance("SHA-1").digest(String.join("", values).getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", x));
        }
        return hex.toString();
    }

    private static String url(Backend b, Object resourceId) {
        Map<String, Object> file = resourceId == null ? null : b.files.get(String.valueOf(resourceId));
        return file == null ? null : (String) file.get("imgUrl");
    }

    private static int num(Object value) {
        return value instanceof Number ? ((Number) value).intValue() : value == null ? 0 : Integer.parseInt(String.valueOf(value));
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
