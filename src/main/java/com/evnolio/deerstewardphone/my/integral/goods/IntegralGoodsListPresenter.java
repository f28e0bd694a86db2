/*
 * Loads the list of points goods. Each refresh runs the base refresh first and then sends the
 * product request through ListRequest with tag 0. Load-more adds no request of its own.
 */
package com.evnolio.deerstewardphone.my.integral.goods;

import com.raldadex.commonui.base.BaseListPresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

public class IntegralGoodsListPresenter extends BaseListPresenter<IntegralGoodsListContract.View> implements IntegralGoodsListContract.Presenter {

    public IntegralGoodsListPresenter(IntegralGoodsListContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void refresh() {
        super.refresh();
        getProducts();
    }


    @Override
    public boolean loadMore() {
        return super.loadMore();
    }


    public void getProducts() {
        // Of the four arguments to getProducts, only the third is set, to "1"; the other three are
        // null.
        new ListRequest<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getProducts(null,null,"1",null))
                .setTag(0)
                .setShowHTTPError(true).httpList();
    }
}
