/*
 * Declares the detail screen's view and presenter contracts, which add nothing to the base
 * contracts.
 */
package com.evnolio.deerstewardphone.home.infomation.detail;

import com.raldadex.commonui.base.BaseContract;

public interface InfomationDetailContract {

    public interface View extends BaseContract.BaseView{

    }

    public interface Presenter extends BaseContract.BasePresenter<View>{

    }
}
