/*
 * Keeps a theme on/off switch in preferences under the key themStatus, and recomputes it from the
 * current year, month and day parsed out of DateUtils strings.
 */
package app.util;

public class ThemeScheduler {
    public static boolean isThemeEnabled() {
        return PrefsUtils.getBoolean("themStatus");
    }

    public static void setThemeEnabled(boolean enabled) {
        PrefsUtils.putBoolean("themStatus", enabled);
    }
    // 仅在2024年2月9日至24日期间启用主题
    public static void refreshThemeByDate() {
        int currentYear = Integer.parseInt(DateUtils.getYear());
        int currentMonth = Integer.parseInt(DateUtils.getMonth());
        int currentDay = Integer.parseInt(DateUtils.getDay());
        // Inclusive day range within one fixed year and month. Any other date writes false, so
        // each call overwrites a value set through setThemeEnabled.
        if (currentYear == 2024 && currentMonth == 2 && currentDay >= 9 && currentDay <= 24) {
            setThemeEnabled(true);
        } else {
            setThemeEnabled(false);
        }
    }
}
