package com.evnolio.deerstewardphone.my.server.info;

import com.raldadex.commonui.base.BaseContract;

/**
 * MVP contract for this screen; the presenter adds the family, service bag and activation requests.
 */
public interface ServiceInfoContract {
    interface View extends BaseContract.BaseView{

    }

    interface Presenter extends BaseContract.BasePresenter<ServiceInfoContract.View> {
        void getFamilies();

        void activateService(String id);

        void getPersonSerBagList(String id);
    }
}
