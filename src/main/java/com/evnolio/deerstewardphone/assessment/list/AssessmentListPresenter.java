/*
 * Fetches the user's task list page by page for the assessment list view. refresh() and loadMore()
 * first let the base class update its paging state, then issue the request for the current page.
 */
package com.evnolio.deerstewardphone.assessment.list;

import com.raldadex.commonui.base.BaseListPresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

public class AssessmentListPresenter extends BaseListPresenter<AssessmentListContract.View> implements AssessmentListContract.Presenter {


    public AssessmentListPresenter(AssessmentListContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void refresh() {
        // The base refresh runs first, so the request below uses the paging state it leaves
        // behind.
        super.refresh();
        getTaskList();
    }

    @Override
    public boolean loadMore() {
        // No request is sent when the base class refuses to load more, and the caller gets that
        // same false back.
        boolean result = super.loadMore();
        if (result) {
            getTaskList();
        }
        return result;
    }

    /**
     * 任务列表
     */
    public void getTaskList() {
        // The page number and page size are sent as strings. mIsRefresh tells the request whether
        // this is a refresh or an appended page, and tag 0 travels with the result to the view.
        new ListRequest(mView)
                .setmIsRefresh(mIsRefresh)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getTaskList(currPage + "", size + ""))
                .setTag(0)
                .setShowHTTPError(true)
                .httpList();
    }

}
