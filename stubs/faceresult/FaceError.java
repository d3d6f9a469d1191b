/* Stand-in for the Tencent face-verification SDK's error (not served): domain, code, description, reason. */
package faceresult;

public class FaceError {
    private final String domain;
    private final String code;
    private final String desc;
    private final String reason;

    public FaceError(String domain, String code, String desc, String reason) {
        this.domain = domain;
        this.code = code;
        this.desc = desc;
        this.reason = reason;
    }

    public String getDomain() {
        return domain;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getReason() {
        return reason;
    }

    @Override
    public String toString() {
        return "FaceError{domain=" + domain + ", code=" + code + ", desc=" + desc + ", reason=" + reason + "}";
    }
}
