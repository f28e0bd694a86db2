/*
 * Contract between the measurement report screen and its presenter: the presenter fetches the
 * advice and the recent readings, answering by tag, and draws the report picture.
 */
package com.evnolio.deerstewardphone.recond.report;

import android.graphics.Bitmap;

import com.raldadex.commonui.base.BaseContract;
import com.evnolio.base.bean.recond.BloodData;
import com.evnolio.base.bean.recond.BloodPersonData;

import java.util.List;

public interface RecondReportContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getSuggest(BloodPersonData.BloodBean bean);

        void getLatelyBloodData(String personId, String bloodType, String displayNum);

        /**
         * The screen calls this with the tag 2 list; a null result hides the picture.
         */
        Bitmap getReportBitmap(int type, List<BloodData.BloodListBean> list, BloodPersonData.BloodBean bean);
    }

    interface View extends BaseContract.BaseView {}
}
