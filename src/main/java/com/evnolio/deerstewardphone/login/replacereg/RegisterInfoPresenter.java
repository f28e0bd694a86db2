/*
 * Presenter for the registration info screen; it only stores the view it is given and sends no
 * requests.
 */
package com.evnolio.deerstewardphone.login.replacereg;

import com.raldadex.commonui.base.BasePresenter;

public class RegisterInfoPresenter extends BasePresenter<RegisterInfoContract.View> implements RegisterInfoContract.Presenter {

    public RegisterInfoPresenter(RegisterInfoContract.View mView) {
        this.mView = mView;
    }


}
