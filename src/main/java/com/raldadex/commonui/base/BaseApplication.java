/*
 * Application base whose main process sets up crash reporting, routing on a background thread,
 * utilities, networking, image loading, the UI library, IM, analytics and key-value storage.
 * Subclass hooks run before and after that setup; initBeforeCreate runs first, so flags such as
 * isDebug and hasLog set there are seen by the later steps. A static block sets vector support and
 * the default pull-to-refresh header for all refresh layouts. Every process registers callbacks
 * that track the foreground activity, and on Android 9 and later it gives WebView a per-process
 * data directory.
 */
package com.raldadex.commonui.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.raldadex.commonui.R;
import com.raldadex.commonui.helper.GlideHelper;
import com.raldadex.commonui.utils.AppUtil;
import com.raldadex.commonui.utils.Density;
import com.raldadex.commonui.utils.DynamicTimeFormat;
import com.raldadex.commonui.utils.OppoUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.xuexiang.xui.XUI;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseApplication extends Application {
    /**
     * Selects the crash-report id, the analytics channel, router debug mode and the debug toasts
     * in presenters.
     */
    public static boolean isDebug;
    public static boolean canSysAlert;
    /**
     * Turns LogUtils output on or off in initUtils.
     */
    public static boolean hasLog;
    public static int buildType;
    /**
     * Set only in initCreate, so it stays null in any process other than the main one.
     */
    private static BaseApplication mInstance;
    /**
     * Volatile because it is written by the router thread and may be read from others; true only
     * once ARouter.init has returned.
     */
    public static volatile boolean initRouterSuccess = false;
    public Activity topAcitivty;//当前顶层activity
    public Map<String, Object> appMap = new HashMap<>();
    /**
     * Wall-clock time in milliseconds, taken when the base context is attached.
     */
    public static Long startTime;

    public Context getContext() {
        return getApplicationContext();
    }

    public static BaseApplication getmInstance() {
        return mInstance;
    }

    static {
        // Runs once when the class loads, before any instance exists, so every refresh layout
        // created later uses this header.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                //全局设置主题颜色
                layout.setPrimaryColorsId(R.color.white, R.color.text_color_main);
                //设置刷新头的更新时间格式
                return new ClassicsHeader(context).setTimeFormat(new DynamicTimeFormat("更新于 %s"));
            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext, before onCreate, so classes in secondary dex files can
        // load during setup.
        MultiDex.install(this);
        startTime = new Date().getTime();
    }
    @Override
    public void onCreate() {
        super.onCreate();
        String processName = AppUtil.getProcessName(getContext(), android.os.Process.myPid());
        //仅在主进程中初始化
        if (processName != null && processName.equals(getContext().getPackageName())) {
            initBeforeCreate();
            initCreate();
            initAfterCreate();
        }
        // The callbacks and WebView setup run in every process, not only the main one.
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
        initWebView();
    }

    private void initCreate() {
        mInstance = this;
        initBugly();
        // Router setup runs off the main thread, so code that navigates early should check
        // initRouterSuccess first.
        new Thread(new Runnable() {
            @Override
            public void run() {
                initRouter();
                initRouterSuccess = true;
            }
        }).start();
        initUrls();
        initUtils();
        initNet();
        initHelper();
        initUI();
        initIM();
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", isDebug ? "Umeng_debug" : "Umeng_release", UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setLogEnabled(true);
        //设置页面收集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        //修复OPPO机型的AssetManager问题
        OppoUtil.fixOppoAssetManager();

        //mmkv初始化
        MMKV.initialize(getApplicationContext().getFilesDir().getAbsolutePath() + "/mmkv");
    }


    /**
     * 异常捕获
     */
    protected void initBugly() {
        //异常捕获
        CrashReport.initCrashReport(getContext(), isDebug ? "YOUR_BUGLY_DEBUG_APP_ID" : "YOUR_BUGLY_RELEASE_APP_ID", isDebug);
    }

    /**
     * 工具类
     */
    protected void initUtils() {
        Utils.init(this);
        // A stack depth of 1 keeps only the calling frame in each log entry.
        LogUtils.getConfig().setStackDeep(1);
        LogUtils.getConfig().setLogSwitch(hasLog);
        Density.setDensity(this, 420f);
    }

    /**
     * 图片缓存
     */
    protected void initHelper() {
        // Kept as an overridable step so subclasses can replace image-cache setup.
        GlideHelper.init(getContext());
    }

    /**
     * 初始化url
     */
    protected abstract void initUrls();

    /**
     * 初始化创建前的配置
     */
    protected abstract void initBeforeCreate();

    /**
     * 初始化创建后的配置
     */
    protected abstract void initAfterCreate();


    /**
     * 初始化网络相关配置
     */
    protected void initNet() {

    }

    /**
     * 路由配置
     */
    protected void initRouter() {
        if (isDebug) {           // 这两行必须写在init之前，否则这些配置在init过程中将无效
            ARouter.openLog();     // 打印日志
            ARouter.openDebug();   // 开启调试模式(如果在InstantRun模式下运行，必须开启调试模式！线上版本需要关闭,否则有安全风险)
        }
        ARouter.init(this);
    }

    /**
     * XUI初始化
     */
    protected void initUI() {
        XUI.init(this);
        // Debug output of the UI library is turned on in every build.
        XUI.debug(true);
    }

    /**
     * 初始化IM
     */
    protected abstract void initIM();

    private Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        /**
         * Activity可见状态，获取顶部Activity实例
         */
        @Override
        public void onActivityResumed(Activity activity) {
            // Updated on every resume, so it holds the activity that last came to the foreground,
            // until that activity is destroyed.
            topAcitivty = activity;
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Compared by reference, so a newer activity that resumed in the meantime stays
            // recorded.
            if (topAcitivty == activity) {
                topAcitivty = null;
            }
        }
    };

    @Override
    public void onTerminate() {
        // Android calls onTerminate only in emulated process environments, never on production
        // devices.
        unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks);
        super.onTerminate();

    }

    /**
     * WebView多进程支持 9.0以上配置数据目录
     */
    private void initWebView() {
        // setDataDirectorySuffix exists from API 28; a process other than the main one needs its
        // own WebView data directory, and the suffix must be set before that process first uses
        // WebView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(this);
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    /**
     * Scans the running processes for this pid and returns its name, or null when the context is
     * null or no entry matches.
     */
    private String getProcessName(Context context) {
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }
}
