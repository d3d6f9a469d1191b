package aa;

import com.alibaba.fastjson.JSON;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;

import app.api.ApiService;
import app.ui.callback.MerchantView;
import base.BasePresenter;
import io.reactivex.disposables.Disposable;

/**
 * 信用卡认证（小微商户进件）：识别卡号 1，查询发卡行 2，校验信用卡 3。
 */
public class CreditCardPresenter extends BasePresenter<MerchantView> {

    /** 上传卡片或证件照片并识别 */
    public void uploadImage(String path, int type) {
        // Only the upload goes through RxResultHelper.handleResult; the bank lookup and the card
        // check reach the view as the whole reply object.
        ApiService.uploadImage(path, type)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(observer(1));
    }

    /** 查询卡号所属银行和卡类型 */
    public void getBankType(String cardNo) {
        ApiService.getInfo(cardNo)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(observer(2));
    }

    /** 校验持卡人的信用卡 */
    public void verifyCreditCard(String name, String certId, String cardNo, int type) {
        ApiService.verifyCreditCard(name, certId, cardNo, type)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(observer(3));
    }

    /** Hands each reply to the view as JSON under its result code. */
    private RxObserver<Object> observer(int code) {
        // The view can be detached by the time a reply arrives, so every callback checks getView()
        // before touching it.
        return new RxObserver<Object>() {
            @Override
            public void _onSubscribe(Disposable d) {
                if (getView() != null) {
                    getView().showLoading("");
                }
            }

            // Loading stays on screen after onSuccess; only _onComplete or _onError hides it.
            @Override
            public void _onNext(Object result) {
                if (getView() != null) {
                    // The reply is turned back into JSON text, so the view must parse it with the
                    // type that belongs to this code.
                    getView().onSuccess(code, JSON.toJSONString(result));
                }
            }

            @Override
            public void _onError(String msg) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().onError(msg);
                }
            }

            @Override
            public void _onComplete() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }
        };
    }
}
