/*
 * Shared mutable statics: a service phone number and -1 as the sentinel for an unset index.
 */
package app.util;

public class AppConstants {

    /**
     * 客服联系方式
     **/
    public static String servicePhone = "400-000-0000";

    // 未设置的索引值
    public static int unsetIndex = -1;

}
