/*
 * Declares the article list's view and presenter contracts, which add nothing to the base list
 * contracts.
 */
package com.evnolio.deerstewardphone.home.infomation.list;

import com.raldadex.commonui.base.BaseListContract;

public interface InfomationListContract {

    public interface View extends BaseListContract.BaseListView{

    }

    public interface Presenter extends BaseListContract.BaseListPresenter<View>{

    }
}
