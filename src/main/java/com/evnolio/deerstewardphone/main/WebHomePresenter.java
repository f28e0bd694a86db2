/*
 * Presenter for the wake-up link screen that only keeps the view it is given and sends no
 * requests.
 */
package com.evnolio.deerstewardphone.main;

import com.raldadex.commonui.base.BasePresenter;

/**
 * @ClassName WebHomePresenter
 */
public class WebHomePresenter extends BasePresenter<WebHomeContract.View> implements WebHomeContract.Presenter {
    public WebHomePresenter(WebHomeContract.View mView) {
        this.mView = mView;
    }


}
