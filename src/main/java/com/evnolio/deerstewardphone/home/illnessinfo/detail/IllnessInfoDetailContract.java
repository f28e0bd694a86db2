/*
 * Pairs the lesson detail screen's view and presenter roles; neither adds members to its base.
 */
package com.evnolio.deerstewardphone.home.illnessinfo.detail;

import com.raldadex.commonui.base.BaseContract;

/**
 * 合同契约类
 */

public interface IllnessInfoDetailContract {

    interface View extends BaseContract.BaseView {

    }

    interface Presenter extends BaseContract.BasePresenter<View> {


    }

}
