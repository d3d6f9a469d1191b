/*
 * Shows a web page in a WebView, with its URL and title read from the launching Intent's "url" and
 * "title" extras. After each page finishes loading, it passes the "h5Data" extra to the page's
 * getAgreementInfo JavaScript function. initView reads the extras and sets up the title bar, then
 * calls loadWebPage, which configures the settings and attaches the clients that drive the
 * progress bar. The back key steps back through the WebView history before it closes the screen,
 * and onDestroy releases the WebView.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import android.net.Uri;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.obvetor.shouft.merchants.R;

import base.BasePresenter;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.util.StatusBarUtils2;

import org.json.JSONObject;

public class HomeH5Activity extends BaseActivity {


    @Override
    public BasePresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_launch_h5;
    }

    public WebView webView;
    public ProgressBar progressBar;
    public String url;
    public String title;
    public String h5Data;

    @Override
    public void initView() {
        super.initView();
        //更改状态栏颜色
        StatusBarUtils2.setTranslucentStatus(this);
        StatusBarUtils2.setStatusBarDarkMode(this, true, true);
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        h5Data = getIntent().getStringExtra("h5Data");
        // Defaulting to an empty string keeps h5Data non-null for the JavaScript call made after
        // each page load.
        if (h5Data == null) {
            h5Data = "";
        }
        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);//设置标题文字大小
        titlebarView.setRightTextSize(16);//设置右标题文字大小
        titlebarView.setTitle(title);
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressbar);
        // This must come after webView and progressBar are assigned, because loadWebPage and its
        // callbacks use both.
        loadWebPage(url);
    }

    public final void loadWebPage(String url) {
        try {
            WebSettings webSettings = webView.getSettings();
            // setMixedContentMode exists only from API 21. With NEVER_ALLOW, HTTP resources are
            // blocked on HTTPS pages.
            if (Build.VERSION.SDK_INT >= 21) {
                webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
            webView.getSettings().setJavaScriptEnabled(true);// 支持js
            webView.getSettings().setDomStorageEnabled(true);
            webSettings.setLoadsImagesAutomatically(true);  //支持自动加载图片
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setDefaultTextEncodingName("utf-8");//设置字符编码

            webView.loadUrl(url);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    // JSONObject.quote escapes h5Data and wraps it in double quotes, so it becomes
                    // a JavaScript string literal. For example, a"b becomes "a\"b". This runs
                    // after every page finish, including navigations inside the WebView.
                    webView.loadUrl("javascript:getAgreementInfo(" + JSONObject.quote(h5Data) + ")");//添加js
                    if (!webView.getSettings().getLoadsImagesAutomatically()) {
                        webView.getSettings().setLoadsImagesAutomatically(true);
                    }
                }
            });
            webView.setWebChromeClient(new WebChromeClient() {

                @Override
                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                    // Returning true tells WebView that the file request is handled here. No
                    // chooser is opened and filePathCallback is never called.
                    return true;
                }

                @Override
                public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                    return super.onJsAlert(view, url, message, result);
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // For example, progress 40 shows the bar at 40, and progress 100 hides it.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                    } else {
                        progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                        progressBar.setProgress(newProgress);//设置进度值
                    }
                }
            });
        } catch (Exception ex) {
            // Any setup exception is only logged, and the activity stays open.
            ex.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // webView is null if initView never assigned it, so the null check prevents a crash here.
        if (webView != null) {
            webView.destroy();
        }
    }


    // 监听返回点击事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //如果返回键按下，并且网页可以后退，进行网页的后退动作
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            // Consuming the event goes to the previous page in the history instead of leaving the
            // screen.
            webView.goBack();
            return true;
        }
        // When the WebView has no history left, the activity finishes and the key is still passed
        // on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


}
