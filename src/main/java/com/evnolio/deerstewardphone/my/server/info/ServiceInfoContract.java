package com.evnolio.deerstewardphone.my.server.info;

import com.raldadex.commonui.base.BaseContract;

/**
 * MVP contract for this screen; neither side adds anything to the base contracts.
 */
public interface ServiceInfoContract {
    interface View extends BaseContract.BaseView{

    }

    interface Presenter extends BaseContract.BasePresenter<ServiceInfoContract.View> {

    }
}
