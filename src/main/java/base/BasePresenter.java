package base;

/**
 * MVP 基类：页面创建时 attachView，销毁时 detachView；之后 getView() 返回 null，迟到的回调据此丢弃。
 */
public class BasePresenter<V> {

    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public V getView() {
        return view;
    }
}
