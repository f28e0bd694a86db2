/*
 * Ties the agreement screen and its presenter to the shared base view and presenter contracts,
 * adding no methods.
 */
package com.evnolio.deerstewardphone.my.server.agreement;

import com.raldadex.commonui.base.BaseContract;

public interface ServerAgreementContract {
    interface Presenter extends BaseContract.BasePresenter<View>{

    }
    interface View extends BaseContract.BaseView{

    }
}
