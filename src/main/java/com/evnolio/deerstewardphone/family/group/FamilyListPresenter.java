/*
 * Issues the family list screen's network calls. Each method builds a request bound to the view,
 * sets the matching API call, and attaches a tag that selects the case in the view's SuccessBack.
 * It then starts the request with HTTP errors shown. The tags are fixed per call, so changing one
 * means changing the view's switch to match.
 */
package com.evnolio.deerstewardphone.family.group;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

public class FamilyListPresenter extends BasePresenter<FamilyListContract.View> implements FamilyListContract.Presenter {


    public FamilyListPresenter(FamilyListContract.View mView) {
        this.mView = mView;
    }


    /**
     * Tag 0 makes the view rebuild the whole screen from the returned family info.
     */
    public void getFamilyInfo() {
        new BasePresenter.Request(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getFamilyDevInfo(null))
                .setTag(0)
                .setShowHTTPError(true)
                .http();
    }

    /**
     * Tag 1 makes the view reload the group after the member is removed.
     */
    public void releaseMember(String userId) {
        new BasePresenter.Request(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).releaseMember(userId))
                .setTag(1)
                .setShowHTTPError(true)
                .http();
    }

    /**
     * Tag 2 makes the view close after a successful exit.
     */
    public void exitFamily() {
        new BasePresenter.Request(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).exitFamily(null))
                .setTag(2)
                .setShowHTTPError(true)
                .http();
    }

    /**
     * Tag 3 makes the view reload so the new name appears.
     */
    public void editFamilyName(String familyName) {
        new BasePresenter.Request(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).editFamilyName(familyName))
                .setTag(3)
                .setShowHTTPError(true)
                .http();
    }

}
