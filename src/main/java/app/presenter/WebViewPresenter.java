/*
 * Configures a WebView whose loading progress and page title are reported to a ProgressView.
 * setupWebView reads the view's ProgressBar once, enables JavaScript, DOM storage and automatic
 * images, and sets mixed content to compatibility mode where supported. It then loads the URL and
 * installs a WebViewClient that handles link navigation and a WebChromeClient that drives the
 * progress bar, pushes titles to showTitle and answers file chooser requests.
 */
package app.presenter;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import base.BasePresenter;
import app.ui.callback.ProgressView;

/**
 * 处理web加载
 */
public class WebViewPresenter extends BasePresenter<ProgressView> {




    public void setupWebView(WebView webView, String url) {
        // The view and its ProgressBar are captured here, so the callbacks below keep using these
        // references rather than calling getView again.
        ProgressView pv = getView();
        final ProgressBar progressBar=pv.getProgressBar();
        WebSettings settings = webView.getSettings();
        // setMixedContentMode exists only from API 21, so older devices skip it and keep their
        // default mixed content handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);//打开本地缓存提供JS调用
        settings.setLoadsImagesAutomatically(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        settings.setDefaultTextEncodingName("utf-8");//设置编码格式
        webView.loadUrl(url);

        //处理WebView内部跳转
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                //在当前WebView内打开链接
                webView.loadUrl(url);
                return super.shouldOverrideUrlLoading(webView, url);
            }
        });

        //处理加载进度、标题和文件选择
        webView.setWebChromeClient(new WebChromeClient() {


            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }


            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress runs from 0 to 100. At 100 the bar is hidden, and any lower value, for
                // example 40, makes the bar visible and sets it to 40.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                    pv.showTitle(title);
                super.onReceivedTitle(view, title);
            }


            // Returning true tells the WebView that this client takes over the file chooser
            // request.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                //点击webView上传文件会调用此方法
                //filePathCallback为传入图像数据
                return true;
            }
        });
    }




}
