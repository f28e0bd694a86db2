/*
 * Presenter for the pick point form; apart from storing the view it is given, it declares no
 * methods.
 */
package com.evnolio.deerstewardphone.order.pickpoint;

import com.raldadex.commonui.base.BasePresenter;

public class PickPointAddPresenter extends BasePresenter<PickPointAddContract.View> implements PickPointAddContract.Presenter {

    public PickPointAddPresenter(PickPointAddContract.View mView) {
        this.mView = mView;
    }
}
