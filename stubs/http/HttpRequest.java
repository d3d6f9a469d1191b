/* Stand-in for the Tencent face-verification SDK's HTTP client (not served): no network; a request stand-in hands its answer to the callback on the main thread. */
package http;

import java.io.IOException;

import thread.MainThreadPoster;

public class HttpRequest {
    public enum ErrorType {
        NETWORK, SERVER, PARSE
    }

    public interface Callback {
        void onStart(HttpRequest call);

        void onFailed(HttpRequest call, ErrorType errorType, int httpCode, String errorCode, IOException e);

        void onSuccess(HttpRequest call, Object response);

        void onFinish();
    }

    /** Answers a request: onStart, onSuccess with the response, onFinish, later on the main thread. */
    public void answer(final Callback callback, final Object response) {
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(HttpRequest.this);
                callback.onSuccess(HttpRequest.this, response);
                callback.onFinish();
            }
        });
    }
}
