/*
 * Pairs the family-list view and presenter under the shared base contract without adding any
 * methods.
 */
package com.evnolio.deerstewardphone.family.list;

import com.raldadex.commonui.base.BaseContract;

public interface ServiceFamilyListContract {
    interface View extends BaseContract.BaseView {
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
    }
}
