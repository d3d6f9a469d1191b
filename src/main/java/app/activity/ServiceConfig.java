package app.activity;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Deployment settings, read once from service.properties: where the backend is, the key pair
 * that signs each request (X-Sign), the face-verification services' app id, licence and payload,
 * the merchant agreement page, and the public-IP lookup of the scan-code report.
 */
public class ServiceConfig {
    private static final Properties SETTINGS = new Properties();

    static {
        // A missing resource gives a null stream; load then throws NullPointerException, which is
        // not wrapped here and fails the class load.
        try (InputStream in = ServiceConfig.class.getClassLoader().getResourceAsStream("service.properties")) {
            SETTINGS.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("service.properties", e);
        }
    }

    /**
     * These fields must stay below the static block: static initializers run in text order, and
     * above it every field would read an empty Properties. A key absent from the file leaves its
     * field null.
     */
    public static String apiUrl = SETTINGS.getProperty("apiUrl");
    public static String faceAppKey = SETTINGS.getProperty("faceAppKey");
    public static String faceSecret = SETTINGS.getProperty("faceSecret");
    public static String shortToken = SETTINGS.getProperty("shortToken");
    public static String encryptedPayload = SETTINGS.getProperty("encryptedPayload");
    public static String faceSdkName = SETTINGS.getProperty("faceSdkName");
    public static String faceLicenseFile = SETTINGS.getProperty("faceLicenseFile");
    public static String merchantAgreementUrl = SETTINGS.getProperty("merchantAgreementUrl");
    public static String ipLookupUrl = SETTINGS.getProperty("ipLookupUrl");
}
