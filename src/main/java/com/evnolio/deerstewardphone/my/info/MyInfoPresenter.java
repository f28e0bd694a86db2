/*
 * Issues the profile screen's three network calls and reports each back through the view under its
 * own tag: 0 for loading the profile, 1 for the picture upload and 2 for saving edits. The
 * activity chains them, feeding the upload's returned value into editPerson as the new head image.
 */
package com.evnolio.deerstewardphone.my.info;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.URLS;
import com.evnolio.base.api.AppApi;
import com.evnolio.base.helper.DataHelper;

import java.io.File;
import java.util.Map;

public class MyInfoPresenter extends BasePresenter<MyInfoContract.View> implements MyInfoContract.Presenter {
    public MyInfoPresenter(MyInfoContract.View view) {
        this.mView = view;
    }

    //获取用户个人详情
    public void getPersonDetail() {
        // The user id comes from DataHelper rather than from a loaded profile, so this works on
        // first open.
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getPersonDetail(DataHelper.getUserId()))
                .setTag(0)
                .setShowHTTPError(true)
                .http();

    }

    //上传照片
    public void uploadPic(String path) {
        // Posts the file at the given path to the upload endpoint under BASE_URL; the reply
        // reaches SuccessBack with tag 1, the last argument here.
        new Request<>(mView).uploadFile(URLS.BASE_URL + "file/uploadPic", new File(path), null, 1);
    }

    //编辑个人基本信息
    public void editPerson(Map<String, String> map, String userId) {
        // Adds userId to the caller's map, replacing any entry of that name, before sending the
        // edit under tag 2.
        map.put("userId", userId);
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).editPerson(map))
                .setTag(2)
                .setShowHTTPError(true)
                .http();
    }
}
