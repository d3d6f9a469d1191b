/*
 * Sets up process-wide services when the app starts. onCreate stores the application context in a
 * static field, then sets up preferences, analytics and push, the OkGo HTTP client with shared
 * headers and interceptors, the SDK manager and AutoSize screen adaptation. It ends by registering
 * lifecycle callbacks that count started activities to track whether the app is in the foreground.
 * A static block runs when the class loads, before onCreate, and installs the default header and
 * footer factories for SmartRefreshLayout.
 */
package com.obvetor.shouft.merchants.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpHeaders;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.helper.interceptor.SignInterceptor;
import com.obvetor.shouft.merchants.helper.interceptor.TokenInterceptor;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;

import analytics.AppInitHelper;
import analytics.PushInitializer;

import app.util.AppInfoUtils;
import app.util.LogUtils;
import app.util.PrefsUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;
import me.jessyan.autosize.utils.AutoSizeLog;

import okhttp3.OkHttpClient;

import sdk.SdkManager;

public class App extends Application {
    public static List<Activity> activities = new LinkedList<>();
    /**
     * Assigned in onCreate from getApplicationContext(), so both static getters return null until
     * then, and initHttpClient must run after that assignment.
     */
    public static Context appContext;


    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            return createRefreshHeader(context, layout);
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            return createRefreshFooter(context, layout);
        });
    }


    /**
     * Calls finish on each listed activity but leaves the list itself unchanged.
     */
    public static void finishAllActivities() {
        for (Activity activity : activities) {
            activity.finish();
        }
    }

    /**
     * Returns the same static field as getAppContext.
     */
    public static Context getContext() {
        return appContext;
    }

    public static Context getAppContext() {
        return appContext;
    }


    /**
     * nextInt excludes its upper bound, so the result lies in 0 to 99,999,998; initHttpClient
     * draws it once, so the Browse-Tag header keeps one value for the whole process.
     */
    public static int generateRandomTag() {
        return ThreadLocalRandom.current().nextInt(0, 99999999);
    }


    /**
     * 额外第三方适配
     */
    public final void initExternalAdapt() {
        AutoSizeConfig.getInstance().getExternalAdaptManager();
    }

    public final void initSdkManager() {
        SdkManager.getInstance().init();
    }

    /**
     * Sets up AutoSize in its multi-process mode, enables adaptation of custom fragments and logs
     * the target class before and after each adaptation.
     */
    public final void initAutoSize() {
        AutoSize.initCompatMultiProcess(this);
        AutoSizeConfig.getInstance().setCustomFragment(true).setOnAdaptListener(new onAdaptListener() {
            @Override
            public void onAdaptBefore(Object target, Activity activity) {
                AutoSizeLog.d(String.format(Locale.ENGLISH, "%s onAdaptBefore!", target.getClass().getName()));
            }

            @Override
            public void onAdaptAfter(Object target, Activity activity) {
                AutoSizeLog.d(String.format(Locale.ENGLISH, "%s onAdaptAfter!", target.getClass().getName()));
            }
        });

        initExternalAdapt();
    }


    /**
     * Builds one OkHttp client, hands it to OkGo and attaches headers that every OkGo request
     * carries.
     */
    public final void initHttpClient() {
        String userAgent = System.getProperty("http.agent");
        HttpHeaders headers = new HttpHeaders();
        headers.put("Authorization", "1");
        // Brand, the http.agent system property and the app info string are joined with no
        // separator before the app info; if the property is absent, Java string concatenation
        // inserts the text "null".
        headers.put("User-Agent", "Android/" + Build.BRAND + "/" + userAgent + AppInfoUtils.getAppInfo(appContext));
        headers.put("Browse-Tag", String.valueOf(generateRandomTag()));

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor("OkGo");
        // BODY level prints full request and response bodies.
        httpLoggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        httpLoggingInterceptor.setColorLevel(Level.INFO);
        // OkHttp runs application interceptors in the order added, so the logger is outermost: it
        // records the request before TokenInterceptor and SignInterceptor change it.
        builder.addInterceptor(httpLoggingInterceptor);

        builder.addInterceptor(new TokenInterceptor(appContext));
        builder.addInterceptor(new SignInterceptor(this));

        //超时时间设置，30秒
        builder.readTimeout(30000L, TimeUnit.MILLISECONDS);      //全局的读取超时时间
        builder.writeTimeout(30000L, TimeUnit.MILLISECONDS);     //全局的写入超时时间
        builder.connectTimeout(30000L, TimeUnit.MILLISECONDS);   //全局的连接超时时间

        OkGo.getInstance().init(this).setOkHttpClient(builder.build())        //必须调用初始化
                .setCacheMode(CacheMode.NO_CACHE) //全局统一缓存模式
                .setCacheTime(-1L)      //全局统一缓存时间
                .setRetryCount(0)   //全局统一超时重连次数
                .addCommonHeaders(headers); //全局公共头
    }

    /**
     * Turns off UMeng logging and always runs the basic push setup; the deferred setup runs only
     * after the user has agreed to the agreement and privacy policy.
     */
    public final void initAnalytics() {
        UMConfigure.setLogEnabled(false);
        PushInitializer.init(this);
        // 判断用户是否已经同意“用户协议与隐私政策”，来决定是否预初始化
        if (AppInitHelper.getInstance(this).isAgreed()) {
            if (UMUtils.isMainProgress(this)) {
                // In the main process the deferred setup and automatic page collection run on a
                // new background thread; in any other process the deferred setup runs
                // synchronously and page mode is not set.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        PushInitializer.initDeferred(getApplicationContext());
                        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
                    }
                }).start();
            } else {
                PushInitializer.initDeferred(getApplicationContext());
            }
        }
    }

    public static RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {

        // Sets the primary colours of the layout being given a header, so each call recolours that
        // layout.
        layout.setPrimaryColorsId(R.color.line_color, R.color.color_ffffffff);
        return new ClassicsHeader(context);
    }

    public static RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        return new ClassicsFooter(context).setDrawableSize(20.0F);
    }


    /**
     * True from the first activity start until the started-activity count drops back to zero.
     */
    public boolean inForeground;
    public int activityCount = 0;//一个计数器，初始0，当Activity start+1，stop-1
    public ActivityLifecycleCallbacks lifecycleCallbacks;

    /**
     * Only builds the callbacks; onCreate registers them next. Only start and stop are counted.
     * For example, A starts (1, foreground), B starts (2), A stops (1, still foreground), B stops
     * (0, background).
     */
    public final void createLifecycleCallbacks() {
        lifecycleCallbacks = new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                if (activityCount == 0) {
                    inForeground = true;
                }
                ++activityCount;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                --activityCount;
                if (activityCount == 0) {
                    inForeground = false;
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        };

    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Must come before initAnalytics and initHttpClient, because the User-Agent header and
        // TokenInterceptor read appContext.
        appContext = getApplicationContext();
        LogUtils.enabled = true;

        //初始化SharedPreferences
        PrefsUtils.init(this);
        // Preferences must be initialised before this check and before the noticeShow write below.
        PrefsUtils.clearIfRebuild();

        initAnalytics();
        initHttpClient();

        initSdkManager();
        initAutoSize();

        // Written on every launch, so noticeShow is true at each start whatever was stored before.
        PrefsUtils.putBoolean("noticeShow", true);

        createLifecycleCallbacks();

        //前后台切换监听
        registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }


}
