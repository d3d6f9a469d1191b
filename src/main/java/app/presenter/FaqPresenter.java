package app.presenter;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.shouft.merchants.model.qa.FaqclassifyDTO;
import com.obvetor.shouft.merchants.model.qa.HotquestionDTO;
import com.obvetor.shouft.merchants.model.qa.PostHotQA;

import app.api.MerchantApi;
import app.ui.callback.MerchantView;
import base.BasePresenter;
import io.reactivex.disposables.Disposable;

/**
 * FAQ home: result 1 is the question categories (FaqclassifyDTO.data), result 2 the hot questions
 * (HotquestionDTO.data.rows). Both replies are envelopes: a code other than 1 is an error.
 */
public class FaqPresenter extends BasePresenter<MerchantView> {

    /**
     * Shows no loading indicator. Failures of either kind reach the view only through onError.
     */
    public void loadCategories() {
        MerchantApi.getFaqClassify().compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<FaqclassifyDTO>() {
                    @Override
                    public void _onNext(FaqclassifyDTO dto) {
                        if (getView() == null) {
                            return;
                        }
                        if (dto.getCode() == 1) {
                            // The data is re-serialized with fastjson and sent as text tagged 1.
                            // The view parses it back.
                            getView().onSuccess(1, JSON.toJSONString(dto.getData()));
                        } else {
                            getView().onError(dto.getMessage());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            getView().onError(msg);
                        }
                    }
                });
    }

    public void loadHotQuestions() {
        PostHotQA request = new PostHotQA();
        // The values are fixed, so only the first page of 10 hot questions is ever requested.
        request.setStatus(1);
        request.setIsHot(1);
        request.setAppType(2);
        request.setPageNum(1);
        request.setPageSize(10);
        MerchantApi.getHotQuestions(new Gson().toJson(request)).compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<HotquestionDTO>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        if (getView() != null) {
                            // Shown on subscribe, before the request goes out.
                            getView().showLoading("正在加载...");
                        }
                    }

                    @Override
                    public void _onNext(HotquestionDTO dto) {
                        if (getView() == null) {
                            return;
                        }
                        if (dto.getCode() == 1) {
                            // Only the rows list is sent, tagged 2. The two loads are independent,
                            // and their results can arrive in either order.
                            getView().onSuccess(2, JSON.toJSONString(dto.getData().getRows()));
                        } else {
                            // A non-1 code only reports the message. Loading is still hidden in
                            // _onComplete.
                            getView().onError(dto.getMessage());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            // An error skips _onComplete, so loading is hidden here before the
                            // error is reported.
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
                });
    }
}
