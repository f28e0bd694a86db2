/*
 * Declares the view and presenter roles for the family QR code screen, with no extra members.
 */
package com.evnolio.deerstewardphone.family.qrcode;

import com.raldadex.commonui.base.BaseContract;

public interface FamilyQRCodeContract {
    interface View extends BaseContract.BaseView {

    }

    public interface Presenter extends BaseContract.BasePresenter<View> {

    }
}
