/*
 * Declares the view and presenter roles for the health-record screen as empty extensions of the
 * base contract.
 */
package com.evnolio.deerstewardphone.my.recond;

import com.raldadex.commonui.base.BaseContract;

/**
 * <b>功能描述：</b>健康档案 <br>
 */
public interface MyRecondContract {

    interface View extends BaseContract.BaseView {

    }

    interface Presenter extends BaseContract.BasePresenter<MyRecondContract.View> {

    }
}
