/*
 * Declares the view and presenter types for the detail screen, adding nothing to their base
 * contracts.
 */
package com.evnolio.deerstewardphone.assessment.detail;

import com.raldadex.commonui.base.BaseContract;

public interface AssessmentDetailContract {
    interface View extends BaseContract.BaseView {
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
    }
}
