/*
 * Part of the backend stand-in (see Backend): the sample data of a fresh start. Account
 * 13800000000, password 123456, with one micro merchant M100000001 (示例便利店, channel ZF, a
 * bound terminal) and its records; the other parts add theirs in their seed(). A second account,
 * 13900000000 with the same password, holds two merchants without records, M100000002 (示例餐饮店,
 * standard) and M100000003 (示例五金店, micro), so that login asks which one to enter.
 */
package backend;

import static backend.Backend.map;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Seed {
    static final String PHONE = "13800000000";
    static final String PASSWORD = "123456";
    static final String DM_CODE = "M100000001";
    static final String PHONE2 = "13900000000";
    static final String DM_CODE2 = "M100000002";
    static final String DM_CODE3 = "M100000003";

    static final Map<String, Object> latestVersion = map("versionNo", 1, "versionName", "1.0", "os", 0, "appType", 2,
            "updateType", 1, "versionDescription", "首个版本", "path", "");
    static final List<Map<String, Object>> banners = new ArrayList<>();
    static final List<Map<String, Object>> notices = new ArrayList<>();
    static final List<Map<String, Object>> faqCategories = new ArrayList<>();
    static final List<Map<String, Object>> questions = new ArrayList<>();

    private Seed() {
    }

    static void fill(Backend b) {
        List<Object> dmCodes = new ArrayList<>();
        dmCodes.add(DM_CODE);
        b.accounts.put(PHONE, map("phone", PHONE, "password", PASSWORD, "dmCodes", dmCodes, "headIcon", ""));
        b.merchants.put(DM_CODE, merchant(DM_CODE, "示例便利店", 1, "张三", "110101199001011237"));
        List<Object> dmCodes2 = new ArrayList<>();
        dmCodes2.add(DM_CODE2);
        dmCodes2.add(DM_CODE3);
        b.accounts.put(PHONE2, map("phone", PHONE2, "password", PASSWORD, "dmCodes", dmCodes2, "headIcon", ""));
        b.merchants.put(DM_CODE2, merchant(DM_CODE2, "示例餐饮店", 2, "李四", "110101198505051234"));
        b.merchants.put(DM_CODE3, merchant(DM_CODE3, "示例五金店", 1, "王五", "110101198808081236"));

        banners.clear();
        banners.add(map("id", 1, "activityTheme", "新商户开通礼", "pictureUrl", b.baseUrl + "resource/file/banner1", "linkUrl", b.baseUrl + "h5/activity/1"));
        notices.clear();
        notices.add(map("id", "1", "title", "系统升级公告", "appType", 2, "createTime", "2026-12-01 09:00:00",
                "detail", "<p>12月15日凌晨系统升级，期间暂停提现。</p>", "popDetail", "12月15日凌晨系统升级，期间暂停提现。", "pop", 1, "popStatus", 1));
        notices.add(map("id", "2", "title", "结算到账时间调整", "appType", 2, "createTime", "2026-11-20 10:00:00",
                "detail", "<p>T1结算到账时间调整为次日10点前。</p>", "popDetail", "T1结算到账时间调整为次日10点前。", "pop", 0, "popStatus", 0));
        notices.add(map("id", "3", "title", "防范电信诈骗提示", "appType", 2, "createTime", "2026-11-01 08:30:00",
                "detail", "<p>请勿向他人透露短信验证码。</p>", "popDetail", "请勿向他人透露短信验证码。", "pop", 0, "popStatus", 0));
        faqCategories.clear();
        faqCategories.add(map("id", 1, "categoryTitle", "结算问题"));
        faqCategories.add(map("id", 2, "categoryTitle", "终端问题"));
        questions.clear();
        questions.add(map("id", 1, "categoryId", 1, "categoryTitle", "结算问题", "questionName", "结算卡如何更换？", "answer", "在商户管理-结算信息中点击更换结算卡。", "isHot", 1));
        questions.add(map("id", 2, "categoryId", 1, "categoryTitle", "结算问题", "questionName", "结算什么时候到账？", "answer", "T1结算次日到账，D0结算当日到账。", "isHot", 0));
        questions.add(map("id", 3, "categoryId", 2, "categoryTitle", "终端问题", "questionName", "终端如何绑定？", "answer", "首页点击添加终端，扫描机身SN码。", "isHot", 1));

        Map<String, Object> m = b.merchants.get(DM_CODE);
        Wallets.seed(b, m);
        Cards.seed(b, m);
        Onboarding.seed(b, m);
        Identity.seed(b, m);
    }

    /** A registered merchant's basic data, as the bound-info, home and profile replies read it. */
    static Map<String, Object> merchant(String dmCode, String name, int merchantType, String legalName, String legalIdNo) {
        return map("dmCode", dmCode, "businessName", name, "merchantName", name, "merchantType", merchantType,
                "channelFlag", "ZF", "status", 1, "auditStatus", "1", "terminalStatus", 1, "sn", "SN20260001",
                "commissary", legalName, "accountNum", legalIdNo, "merArea", "广东省深圳市南山区", "addressDetail", "科技园路1号",
                "mccName", "便利店", "merLevel", "1", "settlementType", 0, "cardSettleFlag", 1, "qrSettleFlag", 1,
                "bankName", "中国工商银行", "screenNum", java.util.Base64.getEncoder().encodeToString("6222020200112233445".getBytes()),
                "createTime", "2026-01-05 10:00:00", "handleTime", "2020-01-01", "expireTime", "2040-01-01",
                "doubleRecordAuth", 0, "wechatStatus", 0, "cupsStatus", 1, "headIcon", "", "storePhoto", "", "interiorPhoto", "");
    }
}
