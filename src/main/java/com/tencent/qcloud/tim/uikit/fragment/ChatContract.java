/*
 * Pairs a chat view interface with its presenter interface on the shared base contract types.
 */
package com.tencent.qcloud.tim.uikit.fragment;

import com.raldadex.commonui.base.BaseContract;

public class ChatContract {
    interface View extends BaseContract.BaseView{

    }

    interface Presenter extends BaseContract.BasePresenter<View> {
    }
}
