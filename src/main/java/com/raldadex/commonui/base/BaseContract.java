/*
 * Ties screens to presenters: views report tagged results and bind streams to their lifecycle,
 * while presenters attach to and detach from a view.
 */
package com.raldadex.commonui.base;

import com.trello.rxlifecycle2.LifecycleTransformer;

public interface BaseContract {
    //view抽象类
    interface BaseView {
        void showLoading();

        void hideLoading();

        void SuccessBack(int tag, Object data);

        void FailBack(int tag, String data);

        <T> LifecycleTransformer<T> bindToLife();
    }

    //presenter抽象类
    interface BasePresenter<T extends BaseView> {
        void attachView(T t);

        void detachView();
    }
}
