/*
 * Shows one notice: its title, a time and an HTML body in a WebView. Views are found in initView,
 * which then reads the intent. A non-empty "id" extra makes it fetch the notice through
 * ApiService.getNoticeDetail behind a loading dialog. Otherwise the title, time and details extras
 * are shown directly. The back key steps back through WebView history before leaving, and
 * onDestroy destroys the WebView.
 */
package com.obvetor.shouft.merchants.ui.activity.msgcenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.shouft.merchants.model.GNoticeDetails;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.api.ApiService;
import base.BasePresenter;
import io.reactivex.disposables.Disposable;
import app.util.DateUtils;
import app.util.LogUtils;
import app.util.StatusBarUtils2;
import app.util.ToastUtil;

public class MessageCenterDetailsActivity extends BaseActivity implements TitlebarView.onViewClick {
    /**
     * Found with findViewById in initView; no ButterKnife binding is shown for this screen.
     */
    public TitlebarView titlebarView;
    public TextView titleView, timeView;
    public WebView webView;
    public String title;
    public String time;
    public String details;
    public String noticeId;

    @Override
    public int getLayoutId() {
        return 2131427425;
    }

    @Override
    public void rightClick() {

    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public BasePresenter createPresenter() {
        // A null presenter, since this screen calls ApiService directly.
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtils2.setTransparent(this);
        StatusBarUtils2.setLightMode(this, true, true);
        titlebarView = findViewById(R.id.title);
        titleView = findViewById(R.id.name);
        timeView = findViewById(R.id.time);
        titlebarView.setOnViewClick(this);
        webView = findViewById(R.id.webview);
        ProgressBar progressBar = findViewById(R.id.progress_bar);
        // Must run after the views above are found, because it writes into them.
        loadIntentData();
    }

    public final void loadIntentData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        title = intent.getStringExtra("title");
        time = intent.getStringExtra("time");
        details = intent.getStringExtra("details");
        noticeId=intent.getStringExtra("id");
        // The id takes priority: when it is present, the title, time and details extras are not
        // displayed and the server's values are used instead.
        if(!TextUtils.isEmpty(noticeId)){
            loadNoticeDetails();
        }else{
            LogUtils.logDebug("details=" + details);
            // Each extra is shown only when it is non-empty; otherwise that view keeps its layout
            // content.
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }
            if (!TextUtils.isEmpty(details)) {
                showDetailsHtml(details);
            }
            if (!TextUtils.isEmpty(time)) {
                timeView.setText(time);
            }
        }
    }

    public void loadNoticeDetails() {
        ApiService.getNoticeDetail(noticeId)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onComplete() {
                        // The loading dialog is dismissed on completion; the error path also
                        // dismisses it before showing a toast.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void _onError(String msg) {
                        dismissLoadingDialog();
                        ToastUtil.show2(activity, msg);
                    }

                    @Override
                    public void _onNext(Object t) {
                        // The untyped result is written to a JSON string and parsed back to turn
                        // it into a GNoticeDetails.
                        GNoticeDetails details= JSON.parseObject(JSON.toJSONString(t),GNoticeDetails.class);
                        titleView.setText(details.getTitle());
                        // Server time goes through DateUtils.formatDateTime, while the time extra
                        // is shown as given.
                        timeView.setText(DateUtils.formatDateTime(details.getCreateTime()));
                        showDetailsHtml(details.getDetail());
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        showLoadingDialog("正在加载...");
                    }
                });
    }

    /**
     * The WebView settings are applied again on each call before the HTML string is loaded.
     */
    public final void showDetailsHtml(String details) {
        WebSettings webSettings = webView.getSettings();
        //设置WebView属性，能够执行Javascript脚本
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);//自适应屏幕
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        //设置text大小
        webSettings.setTextSize(WebSettings.TextSize.LARGEST);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // The HTML is loaded from the string as UTF-8 with a null base URL.
        webView.loadDataWithBaseURL(null, details, "text/html", "utf-8", null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because webView is assigned only in initView.
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through WebView history; with none left it finishes the screen and
        // still passes the key to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
