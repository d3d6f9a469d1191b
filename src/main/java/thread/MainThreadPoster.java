package thread;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a Runnable on the main looper, later in the queue even when posted from the main thread.
 */
public final class MainThreadPoster {
    private static Handler handler;

    private MainThreadPoster() {
    }

    public static synchronized void post(Runnable runnable) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(runnable);
    }
}
