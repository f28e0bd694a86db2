/*
 * Fetches the user's point-change log for the detail screen. Each refresh runs the base refresh
 * first and then sends a single request, tagged 0, whose reply reaches the view.
 */
package com.evnolio.deerstewardphone.my.integral.detailed;

import com.raldadex.commonui.base.BaseListPresenter;
import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

public class IntegralDetailPresenter extends BaseListPresenter<IntegralDetailContract.View> implements IntegralDetailContract.Presenter {

    public IntegralDetailPresenter(IntegralDetailContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void refresh() {
        super.refresh();
        scoreLogPersons();
    }


    @Override
    public boolean loadMore() {
        // Load-more sends no request of its own; only the base behaviour runs.
        return super.loadMore();
    }


    public void scoreLogPersons() {
        new BasePresenter.Request<>(mView).setFlowable(ViseHttp.RETROFIT().create(AppApi.class).scoreLogPersons())
                .setTag(0)
                .setShowHTTPError(true).http();
    }
}
