/*
 * Empty MVP contract pairing the call screen's view with its presenter.
 */
package com.evnolio.avkit.activity;

import com.raldadex.commonui.base.BaseContract;

public interface  AVChatContract {
    interface View extends BaseContract.BaseView {
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
    }
}
