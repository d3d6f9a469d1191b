package app.util;

import com.obvetor.shouft.merchants.R;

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
            return R.drawable.card4_shape;
        } else if (bankName.contains("农业") || bankName.contains("邮政")
                || bankName.contains("邮储") || bankName.contains("民生")) {
            return R.drawable.card2_shape;
        } else if (bankName.contains("建设") || bankName.contains("交通")
                || bankName.contains("兴业") || bankName.contains("浦发")) {
            return R.drawable.card3_shape;
        } else if (bankName.contains("中国银行") || bankName.contains("工商")
                || bankName.contains("广发") || bankName.contains("中信")) {
            // Anything that matches no name, including China Merchants Bank, gets this background.
            return R.drawable.card1_shapenew;
        } else if (bankName.contains("招商")) {
            return R.drawable.card1_shapenew;
        }
        return R.drawable.card1_shapenew;
    }

    // ---- Bank logo — returns resource ID ----

    public static int getBankLogoRes(String bankName) {
        // Names that contain more than one key go to whichever key is checked first.
        if (bankName.contains("工商")) {
            return R.mipmap.card_gs;
        } else if (bankName.contains("广发")) {
            return R.mipmap.card_gf;
        } else if (bankName.contains("中信")) {
            return R.mipmap.card_zx;
        } else if (bankName.contains("招商")) {
            return R.mipmap.card_zs;
        } else if (bankName.contains("平安")) {
            return R.mipmap.card_pa;
        } else if (bankName.contains("农业")) {
            return R.mipmap.card_ny;
        } else if (bankName.contains("邮政") || bankName.contains("邮储")) {
            return R.mipmap.card_yz;
        } else if (bankName.contains("民生")) {
            return R.mipmap.card_ms;
        } else if (bankName.contains("建设")) {
            return R.mipmap.card_js;
        } else if (bankName.contains("交通")) {
            return R.mipmap.card_jt;
        } else if (bankName.contains("兴业")) {
            return R.mipmap.card_xy;
        } else if (bankName.contains("浦发")) {
            return R.mipmap.card_pf;
        } else if (bankName.contains("中国银行")) {
            return R.mipmap.card_zgyh;
        }
        // This is the fallback logo for any bank not listed.
        return R.mipmap.card_default;
    }

    // ---- Bank small icon — returns resource ID ----

    public static int getBankSmallIconRes(String bankName) {
        // These groups mirror getBankBgRes, so a change to one should be matched in the other.
        if (bankName.contains("平安")) {
            return R.drawable.card4_stork;
        } else if (bankName.contains("农业") || bankName.contains("邮政")
                || bankName.contains("邮储") || bankName.contains("民生")) {
            return R.drawable.card2_stork;
        } else if (bankName.contains("建设") || bankName.contains("交通")
                || bankName.contains("兴业") || bankName.contains("浦发")) {
            return R.drawable.card3_stork;
        } else if (bankName.contains("中国银行") || bankName.contains("工商")
                || bankName.contains("广发") || bankName.contains("中信")) {
            return R.drawable.card1_stork;
        } else if (bankName.contains("招商")) {
            return R.drawable.card1_stork;
        }
        return R.drawable.card1_stork;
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
