/* Stand-in for the Tencent face-verification SDK's permission list (not served): each permission with its tips. */
package provider;

import java.util.LinkedHashMap;

public class PermissionList extends LinkedHashMap<String, PermissionList.PermissionTip> {
    public void add(String permission, PermissionTip tip) {
        put(permission, tip);
    }

    public static class PermissionTip {
        public final String openTip;
        public final String tip;
        public final String setupTip;
        public final String deniedReason;

        public PermissionTip(String openTip, String tip, String setupTip, String deniedReason) {
            this.openTip = openTip;
            this.tip = tip;
            this.setupTip = setupTip;
            this.deniedReason = deniedReason;
        }
    }
}
