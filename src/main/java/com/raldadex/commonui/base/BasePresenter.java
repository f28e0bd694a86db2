/*
 * Presenter base that holds the attached view and a builder-style Request for network calls.
 * Request subscribes to a Flowable with shared schedulers, binds the subscription to the view's
 * lifecycle and routes the reply. Success codes go to SuccessBack with the request's tag, while
 * other codes and errors go to FailBack and may show a toast. Request also turns replies and
 * errors into numeric data types for list screens, and uploads a compressed image through the HTTP
 * helper.
 */
package com.raldadex.commonui.base;

import android.util.Log;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.raldadex.common.base.BaseModel;
import com.raldadex.common.utils.RxSchedulers;
import com.raldadex.common.utils.ToastImgUtil;
import com.raldadex.commonui.utils.ImageUtil;
import com.raldadex.commonui.utils.RegexUtil;
import com.raldadex.rxhttp.helper.RxHttpHelper;
import com.raldadex.rxhttp.listener.IHttpCallBack;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.Map;

/**
 * 基类Presenter
 *
 * @param <T>
 */
public class BasePresenter<T extends BaseContract.BaseView> implements BaseContract.BasePresenter<T> {
    /**
     * Null before attach and after detach; request callbacks check it before use.
     */
    protected T mView;

    @Override
    public void attachView(T t) {
        mView = t;
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView = null;
        }
    }

    public static class Request<T> {
        /**
         * http and httpList do nothing until a flowable and a view are both set.
         */
        protected Flowable<? extends BaseModel> flowable;
        protected int tag;
        protected BaseContract.BaseView mView;
        /**
         * When false, FailBack still runs but no error toast is shown.
         */
        protected boolean showHTTPError = true;

        public Request(BaseContract.BaseView mView) {
            this.mView = mView;
        }

        /**
         * 基础请求
         */
        public void http() {
            if (flowable != null && mView != null) {
                // Bound to the view's lifecycle so the subscription ends with the screen; mView is
                // checked again in each callback because the view may detach before the reply
                // arrives.
                flowable.compose(RxSchedulers.applySchedulers()).compose(mView.bindToLife()).subscribe(new Consumer<BaseModel>() {
                    @Override
                    public void accept(BaseModel model) throws Exception {
                        if (mView != null) {
                            if (isSuccess(model.getCode())) {
                                mView.SuccessBack(tag, model);
                            } else {
                                failBack(model.getMsg());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (mView != null) {
                            failBack(e.getMessage());
                        }
                    }
                });
            }
        }


        /**
         * 上传文件
         */
        public void uploadFile(String url, File srcPath, Map<String, String> paramsMap, int TAG) {
            // The image is compressed first, and the TAG argument, not the tag field, is passed to
            // the view callbacks.
            RxHttpHelper.uploadFile(url, paramsMap, ImageUtil.zipImageToFile(srcPath), TAG, new IHttpCallBack() {
                @Override
                public void httpError(String message, int TAG) {
                    mView.FailBack(TAG, message);
                    if (!StringUtils.isEmpty(message)) {
                        ToastUtils.showShort(message);
                    }
                }

                @Override
                public void httpSuccess(Object obj, int TAG) {
                    mView.SuccessBack(TAG, obj);

                }
            });
        }

        public Request setmView(BaseContract.BaseView mView) {
            this.mView = mView;
            return this;
        }


        public int getDataType(BaseModel model) {
            if (model == null) return 0;
            // Returns 1 for success with data, 4 for success with null data and 0 for failure or a
            // null model; for example, code 200 with null data gives 4. This test uses 200 or
            // model.isSuccess, not isSuccess(code).
            if (200 == model.getCode() || model.isSuccess()) {
                if (model.getData() == null) {
                    return 4;
                } else {
                    return 1;
                }
            } else {
                return 0;
            }
        }

        public int getDataTypeByHTTPError(Throwable e) {
            if (e != null) {
                // Shows the raw error only in debug builds and only when error display is on.
                if (showHTTPError && BaseApplication.isDebug) {
                    ToastUtils.showLong(e.getMessage());
                }
            }
            // Returns 3 when the device is online, where the request failed for another reason,
            // and 2 when it is offline.
            if (NetworkUtils.isConnected()) return 3;
            return 2;
        }

        private void failBack(String msg) {
            // FailBack always runs; a non-empty message is toasted in debug builds, and in release
            // builds only when RegexUtil.isContainChinese accepts it.
            mView.FailBack(tag, msg);
            if (showHTTPError) {
                if (!StringUtils.isEmpty(msg)) {
                    if (BaseApplication.isDebug) {
                        ToastImgUtil.showShort(msg);
                    } else {
                        boolean hasCh = RegexUtil.isContainChinese(msg);
                        if (hasCh) {
                            ToastImgUtil.showShort(msg);
                        }
                    }
                }
            }
            // String.valueOf lets a null message be logged as "null".
            Log.d("http", String.valueOf(msg));
        }

        public Request setTag(int tag) {
            this.tag = tag;
            return this;
        }

        public Request setFlowable(Flowable<? extends BaseModel> flowable) {
            this.flowable = flowable;
            return this;
        }

        public Request setShowHTTPError(boolean showHTTPError) {
            this.showHTTPError = showHTTPError;
            return this;
        }

        public Request httpList() {
            // Sends no request in this base class; ListRequest overrides it.
            return this;
        }

        //判断是否成功
        public boolean isSuccess(int code) {
            // Exactly three codes count as success; http relies on this check.
            return code == 0 || code == 21003 || code == 20200;
        }
    }
}
