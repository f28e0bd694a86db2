/*
 * Presenter for the settings screen; it only stores the view it is given and sends no requests.
 */
package com.evnolio.deerstewardphone.my.set;

import com.raldadex.commonui.base.BasePresenter;

public class MySetPresenter extends BasePresenter<MySetContract.View> implements MySetContract.Presenter{

    public MySetPresenter(MySetContract.View mView) {
        this.mView = mView;
    }

}
