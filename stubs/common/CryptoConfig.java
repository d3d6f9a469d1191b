/* Stand-in for the Tencent face-verification SDK's body-encryption switch (not served): the plain body mode (answers in enMsg). */
package common;

public final class CryptoConfig {
    private CryptoConfig() {
    }

    public static boolean useEncryptBody() {
        return false;
    }
}
