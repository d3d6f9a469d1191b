package app.util;

import android.text.TextUtils;
import android.widget.TextView;

import com.obvetor.shouft.merchants.app.App;

import java.util.regex.Pattern;

/**
 * 输入校验与脱敏显示
 */
public class AddressValidator {

    /**
     * Street part of a detailed address: a road, street, lane, alley, village or town word, or a
     * named compound (小区, 社区, 大厦, 广场, 园区).
     */
    private static final Pattern STREET = Pattern.compile(
            "路|街|道|巷|弄|胡同|村|镇|乡|屯|社区|小区|大厦|广场|园区");

    /**
     * Door-number part: a number word (号, 栋, 幢, 座, 室, 单元, 楼, 层, 铺) or a digit, ASCII or
     * full width.
     */
    private static final Pattern DOOR_NUMBER = Pattern.compile(
            "号|栋|幢|座|室|单元|楼|层|铺|[0-9０-９]");

    /**
     * 值为空（或只有空白）时提示 msg 并返回 true
     */
    public static boolean checkEmpty(String value, String msg) {
        // Text made only of spaces counts as empty, so it shows the toast and returns true.
        if (value == null || TextUtils.isEmpty(value.trim())) {
            ToastUtil.show2(App.getContext(), msg);
            return true;
        }
        return false;
    }

    /**
     * 控件文字为空（或只有空白）时提示 msg 并返回 true
     */
    public static boolean checkViewEmpty(TextView view, String msg) {
        // A null view or null text is treated as empty, so the toast shows and true is returned.
        CharSequence text = view == null ? null : view.getText();
        return checkEmpty(text == null ? null : text.toString(), msg);
    }

    /**
     * 详细地址是否包含街道和门牌信息：需同时含有街道类词（路、街、道、巷、弄、村、镇、小区…）
     * 和门牌类词（号、栋、幢、室、单元、楼…）或数字
     */
    public static boolean isValidAddress(String address) {
        if (address == null) {
            return false;
        }
        String value = address.trim();
        if (value.isEmpty()) {
            return false;
        }
        // Both parts must be present, in any order. For example, "人民路88号" passes, while "人民路"
        // alone or "88号" alone fails.
        return STREET.matcher(value).find() && DOOR_NUMBER.matcher(value).find();
    }

    /** 同 {@link #isValidAddress(String)} */
    public static boolean isValid(String address) {
        return isValidAddress(address);
    }

    /** 同 {@link #isValidAddress(String)} */
    public static boolean isDetailedAddress(String address) {
        return isValidAddress(address);
    }

    /**
     * 保留前 keepStart 位和后 keepEnd 位，中间用 * 代替；例如银行卡 (6, 4)。
     * 长度不超过保留位数时原样返回，null 返回 ""
     */
    public static String maskMiddle(String value, int keepStart, int keepEnd) {
        if (value == null) {
            return "";
        }
        String text = value.trim();
        // Negative keep counts are treated as 0.
        int start = Math.max(0, keepStart);
        int end = Math.max(0, keepEnd);
        // The length is measured after trimming. For example, maskPhone("12345") returns "12345"
        // because 5 <= 3 + 4.
        if (text.length() <= start + end) {
            return text;
        }
        StringBuilder builder = new StringBuilder(text.length());
        builder.append(text, 0, start);
        // Each hidden character becomes one star, so the output is as long as the trimmed input.
        // For example, (6, 4) on a 16-digit card gives 6 digits, 6 stars and 4 digits.
        for (int i = start; i < text.length() - end; i++) {
            builder.append('*');
        }
        builder.append(text, text.length() - end, text.length());
        return builder.toString();
    }

    /**
     * 手机号脱敏，例如 13812345678 显示为 138****5678
     */
    public static String maskPhone(String phone) {
        return maskMiddle(phone, 3, 4);
    }

    /**
     * 姓名脱敏：只保留最后一个字，例如 张三 显示为 *三，欧阳娜娜 显示为 ***娜
     */
    public static String maskName(String name) {
        if (name == null) {
            return "";
        }
        String text = name.trim();
        if (text.length() <= 1) {
            return text;
        }
        return maskMiddle(text, 0, 1);
    }

    /** 同 {@link #maskName(String)} */
    public static String formatName(String name) {
        return maskName(name);
    }

    /**
     * 身份证号脱敏：保留前 2 位和后 2 位，例如 11**************34
     */
    public static String formatIdCard(String idCard) {
        // An 18-character ID gives 2 characters, 14 stars and 2 characters.
        return maskMiddle(idCard, 2, 2);
    }
}
