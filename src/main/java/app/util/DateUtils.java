package app.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 日期工具。
 * <p>
 * Text dates are read in any of the forms the server, the OCR and the pickers produce:
 * "yyyyMMdd", "yyyy-MM-dd" (also with "/", "." or 年月日), each optionally followed by a time
 * ("yyyy-MM-dd HH:mm:ss", "yyyyMMddHHmmss"), or a millisecond timestamp. The app's own date
 * form, for display and for submission, is "yyyy-MM-dd". "2999-12-12" is the server's mark for
 * a long-term certificate and is shown as "长期".
 */
public class DateUtils {

    /** 服务端表示长期有效的日期 */
    public static final String LONG_TERM_DATE = "2999-12-12";

    /** 长期有效的显示文字 */
    public static final String LONG_TERM_TEXT = "长期";

    public static final String PATTERN_DATE = "yyyy-MM-dd";

    public static final String PATTERN_DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /** 2024-01-05, 2024/1/5, 2024.01.05, 2024年1月5日, each with an optional time. */
    private static final Pattern SEPARATED_DATE = Pattern.compile(
            "^(\\d{4})\\s*[-/.年]\\s*(\\d{1,2})\\s*[-/.月]\\s*(\\d{1,2})\\s*日?"
                    + "(?:[\\sT]+(\\d{1,2})[:时](\\d{1,2})(?:[:分](\\d{1,2}))?.*)?\\s*$");

    /** 20240105, 20240105 12:30:00, 20240105123000. */
    private static final Pattern COMPACT_DATE = Pattern.compile(
            "^(\\d{4})(\\d{2})(\\d{2})(?:[\\sT]*(\\d{2}):?(\\d{2})(?::?(\\d{2}))?)?$");

    /** Seconds (10 digits) or milliseconds (13 digits) since the epoch. */
    private static final Pattern TIMESTAMP = Pattern.compile("^(\\d{10}|\\d{13})$");

    /**
     * 今天，格式 yyyy-MM-dd
     */
    public static String getCurrentDate() {
        return formatDate(new Date(), PATTERN_DATE);
    }

    /** 同 {@link #getCurrentDate()} */
    public static String getToday() {
        return getCurrentDate();
    }

    /** 同 {@link #getCurrentDate()} */
    public static String currentDate() {
        return getCurrentDate();
    }

    /**
     * 当前年份，例如 "2024"
     */
    public static String getCurrentYear() {
        return formatDate(new Date(), "yyyy");
    }

    /**
     * 当前月份（1-12），例如 "01"
     */
    public static String getCurrentMonth() {
        return formatDate(new Date(), "MM");
    }

    /**
     * 当前日（1-31），例如 "05"
     */
    public static String getCurrentDay() {
        return formatDate(new Date(), "dd");
    }

    /** 同 {@link #getCurrentYear()} */
    public static String currentYear() {
        return getCurrentYear();
    }

    /** 同 {@link #getCurrentMonth()} */
    public static String currentMonth() {
        return getCurrentMonth();
    }

    /** 同 {@link #getCurrentDay()} */
    public static String currentDay() {
        return getCurrentDay();
    }

    /** 同 {@link #getCurrentYear()} */
    public static String getYear() {
        return getCurrentYear();
    }

    /** 同 {@link #getCurrentMonth()} */
    public static String getMonth() {
        return getCurrentMonth();
    }

    /** 同 {@link #getCurrentDay()} */
    public static String getDay() {
        return getCurrentDay();
    }

    /**
     * 当前年月，格式 yyyy-MM
     */
    public static String getCurrentYearMonth() {
        return formatDate(new Date(), "yyyy-MM");
    }

    /**
     * n 个月前的今天，格式 yyyy-MM-dd
     */
    public static String getDateMonthsAgo(int months) {
        Calendar calendar = Calendar.getInstance();
        // A negative argument gives a date in the future.
        calendar.add(Calendar.MONTH, -months);
        return formatDate(calendar.getTime(), PATTERN_DATE);
    }

    /**
     * 当前时间，格式 yyyy-MM-dd HH:mm:ss
     */
    public static String getCurrentTime() {
        return formatDate(new Date(), PATTERN_DATE_TIME);
    }

    /**
     * 从 start 到 end 的整天数（end 早于 start 时为负数）；任一日期无法识别时返回 0
     */
    public static long daysBetween(String end, String start) {
        Date endDate = parse(end);
        Date startDate = parse(start);
        if (endDate == null || startDate == null) {
            return 0;
        }
        // Partial days are dropped, e.g. 45 days and 13 hours gives 45.
        return (endDate.getTime() - startDate.getTime()) / DAY_MILLIS;
    }

    /**
     * 按格式格式化日期；date 为 null 时返回 ""
     */
    public static String formatDate(Date date, String pattern) {
        // An empty pattern also returns "".
        if (date == null || TextUtils.isEmpty(pattern)) {
            return "";
        }
        // A new SimpleDateFormat is made per call so no instance is shared, because the class is
        // not thread-safe. Locale.CHINA fixes the output regardless of the device language.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** 同 {@link #formatDate(Date, String)} */
    public static String format(Date date, String pattern) {
        return formatDate(date, pattern);
    }

    /** 同 {@link #formatDate(Date, String)} */
    public static String formatDateTime(Date date, String pattern) {
        return formatDate(date, pattern);
    }

    /**
     * 服务端时间转为显示日期 yyyy-MM-dd；为空或不是日期时返回 ""
     */
    public static String formatDate(String serverTime) {
        return formatDate(parse(serverTime), PATTERN_DATE);
    }

    /**
     * 服务端时间转为日期和时间 yyyy-MM-dd HH:mm（没有时间部分时只有日期）；为空或不是日期时返回 ""
     */
    public static String formatDateTime(String serverTime) {
        Date date = parse(serverTime);
        if (date == null) {
            return "";
        }
        // For example, "20240105" gives "2024-01-05", and "2024-01-05 12:30:00" gives "2024-01-05
        // 12:30".
        return formatDate(date, hasTime(serverTime) ? "yyyy-MM-dd HH:mm" : PATTERN_DATE);
    }

    /**
     * 消息的简短时间：今天为 HH:mm，今年为 MM-dd，更早为 yyyy-MM-dd；为空或不是日期时返回 ""
     */
    public static String formatTime(String serverTime) {
        Date date = parse(serverTime);
        if (date == null) {
            return "";
        }
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar now = Calendar.getInstance();
        boolean sameYear = then.get(Calendar.YEAR) == now.get(Calendar.YEAR);
        // Day of year is compared only within the same year, so the same day in an earlier year
        // does not count as today.
        boolean sameDay = sameYear && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
        // A date without a time of day is never shown as a clock time.
        if (sameDay && hasTime(serverTime)) {
            return formatDate(date, "HH:mm");
        }
        return formatDate(date, sameYear ? "MM-dd" : PATTERN_DATE);
    }

    /**
     * 证件日期转为 yyyy-MM-dd；"长期" 转为 "2999-12-12"（长期有效），
     * 无法识别的文字原样返回（去掉首尾空白），null 返回 ""
     */
    public static String normalizeDate(String date) {
        if (date == null || date.trim().isEmpty()) {
            return "";
        }
        // This check runs before parsing. Any text containing 长期 or 永久, such as "长期有效", maps to
        // 2999-12-12.
        if (isLongTermText(date)) {
            return LONG_TERM_DATE;
        }
        Date parsed = parse(date);
        // Unreadable text is kept as typed (trimmed) rather than emptied.
        return parsed == null ? date.trim() : formatDate(parsed, PATTERN_DATE);
    }

    /**
     * OCR 或选择器的日期转为显示形式 yyyy-MM-dd；长期有效（"长期" 或 2999-12-12）显示为 "长期"，
     * 无法识别的文字原样返回，null 返回 ""
     */
    public static String formatDisplayDate(String date) {
        String normalized = normalizeDate(date);
        // "长期", "2999-12-12" and "2999/12/12" all normalize to LONG_TERM_DATE, so all of them
        // display as 长期.
        return LONG_TERM_DATE.equals(normalized) ? LONG_TERM_TEXT : normalized;
    }

    /** 同 {@link #formatDisplayDate(String)} */
    public static String toDisplayDate(String date) {
        return formatDisplayDate(date);
    }

    /**
     * 显示的日期转为提交形式 yyyy-MM-dd；"长期" 提交为 "2999-12-12"，null 返回 ""
     */
    public static String toServerDate(String displayDate) {
        return normalizeDate(displayDate);
    }

    /**
     * Reads a text date in any of the accepted forms; null when it is empty or not a real date.
     */
    static Date parse(String text) {
        if (text == null) {
            return null;
        }
        String value = text.trim();
        if (value.isEmpty()) {
            return null;
        }
        // Only 10- and 13-digit runs count as timestamps, so 8- and 14-digit compact dates are not
        // taken for them. Ten digits are seconds and are scaled to milliseconds.
        if (TIMESTAMP.matcher(value).matches()) {
            long number = Long.parseLong(value);
            return new Date(value.length() == 10 ? number * 1000 : number);
        }
        // Separated forms are tried before compact ones. Both patterns put year, month, day, hour,
        // minute and second in groups 1 to 6.
        Matcher matcher = SEPARATED_DATE.matcher(value);
        if (!matcher.matches()) {
            matcher = COMPACT_DATE.matcher(value);
            if (!matcher.matches()) {
                return null;
            }
        }
        Calendar calendar = Calendar.getInstance();
        // Strict, so 2024-02-30 or 20241301 is rejected instead of rolling over.
        calendar.setLenient(false);
        // clear() zeroes milliseconds and any fields not set below, so equal text dates give equal
        // Dates.
        calendar.clear();
        // Calendar months start at 0, hence the minus 1. Missing time groups become 0, i.e.
        // midnight.
        calendar.set(Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2)) - 1,
                Integer.parseInt(matcher.group(3)), number(matcher.group(4)), number(matcher.group(5)),
                number(matcher.group(6)));
        // With leniency off, a bad field is only detected here, when getTime() throws
        // IllegalArgumentException.
        try {
            return calendar.getTime();
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** True when the text is the compact form "yyyyMMdd". */
    static boolean isCompactDate(String text) {
        // Only the bare eight-digit form counts, so "20240105 123000" is not compact here.
        return text != null && text.trim().matches("\\d{8}");
    }

    /** True when the text date carries a time of day (timestamps always do). */
    private static boolean hasTime(String text) {
        if (text == null) {
            return false;
        }
        String value = text.trim();
        if (TIMESTAMP.matcher(value).matches()) {
            return true;
        }
        Matcher matcher = SEPARATED_DATE.matcher(value);
        if (!matcher.matches()) {
            matcher = COMPACT_DATE.matcher(value);
            if (!matcher.matches()) {
                return false;
            }
        }
        // Group 4 is the hour, and it is set only when a time follows the date.
        return matcher.group(4) != null;
    }

    private static boolean isLongTermText(String text) {
        String value = text.trim();
        return value.contains(LONG_TERM_TEXT) || value.contains("永久");
    }

    private static int number(String group) {
        // Every group is digits only, so parseInt cannot fail here. An absent group counts as 0.
        return group == null ? 0 : Integer.parseInt(group);
    }
}
