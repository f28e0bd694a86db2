/*
 * Builds each network call from AppApi through ViseHttp's Retrofit instance and labels it with a
 * tag, 0 to 5. The view's callbacks use that tag to tell the replies apart. Filter fields are held
 * here and only read when getProducts runs, so setters must come before refresh.
 */
package com.evnolio.deerstewardphone.goods.list;

import com.blankj.utilcode.util.StringUtils;
import com.raldadex.commonui.base.BaseListPresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

public class GoodsListPresenter extends BaseListPresenter<GoodsListContract.View> implements GoodsListContract.Presenter {

    public GoodsListPresenter(GoodsListContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void refresh() {
        // The base refresh runs first, then getProducts, which passes the base's mIsRefresh to the
        // list request.
        super.refresh();
        getProducts();
    }

    @Override
    public boolean loadMore() {
        return super.loadMore();
    }

    private String isDivide;//是否拆分产品
    private String isVirtual;
    private String isIntegral;

    private String navigationTags;

    public void getProducts() {
        // Empty isDivide and isVirtual are sent as null, an empty isIntegral falls back to "2",
        // and navigationTags is sent as is. The reply returns with tag 0.
        new ListRequest<>(mView).setmIsRefresh(mIsRefresh)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class)
                        .getProducts(StringUtils.isEmpty(isDivide) ? null : isDivide,
                                StringUtils.isEmpty(isVirtual) ? null : isVirtual,
                                StringUtils.isEmpty(isIntegral) ? "2" : isIntegral,
                                navigationTags
                        )).setTag(0).setShowHTTPError(true).httpList();
    }


    public void getOneByCode() {
        // Fetches the "isExpressFee" setting; the fragment reads the reply as freight info under
        // tag 1.
        new Request<>(mView).setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getOneByCode("isExpressFee")).setTag(1).setShowHTTPError(true).http();
    }


    public void navigationTag() {
        new Request<>(mView).setFlowable(ViseHttp.RETROFIT().create(AppApi.class).navigationTag()).setTag(2).setShowHTTPError(true).http();
    }

    public void getBanner() {
        // The home banner and the shop banner use the same endpoint, with different position codes
        // and tags 3 and 4.
        new Request<>(mView).setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getBanner("home")).setTag(3).setShowHTTPError(true).http();
    }

    public void getShopBanner(){
        new Request<>(mView).setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getBanner("shoppingMall")).setTag(4).setShowHTTPError(true).http();
    }

    public void getHWToken(){
        // The token arrives under tag 5, and the fragment opens its stored appUrl with it.
        new Request<>(mView).setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getHWToken()).setTag(5).setShowHTTPError(true).http();
    }

    /**
     * Each setter returns this so the fragment can chain straight into refresh().
     */
    public GoodsListPresenter setIsDivide(String isDivide) {
        this.isDivide = isDivide;
        return this;
    }

    public GoodsListPresenter setIsVirtual(String isVirtual) {
        this.isVirtual = isVirtual;
        return this;
    }


    public GoodsListPresenter setNavigationTags(String navigationTags) {
        this.navigationTags = navigationTags;
        return this;
    }
}
