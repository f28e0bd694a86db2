/*
 * Pairs the video screen's view and presenter types, which add nothing to the shared base
 * contract.
 */
package com.evnolio.deerstewardphone.home.video;

import com.raldadex.commonui.base.BaseContract;

public interface VideoPlayContract {

    /**
     * view接口
     */
    interface View extends BaseContract.BaseView {

    }

    /**
     * presenter接口
     */
    interface Presenter extends BaseContract.BasePresenter<View> {

    }
}
