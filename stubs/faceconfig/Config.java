/* Stand-in for the Tencent face-verification SDK's configuration names (not served): the verification mode. */
package faceconfig;

public class Config {
    public enum Mode {
        GRADE
    }
}
