/*
 * Presenter for the success screen; its constructor only stores the given view in the inherited
 * mView field.
 */
package com.evnolio.deerstewardphone.goods.sure;

import com.raldadex.commonui.base.BasePresenter;

public class PaySuccessPresenter extends BasePresenter<PaySuccessContract.View> implements PaySuccessContract.Presenter {

    public PaySuccessPresenter(PaySuccessContract.View view) {
        mView = view;
    }
}
