/*
 * Pairs an empty view role with a presenter typed on that view role.
 */
package com.evnolio.deerstewardphone.family.add;

import com.raldadex.commonui.base.BaseContract;

public interface AddFamilyPhoneContract {
    interface View extends BaseContract.BaseView{

    }

    interface Presenter extends BaseContract.BasePresenter<View>{

    }
}
