/*
 * Sends form, order and list requests through ApiService and gives each response to one
 * MerchantView callback. Every method uses the same pattern: io_main scheduling with no
 * handleResult step, showLoading("") on subscribe, and dismissLoading on completion or error. Each
 * emitted value is serialized back to a JSON string with fastjson and passed to showResult with a
 * fixed integer tag. Because every request shares showResult, that tag is the only way the view
 * can tell which request produced the string.
 */
package app.presenter;

import io.reactivex.disposables.Disposable;

import app.api.ApiService;
import com.alibaba.fastjson.JSON;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;
import base.BasePresenter;
import app.ui.callback.MerchantView;

public class FormPresenter extends BasePresenter<MerchantView> {

    /**
     * Requests info for orderKey and reports it as tag 3. The value is typed Object, so whatever
     * the API observable emits is serialized as is.
     */
    public void loadInfo(String orderKey) {
        ApiService.getInfo(orderKey).compose(RxSchedulersHelper.io_main()).subscribe(new RxObserver<Object>() {
            @Override
            public void _onSubscribe(Disposable d) {
                // The empty message shows an indicator with no text. Both _onError and _onComplete
                // clear it.
                getView().showLoading("");
            }

            @Override
            public void _onNext(Object value) {
                // JSON.toJSONString turns the emitted object into a string, so the view gets text
                // and not a model type.
                getView().showResult(3, JSON.toJSONString(value));
            }

            @Override
            public void _onError(String msg) {
                getView().dismissLoading();
                // Errors go to onError, not showError, after the loading indicator shown in
                // _onSubscribe is dismissed.
                getView().onError(msg);
            }

            @Override
            public void _onComplete() {
                getView().dismissLoading();
            }
        });
    }

    /**
     * Submits the four strings in the order name, idcard, bank, order, and reports the response as
     * tag 5.
     */
    public void submitForm(String name, String idcard, String bank, String order) {
        ApiService.submitInfo(name, idcard, bank, order).compose(RxSchedulersHelper.io_main()).subscribe(new RxObserver<Object>() {
            @Override
            public void _onSubscribe(Disposable d) {
                getView().showLoading("");
            }

            @Override
            public void _onNext(Object value) {
                getView().showResult(5, JSON.toJSONString(value));
            }

            @Override
            public void _onError(String msg) {
                getView().dismissLoading();
                getView().onError(msg);
            }

            @Override
            public void _onComplete() {
                getView().dismissLoading();
            }
        });
    }

    /**
     * Passes the five strings to saveDetails in the same order they arrive, and reports the
     * response as tag 4.
     */
    public void submitDetails(String bank_name, String bank_account, String account_mobile, String order_key, String type) {
        ApiService.saveDetails(bank_name, bank_account, account_mobile, order_key, type).compose(RxSchedulersHelper.io_main()).subscribe(new RxObserver<Object>() {
            @Override
            public void _onSubscribe(Disposable d) {
                getView().showLoading("");
            }

            @Override
            public void _onNext(Object value) {
                getView().showResult(4, JSON.toJSONString(value));
            }

            @Override
            public void _onError(String msg) {
                getView().dismissLoading();
                getView().onError(msg);
            }

            @Override
            public void _onComplete() {
                getView().dismissLoading();
            }
        });
    }

    /**
     * Calls uploadImage with key and a fixed code of 3, and reports the result as tag 1.
     */
    public void loadStatus(String key) {
        ApiService.uploadImage(key, 3).compose(RxSchedulersHelper.io_main()).subscribe(new RxObserver<Object>() {
            @Override
            public void _onSubscribe(Disposable d) {
                getView().showLoading("");
            }

            @Override
            public void _onNext(Object value) {
                getView().showResult(1, JSON.toJSONString(value));
            }

            @Override
            public void _onError(String msg) {
                getView().dismissLoading();
                getView().onError(msg);
            }

            @Override
            public void _onComplete() {
                getView().dismissLoading();
            }
        });
    }


    /**
     * Calls the same endpoint as loadStatus but with a caller-supplied code, and reports the
     * result as tag 2. For example, loadStatusWithCode(key, 3) sends the same request as
     * loadStatus(key), yet the view receives tag 2 instead of 1.
     */
    public void loadStatusWithCode(String key, int code) {
        ApiService.uploadImage(key, code).compose(RxSchedulersHelper.io_main()).subscribe(new RxObserver<Object>() {
            @Override
            public void _onSubscribe(Disposable d) {
                getView().showLoading("");
            }

            @Override
            public void _onNext(Object value) {
                getView().showResult(2, JSON.toJSONString(value));
            }

            @Override
            public void _onError(String msg) {
                getView().dismissLoading();
                getView().onError(msg);
            }

            @Override
            public void _onComplete() {
                getView().dismissLoading();
            }
        });
    }

    /**
     * The page number is passed as a String, not an int. The result is reported as tag 7.
     */
    public void loadList(String page) {
        ApiService.getList(page).compose(RxSchedulersHelper.io_main()).subscribe(new RxObserver<Object>() {
            @Override
            public void _onSubscribe(Disposable d) {
                getView().showLoading("");
            }

            @Override
            public void _onNext(Object value) {
                getView().showResult(7, JSON.toJSONString(value));
            }

            @Override
            public void _onError(String msg) {
                getView().dismissLoading();
                getView().onError(msg);
            }

            @Override
            public void _onComplete() {
                getView().dismissLoading();
            }
        });
    }

    /**
     * Creates an order from the product key, card name, card number and order type, and reports
     * the response as tag 6.
     */
    public void submitOrder(String productKey, String cardName, String cardNumber, String orderType) {
        ApiService.createOrder(productKey, cardName, cardNumber, orderType).compose(RxSchedulersHelper.io_main()).subscribe(new RxObserver<Object>() {
            @Override
            public void _onSubscribe(Disposable d) {
                getView().showLoading("");
            }

            @Override
            public void _onNext(Object value) {
                getView().showResult(6, JSON.toJSONString(value));
            }

            @Override
            public void _onError(String msg) {
                getView().dismissLoading();
                getView().onError(msg);
            }

            @Override
            public void _onComplete() {
                getView().dismissLoading();
            }
        });
    }
}
