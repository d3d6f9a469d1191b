package app.util;

/**
 * Maps bank names and enum codes to display resources and labels.
 *
 * <p>Bank names are matched by substring on the Chinese bank name string
 * and returned as resource IDs.
 *
 * <p>Card type code: 1=贷记卡 (credit), 2=借记卡 (debit),
 * 3=扫码1000以上, 4=扫码1000以下.
 *
 * <p>Settle status code: 0=处理中 (processing), 1=结算成功 (settled),
 * 2=结算失败 (failed), 3=退票 (returned), 4=渠道冻结 (frozen), 5=待结算 (pending).
 *
 * <p>Payment type code: 1=刷卡 (card swipe), 2=扫码 (QR code),
 * 3=云闪付 (UnionPay fast pay).
 */
public class MerchantDisplayMapper {

    // ---- Bank card background — returns resource ID ----

    public static int getBankBgRes(String bankName) {
        // Matching is by substring in a fixed order, and the first match wins. A null name throws.
        if (bankName.contains("平安")) {
            return 2131165329;
        } else if (bankName.contains("农业") || bankName.contains("邮政")
                || bankName.contains("邮储") || bankName.contains("民生")) {
            return 2131165325;
        } else if (bankName.contains("建设") || bankName.contains("交通")
                || bankName.contains("兴业") || bankName.contains("浦发")) {
            return 2131165327;
        } else if (bankName.contains("中国银行") || bankName.contains("工商")
                || bankName.contains("广发") || bankName.contains("中信")) {
            // Anything that matches no name, including China Merchants Bank, gets this background.
            return 2131165323;
        } else if (bankName.contains("招商")) {
            return 2131165323;
        }
        return 2131165323;
    }

    // ---- Bank logo — returns resource ID ----

    public static int getBankLogoRes(String bankName) {
        // Names that contain more than one key go to whichever key is checked first.
        if (bankName.contains("工商")) {
            return 2131558451;
        } else if (bankName.contains("广发")) {
            return 2131558450;
        } else if (bankName.contains("中信")) {
            return 2131558470;
        } else if (bankName.contains("招商")) {
            return 2131558469;
        } else if (bankName.contains("平安")) {
            return 2131558459;
        } else if (bankName.contains("农业")) {
            return 2131558458;
        } else if (bankName.contains("邮政") || bankName.contains("邮储")) {
            return 2131558467;
        } else if (bankName.contains("民生")) {
            return 2131558457;
        } else if (bankName.contains("建设")) {
            return 2131558455;
        } else if (bankName.contains("交通")) {
            return 2131558456;
        } else if (bankName.contains("兴业")) {
            return 2131558466;
        } else if (bankName.contains("浦发")) {
            return 2131558460;
        } else if (bankName.contains("中国银行")) {
            return 2131558468;
        }
        // This is the fallback logo for any bank not listed.
        return 2131558449;
    }

    // ---- Bank small icon — returns resource ID ----

    public static int getBankSmallIconRes(String bankName) {
        // These groups mirror getBankBgRes, so a change to one should be matched in the other.
        if (bankName.contains("平安")) {
            return 2131165330;
        } else if (bankName.contains("农业") || bankName.contains("邮政")
                || bankName.contains("邮储") || bankName.contains("民生")) {
            return 2131165326;
        } else if (bankName.contains("建设") || bankName.contains("交通")
                || bankName.contains("兴业") || bankName.contains("浦发")) {
            return 2131165328;
        } else if (bankName.contains("中国银行") || bankName.contains("工商")
                || bankName.contains("广发") || bankName.contains("中信")) {
            return 2131165324;
        } else if (bankName.contains("招商")) {
            return 2131165324;
        }
        return 2131165324;
    }

    // ---- Card type code → name ----

    public static String getCardTypeName(int code) {
        // Unknown codes show "-".
        if (code == 1) return "贷记卡";
        if (code == 2) return "借记卡";
        if (code == 3) return "扫码1000以上";
        if (code == 4) return "扫码1000以下";
        return "-";
    }

    // ---- Settle status code → name ----

    public static String getSettleStatusName(int code) {
        if (code == 0) return "处理中";
        if (code == 1) return "结算成功";
        if (code == 2) return "结算失败";
        if (code == 3) return "退票";
        if (code == 4) return "渠道冻结";
        if (code == 5) return "待结算";
        return "-";
    }

    // ---- Payment type code → name ----

    public static String getPayTypeName(int code) {
        if (code == 1) return "刷卡";
        if (code == 2) return "扫码";
        if (code == 3) return "云闪付";
        return "-";
    }

    // ---- Settlement cycle code → name ----

    public static String getSettleCycleName(int code) {
        // An unknown cycle gives an empty string rather than "-", unlike the other mappers.
        if (code == 0) return "D0";
        if (code == 1) return "T1";
        return "";
    }

    // ---- Payment channel code → name ----

    public static String getPayChannelName(int code) {
        // Codes 1 to 4 are payment channels, while 5 and 6 are rate categories. Anything else
        // gives "-".
        if (code == 1) return "微信";
        if (code == 2) return "支付宝";
        if (code == 3) return "银联二维码";
        if (code == 4) return "手机pay";
        if (code == 5) return "普通";
        if (code == 6) return "特惠";
        return "-";
    }

}
