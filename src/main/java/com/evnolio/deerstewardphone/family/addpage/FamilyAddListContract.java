/*
 * Pairs an empty view role with a presenter typed on that view, adding nothing to the base
 * contract.
 */
package com.evnolio.deerstewardphone.family.addpage;

import com.raldadex.commonui.base.BaseContract;

public interface FamilyAddListContract {
    interface View extends BaseContract.BaseView{

    }

    interface Presenter extends BaseContract.BasePresenter<View>{

    }
}
