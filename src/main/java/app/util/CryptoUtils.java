/*
 * Hashing and encoding helpers: a SHA-1 digest as hex, an HMAC-SHA256 as URL-safe Base64,
 * byte-to-hex conversion, and a charset choice for an OkHttp MediaType that falls back to UTF-8.
 */
package app.util;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.MediaType;

public class CryptoUtils {
    /**
     * Lowercase hex digits, indexed by nibble value.
     */
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
    public static final Charset UTF8 = Charset.forName("UTF-8");

    /** 返回指定字符串的SHA1摘要(十六进制) */
    public static String sha1Hex(String input) {
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA1");
            // getBytes() uses the platform default charset, so the digest of non-ASCII input
            // depends on that charset.
            sha1.update(input.getBytes());
            return toHex(sha1.digest());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(e);
        }
    }


    public static Charset getCharset(MediaType type) {
        // A null type, or a type without a charset parameter, yields UTF-8; the next line also
        // covers a null result.
        Charset charset = (type != null) ? type.charset(UTF8) : UTF8;
        return (charset != null) ? charset : UTF8;
    }


    public static String toHex(byte[] bytes) {
        int length = bytes.length;
        StringBuilder hex = new StringBuilder(length * 2);
        for (int i = 0; i < length; i++) {
            // Masking with 0xf after the shift removes the sign extension of negative bytes. For
            // example, 0xAB (-85) >> 4 is -6, and & 0xf gives 10, which is 'a'; the low nibble 11
            // gives 'b'.
            hex.append(HEX_DIGITS[(bytes[i] >> 4) & 0xf]);
            hex.append(HEX_DIGITS[bytes[i] & 0xf]);
        }
        return hex.toString();
    }

    public static String hmacSha256Base64(String input, String secretKey){
        String signature = "";
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            SecretKeySpec secret = new SecretKeySpec(secretKey.getBytes(), "HmacSHA256");
            mac.init(secret);
            byte[] digest = mac.doFinal(input.getBytes());
            // URL_SAFE uses '-' and '_' instead of '+' and '/', and NO_WRAP leaves out line
            // breaks; '=' padding is kept.
            signature = Base64.encodeToString(digest,Base64.URL_SAFE | Base64.NO_WRAP);
        }catch (NoSuchAlgorithmException | InvalidKeyException e){
            throw new IllegalArgumentException(e);
        }
        return signature;
    }
}
