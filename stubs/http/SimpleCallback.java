/* Stand-in for the Tencent face-verification SDK's HTTP callback base (not served): start and finish do nothing. */
package http;

public abstract class SimpleCallback implements HttpRequest.Callback {
    @Override
    public void onStart(HttpRequest call) {
    }

    @Override
    public void onFinish() {
    }
}
