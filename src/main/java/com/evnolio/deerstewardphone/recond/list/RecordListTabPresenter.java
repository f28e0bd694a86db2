/*
 * Minimal presenter for the tab screen; it only stores the view it is given and sends no requests.
 */
package com.evnolio.deerstewardphone.recond.list;

import com.raldadex.commonui.base.BasePresenter;

public class RecordListTabPresenter extends BasePresenter<RecordListTabContract.View> implements RecordListTabContract.Presenter {
    public RecordListTabPresenter(RecordListTabContract.View mView) {
        this.mView = mView;
    }
}
