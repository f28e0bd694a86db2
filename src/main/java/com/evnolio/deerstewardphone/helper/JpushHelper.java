/*
 * Lazily created singleton that starts the JPush SDK and links the device to the logged-in user.
 * init stores the context, sets debug mode, starts the SDK and then reads the registration ID. For
 * a logged-in user, that ID becomes the local JPush alias through setAlias and is also sent to the
 * server through setJPushAlias. If the ID is still empty, it is polled for on a timer. init must
 * run first, because the other methods use the stored context.
 */
package com.evnolio.deerstewardphone.helper;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.raldadex.common.utils.RxSchedulers;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;
import com.evnolio.base.helper.DataHelper;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 极光推送帮助类
 *
 */
public class JpushHelper {
    private static JpushHelper instance;
    private Context context;
    /**
     * 极光推送id
     */
    public String jpush_register_id = "";
    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from creating two instances.
     */
    public static JpushHelper getInstance(){
        if(instance==null){
            synchronized (JpushHelper.class){
                if(instance==null){
                    instance = new JpushHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化
     * @param context
     * @param isDebug
     */
    public void init(Context context,boolean isDebug){
        this.context = context;
        JPushInterface.setDebugMode(isDebug); 	// 设置开启日志,发布时请关闭日志
        JPushInterface.init(context);     		// 初始化 JPush
        addJpushRegisterId();
    }



    /**
     * Uses the given string as this device's JPush alias. MSG_SET_ALIAS is passed as the sequence
     * number that tags this request.
     */
    public void setAlias (String alias){


        LogUtils.d("jpush","alias: "+alias);
        //极光别名
        JPushInterface.setAlias(context, MSG_SET_ALIAS, alias);
    }


    private static final int MSG_SET_ALIAS = 1001;
    private static final int MSG_DEL_ALIAS = 1002;
    /**
     * 添加极光id
     */
    public  void addJpushRegisterId(){
        String jpush_register_id = JPushInterface.getRegistrationID(context);
        LogUtils.d("jpush","jpush_register_id:"+jpush_register_id);
        // Nothing happens for a logged-out user, and nothing in this class calls it again after
        // login.
        if(DataHelper.isLogin()) {
            if (StringUtils.isEmpty(jpush_register_id)) {
                CompositeDisposable compositeDisposable = new CompositeDisposable();
                // The registration id may be empty right after init. This polls up to 10 times,
                // first at once and then every 3000 milliseconds, on the main thread.
                compositeDisposable.add(Flowable.intervalRange(0, 10, 0, 3000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        LogUtils.d("jpush","jpush_register_id:"+aLong);
                        String jpush_register_id = JPushInterface.getRegistrationID(context);
                        if(!StringUtils.isEmpty(jpush_register_id)){
                            setAlias(jpush_register_id);
                            setJPushAlias(jpush_register_id);
                            // Disposing stops the remaining ticks once an ID is found. The
                            // complete callback below therefore logs only when all 10 polls came
                            // back empty.
                            compositeDisposable.dispose();
                        }
                    }
                }).doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        LogUtils.d("jpush","jpush_register_id is get null");
                    }
                }).subscribe());
            } else {
                setAlias(jpush_register_id);
                setJPushAlias(jpush_register_id);
            }
        }
    }

    /**
     * 设置极光推送alias
     * @param jpush_register_id
     */
    public void setJPushAlias(String jpush_register_id){
        // Sends the registration ID to the server through AppApi on the threads chosen by
        // applySchedulers. The outcome is only logged and a failure is not retried.
        ViseHttp.RETROFIT()
                .create(AppApi.class)
                .setJPushAlias(jpush_register_id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(model -> {
                    LogUtils.d("jpush", "setJPushAlias success");
                }, e -> {
                    LogUtils.d("jpush", "setJPushAlias fail");
                });
    }


    public void delAlias(){
    }
}
