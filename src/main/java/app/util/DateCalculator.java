package app.util;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期计算
 */
public class DateCalculator {

    /**
     * 给定日期 months 个月后的日期，格式与输入相同（"yyyyMMdd" 或 "yyyy-MM-dd"）；
     * 日期无法识别时返回 ""
     */
    public static String addMonths(String date, int months) {
        // Any form that parse accepts works here. The output keeps only two forms: exactly eight
        // digits gives yyyyMMdd, and everything else (timestamps, slashes, 年月日) comes back as
        // yyyy-MM-dd.
        Date parsed = DateUtils.parse(date);
        if (parsed == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsed);
        // Calendar keeps the day inside the new month, e.g. 2024-01-31 plus one month is 2024-02-29.
        calendar.add(Calendar.MONTH, months);
        String pattern = DateUtils.isCompactDate(date) ? "yyyyMMdd" : DateUtils.PATTERN_DATE;
        return DateUtils.formatDate(calendar.getTime(), pattern);
    }

    /** 同 {@link #addMonths(String, int)} */
    public static String calculateDate(String date, int months) {
        return addMonths(date, months);
    }

    /**
     * 指定年份和月份（0-11）的最后一天，按 pattern 格式化；例如 (2044, 11, "yyyy-MM-dd") 为 "2044-12-31"
     */
    public static String buildDate(int year, int month0, String pattern) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time of day and other fields, so only the year and month
        // decide the result.
        calendar.clear();
        // Month values outside 0-11 roll into the neighbouring years, as Calendar does.
        calendar.set(year, month0, 1);
        // getActualMaximum gives the real length of the month, e.g. 29 for February 2024 and 28
        // for February 2023.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return DateUtils.formatDate(calendar.getTime(), pattern);
    }

    /** 同 {@link #buildDate(int, int, String)} */
    public static String addDays(int year, int month0, String pattern) {
        return buildDate(year, month0, pattern);
    }
}
