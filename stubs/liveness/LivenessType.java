/* Stand-in for the Baidu face-liveness SDK's action enum (LivenessTypeEnum, not served; kept under the name the app writes): the actions a check may ask for. */
package liveness;

public enum LivenessType {
    /** 眨眨眼 */
    Eye,
    /** 张张嘴 */
    Mouth,
    /** 向右转头 */
    HeadRight
}
