/*
 * Holds the QR code view for the base presenter and adds no requests of its own.
 */
package com.evnolio.deerstewardphone.family.qrcode;

import com.raldadex.commonui.base.BasePresenter;

public class FamilyQRCodePresenter extends BasePresenter<FamilyQRCodeContract.View> implements FamilyQRCodeContract.Presenter {
    public FamilyQRCodePresenter(FamilyQRCodeContract.View mView) {
        this.mView = mView;
    }
}
