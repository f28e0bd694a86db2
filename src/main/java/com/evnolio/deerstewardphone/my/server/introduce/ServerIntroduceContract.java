/*
 * Declares an empty view and presenter pair for the service introduction screen; all behaviour
 * comes from BaseContract.
 */
package com.evnolio.deerstewardphone.my.server.introduce;

import com.raldadex.commonui.base.BaseContract;

public interface ServerIntroduceContract {
    interface View extends BaseContract.BaseView {
    }

    interface Presenter extends BaseContract.BasePresenter<ServerIntroduceContract.View> {
    }
}
