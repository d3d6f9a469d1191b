/*
 * Turns a number or numeric string into display text. A single zero fraction digit is dropped,
 * input that cannot be split and parsed comes back as its own text, and null gives "0".
 */
package app.util;

/**
 * 小数点后为0的小数点抹掉
 */
public class AmountFormat {

    public static String format(Object o){
        if (o!=null){
            try {
                String s =o.toString().split("\\.")[0];
                // Input without a dot has no second part, so this throws and the catch returns the
                // text unchanged, e.g. "12" → "12".
                String s1=o.toString().split("\\.")[1];
                // For "12.0" the fraction parses to 0, so o becomes "12".
                if (Double.parseDouble(s1)==0){
                    o=s ;
                }
                // A fraction of two or more digits is rebuilt as whole.fraction, so "12.50" stays
                // "12.50".
                if(s1.length()>=2){
                    o=s+"."+s1;
                }
                return o.toString();
            }catch (Exception e){
                return o.toString();
            }
        }
        return o==null?"0":o.toString();
    }

}
