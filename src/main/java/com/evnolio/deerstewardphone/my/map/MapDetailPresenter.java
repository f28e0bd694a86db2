/*
 * Map detail presenter; its constructor only stores the given view in the inherited mView field.
 */
package com.evnolio.deerstewardphone.my.map;

import com.raldadex.commonui.base.BasePresenter;

public class MapDetailPresenter extends BasePresenter<MapDetailContract.View> implements MapDetailContract.Presenter {

    public MapDetailPresenter(MapDetailContract.View mView) {
        this.mView = mView;
    }
}
