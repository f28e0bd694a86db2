/*
 * Application class that picks the server roots and logging from the build number and sets up IM,
 * push, image loading and HTTP. It also reacts to IM call events and to session events. onCreate
 * derives isDebug from BuildConfig.BUILD_INT before handing off to the base class, whose hooks
 * read buildType, hasLog and URLS. initHelper and initNet read URLS values that initUrls writes,
 * so initUrls must run before them. goLogin clears the session and opens the login screen,
 * getToken refreshes the token, and getIwxapi creates the WeChat API handle lazily.
 */
package com.evnolio.deerstewardphone;

import android.content.Intent;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.hw.ycshareelement.YcShareElement;
import com.raldadex.common.base.BaseModel;
import com.raldadex.common.helper.ComDataHelper;
import com.raldadex.common.utils.RxSchedulers;
import com.raldadex.commonui.base.BaseApplication;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.raldadex.commonui.helper.GlideHelper;
import com.raldadex.commonui.utils.AppUtil;
import com.raldadex.rxhttp.http.ViseHttp;
import com.raldadex.rxhttp.http.callback.HttpListener;
import com.raldadex.rxhttp.http.interceptor.HttpLogInterceptor;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.uikit.helper.IMHelper;
import com.tencent.qcloud.tim.uikit.listener.IMListener;
import com.evnolio.avkit.controller.SoundPlayer;
import com.evnolio.avkit.helper.AVkitHelper;
import com.evnolio.base.URLS;
import com.evnolio.base.api.AppApi;
import com.evnolio.base.helper.DataHelper;
import com.evnolio.deerstewardphone.helper.JpushHelper;
import com.evnolio.deerstewardphone.login.login.LoginPageActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class DSPApplication extends BaseApplication implements HttpListener {

    @Override
    public void onCreate() {
        // Both values are assigned before super.onCreate(), so anything the base onCreate reads
        // already sees this build's settings. BUILD_INT 2 gives isDebug false; 0 or 1 give true.
        buildType = BuildConfig.BUILD_INT;
        if (buildType < 2) {
            isDebug = true;
        } else {
            isDebug = false;
        }
        super.onCreate();
    }

    @Override
    protected void initUrls() {
        // Logging follows isDebug, so build 2 turns off HTTP body logs, JPush logs and
        // ComDataHelper logs.
        hasLog = isDebug;

        // Build 0 uses the dev hosts for all three roots. Build 1 uses the non-dev API and image
        // root with the dev web root. Build 2 uses non-dev hosts throughout. Any other number
        // leaves URLS untouched.
        switch (buildType) {
            case 0:
                URLS.BASE_URL = "https://dev.api.app.example/wechat/";
                URLS.IMAGE_URL = "https://dev.image.app.example/";
                URLS.BASE_WEB_URL = "https://dev.web.app.example/";
                break;
            case 1:
                URLS.BASE_URL = "https://api.app.example/wechat/";
                URLS.IMAGE_URL = "https://api.app.example/wechat/";
                URLS.BASE_WEB_URL = "https://dev.web.app.example/";
                break;
            case 2:
                URLS.BASE_URL = "https://api.app.example/wechat/";
                URLS.IMAGE_URL = "https://api.app.example/wechat/";
                URLS.BASE_WEB_URL = "https://web.app.example/";

                break;
        }
        // The setting "app.server" (a Java system property such as http://127.0.0.1:8080/) points
        // the roots at a server on this machine, the backend stand-in; without it they stay.
        String server = System.getProperty("app.server");
        // The suffixes are appended directly, so the property value needs a trailing slash. The
        // image root is copied from the API root rather than built separately.
        if (server != null) {
            URLS.BASE_URL = server + "wechat/";
            URLS.IMAGE_URL = URLS.BASE_URL;
            URLS.BASE_WEB_URL = server + "web/";
        }
    }

    @Override
    protected void initIM() {
        // Passes true for builds 0 and 1, the same test that sets isDebug.
        IMHelper.getInstance().init(buildType < 2);
        AVkitHelper.getInstance().setAvKitInterface();

    }

    @Override
    protected void initBeforeCreate() {
        DataHelper.getLogin();
    }

    @Override
    protected void initAfterCreate() {
        // JPush and ComDataHelper get the same hasLog flag as the HTTP log interceptor.
        JpushHelper.getInstance().init(this, hasLog);

        ComDataHelper.init(getApplicationContext(), hasLog);

        YcShareElement.enableContentTransition(this);
    }

    @Override
    protected void initHelper() {
        super.initHelper();
        // Takes URLS.IMAGE_URL as initUrls left it; if this ran first, Glide would keep the old
        // root.
        GlideHelper.setBaseUrl(URLS.IMAGE_URL);
    }

    @Override
    protected void initNet() {
        super.initNet();
        //替换为自己需要的配置
        ViseHttp.init(getContext(), hasLog);
        if (buildType < 2) {
            ViseHttp.CONFIG().baseUrl(URLS.BASE_URL)
                    //设置请求的url
                    .setCookie(true)
                    //设置是否缓存cookie
                    .setHttpCache(false)
                    //设置是否缓存到本地
                    .interceptor(new HttpLogInterceptor().setLevel(hasLog ? HttpLogInterceptor.Level.BODY : HttpLogInterceptor.Level.NONE));     //日志打印拦截器   可用于测试

        } else {
            ViseHttp.CONFIG().baseUrl(URLS.BASE_URL)
                    //设置请求的url
                    .setCookie(true)
                    //设置是否缓存cookie
                    .setHttpCache(false)
                    //设置是否缓存到本地
                    .interceptor(new HttpLogInterceptor().setLevel(hasLog ? HttpLogInterceptor.Level.BODY : HttpLogInterceptor.Level.NONE));     //日志打印拦截器   可用于测试

        }

        //设置网络监听
        ViseHttp.setListener(this);
    }

    @Override
    protected void initBugly() {
        super.initBugly();
        // Handles IM call events by type: 0 starts a call screen, 1 closes it, and 2, 3 and 6 stop
        // the ring and close it. Any other type is ignored.
        IMHelper.getInstance().setListener(new IMListener() {
            @Override
            public void callVideo(int type) {
                switch (type) {
                    case 0:
                        //音视频开始通话
                        Log.d("AVKIT", "application start:" + AVkitHelper.getInstance().isAVOnShow());
                        //有些情况还是会两个都出现
                        if (getmInstance().appMap.containsKey("IMLoginTime") && getmInstance().appMap.containsKey("AVTime")) {
                            // Drops a start that came well before the latest IM login. For
                            // example, IMLoginTime 1000 and AVTime 900 give a cutoff of 910, which
                            // is greater than 900, so the event is ignored; AVTime 950 goes
                            // through. Both map values must be Long, or the cast fails.
                            long loginCutoff = (long) getmInstance().appMap.get("IMLoginTime") - 90;//差值90秒的话就去掉重复的
                            long avTime = (long) getmInstance().appMap.get("AVTime");
                            if (loginCutoff > avTime) {
                                return;
                            }
                        }
                        String tClassName = "";
                        // With no top activity the name stays empty. It then cannot contain
                        // AVChatActivity, so the call screen is started.
                        if (ActivityUtils.getTopActivity() != null) {
                            tClassName = ActivityUtils.getTopActivity().getLocalClassName();
                        }

                        // Starts the call screen and wakes the display unless the screen is
                        // flagged as shown and is also on top.
                        if (!AVkitHelper.getInstance().isAVOnShow() || !tClassName.contains("AVChatActivity")) {
                            AVkitHelper.getInstance().startActivity();

                            AppUtil.wakeUpScreen();
                        }
                        break;
                    case 1:
                        //音视频退出
                        BusManager.getBus().post(new ActivityEvent().setRouterValue("AVChat").setType(4));
                        break;
                    case 2:
                    case 3:
                    case 6:
                        // Stops the ring before asking any open call screen to close.
                        SoundPlayer.instance().stop();
                        Log.d("AVKIT", "application stop:" + AVkitHelper.getInstance().isAVOnShow());

                        BusManager.getBus().post(new ActivityEvent().setRouterValue("AVChat").setType(4));
                        //疑似两个界面
                        Observable.timer(600, TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long aLong) throws Exception {
                                        // Posts the same close event again 600 ms later on the
                                        // main thread, to reach a screen opened after the first
                                        // post.
                                        BusManager.getBus().post(new ActivityEvent().setRouterValue("AVChat").setType(4));
                                    }
                                });


                        break;
                }

            }
        });

    }


    //处理过期 有问题的话直接退出登录
    @Override
    public void goLogin(int code) {
        // Logs out of IM first, for every code.
        IMHelper.getInstance().loginOut();
        if (code == 1) {
            // Only code 1 clears the push alias, by setting it to an empty string.
            JpushHelper.getInstance().setJPushAlias("");//极光推送取消别名
        }

        DataHelper.loginOut();
        Intent intent = new Intent(getContext(), LoginPageActivity.class);
        // NEW_TASK is needed to start an activity from the application context. CLEAR_TASK empties
        // the back stack so the user cannot go back to screens that needed the session.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Passes the code on to the login screen as the "type" extra.
        intent.putExtra("type", code);
        getContext().startActivity(intent);
    }

    /**
     * 刷新token
     */
    @Override
    public void getToken() {
        ViseHttp.RETROFIT()
                .create(AppApi.class)
                .refreshToken()
                .compose(RxSchedulers.<BaseModel<String>>applySchedulers())
                .subscribe(model -> {
                            // The new token goes to both ComDataHelper.token and the stored login
                            // bean, so both places hold the same value.
                            if (model != null && model.isSuccess()) {
                                String token = model.getData();
                                ComDataHelper.token = token;
                                DataHelper.getLoginDataBean().setToken(token);
                                LogUtils.e("HTTP", "refreshToken");

                            } else {
                                // An unsuccessful reply is only logged; the old token stays in
                                // place.
                                LogUtils.e("HTTP", model.getMsg());
                            }
                        }
                        , e -> LogUtils.e("HTTP", e.getMessage())
                );
    }

    private IWXAPI iwxapi;

    public IWXAPI getIwxapi() {
        // Created on the first call and then reused, with signature checking off through the last
        // argument.
        if (iwxapi == null) {
            //微信登录
            iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        }
        return iwxapi;
    }

}
