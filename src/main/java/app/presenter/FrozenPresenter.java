/*
 * Uploads files one at a time and submits an image list for a merchant, reporting both to a
 * FrozenView through onResult(position, kind, json). The kind argument separates the two calls: 1
 * for a single file upload and 2 for the list submission. Each result is passed on as a fastjson
 * string rather than as a typed object.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.shouft.merchants.model.FrozenModel;
import app.api.ApiService;
import io.reactivex.disposables.Disposable;
import app.ui.callback.FrozenView;
import base.BasePresenter;

import java.util.List;

public class FrozenPresenter extends BasePresenter<FrozenView> {

    /**
     * The image list is sent as given. The view receives the response only through onResult, with
     * position fixed at 0, since only uploads carry a slot index.
     */
    public void submitImages(String merchantId,List<FrozenModel.ImgListDTO> imgList) {
        ApiService.submitImages(merchantId,imgList)
                .compose(RxSchedulersHelper
                        .io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onNext(Object result) {
                        getView().onResult(0,2, JSON.toJSONString(result));
                    }

                    @Override
                    public void _onError(String message) {
                        getView().onError(message);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("提交中...");
                    }

                    @Override
                    public void _onComplete() {
                        getView().dismissLoading();
                    }
                });
    }

    /**
     * position is not sent to the server. It is only echoed back in onResult so the view can match
     * the reply to its slot; uploading for slot 3, for example, yields onResult(3, 1, json).
     */
    public void uploadFile(int position, String path) {
        ApiService.uploadFile(path)
                        .compose(RxSchedulersHelper
                                .io_main())
                        .subscribe(new RxObserver<Object>() {
                            @Override
                            public void _onNext(Object result) {
                                getView().onResult(position,1, JSON.toJSONString(result));
                            }

                            @Override
                            public void _onError(String message) {
                                getView().onError(message);
                            }

                            @Override
                            public void _onSubscribe(Disposable d) {
                                getView().showLoading("上传中...");
                            }

                            @Override
                            public void _onComplete() {
                            }
                        });
    }

}
