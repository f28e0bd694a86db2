/*
 * Sends the paged history requests. refresh and loadMore first let the base class update the
 * paging state and then call getTestList. That call sends the type key, person id, current page
 * and page size to the API. Results go back to the view through ListRequest.
 */
package com.evnolio.deerstewardphone.recond.list.history;

import com.raldadex.commonui.base.BaseListPresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

public class RecordHistoryListPresenter extends BaseListPresenter<RecordHistoryListContract.View> implements RecordHistoryListContract.Presenter {
    private String type;
    private String personId;

    public RecordHistoryListPresenter(RecordHistoryListContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void refresh() {
        super.refresh();
        getTestList();
    }

    @Override
    public boolean loadMore() {
        // A page is fetched only when the base class reports that more can be loaded, and the same
        // flag is returned.
        boolean isLoad = super.loadMore();
        if (isLoad) {
            getTestList();
        }
        return isLoad;
    }

    public void getTestList() {
        // The page and size are passed as strings.
        new ListRequest<>(mView)
                .setmIsRefresh(mIsRefresh)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getTestList(type, personId, "" + currPage, "" + size))
                .setTag(0)
                .setShowHTTPError(true)
                .httpList();
    }

    public RecordHistoryListPresenter setType(int type) {
        // Maps 1 to "bloodPressure" and every other value to "bloodSugar".
        this.type = type == 1 ? "bloodPressure" : "bloodSugar";
        return this;
    }

    public RecordHistoryListPresenter setPersonId(String personId) {
        this.personId = personId;
        return this;
    }
}
