/*
 * Presenter for the points list: the constructor only stores the given view in the inherited mView
 * field, and no requests are made.
 */
package com.evnolio.deerstewardphone.my.integral.list;

import com.raldadex.commonui.base.BasePresenter;

public class IntegralListPresenter extends BasePresenter<IntegralListContract.View> implements IntegralListContract.Presenter {

    public IntegralListPresenter(IntegralListContract.View mView) {
        this.mView = mView;
    }
}
