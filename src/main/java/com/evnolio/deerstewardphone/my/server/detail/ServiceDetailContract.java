/*
 * Marker interfaces pairing the service-detail view and presenter with the base contract; they add
 * no members.
 */
package com.evnolio.deerstewardphone.my.server.detail;

import com.raldadex.commonui.base.BaseContract;

public interface ServiceDetailContract {
    interface View extends BaseContract.BaseView {


    }


    interface Presenter extends BaseContract.BasePresenter<ServiceDetailContract.View> {

    }
}
