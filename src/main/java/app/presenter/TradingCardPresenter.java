/*
 * Runs a set of card requests against ApiService and reports every result through one MerchantView
 * callback, onSuccess(tag, json). Each method has its own integer tag: fetchItem 103, loadCard
 * 100, fetchRecord 109, loadTradingCards 101, loadSummary 104 and requestVerifyCode 102, while
 * uploadImage uses its caller's x. Every response is serialized with fastjson, so the view must
 * switch on the tag and parse the string back. Some chains pass through
 * RxResultHelper.handleResult() and some do not, which changes the type the observer receives. All
 * methods share one loading pattern: show on subscribe, dismiss on completion, and dismiss then
 * report on error.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.shouft.merchants.model.GTradingCard;
import com.obvetor.shouft.merchants.model.pojo.CardBean;
import com.obvetor.shouft.merchants.model.pojo.UploadImageBean;
import app.api.ApiService;
import io.reactivex.disposables.Disposable;
import app.ui.callback.MerchantView;
import base.BasePresenter;

import java.util.List;

public class TradingCardPresenter extends BasePresenter<MerchantView> {


    /**
     * Tag 103. The response is not run through handleResult, so the whole reply object is
     * serialized.
     */
    public void fetchItem(String channelCode) {
        ApiService.fetchItem(channelCode)
                .compose(RxSchedulersHelper
                        .io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onNext(Object list) {
                        getView().onSuccess(103,JSON.toJSONString(list));
                    }

                    @Override
                    public void _onError(String message) {
                        // The indicator is hidden before onError in every handler, so the view
                        // reports the failure with no loading state left up.
                        getView().dismissLoading();
                        getView().onError(message);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onComplete() {
                        getView().dismissLoading();
                    }
                });
    }

    /**
     * Tag 100. handleResult follows the scheduler step and types the observer to CardBean.
     */
    public void loadCard() {
        ApiService.loadCard()
                .compose(RxSchedulersHelper
                        .io_main())
                .compose(RxResultHelper
                        .handleResult())
                .subscribe(new RxObserver<CardBean>() {
                    @Override
                    public void _onNext(CardBean bean) {
                        // A null bean is passed as a null string rather than serialized, so the
                        // view must handle null for tag 100.
                        getView().onSuccess(100, bean==null?null:JSON.toJSONString(bean));
                    }

                    @Override
                    public void _onError(String message) {
                        getView().dismissLoading();
                        getView().onError(message);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onComplete() {
                        getView().dismissLoading();
                    }
                });
    }

    /**
     * Tag 109. As with fetchItem, the raw reply is serialized without handleResult.
     */
    public void fetchRecord(String channelCode) {
        ApiService.fetchRecord(channelCode).compose(RxSchedulersHelper
                .io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onNext(Object result) {
                        getView().onSuccess(109, JSON.toJSONString(result));
                    }

                    @Override
                    public void _onError(String message) {
                        getView().dismissLoading();
                        getView().onError(message);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onComplete() {
                        getView().dismissLoading();
                    }

                });
    }

    /**
     * Tag 101, which DataPresenter.load also uses on MerchantView. The GTradingCard list is
     * serialized back into a JSON array string, so typed access is lost at the view boundary.
     */
    public void loadTradingCards(){
        ApiService.loadTradingCards()
                .compose(RxSchedulersHelper
                        .io_main())
                .compose(RxResultHelper
                        .handleResult())
                .subscribe(new RxObserver<List<GTradingCard>>() {
                    @Override
                    public void _onNext(List<GTradingCard> list) {
                        getView().onSuccess(101,JSON.toJSONString(list));
                    }

                    @Override
                    public void _onError(String message) {
                        getView().dismissLoading();
                        getView().onError(message);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onComplete() {
                        getView().dismissLoading();
                    }
                });
    }

    /**
     * Tag 104. The reply passes through handleResult but stays typed as Object, so its shape is
     * not checked here.
     */
    public void loadSummary() {
        ApiService.loadSummary()
                .compose(RxSchedulersHelper
                    .io_main())
                .compose(RxResultHelper
                    .handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onNext(Object result) {
                        getView().onSuccess(104,JSON.toJSONString(result));
                    }

                    @Override
                    public void _onError(String message) {
                        getView().dismissLoading();
                        getView().onError(message);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onComplete() {
                        getView().dismissLoading();
                    }
                });
    }

    /**
     * Tag 102, without handleResult. The whole reply is forwarded as JSON.
     */
    public void requestVerifyCode(String channelCode){
        ApiService.requestVerifyCode(channelCode)
                .compose(RxSchedulersHelper
                        .io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onNext(Object result) {
                        getView().onSuccess(102, JSON.toJSONString(result));
                    }

                    @Override
                    public void _onError(String message) {
                        getView().dismissLoading();
                        getView().onError(message);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        // Apart from uploadImage, this is the only call in this class with a
                        // non-empty loading label.
                        getView().showLoading("正在获取验证码");
                    }

                    @Override
                    public void _onComplete() {
                        getView().dismissLoading();
                    }
                });
    }

    /**
     * x is sent to ApiService.uploadImage and also reused as the onSuccess tag, so the view learns
     * which image finished; with x = 3 the view gets onSuccess(3, json). A value of 100 to 104 or
     * 109 would collide with the fixed tags above.
     */
    public void uploadImage(String image, int x) {
        ApiService.uploadImage(image,x)
                .compose(RxSchedulersHelper
                        .io_main()).compose(RxResultHelper
                        .handleResult())
                .subscribe(new RxObserver<UploadImageBean>() {
                    @Override
                    public void _onNext(UploadImageBean result) {
                        // The UploadImageBean is re-serialized to JSON, so the view parses it
                        // again to read its fields.
                        getView().onSuccess(x,JSON.toJSONString(result));
                    }

                    @Override
                    public void _onError(String message) {
                        getView().dismissLoading();
                        getView().onError(message);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("正在上传...");
                    }

                    @Override
                    public void _onComplete() {
                        getView().dismissLoading();
                    }
                });
    }
}
