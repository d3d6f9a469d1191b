/*
 * Formats numbers as grouped strings with two decimals or as rounded decimals, and maps type codes
 * to drawable resource ids.
 */
package app.util;

import com.obvetor.shouft.merchants.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class NumberUtils {
    /**
     * Shared by both format methods. For example, 1234567.891 formats as "1,234,567.89".
     */
    public static final DecimalFormat formatter = new DecimalFormat("###,###,###,##0.00");


    public static String formatNumber(double d) {
        return formatter.format(d);
    }

    public static String formatGrouped(String str) {
        if (isEmptyOrNull(str)) {
            return "0";
        }
        // Removes existing grouping commas so that already formatted text such as "1,234.5"
        // parses. Text that cannot be parsed throws NumberFormatException.
        str = str.replaceAll(",","");
        double d = Double.parseDouble(str);

        return formatter.format(d);
    }

    public static String formatScaled(String numberString,int scale) {
        if(isEmptyOrNull(numberString)) {
            return "0";
        }
        // 4 is BigDecimal.ROUND_HALF_UP, so formatScaled("2.345", 2) yields "2.35".
        int mPrecision = 4;
        BigDecimal mBigDecimal = BigDecimal.valueOf(Double.parseDouble(numberString));
        return mBigDecimal.setScale(scale, mPrecision).toString();
    }

    public static boolean isEmptyOrNull(String str) {
        // The literal text "null" also counts as empty, so the formatters return "0" for it.
        return str == null || str.length() == 0|| "null".equals(str);
    }

    /**
     * Codes 1, 2, 3, 5 and 8 map to their own icons; any other code falls back to the default
     * avatar.
     */
    public static int getResIdByType(int type) {
        switch(type) {
            case 3:
                return R.mipmap.errand_type3_icon;
            case 2:
                return R.mipmap.errand_type2_icon;
            case 1:
                return R.mipmap.errand_type1_icon;
            case 8:
                return R.mipmap.home_activity_car_icon;
            case 5:
                return R.mipmap.errand_type5_icon;
            default:
                return R.mipmap.ic_default_avater;
        }
    }

}
