/*
 * Pairs the chat view and presenter types on the shared base contract; neither adds methods of its
 * own.
 */
package com.tencent.qcloud.tim.uikit.activity;

import com.raldadex.commonui.base.BaseContract;

public interface ChatContract {

    interface View extends BaseContract.BaseView {
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

    }

}
