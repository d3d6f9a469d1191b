/*
 * Loads a ToolsBean for a TerminalView and displays it. The request takes no arguments, is
 * scheduled with io_main and passes through RxResultHelper.handleResult. A blank loading indicator
 * is shown on subscribe and dismissed on completion. On failure, the view's showError is called
 * first and the indicator is dismissed after it.
 */
package app.presenter;

import io.reactivex.disposables.Disposable;

import app.api.ApiService;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.shouft.merchants.model.pojo.ToolsBean;
import base.BasePresenter;
import app.ui.callback.TerminalView;

public class ToolsPresenter extends BasePresenter<TerminalView> {

    /**
     * Each call starts a new request. The returned Disposable is not stored, so a running request
     * cannot be cancelled from here.
     */
    public void loadTools() {
        ApiService.getTools().compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<ToolsBean>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        // If the request fails, _onError dismisses this spinner after reporting
                        // the message.
                        getView().showLoading("");
                    }

                    @Override
                    public void _onNext(ToolsBean value) {
                        // The ToolsBean from handleResult is passed to showTools as is, with no
                        // JSON conversion.
                        getView().showTools(value);
                    }

                    @Override
                    public void _onError(String msg) {
                        getView().showError(msg);
                        getView().dismissLoading();
                    }

                    @Override
                    public void _onComplete() {
                        getView().dismissLoading();
                    }
                });
    }
}
