/*
 * Names the assessment list's view and presenter roles on top of the shared list contract, adding
 * no members of their own.
 */
package com.evnolio.deerstewardphone.assessment.list;

import com.raldadex.commonui.base.BaseListContract;

public interface AssessmentListContract {
    interface View extends BaseListContract.BaseListView {

    }

    interface Presenter extends BaseListContract.BaseListPresenter<View> {

    }
}
