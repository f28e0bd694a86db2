/*
 * Issues the doctor list request for the search screen; the response reaches the view under tag 0,
 * which SearchListActivity.SuccessBack checks before reading the data as a DoctorList.
 */
package com.evnolio.deerstewardphone.doctor.searchlist;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

public class SearchListPresenter extends BasePresenter<SearchListContract.View> implements SearchListContract.Presenter {
  public SearchListPresenter(SearchListContract.View mView) {
    this.mView = mView;
  }

  public void getDoctors(String phone) {
    new Request(mView).setFlowable(ViseHttp.RETROFIT().create(AppApi.class)
            .getDoctors(phone)).setTag(0).setShowHTTPError(true).http();
  }
}
