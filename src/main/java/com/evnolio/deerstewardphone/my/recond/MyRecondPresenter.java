/*
 * Sends the health record's load and edit requests through the shared Retrofit client. Each
 * request is wrapped in a Request that reports to the view with a fixed tag: 0 for detail, 3 for
 * archives, 1 for a personInfo edit and 2 for a person edit. HTTP errors are shown for all four.
 */
package com.evnolio.deerstewardphone.my.recond;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

import java.util.Map;

/**
 * <b>功能描述：</b>健康档案 <br>
 */
public class MyRecondPresenter extends BasePresenter<MyRecondContract.View> implements MyRecondContract.Presenter {
    public MyRecondPresenter(MyRecondContract.View mView) {
        this.mView = mView;
    }

    /**获取档案**/
    public void getPersonDetail(String personId) {
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class)
                .getPersonDetail(personId))
                .setTag(0)
                .setShowHTTPError(true)
                .http();
    }

    /**
     * Loads from the archives endpoint instead; the activity handles its tag 3 exactly like tag 0.
     */
    public void getArchives(String personId) {
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class)
                        .getArchives(personId))
                .setTag(3)
                .setShowHTTPError(true)
                .http();
    }
    /**编辑数据**/
    public void editPersonInfo(Map<String, String> map) {
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class)
                        .editPersonInfo(map))
                .setTag(1)
                .setShowHTTPError(true)
                .http();
    }
    /**编辑健康信息**/
    public void editPerson(Map<String, String> map, String userId) {
        // Changes the caller's map in place, and overwrites any userId key already in it.
        map.put("userId", userId);
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class)
                        .editPerson(map))
                .setTag(2)
                .setShowHTTPError(true)
                .http();
    }
}
