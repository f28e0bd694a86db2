/*
 * Presenter for the instructions screen that only holds its view and adds no behaviour.
 */
package com.evnolio.deerstewardphone.recond.input;

import com.raldadex.commonui.base.BasePresenter;

public class InputInfoPresenter extends BasePresenter<InputInfoContract.View> implements InputInfoContract.Presenter {

    public InputInfoPresenter(InputInfoContract.View view) {
        this.mView = view;
    }

}
