/*
 * Pairs the QR view and presenter through the base contract types and adds no methods.
 */
package com.evnolio.deerstewardphone.my.qr;

import com.raldadex.commonui.base.BaseContract;

public interface MyQRContract {
    interface View extends BaseContract.BaseView{

    }

    interface Presenter extends BaseContract.BasePresenter<MyQRContract.View>{

    }
}
