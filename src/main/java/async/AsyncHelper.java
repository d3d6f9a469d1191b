package async;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import log.Logger;
import thread.MainThreadPoster;

/**
 * Background work of the face module: general tasks on a shared pool, video-encoder work on one
 * thread of its own (so frames and the stop are handled in order). shutdown() ends both; the next
 * call starts new ones.
 */
public final class AsyncHelper {
    private static ExecutorService pool;
    private static ExecutorService videoExecutor;

    private AsyncHelper() {
    }

    public static synchronized void execute(Runnable task) {
        if (pool == null) {
            pool = Executors.newCachedThreadPool();
        }
        pool.execute(task);
    }

    public static synchronized void executeVideoTask(Runnable task) {
        if (videoExecutor == null) {
            videoExecutor = Executors.newSingleThreadExecutor();
        }
        videoExecutor.execute(task);
    }

    /**
     * Runs the task in the background and hands its result to the callback on the main thread. A
     * task that throws is logged and the callback is not called.
     */
    public static void runAsync(final Callable<?> task, final TaskCallback callback) {
        execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final Object result = task.call();
                    MainThreadPoster.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onComplete(result);
                        }
                    });
                } catch (Exception e) {
                    Logger.error("AsyncHelper", "task failed: " + e);
                }
            }
        });
    }

    public static synchronized void shutdown() {
        if (pool != null) {
            pool.shutdown();
            pool = null;
        }
        if (videoExecutor != null) {
            videoExecutor.shutdown();
            videoExecutor = null;
        }
    }

    public interface TaskCallback {
        void onComplete(Object result);
    }
}
