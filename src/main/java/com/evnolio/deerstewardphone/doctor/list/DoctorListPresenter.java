/*
 * Loads the doctor list for the list screen. refresh runs the base refresh, then requests the
 * doctors with an empty argument. The list request passes the current refresh flag and reports the
 * result to the view under tag 0, with HTTP errors shown. loadMore defers to the base class and
 * starts no request of its own.
 */
package com.evnolio.deerstewardphone.doctor.list;

import com.raldadex.commonui.base.BaseListPresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

public class DoctorListPresenter extends BaseListPresenter<DoctorListContract.View> implements DoctorListContract.Presenter {

    public DoctorListPresenter(DoctorListContract.View view) {
        mView = view;
    }

    @Override
    public void refresh() {
        super.refresh();
        getDoctors();
    }

    @Override
    public boolean loadMore() {
        return super.loadMore();
    }

    public void getDoctors() {
        new ListRequest<>(mView)
                .setmIsRefresh(mIsRefresh)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class)
                        .getDoctors(""))
                .setTag(0)
                .setShowHTTPError(true)
                .httpList();
    }

}
