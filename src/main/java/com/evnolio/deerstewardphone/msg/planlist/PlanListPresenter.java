/*
 * Loads a paged message list of one type. refresh and loadMore first let BaseListPresenter update
 * the paging state, then send msgList with the current page and size.
 */
package com.evnolio.deerstewardphone.msg.planlist;

import com.raldadex.commonui.base.BaseListPresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

public class PlanListPresenter extends BaseListPresenter<PlanListContract.View> implements PlanListContract.Presenter {
    /**
     * Message type, sent as the first msgList parameter; a null type becomes "".
     */
    private String type;
    public PlanListPresenter(PlanListContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void refresh() {
        super.refresh();
        msgList();
    }

    @Override
    public boolean loadMore() {
        // A page is requested only when the base class allows it; otherwise the method returns
        // false and sends nothing.
        if (super.loadMore()) {
            msgList();
            return true;
        }
        return false;
    }

    public void msgList(){
        new ListRequest<>(mView)
                .setmIsRefresh(mIsRefresh)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class)
                        .msgList(type,currPage + "",size + ""))
                .setTag(0)
                .setShowHTTPError(true)
                .httpList();
    }

    public PlanListPresenter setType(String type) {
        this.type = type==null?"":type;
        return this;
    }
}
