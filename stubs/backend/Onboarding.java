/*
 * Part of the backend stand-in (see Backend): onboarding — dictionaries (areas, MCC, scan-code categories and regions, banks and branches), identity checks, micro and standard registration, QB upgrade, union-pay stores, the scan-code report (echo, SMS signing, records, WeChat/Alipay status) and its card change records.
 */
package backend;

import static backend.Backend.RANDOM;
import static backend.Backend.fail;
import static backend.Backend.list;
import static backend.Backend.map;
import static backend.Backend.ok;
import static backend.Backend.page;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Onboarding {
    /** Provinces > cities > districts (administrative codes, also used as union-pay region codes). */
    private static final String AREAS = String.join("\n",
            "110000 北京市 > 110100 北京市 > 110101 东城区, 110102 西城区, 110105 朝阳区, 110108 海淀区",
            "310000 上海市 > 310100 上海市 > 310101 黄浦区, 310104 徐汇区, 310115 浦东新区",
            "440000 广东省 > 440100 广州市 > 440104 越秀区, 440105 海珠区, 440106 天河区",
            "440000 广东省 > 440300 深圳市 > 440303 罗湖区, 440304 福田区, 440305 南山区, 440306 宝安区",
            "330000 浙江省 > 330100 杭州市 > 330102 上城区, 330106 西湖区, 330108 滨江区",
            "330000 浙江省 > 330200 宁波市 > 330203 海曙区, 330212 鄞州区",
            "320000 江苏省 > 320100 南京市 > 320102 玄武区, 320106 鼓楼区",
            "320000 江苏省 > 320500 苏州市 > 320506 吴中区, 320508 姑苏区",
            "510000 四川省 > 510100 成都市 > 510104 锦江区, 510107 武侯区");
    /** Business scopes: category > group > MCC. */
    private static final String MCCS = String.join("\n",
            "01 批发零售 > 0101 综合零售 > 5411 超市, 5499 便利店",
            "01 批发零售 > 0102 专卖零售 > 5311 百货商店, 5651 服装店, 5992 花店",
            "02 餐饮娱乐 > 0201 餐饮 > 5812 餐馆, 5814 快餐店",
            "02 餐饮娱乐 > 0202 休闲娱乐 > 7832 电影院, 7911 歌舞厅",
            "03 生活服务 > 0301 个人服务 > 7230 美容美发, 7210 洗衣店",
            "03 生活服务 > 0302 维修服务 > 7538 汽车维修, 7629 家电维修");
    /** Scan-code (WeChat/Alipay) business categories. */
    private static final String SCAN_CATEGORIES = String.join("\n",
            "101 零售 > 10101 超市便利 > 1010101 便利店, 1010102 超市",
            "101 零售 > 10102 食品 > 1010201 水果店, 1010202 烟酒茶行",
            "102 餐饮 > 10201 餐馆 > 1020101 中餐, 1020102 快餐",
            "102 餐饮 > 10202 饮品 > 1020201 奶茶店, 1020202 咖啡馆",
            "103 生活服务 > 10301 美容美发 > 1030101 美发店, 1030102 美容院",
            "103 生活服务 > 10302 维修 > 1030201 家电维修, 1030202 汽车维修");
    /** Banks with their clearing (CNAPS) bank codes. */
    private static final String[][] BANKS = {
            {"102", "中国工商银行"}, {"103", "中国农业银行"}, {"104", "中国银行"}, {"105", "中国建设银行"}, {"301", "交通银行"},
            {"302", "中信银行"}, {"303", "中国光大银行"}, {"304", "华夏银行"}, {"305", "中国民生银行"}, {"306", "广发银行"},
            {"307", "平安银行"}, {"308", "招商银行"}, {"309", "兴业银行"}, {"310", "浦发银行"}, {"403", "中国邮政储蓄银行"}};

    private static final List<Map<String, Object>> AREA_TREE = tree(AREAS, "cupRegionCode", (code, name, level, up) -> map("id", code,
            "pid", up == null ? "0" : up.get("id"), "cupRegionCode", code, "regionCode", code, "regionName", name, "level", String.valueOf(level),
            "regionLevel", level, "cupRegionParentCode", up == null ? "0" : up.get("cupRegionCode"), "regionParentCode", up == null ? "0" : up.get("cupRegionCode")));
    private static final List<Map<String, Object>> SCAN_REGION_TREE = tree(AREAS, "regionCode", (code, name, level, up) ->
            map("id", code, "regionCode", code, "regionName", name, "level", String.valueOf(level)));
    private static final List<Map<String, Object>> MCC_TREE = tree(MCCS, "mcc", (code, name, level, up) -> map("id", Integer.parseInt(code),
            "mcc", code, "mccName", name, "mccLevel", level, "mccParent", up == null ? "0" : up.get("mcc"), "mccParentName", up == null ? "" : up.get("mccName")));
    private static final List<Map<String, Object>> SCAN_CATEGORY_TREE = tree(SCAN_CATEGORIES, "businessCode", (code, name, level, up) -> map(
            "id", Integer.parseInt(code), "channelCode", "ZF", "businessCode", code, "apiBusinessCode", code, "businessName", name, "businessLevel", level,
            "businessParentCode", up == null ? "0" : up.get("businessCode"), "businessParentName", up == null ? "" : up.get("businessName")));

    private static final String[] PHOTOS = {"storePhoto", "interiorPhoto", "cashierPhoto"};
    private static final String[] PHOTO_NAMES = {"门头照", "店内照", "收银台照"};
    private static final int MAX_STORES = 5;

    private Onboarding() {
    }

    static void register(Backend b) {
        // dictionaries
        b.auth("GET", "resource/region/query/tree", r -> ok(AREA_TREE));
        b.auth("GET", "resource/region/query/children", r -> {
            Map<String, Object> area = node(AREA_TREE, "cupRegionCode", r.param("parentCode"));
            return area == null ? fail(0, "未查询到该地区") : ok(area.get("children"));
        });
        b.auth("GET", "merchant/mer/mcc/query/tree", r -> ok(MCC_TREE));
        b.auth("GET", "merchant/mer/mcc/query/random", r -> {
            List<Map<String, Object>> all = leaves(MCC_TREE);
            return ok(all.get(RANDOM.nextInt(all.size())));
        });
        b.auth("GET", "merchant/mer/mcc/licence/query/list", r -> {
            String keyword = text(r.param("keyword")).trim();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> mcc : leaves(MCC_TREE)) {
                if ((mcc.get("mccName") + " " + mcc.get("mccParentName") + " " + mcc.get("mcc")).contains(keyword)) {
                    found.add(map("id", mcc.get("id"), "mcc", mcc.get("mcc"), "mccName", mcc.get("mccName"), "mccLevel", mcc.get("mccLevel"), "operNo", "L" + mcc.get("mcc")));
                }
            }
            return ok(found);
        });
        b.auth("GET", "merchant/mer/scan/code/business/category/tree", r -> ok(SCAN_CATEGORY_TREE));
        b.auth("GET", "merchant/mer/scan/code/region/tree", r -> ok(SCAN_REGION_TREE));
        b.auth("GET", "merchant/mer/scan/code/bank/list", r -> {
            List<Map<String, Object>> banks = new ArrayList<>();
            for (String[] bank : BANKS) {
                if (bank[1].contains(text(r.param("keyword")).trim())) {
                    banks.add(map("id", Integer.parseInt(bank[0]), "bankName", bank[1], "subbranchCode", bank[0], "channelCode", "ZF"));
                }
            }
            return ok(banks);
        });
        b.auth("POST", "merchant/mer/scan/code/bank/branch/list", r ->
                ok(branches(text(r.param("bankName")), text(r.param("province")), text(r.param("city")), text(r.param("subbranchName")).trim())));

        // identity checks and registration
        b.auth("POST", "merchant/mer/merchant/legal/submit", r -> answer(first(badName(r.param("name")), badId(r.param("idNo")))));
        b.auth("POST", "merchant/mer/merchant/standard/verify", r ->
                answer(first(badName(r.param("name")), badId(r.param("idNo")), badCard(r.param("accountNum")))));
        b.auth("GET", "merchant/mer/merchant/info/check/idcard", r -> {
            // a repeat is the ID's merchant under another account; it may register again when all of those are inactive
            String idNo = text(r.param("idNo")).trim();
            int repeat = 0;
            int silence = 1;
            for (Map<String, Object> account : b.accounts.values()) {
                for (Object dmCode : account == b.account(r) ? List.of() : (List<?>) account.get("dmCodes")) {
                    Map<String, Object> m = b.merchants.get(dmCode);
                    if (idNo.equalsIgnoreCase(text(m.get("accountNum"))) || idNo.equalsIgnoreCase(text(m.get("legalidCardNo")))) {
                        repeat = 1;
                        silence = num(m.get("status")) == 1 ? 0 : silence;
                    }
                }
            }
            return ok(map("repeatMerchant", repeat, "silenceMerchant", repeat == 1 ? silence : 0));
        });
        b.auth("POST", "merchant/mer/merchant/register", r -> {
            Map<String, Object> where = area(r.param("areaCode"), r.param("areaName"));
            String bad = first(badName(r.param("ownerName")), badId(r.param("ownerCertId")), badCard(r.param("settleAccNo")), badPhone(r.param("ownerMobile")),
                    empty(r.param("mcc"), "请选择经营范围"), where == null ? "请选择经营地区" : null, empty(r.param("addressDetail"), "请输入详细地址"));
            if (bad != null) {
                return fail(0, bad);
            }
            Map<String, Object> m = Seed.merchant(newDmCode(b), "商户_" + r.param("ownerName"), 1, r.param("ownerName"), r.param("ownerCertId").toUpperCase());
            m.putAll(where);
            for (String key : new String[]{"addressDetail", "mcc", "mccName", "settleAccType", "storePhotoId", "interiorPhotoId", "idCardFrontId",
                    "idCardBackId", "livingPhotoId", "cardInfoId", "creditCard", "creditCardBank"}) {
                m.put(key, r.param(key));
            }
            m.putAll(map("bankName", r.param("settleBankName"), "bankPhone", r.param("ownerMobile"), "handleTime", r.param("issueDate"),
                    "expireTime", r.param("loseDate"), "storePhoto", r.param("storePhotoId"), "interiorPhoto", r.param("interiorPhotoId"),
                    "bankProvinceName", r.param("provinceName"), "bankProvinceCode", r.param("provinceCode"), "bankCityName", r.param("cityName"), "bankCityCode", r.param("cityCode")));
            return registered(b, r, m, r.param("settleAccNo"));
        });
        b.auth("POST", "merchant/mer/merchant/standard/submit", r -> {
            Map<String, Object> form = clean(r.body());
            Map<String, Object> where = area(text(form.remove("areaCode")), text(form.remove("merArea")));
            boolean other = num(form.get("settlementType")) == 1;   // settled to someone other than the legal person
            String bad = first(empty(form.get("merchantShortName"), "请输入商户名称"), badName(text(form.get("legalName"))), badId(text(form.get("legalidCardNo"))),
                    badCard(text(form.get("screenNum"))), empty(form.get("mcc"), "请选择经营范围"), where == null ? "请选择经营地区" : null,
                    empty(form.get("addressDetail"), "请输入详细地址"), other ? first(badName(text(form.get("commissary"))), badId(text(form.get("accountNum")))) : null);
            if (bad != null) {
                return fail(0, bad);
            }
            String cardNo = text(form.remove("screenNum"));
            Map<String, Object> m = Seed.merchant(newDmCode(b), text(form.get("merchantShortName")), 2, text(form.get("legalName")),
                    text(form.get("legalidCardNo")).toUpperCase());
            m.putAll(map("cardHolder", form.remove("commissary"), "cardHolderIdNo", form.remove("accountNum"), "cardHolderHandleTime", form.remove("handleTime"),
                    "cardHolderExpireTime", form.remove("expireTime"), "handleTime", form.get("legalidEffectTime"), "expireTime", form.get("legalidValidTime"),
                    "bankProvinceName", form.remove("provinceName"),
                    "bankProvinceCode", form.remove("provinceCode"), "bankCityName", form.remove("cityName"), "bankCityCode", form.remove("cityCode")));
            m.putAll(form);
            m.putAll(where);
            return registered(b, r, m, cardNo);
        });

        // QB merchant upgrade to a licensed merchant: legal person settlement (submit) or someone else (save)
        Backend.Handler upgrade = r -> {
            Map<String, Object> m = merchantOf(b, r, r.param("dmCode"));
            Map<String, Object> post = clean(r.body());
            boolean other = r.path.endsWith("save");
            String bad = first(m == null ? "请先注册商户" : null, empty(post.get("licenseName"), "请输入执照名称！"),
                    text(post.get("licenseNo")).matches("[0-9A-Z]{15}|[0-9A-Z]{18}") ? null : "执照编号格式不正确！", empty(post.get("mcc"), "请选择MCC经营范围！"),
                    empty(post.get("licenseAddress"), "请输入经营地址！"), other ? first(badName(text(post.get("legalName"))), badId(text(post.get("legalNo")))) : null);
            if (bad != null) {
                return fail(0, bad);
            } else if (num(upgraded(m).get("isUpgradeDay")) == 1) {
                return fail(0, "今日操作次数已达上限，请次日操作！");
            }
            post.put("legalName", other ? post.get("legalName") : m.get("commissary"));
            post.put("createTime", Backend.now());
            m.put("upgrade", post);
            return ok();
        };
        b.auth("POST", "merchant/mer/merchant/qb/upgrade/submit", upgrade);
        b.auth("POST", "merchant/mer/merchant/qb/upgrade/save", upgrade);

        // union-pay stores (merchant names)
        b.auth("GET", "merchant/mer/cups/merchant/name/list", r -> {
            List<Map<String, Object>> stores = b.merchant(r) == null ? null : looked(b.merchant(r));
            return stores == null ? fail(0, "请先注册商户") : ok(map("addMark", stores.size() < MAX_STORES ? 1 : 0, "cupsMerchantInfoQueryVOS", stores));
        });
        b.auth("GET", "merchant/mer/cups/merchant/qb/info", r -> {
            Map<String, Object> m = merchantOf(b, r, r.param("dmCode"));
            if (m == null) {
                return fail(0, "请先注册商户");
            }
            Map<String, Object> failed = null;
            for (Map<String, Object> s : looked(m)) {
                failed = "1".equals(s.get("merchRptStatus")) ? s : failed;
            }
            boolean reported = reported(m);
            Map<String, Object> info = map("dmCode", m.get("dmCode"), "qbDmCode", m.get("dmCode"), "businessName", m.get("businessName"),
                    "legalName", m.get("commissary"), "unionStatus", reported ? 1 : 0,
                    "unionMsg", reported ? "" : failed != null ? failed.get("rptResultMsg") : "暂无银联报备信息");
            return ok(map("merInfoVO", info, "merUpgradeInfoVO", m.get("upgrade") == null ? null : upgraded(m)));
        });
        b.auth("GET", "merchant/mer/cups/merchant/check", r -> {
            Map<String, Object> m = b.merchant(r);
            if (m == null) {
                return fail(0, "请先注册商户");
            }
            Map<String, Object> check = pick(m, "provinceCode", "provinceName", "cityCode", "cityName", "districtCode", "districtName", "addressDetail", "storePhoto");
            check.put("checkStatus", reported(m) ? 1 : 0);
            return ok(check);
        });
        b.auth("POST", "merchant/mer/cups/merchant/name/add", r -> {
            Map<String, Object> m = b.merchant(r);
            Map<String, Object> post = clean(r.body());
            String bad = first(m == null ? "请先注册商户" : !reported(m) ? "商户未报备，请联系客服！" : stores(m).size() >= MAX_STORES ? "门店数量已达上限" : null,
                    empty(post.get("mcc"), "请选择经营范围"), empty(post.get("districtCode"), "请选择经营地区"), empty(post.get("addressDetail"), "请输入详细地址"),
                    m != null && text(m.get("storePhoto")).isEmpty() ? first(empty(post.get("storePhoto"), "请上传门头照"), empty(post.get("interiorPhoto"), "请上传店内照")) : null);
            if (bad != null) {
                return fail(0, bad);
            }
            if (text(m.get("storePhoto")).isEmpty()) {
                m.putAll(pick(post, "storePhoto", "interiorPhoto"));
            }
            // a standard store (StandardSettleActivity) brings its own name; a micro merchant's is named by its district
            String name = text(post.get("merchantShortName")).isEmpty() ? m.get("businessName") + "（" + shortName(text(post.get("districtName"))) + "店）"
                    : text(post.get("merchantShortName"));
            list(m, "stores").add(store(m, name, post));
            return ok();
        });
        b.auth("POST", "merchant/mer/cups/merchant/name/update", r -> {
            Map<String, Object> s = storeOf(b.merchant(r), r.param("cupsMerId"));
            String name = text(r.param("nameAlias")).trim();
            if (s == null) {
                return fail(0, "门店不存在");
            } else if (name.length() < 2 || name.length() > 30) {
                return fail(0, "商户名称需为2-30个字");
            }
            s.putAll(map("merchantName", name, "updateTime", Backend.now()));
            return ok();
        });
        b.auth("POST", "merchant/mer/cups/merchant/name/enable", r -> {
            Map<String, Object> m = merchantOf(b, r, r.param("dmCode"));
            Map<String, Object> s = storeOf(m, r.param("cupsMerId"));
            if (s == null) {
                return fail(0, "门店不存在");
            } else if (num(s.get("status")) != 99) {
                return fail(0, "该门店已启用");
            } else if (!"2".equals(s.get("merchRptStatus"))) {
                return fail(0, "门店报备成功后才能启用");
            }
            // one store is enabled at a time: the terminal moves to it
            for (Map<String, Object> other : stores(m)) {
                if (num(other.get("status")) == 1) {
                    other.putAll(map("status", 99, "statusName", "未启用"));
                }
            }
            s.putAll(map("status", 1, "statusName", "启用", "updateTime", Backend.now()));
            return ok();
        });
        b.auth("GET", "merchant/mer/cups/merchant/standard/check", r -> {
            Map<String, Object> m = merchantOf(b, r, r.param("dmCode"));
            if (m == null) {
                return fail(0, "请先注册商户");
            }
            Map<String, Object> d = pick(m, "dmCode", "bankName", "bankPhone", "screenNum", "provinceCode", "provinceName", "cityCode", "cityName",
                    "addressDetail", "storePhoto", "interiorPhoto", "legalFaceFssId", "legalNationalFssId", "legalNationalFssUrl", "cardInfoUrl",
                    "merchantType", "settlementType");
            d.putAll(map("handleTime", or(m.get("cardHolderHandleTime"), m.get("handleTime")), "expireTime", or(m.get("cardHolderExpireTime"), m.get("expireTime"))));
            d.putAll(map("commissary", or(m.get("cardHolder"), m.get("commissary")), "accountNum", or(m.get("cardHolderIdNo"), m.get("accountNum")),
                    "legalName", or(m.get("legalName"), m.get("commissary")), "legalidCardNo", or(m.get("legalidCardNo"), m.get("accountNum")),
                    "legalidEffectTime", or(m.get("legalidEffectTime"), m.get("handleTime")), "legalidValidTime", or(m.get("legalidValidTime"), m.get("expireTime")),
                    "legalFaceFssUrl", m.get("legalFacefssUrl")));
            return ok(d);
        });
        b.auth("GET", "merchant/mer/cups/merchant/detail", r -> {
            Map<String, Object> s = storeOf(merchantOf(b, r, r.param("dmCode")), r.param("cupsMerId"));
            return s == null ? fail(0, "门店不存在") : ok(s);
        });
        b.auth("POST", "merchant/mer/cups/merchant/update", r -> {
            Map<String, Object> m = merchantOf(b, r, r.param("dmCode"));
            Map<String, Object> s = storeOf(m, r.param("cupsMerId"));
            String cardNo = text(r.param("bankCardNo")).replaceAll("\\s", "");
            String bad = first(s == null ? "门店不存在" : "1".equals(s.get("merchRptStatus")) ? null : "该门店未被驳回，无需修改",
                    empty(r.param("districtCode"), "请选择所在区县"), empty(r.param("addressDetail"), "请输入详细地址"), badCard(cardNo), empty(r.param("bankName"), "请输入开户银行"));
            if (bad != null) {
                return fail(0, bad);
            }
            String reuse = reuses(b, r, cardNo, m) ? "1" : "0";
            s.putAll(map("districtCode", r.param("districtCode"), "districtName", r.param("districtName"), "addressDetail", r.param("addressDetail"),
                    "bankCardNo", cardNo, "bankName", r.param("bankName"), "cardInfoUrl", r.param("cardInfoUrl"), "merchRptStatus", "0", "merchRptStatusName", "报备中",
                    "rptResultMsg", "", "updateMark", 0, "cupsReuseFlag", reuse, "updateTime", Backend.now()));
            s.put("areaName", text(s.get("provinceName")) + s.get("cityName") + s.get("districtName"));
            s.remove("looked");
            return ok(map("cupsReuseFlag", reuse, "msg", "修改成功"));
        });

        // scan-code (WeChat/Alipay) report
        // the public-IP lookup the report steps make (ipify's JSON answer: the caller's address)
        b.on("GET", "ip", r -> map("ip", r.remoteIp));
        b.auth("GET", "merchant/mer/scan/code/data/echo", r -> b.merchant(r) == null ? fail(0, "请先注册商户") : ok(echo(b.merchant(r))));
        b.auth("POST", "merchant/mer/scan/code/merchant/commit", r -> {
            Map<String, Object> m = b.merchant(r);
            Map<String, Object> echo = clean(r.body());
            String phone = text(or(or(echo.get("businessPhone"), echo.get("contactMobile")), echo.get("bankPhone")));
            String bad = first(m == null ? "请先注册商户" : pending(m) ? "扫码上报正在审核中，请耐心等待" : null, badReport(echo), badPhone(phone));
            if (bad != null) {
                return fail(0, bad);
            }
            String signNo = "S" + Backend.digits(15);
            signs(m).clear();
            signs(m).put(signNo, map("echo", echo, "phone", phone));
            b.sendSms(phone);
            return ok(map("signStatus", "0", "signNo", signNo, "businessPhone", phone, "signRemark", "请输入发送至" + phone + "的验证码完成签约"));
        });
        b.auth("POST", "merchant/mer/scan/code/sign/send/sms", r -> {
            Map<String, Object> sign = b.merchant(r) == null ? null : signs(b.merchant(r)).get(r.param("signNo"));
            if (sign == null) {
                return fail(0, "签约信息不存在，请重新提交");
            }
            b.sendSms((String) sign.get("phone"));
            return ok();
        });
        b.auth("POST", "merchant/mer/scan/code/sign/verify", r -> {
            Map<String, Object> m = b.merchant(r);
            Map<String, Object> sign = m == null ? null : signs(m).get(r.param("signNo"));
            if (sign == null) {
                return fail(0, "签约信息不存在，请重新提交");
            } else if (!b.checkSms((String) sign.get("phone"), r.param("verifyCode"))) {
                return fail(0, "验证码错误");
            }
            signs(m).remove(r.param("signNo"));
            report(b, m, cast(sign.get("echo")));
            return ok("");
        });
        b.auth("POST", "merchant/mer/scan/code/merchant/save", r -> {
            Map<String, Object> m = b.merchant(r);
            Map<String, Object> echo = clean(r.body());
            String bad = first(m == null ? "请先注册商户" : pending(m) ? "扫码上报正在审核中，请耐心等待" : null, badReport(echo));
            if (bad != null) {
                return fail(0, bad);
            }
            report(b, m, echo);
            return ok("");
        });
        b.auth("POST", "merchant/mer/scan/code/apply", r -> {
            Map<String, Object> m = b.merchant(r);
            String bad = first(m == null || m.get("scanEcho") == null ? "请先完成扫码上报" : pending(m) ? "您有一条申请正在审核中，请耐心等待" : null,
                    empty(r.param("merchantName"), "请输入商户简称"), empty(r.param("addressDetail"), "请输入详细地址"));
            if (bad != null) {
                return fail(0, bad);
            }
            Map<String, Object> record = record(b, m, r.body());
            record.put("kind", "change");
            list(m, "scanRecords").add(0, record);
            return ok();
        });
        b.auth("POST", "merchant/mer/scan/code/record/page", r -> {
            Map<String, Object> m = b.merchant(r);
            if (m == null) {
                return fail(0, "请先注册商户");
            }
            audit(b, m);
            return ok(page(list(m, "scanRecords"), x -> true, r.intParam("pageNum", 1), r.intParam("pageSize", 10)));
        });
        b.auth("GET", "merchant/mer/scan/code/merchant/status", r -> {
            Map<String, Object> m = b.merchant(r);
            if (m == null) {
                return fail(0, "请先注册商户");
            }
            audit(b, m);
            Map<String, Object> status = m.get("scanStatus") == null ? new LinkedHashMap<>() : new LinkedHashMap<>(cast(m.get("scanStatus")));
            status.putAll(map("dmCode", m.get("dmCode"), "channelDmCode", m.get("dmCode"), "merchantName", or(echo(m).get("merchantName"), m.get("businessName"))));
            return ok(status);
        });
        b.auth("POST", "merchant/mer/scan/code/wechat/guide", r -> {
            Map<String, Object> status = b.merchant(r) == null ? null : cast(b.merchant(r).get("scanStatus"));
            if (status == null) {
                return fail(0, "扫码上报审核通过后才能进行微信认证");
            }
            // the merchant confirms in WeChat as the guide says: not authorised -> authorising -> authorised
            String next = "2".equals(status.get("wxAuthStatus")) || "1".equals(status.get("wxAuthStatus")) ? "1" : "2";
            status.putAll(map("wxAuthStatus", next, "wxAuthStatusName", "1".equals(next) ? "已认证" : "认证中", "wxAuthorizeMsg", ""));
            return ok();
        });
        b.auth("GET", "merchant/mer/scan/code/features", r -> {
            Map<String, Object> m = b.merchant(r);
            Map<String, Object> status = m == null || m.get("scanStatus") == null ? map() : cast(m.get("scanStatus"));
            return ok(map("scanCodeOpen", m != null && "0".equals(m.get("auditStatus")), "wechatOpen", "1".equals(status.get("wxAuthStatus")),
                    "alipayOpen", "1".equals(status.get("aliAuthStatus"))));
        });
        b.auth("POST", "merchant/mer/scan/code/change/record/page", r -> {
            Map<String, Object> m = merchantOf(b, r, r.param("dmCode"));
            if (m == null) {
                return fail(0, "请先注册商户");
            }
            String start = text(r.param("startTime"));
            String end = text(r.param("endTime")).length() == 10 ? r.param("endTime") + " 23:59:59" : text(r.param("endTime"));
            String name = text(r.param("businessName"));
            return ok(page(list(m, "scanCardChanges"), c -> text(c.get("createTime")).compareTo(start) >= 0
                            && (end.isEmpty() || text(c.get("createTime")).compareTo(end) <= 0) && text(c.get("merchantName")).contains(name),
                    r.intParam("page", 1), r.intParam("size", 10)));
        });
    }

    static void seed(Backend b, Map<String, Object> merchant) {
        merchant.putAll(area("440000,440300,440305", "广东省,深圳市,南山区"));
        merchant.put("mcc", "5499");
        Map<String, Object> main = store(merchant, "示例便利店", merchant);
        main.putAll(map("status", 1, "statusName", "启用", "merchRptStatus", "2", "merchRptStatusName", "报备成功", "snCode", merchant.get("sn"),
                "cupsTerId", "44030001", "termRptStatus", "2", "termRptStatusName", "报备成功", "createTime", "2026-01-05 10:00:00", "updateTime", "2026-01-05 10:00:00"));
        list(merchant, "stores").add(main);
        Map<String, Object> branch = store(merchant, "示例便利店（福田店）", map("provinceCode", "440000", "provinceName", "广东省", "cityCode", "440300",
                "cityName", "深圳市", "districtCode", "440304", "districtName", "福田区", "addressDetail", "福华路88号", "mcc", "5499", "mccName", "便利店"));
        branch.putAll(map("merchRptStatus", "1", "merchRptStatusName", "报备失败", "rptResultMsg", "门店地址与营业执照登记地址不符，请核实后修改",
                "updateMark", 1, "createTime", "2026-02-10 14:30:00", "updateTime", "2026-02-11 09:00:00"));
        list(merchant, "stores").add(branch);

        // a scan-code report that was turned down (its photos are missing), as the merchant's auditStatus "1" says
        Map<String, Object> subbranch = branches("中国工商银行", "广东省", "深圳市", "南山").get(0);
        Map<String, Object> echo = map("dmCode", merchant.get("dmCode"), "merchantName", "示例便利店", "businessName", "示例便利店", "merchantType", 1,
                "contactName", "张三", "contactMobile", Seed.PHONE, "businessPhone", Seed.PHONE, "addressDetail", merchant.get("addressDetail"),
                "mcc", "1010101", "mccName", "便利店", "accountName", "张三", "bankCardNo", "6222020200112233445", "bankName", "中国工商银行",
                "bankPhone", Seed.PHONE, "bankProvinceName", "广东省", "bankCityName", "深圳市", "subbranch", subbranch.get("subbranchName"),
                "subbranchCode", subbranch.get("subbranchCode"), "settlementType", 0, "settleType", 0);
        echo.putAll(pick(merchant, "provinceCode", "provinceName", "cityCode", "cityName", "districtCode", "districtName"));
        merchant.put("scanEcho", echo);
        Map<String, Object> refused = record(b, merchant, echo);
        refused.putAll(map("kind", "report", "auditStatus", 1, "auditStatusName", "审核失败", "auditMsg", "门头照缺失或无法识别，请重新上传后提交",
                "createTime", "2026-01-06 09:20:00", "auditTime", "2026-01-06 15:00:00"));
        list(merchant, "scanRecords").add(refused);
        list(merchant, "scanCardChanges").add(map("dmCode", merchant.get("dmCode"), "channelDmCode", merchant.get("dmCode"), "merchantName", "示例便利店",
                "commissary", "张三", "bankName", "中国工商银行", "bankCardNo", "6222020200112233445", "oldBankName", "中国建设银行",
                "oldBankCardNo", "6217000010001234567", "auditStatus", 1, "auditStatusName", "审核通过", "auditMsg", "",
                "createTime", "2026-01-20 11:00:00", "auditTime", "2026-01-20 16:00:00"));
    }

    // ---- registration

    /** Adds a registered merchant to the account with its first union-pay store, and answers with its dmCode. */
    @SuppressWarnings("unchecked")
    private static Object registered(Backend b, Backend.Req r, Map<String, Object> m, String cardNo) {
        String dmCode = (String) m.get("dmCode");
        String reuse = reuses(b, r, cardNo, null) ? "1" : "0";
        m.putAll(map("screenNum", Base64.getEncoder().encodeToString(cardNo.replaceAll("\\s", "").getBytes(StandardCharsets.UTF_8)), "status", 1,
                "auditStatus", "3", "terminalStatus", 0, "createTime", Backend.now(), "phone", r.session.get("phone")));
        m.remove("sn");
        m.putIfAbsent("cardInfoUrl", url(b, m.get("cardInfoId")));
        b.merchants.put(dmCode, m);
        ((List<Object>) b.account(r).get("dmCodes")).add(dmCode);
        if (r.session.get("dmCode") == null) {
            r.session.put("dmCode", dmCode);
        }
        Map<String, Object> first = store(m, (String) m.get("businessName"), m);
        first.putAll(map("status", 1, "statusName", "启用", "cupsReuseFlag", reuse));
        list(m, "stores").add(first);
        return ok(map("dmCode", dmCode, "cupsReuseFlag", reuse, "type", m.get("merchantType")));
    }

    /** Whether another merchant of the account already settles to this card (its settlement data is reused). */
    private static boolean reuses(Backend b, Backend.Req r, String cardNo, Map<String, Object> except) {
        for (Object dmCode : (List<?>) b.account(r).get("dmCodes")) {
            Map<String, Object> m = b.merchants.get(dmCode);
            if (m != except && m.get("screenNum") != null && new String(Base64.getDecoder().decode(text(m.get("screenNum"))), StandardCharsets.UTF_8)
                    .equals(cardNo.replaceAll("\\s", ""))) {
                return true;
            }
        }
        return false;
    }

    private static String newDmCode(Backend b) {
        String dmCode;
        do {
            dmCode = "M1" + Backend.digits(8);
        } while (b.merchants.containsKey(dmCode));
        return dmCode;
    }

    /** The store's province, city and district from the "code,code,code" and "name,name,name" the forms send; null when incomplete. */
    private static Map<String, Object> area(String codes, String names) {
        String[] c = text(codes).split(",");
        String[] n = text(names).split(",");
        if (c.length != 3 || n.length != 3 || node(AREA_TREE, "cupRegionCode", c[2]) == null) {
            return null;
        }
        return map("provinceCode", c[0], "provinceName", n[0], "cityCode", c[1], "cityName", n[1], "districtCode", c[2], "districtName", n[2],
                "merArea", n[0] + n[1] + n[2]);
    }

    /** The QB upgrade, with isUpgradeDay 1 when it was made today (one a day). */
    private static Map<String, Object> upgraded(Map<String, Object> m) {
        Map<String, Object> upgrade = m == null || m.get("upgrade") == null ? map() : new LinkedHashMap<>(cast(m.get("upgrade")));
        upgrade.put("isUpgradeDay", text(upgrade.get("createTime")).startsWith(LocalDate.now().toString()) ? 1 : 0);
        return upgrade;
    }

    // ---- union-pay stores

    /** A new store reported to the union (the report finishes when the list is next looked at). */
    private static Map<String, Object> store(Map<String, Object> m, String name, Map<String, Object> where) {
        List<Map<String, Object>> stores = list(m, "stores");
        String cardNo = m.get("screenNum") == null ? null : new String(Base64.getDecoder().decode(text(m.get("screenNum"))), StandardCharsets.UTF_8);
        Map<String, Object> s = map("id", stores.size() + 1, "dmCode", m.get("dmCode"), "merchantName", name, "businessName", m.get("businessName"),
                "merchantType", text(m.get("merchantType")).substring(0, 1), "merchantTypeName", "2".equals(text(m.get("merchantType")).substring(0, 1)) ? "标准商户" : "小微商户",
                "status", 99, "statusName", "未启用", "merchRptStatus", "0", "merchRptStatusName", "报备中", "rptResultMsg", "", "updateMark", 0,
                "cupsReuseFlag", "0", "bankCardNo", cardNo, "bankName", m.get("bankName"), "cardInfoUrl", m.get("cardInfoUrl"),
                "createTime", Backend.now(), "updateTime", Backend.now());
        s.putAll(pick(where, "provinceCode", "provinceName", "cityCode", "cityName", "districtCode", "districtName", "addressDetail", "mcc", "mccName"));
        s.put("areaName", text(s.get("provinceName")) + text(s.get("cityName")) + text(s.get("districtName")));
        s.put("cupsMerId", "898" + (text(s.get("cityCode")) + "0000").substring(0, 4) + (text(s.get("mcc")) + "0000").substring(0, 4) + Backend.digits(4));
        return s;
    }

    /** The merchant's stores as the merchant looks at them: a report under way finishes once it was seen. */
    private static List<Map<String, Object>> looked(Map<String, Object> m) {
        for (Map<String, Object> s : stores(m)) {
            if (("0".equals(s.get("merchRptStatus")) || "0".equals(s.get("termRptStatus"))) && done(s)) {
                s.putAll(map("merchRptStatus", "2", "merchRptStatusName", "报备成功", "updateTime", Backend.now()));
                if (s.get("snCode") != null) {
                    s.putAll(map("termRptStatus", "2", "termRptStatusName", "报备成功"));
                }
            }
        }
        return stores(m);
    }

    /** The merchant's stores, the enabled one carrying the merchant's bound terminal (reported anew when it changes). */
    private static List<Map<String, Object>> stores(Map<String, Object> m) {
        Object sn = num(m.get("terminalStatus")) == 1 ? m.get("sn") : null;
        for (Map<String, Object> s : list(m, "stores")) {
            if (num(s.get("status")) != 1 || sn == null) {
                for (String key : new String[]{"snCode", "cupsTerId", "termRptStatus", "termRptStatusName"}) {
                    s.remove(key);
                }
            } else if (!sn.equals(s.get("snCode"))) {
                s.putAll(map("snCode", sn, "cupsTerId", Backend.digits(8), "termRptStatus", "0", "termRptStatusName", "报备中"));
                s.remove("looked");
            }
        }
        return list(m, "stores");
    }

    private static boolean reported(Map<String, Object> m) {
        return stores(m).stream().anyMatch(s -> "2".equals(s.get("merchRptStatus")));
    }

    private static Map<String, Object> storeOf(Map<String, Object> m, String cupsMerId) {
        for (Map<String, Object> s : m == null ? List.<Map<String, Object>>of() : list(m, "stores")) {
            if (s.get("cupsMerId").equals(cupsMerId)) {
                return s;
            }
        }
        return null;
    }

    // ---- scan-code report

    /** What was last submitted for the scan-code report, with the scan-code settlement card as it is now (or empty). */
    private static Map<String, Object> echo(Map<String, Object> m) {
        Map<String, Object> echo = m.get("scanEcho") == null ? new LinkedHashMap<>() : new LinkedHashMap<>(cast(m.get("scanEcho")));
        if (m.get("scanEcho") != null && m.get("scanSettleCard") != null) {
            echo.putAll(pick(cast(m.get("scanSettleCard")), "bankName", "bankCardNo", "accountName", "bankProvinceName", "bankCityName", "subbranch",
                    "subbranchCode", "bankCardPhoto", "bankCardPhotoUrl"));
        }
        return echo;
    }

    private static String badReport(Map<String, Object> echo) {
        return first(badCard(text(echo.get("bankCardNo"))), empty(echo.get("subbranchCode"), "请选择开户支行！"), empty(echo.get("addressDetail"), "请输入详细地址"));
    }

    /** Keeps a (signed) scan-code report and puts it up for review. */
    private static void report(Backend b, Map<String, Object> m, Map<String, Object> echo) {
        echo.put("dmCode", m.get("dmCode"));
        echo.putIfAbsent("merchantName", m.get("businessName"));
        for (String key : new ArrayList<>(echo.keySet())) {
            if (key.endsWith("Photo")) {
                echo.put(key + "Url", url(b, echo.get(key)));
            }
        }
        m.put("scanEcho", echo);
        Map<String, Object> card = pick(echo, "bankName", "accountName", "bankProvinceName", "bankCityName", "subbranch", "subbranchCode", "bankCardPhoto", "bankCardPhotoUrl");
        card.putAll(map("bankCardNo", text(echo.get("bankCardNo")).replaceAll("\\s", ""), "accountName", or(or(echo.get("accountName"), echo.get("commissary")), m.get("commissary"))));
        m.put("scanSettleCard", card);
        Map<String, Object> record = record(b, m, echo);
        record.put("kind", "report");
        list(m, "scanRecords").add(0, record);
        m.put("auditStatus", "2");
    }

    /** A record under review of the store data sent (name, address, photos). */
    private static Map<String, Object> record(Backend b, Map<String, Object> m, Map<String, Object> sent) {
        Map<String, Object> record = map("dmCode", m.get("dmCode"), "channelDmCode", m.get("dmCode"), "merchantName", sent.get("merchantName"),
                "addressDetail", sent.get("addressDetail"), "auditStatus", 2, "auditStatusName", "审核中", "auditMsg", "", "createTime", Backend.now());
        for (String photo : PHOTOS) {
            record.put(photo, sent.get(photo));
            record.put(photo + "Url", url(b, sent.get(photo)));
        }
        return record;
    }

    /**
     * Reviews what waits for review once it was seen: photos must be pictures uploaded here. A
     * passed report opens scan-code payment (Alipay at once, WeChat after the merchant's
     * confirmation); a passed change is applied to the report.
     */
    private static void audit(Backend b, Map<String, Object> m) {
        for (Map<String, Object> record : list(m, "scanRecords")) {
            if (num(record.get("auditStatus")) != 2 || !done(record)) {
                continue;
            }
            String missing = null;
            for (int i = PHOTOS.length - 1; i >= 0; i--) {
                missing = b.files.containsKey(text(record.get(PHOTOS[i]))) ? missing : PHOTO_NAMES[i];
            }
            boolean passed = missing == null;
            record.putAll(map("auditStatus", passed ? 0 : 1, "auditStatusName", passed ? "审核成功" : "审核失败",
                    "auditMsg", passed ? "" : missing + "缺失或无法识别，请重新上传后提交", "auditTime", Backend.now()));
            if ("report".equals(record.get("kind")) || passed) {
                m.put("auditStatus", passed ? "0" : "1");
            }
            if (passed) {
                Map<String, Object> echo = cast(m.get("scanEcho"));
                echo.putAll(pick(record, "merchantName", "addressDetail", "storePhoto", "storePhotoUrl", "interiorPhoto", "interiorPhotoUrl", "cashierPhoto", "cashierPhotoUrl"));
                if (m.get("scanStatus") == null) {
                    String wx = Backend.digits(10);
                    String ali = "2088" + Backend.digits(12);
                    m.put("scanStatus", map("wxShopCode", wx, "aliShopCode", ali, "wxAuthStatus", "0", "wxAuthStatusName", "未认证", "wxAuthorizeMsg", "",
                            "aliAuthStatus", "1", "aliAuthStatusName", "已认证", "aliAuthorizeMsg", "",
                            "wxExtendedChain", b.baseUrl + "h5/scan/wechat/" + wx, "aliExtendedChain", b.baseUrl + "h5/scan/alipay/" + ali));
                }
            }
        }
    }

    private static boolean pending(Map<String, Object> m) {
        return list(m, "scanRecords").stream().anyMatch(x -> num(x.get("auditStatus")) == 2);
    }

    /** Reports waiting for the SMS signature: signNo -> {echo, phone}. */
    private static Map<String, Map<String, Object>> signs(Map<String, Object> m) {
        return cast(m.computeIfAbsent("scanSigns", k -> new LinkedHashMap<>()));
    }

    /** Something under way finishes the second time it is looked at (the first look shows it pending). */
    private static boolean done(Map<String, Object> record) {
        return record.put("looked", true) != null;
    }

    // ---- dictionaries

    private interface Node {
        Map<String, Object> make(String code, String name, int level, Map<String, Object> up);
    }

    /** A tree of "code name > code name > code name, code name" lines (the last part lists the leaves). */
    private static List<Map<String, Object>> tree(String text, String codeKey, Node node) {
        List<Map<String, Object>> roots = new ArrayList<>();
        for (String line : text.split("\n")) {
            List<Map<String, Object>> level = roots;
            Map<String, Object> up = null;
            String[] path = line.split(" > ");
            for (int i = 0; i < path.length; i++) {
                Map<String, Object> last = null;
                for (String item : path[i].split(", ")) {
                    String code = item.substring(0, item.indexOf(' '));
                    last = node(level, codeKey, code);
                    if (last == null) {
                        last = node.make(code, item.substring(item.indexOf(' ') + 1), i + 1, up);
                        last.put("children", new ArrayList<Map<String, Object>>());
                        level.add(last);
                    }
                }
                up = last;
                level = list(last, "children");
            }
        }
        return roots;
    }

    /** The node of that code anywhere in the tree, or null. */
    private static Map<String, Object> node(List<Map<String, Object>> tree, String codeKey, String code) {
        for (Map<String, Object> n : tree) {
            Map<String, Object> found = n.get(codeKey).equals(code) ? n : node(list(n, "children"), codeKey, code);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static List<Map<String, Object>> leaves(List<Map<String, Object>> tree) {
        List<Map<String, Object>> leaves = new ArrayList<>();
        for (Map<String, Object> n : tree) {
            leaves.addAll(list(n, "children").isEmpty() ? List.of(n) : leaves(list(n, "children")));
        }
        return leaves;
    }

    /** A bank's branches in a city: its city branch and one sub-branch per district, with their clearing codes. */
    private static List<Map<String, Object>> branches(String bankName, String province, String city, String keyword) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> p : SCAN_REGION_TREE) {
            for (Map<String, Object> c : province.equals(p.get("regionName")) ? list(p, "children") : List.<Map<String, Object>>of()) {
                for (String[] bank : city.equals(c.get("regionName")) ? BANKS : new String[0][]) {
                    if (!bank[1].equals(bankName)) {
                        continue;
                    }
                    String where = bank[1] + shortName(text(c.get("regionName")));
                    List<String> names = new ArrayList<>(List.of(where + "分行营业部"));
                    for (Map<String, Object> d : list(c, "children")) {
                        names.add(where + shortName(text(d.get("regionName"))) + "支行");
                    }
                    for (int i = 0; i < names.size(); i++) {
                        // Builds a 12-digit code from the bank code, the first four digits of the
                        // city's administrative code, a running number from 0001 (0001 is the city
                        // branch) and a fixed 1. For example, 102 + 4403 + 0001 + 1 gives the
                        // Shenzhen city branch of 中国工商银行. Real CNAPS codes use the central bank's
                        // own city codes and end in a check digit, so these codes need not match
                        // any real branch.
                        String code = bank[0] + text(c.get("regionCode")).substring(0, 4) + String.format("%04d", i + 1) + "1";
                        if (names.get(i).contains(keyword)) {
                            found.add(map("id", i + 1, "bankName", bank[1], "subbranchName", names.get(i), "subbranchCode", code, "apiSubbranchCode", code,
                                    "channelCode", "ZF", "province", province, "city", city));
                        }
                    }
                }
            }
        }
        return found;
    }

    /** 深圳市 -> 深圳, 南山区 -> 南山 (longer names stay whole). */
    private static String shortName(String name) {
        return name.length() == 3 && name.matches(".*[市区县]") ? name.substring(0, 2) : name;
    }

    // ---- checks

    private static String badName(String name) {
        return name != null && name.trim().matches("[\\u4e00-\\u9fa5·]{2,20}") ? null : "姓名格式不正确";
    }

    /** Why the number is not a plausible resident ID (18 characters, a real birth date, the right check digit), or null. */
    static String badId(String idNo) {
        String id = text(idNo).trim().toUpperCase();
        if (!id.matches("\\d{17}[\\dX]")) {
            return "身份证号码格式不正确";
        }
        try {
            if (LocalDate.parse(id.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE).isAfter(LocalDate.now())) {
                return "身份证号码格式不正确";
            }
        } catch (DateTimeParseException e) {
            return "身份证号码格式不正确";
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == id.charAt(17) ? null : "身份证号码校验失败，请核对";
    }

    private static String badCard(String cardNo) {
        String no = text(cardNo).replaceAll("\\s", "");
        if (!no.matches("\\d{12,19}")) {
            return "银行卡号格式不正确";
        }
        Map<String, Object> bank = Cards.bankOf(no);
        return bank != null && "贷记卡".equals(bank.get("type")) ? "结算卡不支持信用卡，请更换借记卡" : null;
    }

    private static String badPhone(String phone) {
        return text(phone).matches("1\\d{10}") ? null : "请输入正确的手机号码";
    }

    private static String empty(Object value, String message) {
        return text(value).trim().isEmpty() ? message : null;
    }

    private static String first(String... problems) {
        for (String problem : problems) {
            if (problem != null) {
                return problem;
            }
        }
        return null;
    }

    private static Object answer(String problem) {
        return problem == null ? ok() : fail(0, problem);
    }

    // ---- small helpers

    /** The account's merchant of that dmCode, or the signed-in one when none (or another's) is named. */
    private static Map<String, Object> merchantOf(Backend b, Backend.Req r, String dmCode) {
        return dmCode != null && ((List<?>) b.account(r).get("dmCodes")).contains(dmCode) ? b.merchants.get(dmCode) : b.merchant(r);
    }

    private static Map<String, Object> pick(Map<String, Object> from, String... keys) {
        Map<String, Object> picked = new LinkedHashMap<>();
        for (String key : keys) {
            if (from.get(key) != null) {
                picked.put(key, from.get(key));
            }
        }
        return picked;
    }

    /** The request's JSON with whole numbers as numbers, not 1.0. */
    private static Map<String, Object> clean(Map<String, Object> body) {
        Map<String, Object> clean = new LinkedHashMap<>(body);
        clean.replaceAll((k, v) -> v instanceof Double && (Double) v == Math.rint((Double) v) ? (Object) ((Double) v).longValue() : v);
        return clean;
    }

    private static String url(Backend b, Object resourceId) {
        return text(resourceId).isEmpty() ? null : b.baseUrl + "resource/file/" + resourceId;
    }

    private static int num(Object value) {
        try {
            return value instanceof Number ? ((Number) value).intValue() : (int) Double.parseDouble(text(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    private static Object or(Object value, Object fallback) {
        return text(value).isEmpty() ? fallback : value;
    }

    @SuppressWarnings("unchecked")
    private static <T> T cast(Object o) {
        return (T) o;
    }
}
