/*
 * Pairs the suggestion view with its presenter; neither adds anything to the base contract.
 */
package com.evnolio.deerstewardphone.my.server.video;

import com.raldadex.commonui.base.BaseContract;

public interface InquirySuggestContract {

    interface View extends BaseContract.BaseView {

    }

    interface Presenter extends BaseContract.BasePresenter<View> {


    }

}
