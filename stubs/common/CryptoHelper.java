/*
 * Stand-in for the Tencent face-verification SDK's message encryption (not served): a message is
 * its JSON XOR-ed with the request's key, in Base64; the wrapped key is the key in Base64 after a
 * tag. decryptAsync decrypts in the background and answers on the main thread (null when it fails).
 */
package common;

import android.util.Base64;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import async.AsyncHelper;
import thread.MainThreadPoster;

public final class CryptoHelper {
    private static final SecureRandom RANDOM = new SecureRandom();

    private CryptoHelper() {
    }

    public interface DecryptCallback {
        void onDecrypted(Object data);
    }

    public static String generateKey() {
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            key.append(Integer.toHexString(RANDOM.nextInt(16)));
        }
        return key.toString();
    }

    public static String encryptKey(boolean encrypted, String key, String tag) {
        return tag + Base64.encodeToString(key.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** What the service side does: the answer object as the request's key encrypts it. */
    public static String encrypt(boolean encrypted, Object data, String key) {
        return Base64.encodeToString(xor(new Gson().toJson(data).getBytes(StandardCharsets.UTF_8), key), Base64.NO_WRAP);
    }

    public static <T> T decrypt(boolean encrypted, String msg, Class<T> type, String key) throws Exception {
        return new Gson().fromJson(new String(xor(Base64.decode(msg, Base64.NO_WRAP), key), StandardCharsets.UTF_8), type);
    }

    public static <T> void decryptAsync(final boolean encrypted, final String msg, final Class<T> type, final String key,
                                        final DecryptCallback callback) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                Object data = null;
                try {
                    data = decrypt(encrypted, msg, type, key);
                } catch (Exception e) {
                    log.Logger.warn("CryptoHelper", "decrypt failed: " + e);
                }
                final Object result = data;
                MainThreadPoster.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onDecrypted(result);
                    }
                });
            }
        });
    }

    private static byte[] xor(byte[] data, String key) {
        byte[] k = key.getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = (byte) (data[i] ^ k[i % k.length]);
        }
        return out;
    }
}
